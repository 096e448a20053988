/*
 * Shows a team tab and a player tab, each with its own child fragment in container R.id.say.
 * initData reads the season id from a WActivity host and the sport type from the arguments, then
 * opens the team tab. A tab click vibrates, swaps the visible child, and updates each label's
 * selected state and text color. Season-select bus events update seasonId, which is passed only to
 * children created after the event.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils2;

/**
 * @Description 球员区
 */
public class MatchLibBasketballBestFragment extends BaseRefreshIntervalFragment {

    private MatchLibDetailVM matchLibDetailVM;
    private TextView tvTeam;
    private TextView tvPlayer;

    /**
     * The visible child, hidden on the next switch; it is null after the fragment is recreated.
     */
    private Fragment currentFragment;

    private int sportType = 0;
    private String seasonId = "";

    /**
     * 切换过程中所有控件的隐藏和显示
     */
    private void changeFragment(int type, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses the child under this tag and creates one only when none exists, so repeated
        // clicks never add a second child for one tab.
        Fragment to = fm.findFragmentByTag(tag);
        if (null == to) {
            to = MatchLibBasketballBestChildFragment.newInstance(seasonId, sportType, type);
            ft.add(R.id.say, to, tag);
        }
        // After a state restore, currentFragment is null while restored children may still be
        // attached; looking up the other tab's tag (switching to "team" looks up "player") finds
        // the child to hide.
        if (currentFragment == null) {
            currentFragment = fm.findFragmentByTag("team".equals(tag) ? "player" : "team");
        }
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        ft.show(to);
        currentFragment = to;
        // Allows the commit after state has been saved, at the cost that the switch may be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * The sport type is stored under "MATCH_LIB_SPORT_TYPE"; without arguments the field stays 0.
     */
    public static MatchLibBasketballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibBasketballBestFragment fragment = new MatchLibBasketballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        tvTeam.setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            changeFragment(1, "team");
            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);
            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
        });
        tvPlayer.setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            changeFragment(2, "player");
            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);
            tvTeam.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });
        // The observer follows this fragment's lifecycle and only changes seasonId; children
        // already created keep the id they were given.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(MatchLibBasketballBestFragment.this, obj -> {
            Log.d("打印赛季选择器消息分发", "收到消息11");

            if (obj != null) {
                seasonId = obj.getSeasonId();
            }
        });
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8f;
    }

    @Override
    protected void initData() {
        // Both fields must be set before changeFragment, because the first child is built from
        // them.
        if (getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        changeFragment(1, "team");
    }

    @Override
    protected void initView() {
        tvTeam = findView(R.id.z5s);
        tvPlayer = findView(R.id.z50);
        // 设置默认
        tvTeam.setSelected(true);
        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
