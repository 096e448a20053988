/*
 * Shows one tournament's detail screen: a header with logo, name, date range, prize pool and city,
 * a tab pager of fragments, and a button that adds the tournament to, or removes it from, a
 * followed list. getIntentData supplies the league id, sport id, initial follow flag and the
 * current followed list, and initView builds the pager from those ids. initData requests the
 * detail, and the bindVM observer stores it, builds a MatchLib from it and fills the header. A
 * follow tap snapshots the list, edits it on a background task and saves it through matchLibVM;
 * the save observer then either flips the flag, caches the list and broadcasts the id, or restores
 * the snapshot.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.api.MatchLibCache;
import com.talvitia.sports.baselib.api.MatchLibVM;
import com.talvitia.sports.baselib.data.MatchDataItem;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.fragment.CompetitionTeamFragment;
import com.talvitia.sports.gsb3.ui.fragment.DataRankingFragment;
import com.talvitia.sports.gsb3.ui.fragment.MatchIntegralFragment;
import com.talvitia.sports.gsb3.ui.fragment.TournamentMatchListFragment;
import com.talvitia.sports.gsb3.vm.MatchDataVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Desc 直播公告
 */
@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class LiveAnnouncementActivity extends BaseESportsActivity {

    private SlidingTabLayout tabLayout;
    private TextView tvTime;
    private NoScrollViewPager viewPager;
    private ImageView ivLogo;
    private TextView tvName, tvReward, tvLocation;
    private MatchDataVM detailVM;
    /**
     * Defaults to 0 when the extra is absent; used for the detail request and passed to every tab
     * fragment, as a string for the first two.
     */
    private long leagueId;
    private MatchDataItem dataItem;
    private MatchLibVM matchLibVM;

    /**
     * The followed list that is edited, saved and cached; it may arrive null from the intent and
     * is then created in followAction.
     */
    private List<MatchLib> matchLibs;

    /**
     * Only used to seed dataItem.isFollow when the detail arrives; later toggles change dataItem,
     * not this field.
     */
    private boolean isFollow;
    /**
     * Copy of matchLibs taken before each follow edit, used to roll the list back if the save
     * fails.
     */
    private List<MatchLib> savedLibs;
    /**
     * Rebuilt from each detail result; this is the entry appended when the user follows.
     */
    private MatchLib matchLib;
    private ImageView iv_top_bg;

    private int sportId;
    private LinearLayout ll_add;
    private ImageView iv_add;
    private TextView tv_add;

    @Override
    protected void bindVM() {
        detailVM.getGameDataDetailResult.observe(this, new LiveDataObserver<MatchDataItem>() {
            @Override
            public void onSuccess(MatchDataItem data) {
                if (data != null) {
                    dataItem = data;
                    // The detail result's own follow value is replaced by the intent flag, so the
                    // button starts from what the caller passed (true becomes 1, false becomes 0).
                    dataItem.isFollow = isFollow ? 1 : 0;
                    matchLib = MatchLib.getMatchLib(dataItem);
                    setViewData();
                }
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                ToastUtils.showToast(errMsg);
            }
        });
        matchLibVM.saveLibData.observe(this, resource -> {
            hideDialogLoading();
            if (resource.isSuccess()) {
                // Toggles between 0 and 1: abs(1 - 0) = 1 and abs(1 - 1) = 0; it runs only after a
                // successful save, so the flag matches the saved list.
                dataItem.isFollow = Math.abs(1 - dataItem.isFollow);
                ToastUtils.showToast(dataItem.isFollow == 1 ? "关注成功" : "取消关注成功");
                setCollectionStatus();
                // matchLibs was already edited by the background task, so the cache receives the
                // new state; the event carries the tournament id parsed to a long.
                MatchLibCache.saveCachedMatches(matchLibs);
                LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class).post(ParseUtils.parseLong(dataItem.id));
            } else {
                // The background task changed matchLibs before the save was attempted, so the
                // snapshot is copied back to undo that change.
                if (savedLibs != null) {
                    matchLibs.clear();
                    matchLibs.addAll(savedLibs);
                }
                showToastMsgLong("操作失败");
            }
        });
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent the ids stay 0, isFollow stays false and matchLibs stays null.
        if (intent == null)
            return;
        leagueId = intent.getLongExtra("leagueId", 0);
        sportId = intent.getIntExtra("sportId", 0);
        isFollow = intent.getBooleanExtra("isFollow", false);
        matchLibs = intent.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    protected void initData() {
        // Any other sport id keeps whatever background the layout gives the view.
        if (sportId == MatchEnum.DOTA.code) {
            iv_top_bg.setImageResource(R.drawable.zj2);
        } else if (sportId == MatchEnum.CS.code) {
            iv_top_bg.setImageResource(R.drawable.z2g);
        } else if (sportId == MatchEnum.LOL.code) {
            iv_top_bg.setImageResource(R.drawable.zjh);
        } else if (sportId == MatchEnum.KOG.code) {
            iv_top_bg.setImageResource(R.drawable.zjc);
        }
        // The result arrives in the getGameDataDetailResult observer registered in bindVM.
        detailVM.getGameDataDetail(leagueId, sportId);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.r0(this).k0(true)
                .i(false)
                .i0(R.color.transparent)
                .Q(R.color.transparent)
                .S(true).H();
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(MatchDataVM.class);
        matchLibVM = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.zc1);
        tabLayout = findViewById(R.id.zcb);
        ivLogo = findViewById(R.id.zck);
        tvName = findViewById(R.id.zcr);
        tvTime = findViewById(R.id.zcu);
        tvReward = findViewById(R.id.zco);
        tvLocation = findViewById(R.id.zcn);
        iv_top_bg = findViewById(R.id.zcd);
        ll_add = findViewById(R.id.zc3);
        iv_add = findViewById(R.id.zs9);
        tv_add = findViewById(R.id.n5);

        // initViewPager reads sportId and leagueId, so the intent data must already be read, or
        // every fragment receives zero.
        initViewPager();
    }

    @Override
    protected void setListener() {
        findView(R.id.qd).setOnClickListener(view -> finish());
        ll_add.setOnClickListener(view -> followAction());
    }

    @Override
    public int getLayoutId() {
        return R.layout.u3;
    }

    @Override
    protected void observeEvent() {

    }

    private void followAction() {
        // Taps are ignored until the detail has loaded, since the toggle needs both dataItem and
        // matchLib.
        if (dataItem == null) {
            return;
        }
        TouchVibrationManager.INSTANCE.vibrate();
        if (matchLibs == null) {
            matchLibs = new ArrayList<>();
        }
        // The snapshot must be taken before the background edit, because the failure branch in
        // bindVM restores exactly this copy.
        savedLibs = new ArrayList<>(matchLibs);
        showDialogLoading();
        RxJavaUtils.subscribe(new BackgroundTask<String, String>("") {
            @Override
            public String doInBackground(String arg) {
                // A flag of 1 means the tournament is followed, so the first entry whose
                // tournament id equals the parsed detail id is removed; if none matches, the list
                // is unchanged.
                if (dataItem.isFollow == 1) {   // 取消关注
                    MatchLib delLib = null;
                    for (MatchLib lib : matchLibs) {
                        if (lib.getTournamentId() == ParseUtils.parseLong(dataItem.id)) {
                            delLib = lib;
                            break;
                        }
                    }
                    if (delLib != null)
                        matchLibs.remove(delLib);
                } else {   //   关注
                    matchLibs.add(matchLib);
                }
                return "";
            }

            @Override
            public void onPostExecute(String value) {
                // Saving runs after the background edit finishes, and its outcome is handled by
                // the saveLibData observer.
                matchLibVM.saveFollow(matchLibs);
            }
        });
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles and fragments are paired by position: KOG gets three pages (no team tab) and
        // every other sport gets four, so both arrays must change together.
        fragmentList.add(MatchIntegralFragment.newInstance(sportId, leagueId + "", false));
        fragmentList.add(TournamentMatchListFragment.newInstance(sportId, leagueId + ""));
        String[] titles;
        if (sportId == MatchEnum.KOG.code) {
            titles = new String[]{"赛况", "比赛", "数据榜"};
            fragmentList.add(DataRankingFragment.newInstance(leagueId, sportId));
        } else {
            titles = new String[]{"赛况", "比赛", "战队", "数据榜"};
            fragmentList.add(CompetitionTeamFragment.newInstance(leagueId, sportId));
            fragmentList.add(DataRankingFragment.newInstance(leagueId, sportId));
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        // Setting the limit to the page count keeps every tab's fragment alive instead of
        // recreating it on swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setCollectionStatus() {
        // A flag of 0 shows the add background, the icon and "添加" in white; 1 shows the other
        // background, hides the icon and shows "已添加" in a dimmed colour.
        ll_add.setBackgroundResource(dataItem.isFollow == 0 ? R.drawable.uq : R.drawable.w6);
        iv_add.setVisibility(dataItem.isFollow == 0 ? View.VISIBLE : View.GONE);
        tv_add.setText(dataItem.isFollow == 0 ? "添加" : "已添加");
        tv_add.setTextColor(Color.parseColor(dataItem.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }

    private void setViewData() {
        ImageLoader.loadPlaceholderB9(this, dataItem.logoUrl, ivLogo);
        tvName.setText(dataItem.cnName);
        // An end time that is null or empty is shown as "?", so a start of "S" with no end renders
        // "S - ?".
        tvTime.setText(dataItem.startTime + " - " + (TextUtils.isEmpty(StringUtils.nullToEmpty(dataItem.endTime)) ? "?" : dataItem.endTime));
        tvReward.setText(dataItem.pricePool);
        tvLocation.setText(dataItem.cityName);
        setCollectionStatus();
    }
}
