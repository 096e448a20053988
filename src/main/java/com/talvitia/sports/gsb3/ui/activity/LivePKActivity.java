/*
 * Shows a competition team's detail screen: a collapsing header with logo, ranks, area and
 * founding date above three tab pages (data, matches, profile). initData sets the sport-specific
 * backgrounds and asks CompetitionTeamVM for the team record, and the result observed in bindVM
 * fills the header and refills the shared row list given to the profile fragment. The follow icon
 * toggles follow state through CommonMatchVM; a signed-out user is sent to login and isCollection
 * marks the click so the login-success event replays it. An AppBarLayout listener restyles the
 * title bar, back icon and tabs as the header collapses or expands.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.common.widget.AppBarStateChangeListener;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.fragment.CompetetionTeamDataFragment;
import com.talvitia.sports.gsb3.ui.fragment.CompetetionTeamInfoFragment;
import com.talvitia.sports.gsb3.ui.fragment.CompetetionTeamMatchFragment;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.ToastUtils;

import skin.ColorUtils2;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route instead
 * of by class reference.
 */
@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class LivePKActivity extends BaseESportsActivity {
    private FrameLayout fl_bg, fl_title, fl_tablayout_bg;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private ImageView iv_back, iv_team_logo, iv_title_logo,
            iv_collection;
    private TextView tv_center_text, tv_rank_no, tv_score, tv_team_area, tv_publish_time;

    private AppBarLayout app_bar_layout;
    private CompetitionTeamVM teamVM;
    private CommonMatchVM commonVM;
    /**
     * Read from the launch intent in getIntentData, defaulting to 0 when the extra is absent; both
     * ids go to every tab fragment and to the team-data request, and sportId also picks the header
     * backgrounds in setTopBg.
     */
    private int leagueId;
    private int sportId;

    /**
     * One list instance for the screen's lifetime: it is handed to the profile fragment while
     * still empty and later cleared and refilled in place by setHeadViewData, so the fragment's
     * reference keeps pointing at the current rows.
     */
    private List<CompetetionTeamInfoBean> lists = new ArrayList<>();
    /**
     * Latest team record from the data request; it is null until the first non-null success, and
     * follow clicks are ignored while it is null.
     */
    private CompetetionDataBean competetionDataBean;
    /**
     * Set when a follow click had to open login first; the login-success observer consumes it and
     * resets it so the request is replayed at most once.
     */
    private boolean isCollection = false;
    /**
     * Starts this screen with the two ids stored under the same extra keys that getIntentData
     * reads back.
     */
    public static void newInstance(Activity activity, int leagueId, int sportId) {
        Intent intent = new Intent(activity, LivePKActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u5;
    }


    @Override
    protected void initImmersionBar() {
        // The two chains are identical except for the boolean passed to k0, which depends on
        // whether a skin is currently loaded.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar
                    .with(this)
                    .k0(false)
                    .i(false)
                    .i0(R.color.transparent)
                    .Q(R.color.white)
                    .S(true)
                    .H();
        } else {
            ImmersionBar
                    .with(this)
                    .k0(true)
                    .i(false)
                    .i0(R.color.transparent)
                    .Q(R.color.white)
                    .S(true)
                    .H();
        }
    }

    @Override
    protected void observeEvent() {
        // The event's Boolean value is not read; any login success waits 800 ms on the view
        // pager's handler, then replays a deferred follow click if one is pending and data has
        // loaded, sending follow when isFollow is 0 and unfollow otherwise.
        LiveEventBus.get("USER_LOGIN_SUCCESS",
                Boolean.class).observe(this, aBoolean -> viewPager.postDelayed(() -> {
            if (isCollection && competetionDataBean != null) {
                commonVM.competitionTeamCollectionReq(competetionDataBean.id,
                        sportId, competetionDataBean.isFollow == 0);
                isCollection = false;
            }
        }, 800));
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
        commonVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void getIntentData() {
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    protected void bindVM() {
        // Null successes are ignored, so an earlier record and header stay as they were; failures
        // only reach the base observer, with no toast here.
        teamVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                if (competetionDataBean == null) return;
                LivePKActivity.this.competetionDataBean = competetionDataBean;
                setHeadViewData(competetionDataBean);
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
            }
        });

        commonVM.getCompetitionTeamCollectResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
                // The server message is shown as a toast; the follow flag and icon stay unchanged
                // on failure.
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(String s) {
                // Flips the local flag only after the server accepted the request: isFollow 0
                // gives abs(1 - 0) = 1, and 1 gives abs(1 - 1) = 0; the toast text and the icon
                // then follow the new value.
                competetionDataBean.isFollow = Math.abs(1 - competetionDataBean.isFollow);
                String text = competetionDataBean.isFollow == 1 ? "关注成功" : "取消关注成功";
                ToastUtils.show(text);
                // Same icon mapping as in setHeadViewData, so a toggle and a fresh load show the
                // same state.
                iv_collection.setImageResource(competetionDataBean.isFollow == 0 ? R.drawable.zut : R.drawable.zu8);
            }
        });
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.zc1);
        tabLayout = findViewById(R.id.zcb);

        iv_back = findViewById(R.id.zc8);
        iv_team_logo = findViewById(R.id.yr);
        iv_title_logo = findViewById(R.id.zns);
        tv_center_text = findViewById(R.id.aj);
        tv_rank_no = findViewById(R.id.zn0);

        tv_score = findViewById(R.id.zmw);
        tv_team_area = findViewById(R.id.zne);
        tv_publish_time = findViewById(R.id.zna);
        iv_collection = findViewById(R.id.zch);
        fl_bg = findViewById(R.id.zcj);
        fl_title = findViewById(R.id.h5);
        fl_tablayout_bg = findViewById(R.id.zcl);
        app_bar_layout = findViewById(R.id.z4v);
        // The fragments are built here with leagueId and sportId, so the intent extras must
        // already be read; if not, every page receives 0.
        initViewPager();
    }

    private void initViewPager() {
        String[] strings = new String[]{"数据", "比赛", "资料"};
        List<Fragment> list = new ArrayList<>();
        list.add(CompetetionTeamDataFragment.newInstance(leagueId, sportId));
        list.add(CompetetionTeamMatchFragment.newInstance(leagueId, sportId));
        // The profile fragment gets the shared list while it is still empty; rows appear only
        // after the team data arrives.
        list.add(CompetetionTeamInfoFragment.newInstance(leagueId, sportId, lists));
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), list));
        // The limit equals the page count (3), so every page is kept alive once created, never
        // rebuilt on tab switches.
        viewPager.setOffscreenPageLimit(list.size());
        // Titles are matched to fragments by index, so the string order must follow the fragment
        // list order.
        tabLayout.setViewPager(viewPager, strings);
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A vibration fires on every page change, whether from a tab tap or any other
                // selection.
                TouchVibrationManager.INSTANCE.vibrate();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Backgrounds depend only on sportId, so they are set before the request instead of
        // waiting for data.
        setTopBg();
        teamVM.getCompetetionTeamData(sportId, leagueId, -1, 1);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            finish();
        });
        iv_collection.setOnClickListener(view -> {
            // Clicks before the team record has loaded do nothing, since the record's id and
            // isFollow are needed.
            if (competetionDataBean == null) return;
            if (!UserSession.isLoggedIn()) {
                MatchRouter.openLogin(getBaseActivity());
                // Marks the click as pending; observeEvent replays it after login succeeds.
                isCollection = true;
                return;
            }
            // Any isFollow other than 0 counts as already followed and sends an unfollow.
            commonVM.competitionTeamCollectionReq(competetionDataBean.id, sportId,
                    competetionDataBean.isFollow == 0 ? true : false);
        });
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed: the small title logo appears and the title bar, tab strip and tab
                // text take skin colors; this overwrites the sport-specific tab background with a
                // flat color.
                if (state == State.COLLAPSED) {
                    iv_title_logo.setVisibility(View.VISIBLE);
                    tv_center_text.setTextColor(ColorUtils2.getInstance().getColor(R.color.skin_3C4A63_CCFFFFFF));
                    //折叠状态
                    iv_back.setImageResource(R.drawable.zbk);
                    // With a skin loaded, the back icon set just above is replaced by the same
                    // icon the expanded state uses.
                    if(SkinManager.getInstance().isCurrentSkinLoaded()){
                        iv_back.setImageResource(R.drawable.zpi);
                    }
                    fl_title.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    fl_tablayout_bg.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(AppUtils.getColor(R.color.color_FFCC1B));
                    tabLayout.setTextUnSelectColor(ColorUtils2.getColor(getContext(), R.color.skin_3C4A63_CCFFFFFF));
                } else {
                    // Expanded: the title logo hides and the title bar turns transparent over the
                    // header artwork.
                    iv_title_logo.setVisibility(View.GONE);
                    tv_center_text.setTextColor(AppUtils.getColor(R.color.color_white));
                    fl_title.setBackgroundColor(Color.TRANSPARENT);
                    //展开状态
                    iv_back.setImageResource(R.drawable.zpi);
                    tabLayout.setBackgroundResource(R.drawable.m9);

                    // Restores the sport-specific header and tab backgrounds that the collapsed
                    // branch replaced with flat colors.
                    setTopBg();
                    tabLayout.setTextSelectColor(AppUtils.getColor(R.color.color_FFCC1B));
                    tabLayout.setTextUnSelectColor(ColorUtils2.getColor(getContext(), R.color.white_99));

                }
            }
        });
    }

    /**
     * 填充数据，头部信息
     */
    private void setHeadViewData(CompetetionDataBean competetionDataBean) {
        // Fills the header and rebuilds the profile rows from one team record; called from the
        // data observer, which filters out null records first.
        tv_center_text.setText(competetionDataBean.getCompetetionTeamName());
        ImageLoader.loadPlaceholderB9(this, competetionDataBean.logoUrl, iv_team_logo);
        ImageLoader.loadPlaceholderB9(this, competetionDataBean.logoUrl, iv_title_logo);
        // A rank of 0 is shown as "-", any other value as its number, so worldRank 12 shows "12";
        // the tournament rank below follows the same rule.
        tv_rank_no.setText(competetionDataBean.worldRank == 0 ? "-" : "" + competetionDataBean.worldRank);
        tv_score.setText(competetionDataBean.tournamentRank == 0 ? "-" : "" + competetionDataBean.tournamentRank);
        tv_team_area.setText(TextUtils.isEmpty(competetionDataBean.countryName) ? "-" : competetionDataBean.countryName);
        // An empty establishDate shows "-"; otherwise the string is parsed to milliseconds and
        // reformatted as yyyy-MM-dd.
        tv_publish_time.setText(TextUtils.isEmpty(competetionDataBean.establishDate) ? "-" :
                (DateUtils.formatMillis(DateUtils.parseDefaultMillis(competetionDataBean.establishDate), "yyyy-MM-dd")));
        iv_collection.setImageResource(competetionDataBean.isFollow == 0 ? R.drawable.zut : R.drawable.zu8);
        // Clearing first keeps repeated responses from stacking rows; the list always ends with
        // exactly four rows in this order.
        lists.clear();
        CompetetionTeamInfoBean teamInfoBean = new CompetetionTeamInfoBean();
        teamInfoBean.leftText = "全称";
        teamInfoBean.leftDrawable = R.drawable.zoj;
        // The first row carries the logo URL in middleText and the team name on the right, unlike
        // the three text-only rows after it.
        teamInfoBean.middleText = competetionDataBean.logoUrl;
        teamInfoBean.rightText = competetionDataBean.getCompetetionTeamName();
        lists.add(teamInfoBean);

        CompetetionTeamInfoBean teamInfoBean2 = new CompetetionTeamInfoBean();
        teamInfoBean2.leftText = "赛区";
        teamInfoBean2.leftDrawable = R.drawable.zne;
        // Empty values in these rows fall back to "-", the same placeholder the header uses.
        teamInfoBean2.rightText = TextUtils.isEmpty(competetionDataBean.region) ? "-" : competetionDataBean.region;
        lists.add(teamInfoBean2);

        CompetetionTeamInfoBean teamInfoBean3 = new CompetetionTeamInfoBean();
        teamInfoBean3.leftText = "选手年龄";
        teamInfoBean3.leftDrawable = R.drawable.ziq;
        teamInfoBean3.rightText = TextUtils.isEmpty(competetionDataBean.playerAge) ? "-" : competetionDataBean.playerAge;
        lists.add(teamInfoBean3);

        CompetetionTeamInfoBean teamInfoBean4 = new CompetetionTeamInfoBean();
        // The label is "总" joined to AppConstants.TOTAL_LABEL.
        teamInfoBean4.leftText = "总" + AppConstants.TOTAL_LABEL;
        teamInfoBean4.leftDrawable = R.drawable.zrw;
        teamInfoBean4.rightText = TextUtils.isEmpty(competetionDataBean.totalEarnings) ? "-" : competetionDataBean.totalEarnings;
        lists.add(teamInfoBean4);
    }

    private void setTopBg() {
        // Sports not matched here keep whatever backgrounds the layout defines, and no branch
        // touches the title bar.
        if (sportId == MatchEnum.DOTA.code) {
            fl_bg.setBackgroundResource(R.drawable.zla);
            fl_tablayout_bg.setBackgroundResource(R.drawable.zl4);
        } else if (sportId == MatchEnum.CS.code) {
            fl_bg.setBackgroundResource(R.drawable.zl0);
            fl_tablayout_bg.setBackgroundResource(R.drawable.zle);
        } else if (sportId == MatchEnum.LOL.code) {
            fl_bg.setBackgroundResource(R.drawable.zld);
            fl_tablayout_bg.setBackgroundResource(R.drawable.zlh);
        } else if (sportId == MatchEnum.KOG.code) {
            fl_bg.setBackgroundResource(R.drawable.zlc);
            fl_tablayout_bg.setBackgroundResource(R.drawable.zl5);
        }
    }

}
