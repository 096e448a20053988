/*
 * Shows the detail page of one league in the match library: a collapsing header with the league's
 * logo, names and counts, a follow button, a season picker, and a tabbed pager whose tabs depend
 * on the sport. Ids come from the launch intent, and initData asks MatchLibDetailVM for the league
 * detail and the season list. The observers registered in bindEvent drive everything after that. A
 * successful season list picks the current season and builds the pager, league info fills the
 * header, and follow results flip the follow flag and post a bus event. Picking a season in the
 * dialog updates seasonId and broadcasts the choice on LiveEventBus.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.AttentionResultBean;
import com.talvitia.sports.baselib.api.data.LeagueAttentionEvent;
import com.talvitia.sports.baselib.api.data.LeagueInfo;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.TabTypeIndex;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.dialog.SeasonSelectDialog;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibBasketRankingFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibBasketballBestFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibDataFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibFootballBestFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibInfoBasketballNewFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibInfoFootballFragmentNew;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibIntegralFragmentNew;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibRankFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibScheduleFragment;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Description：资料库联赛详情
 */
@Route(path = "/SCORE/WActivity")
public class WActivity extends BaseRefreshActivity {
    /**
     * Pager holding one fragment per tab. It is public, like several views below, so it can be
     * reached from outside the activity.
     */
    public ViewPager containerVp;
    private SlidingTabLayout tabLayout;
    private ImageView backIv;
    private LinearLayout followLayout;
    public TextView followTextTv;
    private ImageView followIconIv;
    private ImageView iconIv;
    public TextView nameCnTv;
    public TextView nameEnTv;
    public TextView teamNumTv;
    public TextView playerNumTv;
    public TextView worthTv;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout clAppBar;
    private LinearLayout topRootLl;
    private LinearLayout titleSeasonLl;
    public TextView titleSeasonNameTv;
    private RelativeLayout detailTitleTv;
    public FrameLayout frameContainer;
    private FrameLayout rootFl;
    private PlaceholderView placeholderView;
    /**
     * Page shown first once the pager is built. Only MatchLibDetailParams sets it; launch() leaves
     * it at 0.
     */
    private int tabIndex = 0;
    private int sportType = 0;//1足球 2篮球
    /**
     * Starts as the requested season. It is replaced by the season actually chosen from the loaded
     * list or the picker, and that value is read back through getSeasonId().
     */
    private String seasonId = "";
    private String leagueId = "";
    /**
     * Owned and refilled in place by the season-list observer. The picker dialog receives this
     * same list.
     */
    private List<MatchLibSeason> seasonList = new ArrayList<>();
    private ImageView titleIconIv;
    public TextView titleLeagueNameTv;
    private ImageView ivMatch;
    /**
     * Season marked as selected in the picker. It is set either by matching seasonId or by falling
     * back to the list's first entry.
     */
    private MatchLibSeason selectSeason = null;
    /**
     * Null until league detail loads. While null, the follow button ignores clicks and retry asks
     * for the detail again.
     */
    private LeagueInfo leagueInfo;
    private MatchLibDetailVM matchLibDetailVM;

    /**
     * Starts this screen with the three extras that getIntentData reads when no "params" object is
     * supplied. The tab index cannot be passed this way.
     */
    public static void launch(Activity activity, String seasonId, String leagueId, int sportType) {
        Intent intent = new Intent(activity, WActivity.class);
        intent.putExtra("MATCH_SEASON_ID", seasonId);
        intent.putExtra("MATCH_LIB_LEAGUE_ID", leagueId);
        intent.putExtra("MATCH_LIB_SPORT_TYPE", sportType);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.z8a;
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).l0(false, 0.5f)
                    .i0(R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        } else {
            ImmersionBar.with(this)
                    .i0(getStatusBarColor())
                    .i0(R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        }
    }

    @Override
    protected void getIntentData() {
        // Launch params and the extras from launch() are optional. Without either, sportType stays
        // 0 and both ids stay empty.
        if (getIntent() != null) {
            Serializable params = getIntent().getSerializableExtra("params");
            // A MatchLibDetailParams object wins over the loose extras and is the only source of
            // tabIndex. The loose extras are read only when the league id key is present.
            if (null != params && params instanceof MatchLibDetailParams) {
                MatchLibDetailParams input = (MatchLibDetailParams) params;
                this.seasonId = input.getSeasonId();
                this.leagueId = input.getLeagueId();
                this.sportType = input.getSportType();
                this.tabIndex = input.getTabIndex();
            } else if (getIntent().hasExtra("MATCH_LIB_LEAGUE_ID")) {
                this.seasonId = getIntent().getStringExtra("MATCH_SEASON_ID");
                this.leagueId = getIntent().getStringExtra("MATCH_LIB_LEAGUE_ID");
                // A missing sport type falls back to 0. With 0, initViewPager adds no tabs and
                // initView uses the non-football styling.
                this.sportType = getIntent().getIntExtra("MATCH_LIB_SPORT_TYPE", 0);
            }
        }
    }

    @Override
    protected void initView() {
        containerVp = (ViewPager) findView(R.id.sas);
        ivMatch = (ImageView) findView(R.id.zwc);
        tabLayout = (SlidingTabLayout) findView(R.id.sa8);
        backIv = (ImageView) findView(R.id.sdm);
        followLayout = (LinearLayout) findView(R.id.sdd);
        followTextTv = (TextView) findView(R.id.sd3);
        followIconIv = (ImageView) findView(R.id.sdh);
        iconIv = (ImageView) findView(R.id.sd4);
        nameCnTv = (TextView) findView(R.id.sdc);
        nameEnTv = (TextView) findView(R.id.sd5);
        teamNumTv = (TextView) findView(R.id.sdk);
        playerNumTv = (TextView) findView(R.id.sdr);
        worthTv = (TextView) findView(R.id.sdu);
        appBarLayout = (AppBarLayout) findView(R.id.z4v);
        clAppBar = (CoordinatorLayout) findView(R.id.lkn);
        topRootLl = (LinearLayout) findView(R.id.sde);
        titleSeasonLl = (LinearLayout) findView(R.id.sdp);
        titleSeasonNameTv = (TextView) findView(R.id.sdt);
        detailTitleTv = (RelativeLayout) findView(R.id.sd8);
        titleIconIv = (ImageView) findView(R.id.sds);
        titleLeagueNameTv = (TextView) findView(R.id.sd0);
        rootFl = (FrameLayout) findView(R.id.st5);
        placeholderView = (PlaceholderView) findView(R.id.lkg);
        ivMatch.setImageResource(2 == sportType ? R.drawable.zj9 : R.drawable.zjy);
        if (sportType == 1) {
            backIv.setImageResource(R.mipmap.o);
            titleLeagueNameTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
            nameCnTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
            nameEnTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
        } else {
            backIv.setImageResource(R.mipmap.i);
            titleLeagueNameTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            nameCnTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            nameEnTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
        }
        // Placeholder texts shown until league info arrives. setLeagueInfoView only replaces each
        // one when the matching field is non-empty.
        teamNumTv.setText("球队--");
        playerNumTv.setText("球员--");
        // Football shows player market value in euros; any other sport shows the count of foreign
        // players instead.
        if (sportType == 1) {
            worthTv.setText("身价--欧元");
        } else {
            worthTv.setText("外援--人");
        }
        containerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                TouchVibrationManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        matchLibDetailVM.getLeagueDetail(leagueId);
        matchLibDetailVM.getSeasonList(leagueId);
    }

    /**
     * Built only after the season list loads, so that seasonId already holds the chosen season.
     * The overview tab and the basketball ranking tab take that id when they are created. For
     * football the result is six tabs and for basketball four. Any other sport type leaves both
     * lists empty, so the pager gets an adapter with no pages. The method runs again on each
     * successful season reload, replacing the adapter.
     */
    private void initViewPager() {
        List<String> tabValueList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        if (sportType == 1) {
            tabValueList.add("概况");
            fragmentList.add(MatchLibInfoFootballFragmentNew.newInstance(seasonId));

            tabValueList.add("赛程");//参数从这里传过去
            fragmentList.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));

            tabValueList.add("积分");
            fragmentList.add(MatchLibIntegralFragmentNew.newInstance(sportType));

            tabValueList.add("数据");
            fragmentList.add(MatchLibDataFragment.newInstance(sportType));

            tabValueList.add("最佳");
            fragmentList.add(MatchLibFootballBestFragment.newInstance(sportType));

            tabValueList.add("资料");
            fragmentList.add(MatchLibRankFragment.newInstance(sportType));
        } else if (sportType == 2) {
            tabValueList.add("概况");
            fragmentList.add(MatchLibInfoBasketballNewFragment.newInstance(seasonId));

            tabValueList.add("赛程");
            fragmentList.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));

            tabValueList.add("排名");
            fragmentList.add(MatchLibBasketRankingFragment.newInstance(seasonId));

            tabValueList.add("最佳");
            fragmentList.add(MatchLibBasketballBestFragment.newInstance(sportType));
        }
        // Guards against the titles and fragments getting out of step. A mismatch would give the
        // tab layout a label without a page, or a page without a label.
        if (tabValueList.size() == fragmentList.size()) {
            containerVp.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragmentList));
            // Keeps every page alive, for example all six football pages, so switching tabs does
            // not recreate fragments.
            containerVp.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setViewPager(containerVp, tabValueList);
            // Selects the requested page. An index past the last page is limited to a valid one by
            // ViewPager.
            containerVp.setCurrentItem(tabIndex);
        }
    }

    /**
     * Builds status-bar settings from the given colour, with one variant used when a skin is
     * loaded and another otherwise.
     */
    private void setStatusColor(int color) {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .k0(false)
                    .i(true)
                    .j0(color)
                    .Q(R.color.color_181920)
                    .S(true)
                    .H();
        } else {
            ImmersionBar.with(this)
                    .k0(false)
                    .i(true)
                    .j0(color)
                    .Q(R.color.white)
                    .S(true)
                    .H();
        }
    }

    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(v -> finish());
        titleSeasonLl.setOnClickListener(v -> {
            // The picker opens only after a non-empty season list has loaded.
            if (seasonList != null && !seasonList.isEmpty()) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDateSelectDialog(seasonList);
            }
        });
        followLayout.setOnClickListener(v -> {
            if (leagueInfo == null) {
                return;
            }
            TouchVibrationManager.INSTANCE.vibrate();
            // Flag 0 sends an add and flag 1 sends a remove. Any other flag, such as 2 which
            // setFollowView shows as already added, makes the click do nothing beyond the
            // vibration.
            if (leagueInfo.getFollowFlag() == 0) {
                matchLibDetailVM.addLeagueAttention(leagueId, sportType);
            } else if (leagueInfo.getFollowFlag() == 1) {
                matchLibDetailVM.removeLeagueAttention(leagueId, sportType);
            }
        });
        // Retry asks for the league detail again only if it never loaded, but always reloads the
        // season list.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            if (leagueInfo == null) {
                matchLibDetailVM.getLeagueDetail(leagueId);
            }
            matchLibDetailVM.getSeasonList(leagueId);
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset runs from 0 (fully expanded) to minus the total scroll range. With a
                // range of 300 and offset -150, abs is 0.5, so the header fades to 0.5 and the
                // small title shows at 0.25. At -300 the header is hidden and the title jumps to
                // full opacity.
                float abs = (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
                topRootLl.setAlpha(1 - abs);
                if (abs != 1.0f) {
                    detailTitleTv.setAlpha(abs / 2.0f);
                } else {
                    detailTitleTv.setAlpha(1);
                }
            }
        });
        matchLibDetailVM.seasonListResult.observe(this, resource -> {
            hideDialogLoading();
            hidePageLoading();
            if (resource.isSuccess()) {
                // Clears and refills the list in place, so the list already handed to the picker
                // also sees the new data.
                seasonList.clear();
                seasonList.addAll(resource.getData());
                // An empty list shows the empty page and builds no tabs.
                if (seasonList.isEmpty()) {
                    showPageEmpty("");
                } else {
                    boolean isContain = false;
                    // Keeps the requested season if the list contains it; null entries are
                    // skipped. For example, a launch with seasonId "" matches nothing, so the
                    // first season in the list is used.
                    for (MatchLibSeason item : seasonList) {
                        if (item == null) {
                            continue;
                        }
                        if (TextUtils.equals(seasonId, item.getSeasonId())) {
                            selectSeason = item;
                            isContain = true;
                            seasonId = selectSeason.getSeasonId();
                            titleSeasonNameTv.setText(item.getSeasonName());
                            break;
                        }
                    }
                    if (!isContain) {
                        selectSeason = seasonList.get(0);
                        seasonId = selectSeason.getSeasonId();
                        titleSeasonNameTv.setText(selectSeason.getSeasonName());
                    }
                    // Runs only on this success path, so the tabs always exist together with a
                    // chosen season.
                    initViewPager();
                }
            } else {
                showPageError(resource.getMessage());
            }
        });
        matchLibDetailVM.leagueInfoResult.observe(this, resource -> {
            hideDialogLoading();
            hidePageLoading();
            if (resource.isSuccess()) {
                leagueInfo = resource.getData();
                setLeagueInfoView(leagueInfo);
            } else {
                // A failed detail load shows the error page, even if the season list loaded
                // successfully.
                showPageError(resource.getMessage());
            }
        });
        matchLibDetailVM.addLeagueAttentionResult.observe(this, resource -> {
            hideDialogLoading();
            hidePageLoading();
            if (resource.isSuccess()) {
                AttentionResultBean item = resource.getData();
                if (item != null) {
                    // Updates the local flag instead of reloading the detail, so the button
                    // changes straight away. The toast shows the count against its limit, for
                    // example (3/10).
                    if (leagueInfo != null) {
                        leagueInfo.setFollowFlag(1);
                        setFollowView(leagueInfo.getFollowFlag());
                    }
                    ToastUtils.show("添加热门成功（" + item.getNum() + "/" + item.getMaxNum() + ")");
                    // Posts the change so that others observing this key learn that the followed
                    // leagues changed. The remove handler below posts the same event.
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                }
            } else {
                ToastUtils.show(resource.getMessage());
            }
        });
        matchLibDetailVM.removeLeagueAttentionResult.observe(this, resource -> {
            hideDialogLoading();
            hidePageLoading();
            if (resource.isSuccess()) {
                AttentionResultBean item = resource.getData();
                if (item != null) {
                    if (leagueInfo != null) {
                        leagueInfo.setFollowFlag(0);
                        setFollowView(leagueInfo.getFollowFlag());
                    }
                    ToastUtils.show("移出热门成功（" + item.getNum() + "/" + item.getMaxNum() + ")");
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                }

            } else {
                ToastUtils.show(resource.getMessage());
            }
        });
        // Source 1 or 2 jumps to page 1, which is the schedule tab for both football and
        // basketball.
        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, item -> {
            if (item.originSource == 1 || item.originSource == 2) {
                containerVp.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /**
     * Fills both the expanded header and the collapsed title bar from the same info. It also saves
     * the Chinese league name plus "规则" (rules) to MmkvStore under a fixed key.
     */
    private void setLeagueInfoView(LeagueInfo info) {
        if (info == null) {
            return;
        }
        ImageLoader.loadImage(this, info.getLogoUrl(), iconIv);
        ImageLoader.loadImage(this, info.getLogoUrl(), titleIconIv);
        setFollowView(info.getFollowFlag());
        MmkvStore.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME", info.getCnName() + "规则");
        nameCnTv.setText(info.getCnName());
        titleLeagueNameTv.setText(info.getCnName());
        nameEnTv.setText(info.getEnName());
        if (!TextUtils.isEmpty(info.getTeamNum())) {
            teamNumTv.setText("球队" + info.getTeamNum());
        }
        if (!TextUtils.isEmpty(info.getPlayerNum())) {
            playerNumTv.setText("球员" + info.getPlayerNum());
        }
        if (sportType == 1) {
            if (!TextUtils.isEmpty(info.getPlayerValue())) {
                worthTv.setText("身价" + info.getPlayerValue() + "欧元");
            }
        } else {
            if (!TextUtils.isEmpty(info.getForeignNum())) {
                worthTv.setText("外援" + info.getForeignNum() + "人");
            }
        }
        clAppBar.setPadding(0, ImmersionBar.A(this), 0, 0);
        changeStatusBarColor();
        info.getLeagueColor();
    }

    private void changeStatusBarColor() {
        ImmersionBar.with(this)
                .k0(true)
                .i(false)
                .i0(R.color.transparent)
                .Q(R.color.transparent)
                .H();
    }

    /**
     * Flag 1 shows the remove state and flag 2 shows an "added" state that ignores clicks. Every
     * other value, including 0, shows the add state with its icon visible.
     */
    private void setFollowView(int followFlag) {
        if (followFlag == 1) {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.ub));
            followTextTv.setText("- 移除");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
        } else if (followFlag == 2) {
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(R.drawable.ub));
            followTextTv.setText("已添加");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
        } else {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.uq));
            followTextTv.setText("添加");
            followTextTv.setTextColor(Color.parseColor("#ffffff"));
            followIconIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog starts with selectSeason marked. A pick updates the title and seasonId, then
     * posts the season on LiveEventBus. The pager is not rebuilt here, so tabs built earlier keep
     * the season id they were created with.
     */
    private void showDateSelectDialog(List<MatchLibSeason> seasonList) {
        if (seasonList == null || seasonList.isEmpty()) {
            return;
        }
        new SeasonSelectDialog()
                .setSeasonList(seasonList)
                .setSelectSeason(selectSeason)
                .setOnSeasonSelectListener(item -> {
                    if (item == null) {
                        return;
                    }
                    selectSeason = item;
                    seasonId = selectSeason.getSeasonId();
                    titleSeasonNameTv.setText(item.getSeasonName());
                    LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).post(item);
                })
                .showDialog(getSupportFragmentManager());
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Returns an empty string if called before initView has found the view.
     */
    public String getNameCnTvText() {
        if (null != nameCnTv) {
            return nameCnTv.getText().toString();
        }
        return "";
    }
}
