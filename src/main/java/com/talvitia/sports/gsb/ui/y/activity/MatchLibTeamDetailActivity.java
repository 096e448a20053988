/*
 * Shows one team's detail page in a match library: it reads the team and sport ids from the launch
 * intent, asks the view model for base info and the season list, and fills the header and a
 * four-tab pager from what vm.baseInfo and vm.seasons deliver. The pager is built only after a
 * non-empty season list arrives, because every tab fragment is created with the chosen seasonId.
 * Picking another season later updates seasonId and calls initDataExt on each existing fragment
 * instead of rebuilding the pager. The follow button flips the local follow state and view at once
 * while calling vm.follow or vm.unfollow.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.api.data.MatchLibTeamBaseInfo;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.dialog.TeamSeasonSelectDialog;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailDataBasketBallFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailDataFooterBallFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailInfoFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailLineupBasketBallFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailLineupFooterBallFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchLibTeamDetailScheduleFragment;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;
import resource.Resource;
import app.config2.TextHelper;
import com.talvitia.sports.baselib.utils.ToastUtils;

@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class MatchLibTeamDetailActivity extends BaseRefreshActivity {
    /**
     * Pager holding the four tab fragments; its adapter is set only in initViewPager, so any code
     * that casts getAdapter must run after a successful season load.
     */
    public ViewPager containerVp;

    private ImageView backIv;
    public TextView teamNumTv;
    public TextView playerNumTv;
    public TextView worthTv;
    private LinearLayout followLayout;
    public TextView followTextTv;
    private ImageView followIconIv;
    private ImageView iconIv;
    public TextView nameCnTv;
    public TextView nameEnTv;

    private MatchLibTeamDetailVM vm;

    private SlidingTabLayout tabLayout;

    /**
     * Page selected after each pager build; nothing here changes it, so the pager opens on
     * position 0, the info fragment the season observer casts to.
     */
    private int tabIndex = 0;

    /**
     * 1 selects football fragments and white header text; any other value takes the basketball
     * branches.
     */
    public int sportId;
    public int teamId;
    /**
     * Comes from the selected season's getSeasonIdArray and stays null until the season list
     * loads.
     */
    public String seasonId;

    private AppBarLayout appBarLayout;
    private CoordinatorLayout clAppBar;

    public FrameLayout frameContainer;

    private LinearLayout topRootLl;
    private LinearLayout titleSeasonLl;
    public TextView titleSeasonNameTv;
    private RelativeLayout detailTitleTv;


    private ImageView titleIconIv;
    public TextView titleLeagueNameTv;

    private FrameLayout rootFl;
    //EmptyLayout
    private PlaceholderView placeholderView;

    /**
     * Same list object for the activity's lifetime: cleared and refilled on each successful load,
     * and handed as is to the season dialog.
     */
    private List<MatchLibTeamSeason> seasonList = new ArrayList<>();
    /**
     * Not reset between loads; only a default-active season or an empty selection replaces it.
     */
    private MatchLibTeamSeason selectSeason = null;
    /**
     * Local follow state, written only by setFollowView.
     */
    private boolean isFlow = false;

    private ImageView ivMatch;

    /**
     * teamId travels as a String here; getIntentData also accepts an int extra under the same key.
     */
    public static void launch(Activity activity, String teamId, String teamName, int sportId) {
        Intent intent = new Intent(activity, MatchLibTeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("MATCH_LIB_LEAGUE_ID", teamName);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z84;
    }

    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            // Missing sportId defaults to 1, the football branch.
            sportId = getIntent().getIntExtra("sportId", 1);
            String match_lib_team_id = getIntent().getStringExtra("teamId");
            // A null or empty string falls back to the int extra; a non-numeric string such as
            // "abc" becomes 1 through parseIntOrDefault.
            if (TextHelper.isNullOrEmpty(match_lib_team_id)) {
                teamId = getIntent().getIntExtra("teamId", 1);
            } else {
                teamId = ParseUtils.parseIntOrDefault(match_lib_team_id, 1);
            }
        }

    }

    @Override
    public void initVM() {
        vm = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        // Both requests start together; their results come back through vm.baseInfo and
        // vm.seasons, which bindEvent observes, and the header and pager are filled independently.
        vm.getBaweInfo(teamId, sportId);
        vm.getSeasonList(teamId, sportId);
    }

    @Override
    protected void initView() {
        containerVp = findView(R.id.sas);
        ivMatch = findView(R.id.zwc);
        tabLayout = findView(R.id.sa8);
        backIv = findView(R.id.sdm);
        followLayout = findView(R.id.sdd);
        followTextTv = findView(R.id.sd3);
        followIconIv = findView(R.id.sdh);
        iconIv = findView(R.id.sd4);
        nameCnTv = findView(R.id.sdc);
        nameEnTv = findView(R.id.sd5);
        teamNumTv = findView(R.id.sdk);
        playerNumTv = findView(R.id.sdr);
        worthTv = findView(R.id.sdu);
        appBarLayout = findView(R.id.z4v);
        clAppBar = findView(R.id.lkn);
        topRootLl = findView(R.id.sde);
        titleSeasonLl = findView(R.id.sdp);
        titleSeasonNameTv = findView(R.id.sdt);
        detailTitleTv = findView(R.id.sd8);
        titleIconIv = findView(R.id.sds);
        titleLeagueNameTv = findView(R.id.sd0);
        rootFl = findView(R.id.st5);
        placeholderView = findView(R.id.lkg);
        // Only sportId 2 gets zj6; every other value, including 1, gets zj7.
        ivMatch.setImageResource(2 == sportId ? R.drawable.zj6 : R.drawable.zj7);
        // Football uses the white text color on the league and team names; every other sport uses
        // the skin color resource instead.
        if (sportId == 1) {
            backIv.setImageResource(R.mipmap.o);
            titleLeagueNameTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
            nameCnTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
            nameEnTv.setTextColor(ColorUtils2.getColor(this, R.color.white));
        } else {
            //篮球
            backIv.setImageResource(R.mipmap.i);
            titleLeagueNameTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            nameCnTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            nameEnTv.setTextColor(ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
        }
        clAppBar.setPadding(0, ImmersionBar.A(this), 0, 0);
        // Applied once here, after the app bar padding is set.
        changeStatusBarColor();
        containerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selected page triggers a vibration; the other two callbacks do nothing.
                TouchVibrationManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Passes R.color.transparent to both i0 and Q in one ImmersionBar chain for this activity.
     */
    private void changeStatusBarColor() {
        ImmersionBar.r0(this)
                .k0(true)
                .i(false)
                .i0(R.color.transparent)
                .Q(R.color.transparent)
                .H();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        followTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                // Logged-out taps open login with request code 3000 and stop before any request,
                // so setFollowView's own login guard is not reached from this path.
                if (!UserSession.isLoggedIn()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(MatchLibTeamDetailActivity.this, 3000);
                    return;
                }
                // The view flips before the request result is known: with isFlow true, vm.unfollow
                // is called and the button reset to the unfollowed look with a toast; otherwise
                // the reverse.
                if (isFlow) {
                    vm.unfollow(teamId, sportId);
                    setFollowView(false, true);
                } else {
                    vm.follow(teamId, sportId);
                    setFollowView(true, true);
                }
            }
        });
        titleSeasonNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                // The dialog opens only once seasons have loaded; an empty list returns early
                // inside showDateSelectDialog.
                showDateSelectDialog(seasonList);
            }
        });
        vm.baseInfo.observe(this, new Observer<Resource<MatchLibTeamBaseInfo>>() {
            @Override
            public void onChanged(Resource<MatchLibTeamBaseInfo> resource) {
                // The same logo fills both the header icon and the collapsed title icon, and the
                // Chinese name fills both the title and the header.
                MatchLibTeamBaseInfo data = resource.getData();
                ImageLoader.loadWithoutTransition(getContext(), data.getLogoUrl(), iconIv);
                ImageLoader.loadWithoutTransition(getContext(), data.getLogoUrl(), titleIconIv);
                titleLeagueNameTv.setText(data.getCnName());
                nameEnTv.setText(data.getEnName());
                nameCnTv.setText(data.getCnName());
                // isFollow is false here, so server data updates the button silently, with no
                // toast and no login redirect.
                setFollowView(data.isFollowFlag(), false);
            }
        });
        vm.seasons.observe(this, new Observer<Resource<List<MatchLibTeamSeason>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibTeamSeason>> listResource) {
                // Loading indicators are hidden on both success and failure.
                hideDialogLoading();
                hidePageLoading();
                if (listResource.isSuccess()) {
                    seasonList.clear();
                    seasonList.addAll(listResource.getData()); // 清空之前的数据，并添加获取到的数据
                    // An empty result shows the empty page and returns before initViewPager, so
                    // the adapter stays unset and the season dialog stays closed.
                    if (seasonList.isEmpty()) {
                        showPageEmpty("");
                        return;
                    } else {
                        // 定位到当前赛季的 seasonId
                        for (MatchLibTeamSeason season : seasonList) {
                            // Only the first default-active season is taken.
                            if (season.isDefaultActive()) {
                                selectSeason = season;
                                seasonId = selectSeason.getSeasonIdArray();
                                titleSeasonNameTv.setText(selectSeason.getYear());
                                break;
                            }
                        }
                        // 如果没有当前赛季，选择第一条
                        if (selectSeason == null && seasonList.size() > 0) {
                            selectSeason = seasonList.get(0);
                            seasonId = selectSeason.getSeasonIdArray();
                            titleSeasonNameTv.setText(selectSeason.getYear());
                        }
                    }
                    // Each successful load rebuilds the pager with fresh fragments carrying the
                    // current seasonId.
                    initViewPager();
                    if (containerVp.getCurrentItem() == 0) {
                        // Position 0 is always the info fragment in initViewPager's order, so this
                        // cast matches; it is given the selected season's year.
                        MatchLibTeamDetailInfoFragment itemFragment = (MatchLibTeamDetailInfoFragment) ((CommonFragmentStateAdapter) containerVp.getAdapter()).getItem(containerVp.getCurrentItem());
                        itemFragment.loadPlayerTranfer(selectSeason.getYear());
                    }
                } else {
                    showPageError(listResource.getMessage());
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // With a total scroll range of 300 and offset -150, alp is 0.5: the header fades
                // to 0.5 and the collapsed title shows at 0.25.
                float alp = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
                topRootLl.setAlpha(1.0f - alp);
                // Title alpha runs from 0 to just under 0.5 while collapsing, then snaps to 1 only
                // when alp is exactly 1 at full collapse.
                if (alp != 1f) {
                    detailTitleTv.setAlpha(alp / 2);
                } else {
                    detailTitleTv.setAlpha(1f);
                }

            }
        });
    }

    /**
     * Passes cid to j0 and R.color.white to Q in one ImmersionBar chain.
     */
    private void setStatusColor(int cid) {
        ImmersionBar.r0(this)
                .k0(false)
                .i(true)
                .j0(cid)
                .Q(R.color.white)
                .S(true)
                .H();

    }

    /**
     * isValue is the new follow state; isFollow marks a user tap, which adds a toast and enables
     * the login guard, while false applies server data silently.
     */
    private void setFollowView(boolean isValue, boolean isFollow) {
        if (!UserSession.isLoggedIn() && isFollow) {
            // When logged out, this opens login with request code 3000 and returns before isFlow
            // or the view change. The tap handler checks login before issuing any request.
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
            return;
        }

        isFlow = isValue;
        // Followed: the cancel label in semi-transparent white, with followIconIv hidden; both
        // branches keep followLayout clickable.
        if (isFlow) {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.ub));
            followTextTv.setText("- 取消");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
            if (isFollow) {
                ToastUtils.show("关注成功,您将会收到该球队的比赛推送");
            }
        } else {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.uq));
            followTextTv.setText("关注");
            followTextTv.setTextColor(Color.parseColor("#ffffff"));
            followIconIv.setVisibility(View.VISIBLE);
            // The toast appears only for user taps, not when base info is applied.
            if (isFollow) {
                ToastUtils.show("取消关注球队");
            }
        }
    }

    /**
     * Builds four tabs in fixed order, each fragment created with teamId, the current seasonId and
     * sportId; tabs three and four use football fragments when sportId is 1 and basketball ones
     * otherwise.
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        int tabSportId = sportId;
        titles.add("概况");
        fragments.add(MatchLibTeamDetailInfoFragment.newInstance(teamId, seasonId, sportId));

        titles.add("赛程");
        fragments.add(MatchLibTeamDetailScheduleFragment.newInstance(teamId, seasonId, sportId));

        titles.add("数据");
        if (tabSportId == 1) {
            fragments.add(MatchLibTeamDetailDataFooterBallFragment.newInstance(teamId, seasonId, tabSportId));
        } else {
            fragments.add(MatchLibTeamDetailDataBasketBallFragment.newInstance(teamId, seasonId, tabSportId));
        }

        titles.add("阵容");
        if (tabSportId == 1) {
            fragments.add(MatchLibTeamDetailLineupFooterBallFragment.newInstance(teamId, seasonId, tabSportId));
        } else {
            fragments.add(MatchLibTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonId, tabSportId));
        }

        // Each title add is paired with exactly one fragment add, so the sizes are 4 and 4 and
        // this check passes.
        if (titles.size() == fragments.size()) {
            CommonFragmentStateAdapter viewPagerAdapter =
                    new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
            containerVp.setAdapter(viewPagerAdapter);
            // A limit of four keeps every page's fragment alive instead of destroying off-screen
            // ones.
            containerVp.setOffscreenPageLimit(fragments.size());
            tabLayout.setViewPager(containerVp, titles);

            // Always 0 here, because tabIndex is never changed.
            containerVp.setCurrentItem(tabIndex);
        }
    }

    /**
     * 显示日期选择dialog
     */
    private void showDateSelectDialog(List<MatchLibTeamSeason> list) {
        // Without loaded seasons there is nothing to choose, so no dialog is shown.
        if (list == null || list.isEmpty()) {
            return;
        }

        // 创建赛季选择 DialogFragment
        TeamSeasonSelectDialog dialog = new TeamSeasonSelectDialog()
                .setSeasonList(list)
                .setSelectSeason(selectSeason)
                .setOnSeasonSelectListener(season -> {
                    // A null pick leaves the current season unchanged.
                    if (season == null) {
                        return;
                    }
                    selectSeason = season;
                    titleSeasonNameTv.setText(selectSeason.getYear());
                    // The pager is not rebuilt; each fragment is instead asked to reload through
                    // initDataExt after seasonId changes. The adapter is set by then, since the
                    // list is non-empty only after initViewPager has run.
                    seasonId = selectSeason.getSeasonIdArray();
                    final CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) containerVp.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        ((BaseRefreshFragment) adapter.getItem(i)).initDataExt();
                    }
                });


        // 显示 Dialog
        dialog.showDialog(getSupportFragmentManager());
    }


    @Override
    protected void initImmersionBar() {
        // Two ImmersionBar chains are chosen by whether SkinManager reports a loaded skin; both
        // pass transparent resources to i0 and Q.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.r0(this)
                    .l0(false, 0.5f)
                    .i0(R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        } else {
            ImmersionBar.r0(this)
                    .i0(getStatusBarColor())
                    .i0(R.color.transparent)
                    .Q(com.talvitia.sports.baselib.R.color.transparent)
                    .H();
        }
    }

    @Override
    protected void processClick(View view) {
        // Any view routed to this base-class click handler only shows the loading dialog; the
        // seasons observer is what hides it.
        showDialogLoading();
    }

    public MatchLibTeamDetailVM getVm() {
        return vm;
    }

    /**
     * Null until the first successful season load; after that it follows each dialog pick.
     */
    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Null until seasons load; after that it holds the default-active season, the first season, or
     * the last dialog pick.
     */
    public MatchLibTeamSeason getSelectSeason() {
        return selectSeason;
    }
}
