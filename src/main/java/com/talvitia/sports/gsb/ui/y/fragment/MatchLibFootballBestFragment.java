/*
 * Hosts two child fragments, the team table (bestType 1) and the player table (bestType 2), and
 * switches between them with two text toggles. initData takes the season id from the hosting
 * WActivity when it is one and the sport type from arguments, then shows the team child. Each
 * child is created once and found again by tag; switching shows it and hides the other. Season
 * messages update the stored seasonId, which only affects children created later, because existing
 * children listen for the message themselves.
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
 * Describe: 足球资料 最佳子Tab界面
 */
public class MatchLibFootballBestFragment extends BaseRefreshIntervalFragment {
    private TextView tvTeam;
    private TextView tvPlayer;

    /*
     * 足球 篮球 标识
     * */
    private int sportType = 0;
    private MatchLibDetailVM matchLibDetailVM;
    /**
     * The child shown now; the next switch hides it.
     */
    private Fragment currentFragment;
    private String seasonId = "";

    @Override
    protected void initView() {
        tvTeam = findView(R.id.z5s);
        tvPlayer = findView(R.id.z50);

        // The team toggle starts selected, matching the changeFragment(1, "team") call in
        // initData.
        tvTeam.setSelected(true);
        tvPlayer.setSelected(false);

        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
    }

    @Override
    protected void initData() {
        if (getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        changeFragment(1, "team");
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        // Clicking again is harmless because changeFragment finds the existing child by tag
        // instead of adding another.
        tvTeam.setOnClickListener(v -> {
            TouchVibrationManager.instance.vibrate();
            changeFragment(1, "team");

            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);

            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
        });
        tvPlayer.setOnClickListener(v -> {
            TouchVibrationManager.instance.vibrate();
            changeFragment(2, "player");

            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);

            tvTeam.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });

        // Only the stored id is updated; each existing child reloads itself on the same message.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, matchLibSeason -> {
                    Log.d("打印赛季选择器消息分发", "收到消息2");
                    if (matchLibSeason != null) {
                        seasonId = matchLibSeason.getSeasonId();
                    }
                });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8f;
    }

    @Override
    protected void processClick(View view) {

    }

    /*******************************以下为工具方法******************************************/
    private void changeFragment(int bestType, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag ("team" or "player") identifies each child, so each bestType is added to the
        // container at most once.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            //根据赛季Id,球队 还是 球员，足球 还是 篮球
            fragment =
                    MatchLibFootballBestChildFragment.newInstance(
                            seasonId, sportType, bestType);
            transaction.add(R.id.say, fragment, tag);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // When no child has been recorded yet, every other child the manager already holds is
            // hidden, so only the shown one is visible.
            for (Fragment child : fragmentManager.getFragments()) {
                if (child != fragment) {
                    transaction.hide(child);
                }
            }
        }
        transaction.show(fragment);
        currentFragment = fragment;
        // Unlike commit, this does not throw if the state has already been saved; the change can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The key must match the one read in initData.
     */
    public static MatchLibFootballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibFootballBestFragment fragment = new MatchLibFootballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /*******************************以上为工具方法******************************************/
}
