/*
 * Player detail screen for a basketball or football player, opened by startInstance with the
 * "playerId" and "isBasketball" extras. getIntentData reads those before initView styles the
 * header by sport, and initData asks BasketBallPlayerDetailVM for the player info and the career
 * seasons. The two results may arrive in either order. Player info builds the overview and match
 * tabs and hands over the info, seasons select the first entry, and whichever arrives second
 * pushes selectSeason into the match fragment. The season label opens a picker that updates the
 * same fragment, and the team area opens the team page once teamId is known.
 */
package com.talvitia.sports.gsb.ui.y.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerInfo;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.fragment.BasketballPlayerGernalFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.BasketballPlayerMatchFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballPlayerGernalFragment;
import com.talvitia.sports.gsb.ui.match.dialog.TeamSeasonSelectDialog;
import com.talvitia.sports.gsb.ui.y.presenter.BasketBallPlayerDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import skin.ColorUtils2;

public class MainNActivity extends SystemBarActivity {
    private ImageView iv_match_bg;
    private ImageView iv_avatar;
    private LinearLayout ll_middle_layout;
    private CoordinatorLayout clAppBar;
    private ConstraintLayout cl_detail;
    private TextView tv_player_name_cn, tv_player_name_en, tv_player_name, tv_club_no, tv_pos_name,
            tv_time_slect;
    private ImageView iv_player_avator, iv_back;

    private Fragment fragment;
    private BasketballPlayerMatchFragment playerMathfragment;
    private AppBarLayout appBarLayout;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    private BasketBallPlayerDetailVM detailVM;
    private List<MatchLibTeamSeason> seasonList;
    /**
     * Season shown in tv_time_slect and given to the match fragment; set to the first season on
     * load, then by the picker.
     */
    private MatchLibTeamSeason selectSeason = null;
    /**
     * Set only by setPlayerInfo; until then the team click does nothing.
     */
    private String teamId;
    private String palyerId;
    /**
     * Stays true when the intent lacks the extra; getIntentData must run before initView, which
     * picks the background, back icon and name colours from it.
     */
    private boolean isBasketball = true;

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zja;
    }

    @Override
    protected void initView() {
        xTabLayout = (SlidingTabLayout) findView(R.id.lpe);
        viewPager = (ViewPager) findView(R.id.sb);
        iv_avatar = findViewById(R.id.zj4);
        iv_player_avator = findViewById(R.id.lkx);
        tv_time_slect = findViewById(R.id.lk7);
        tv_player_name_cn = findViewById(R.id.zyo);
        tv_player_name_en = findViewById(R.id.lki);
        tv_player_name = findViewById(R.id.lky);
        tv_club_no = findViewById(R.id.lkw);
        tv_pos_name = findViewById(R.id.lk9);
        iv_back = findViewById(R.id.zc8);
        iv_match_bg = findViewById(R.id.zwc);
        appBarLayout = (AppBarLayout) findView(R.id.z4v);
        clAppBar = (CoordinatorLayout) findView(R.id.lkn);
        ll_middle_layout = (LinearLayout) findView(R.id.lk6);
        cl_detail = (ConstraintLayout) findView(R.id.lkf);

        iv_match_bg.setBackgroundResource(
                isBasketball ? R.drawable.zj6 : R.drawable.zj7);
        if (!isBasketball) {//判断是否是篮球运动员
            iv_back.setImageResource(R.mipmap.o);
            tv_player_name_cn.setTextColor(ColorUtils2.getColor(this, R.color.white));
            tv_player_name_en.setTextColor(ColorUtils2.getColor(this, R.color.white));
            tv_player_name.setTextColor(ColorUtils2.getColor(this, R.color.white));
        } else {
            iv_back.setImageResource(R.mipmap.i);
            tv_player_name_cn.setTextColor(
                    ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            tv_player_name_en.setTextColor(
                    ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
            tv_player_name.setTextColor(
                    ColorUtils2.getColor(this, R.color.skin_505b71_14ffffff));
        }
        clAppBar.setPadding(0, ImmersionBar.A(this), 0, 0);
        changeStatusBarColor();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        palyerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    protected void bindEvent() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Collapse fraction from 0 (expanded) to 1 (collapsed): with a scroll range of 300
                // and an offset of -150 it is 0.5, so the middle layout fades in as the detail
                // block fades out.
                float scaleFactor = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
                ll_middle_layout.setAlpha(scaleFactor);
                cl_detail.setAlpha(1 - scaleFactor);
            }
        });
        detailVM.playerInfo.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo basketBallPlayerInfos) {
                setPlayerInfo(basketBallPlayerInfos);
            }
        });
        detailVM.timeSlect.observe(this, new LiveDataObserver<List<MatchLibTeamSeason>>() {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> matchLibTeamSeasons) {
                // A null or empty season list is ignored and keeps any earlier selection.
                if (matchLibTeamSeasons != null && matchLibTeamSeasons.size() > 0) {
                    seasonList = matchLibTeamSeasons;
                    selectSeason = matchLibTeamSeasons.get(0);
                    tv_time_slect.setText(matchLibTeamSeasons.get(0).getYear());
                    // The fragment exists only after player info has arrived; otherwise
                    // setPlayerInfo applies this season later.
                    if (playerMathfragment != null) {
                        playerMathfragment.setSeason(selectSeason);
                    }
                }
            }
        });
        tv_time_slect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDateSelectDialog();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.lkz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // teamId is set only after player info has loaded, and parseInt below needs it to
                // be numeric text.
                if (TextUtils.isEmpty(teamId)) {
                    return;
                }
                // sportId is 2 for basketball and 1 for football.
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", isBasketball ? 2 : 1)
                        .withSerializable("teamId",
                                Integer.parseInt(teamId))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests use the id from the intent; if the extra is missing, getStringExtra leaves
        // it null.
        detailVM.getBasketBallPlayerInfo(palyerId, isBasketball);
        detailVM.getPlayerCarrerTimeSelect(palyerId, isBasketball);

    }

    private void changeStatusBarColor() {
        ImmersionBar.r0(this).k0(true).i(false).i0(R.color.transparent).Q(R.color.transparent).H();
    }

    /**
     * The general fragment's type follows isBasketball and is kept in fragment so that
     * setPlayerInfo can cast it the same way; the match fragment is always
     * BasketballPlayerMatchFragment and gets the sport as a flag.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (isBasketball) {//获取篮球运动员
            fragment = BasketballPlayerGernalFragment.newInstance(palyerId, teamId);
        } else {//获取足球运动员
            fragment = FootballPlayerGernalFragment.newInstance(palyerId, teamId);
        }
        fragments.add(fragment);
        playerMathfragment = BasketballPlayerMatchFragment.newInstance(palyerId, isBasketball);
        fragments.add(playerMathfragment);
        return fragments;
    }

    private List<String> getTitles() {
        List<String> tips = new ArrayList<>(2);
        tips.add("概况");
        tips.add("比赛");
        return tips;
    }

    private void initTabFragment() {
        List<Fragment> fragments = getFragments();
        List<String> titles = getTitles();
        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count makes the ViewPager keep both pages rather than recreate
        // them.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());
        xTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                // Shows the season label only on the match tab at index 1.
                tv_time_slect.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 赋值信息
     */
    private void setPlayerInfo(BasketBallPlayerInfo info) {
        if (info == null) {
            return;
        }
        // Loads the same logo into both avatar views.
        ImageLoader.loadPlaceholderBn(this, info.playerLogo, iv_avatar);

        //详情
        ImageLoader.loadPlaceholderBn(this, info.playerLogo, iv_player_avator);
        tv_player_name_cn.setText(info.cnPlayerName);
        tv_player_name.setText(info.cnPlayerName);
        tv_player_name_en.setText(info.enPlayerName);
        tv_club_no.setText(info.shirtNumber + "");
        tv_pos_name.setText(info.position);
        // Stored as text for the team click, which parses it back to an int.
        teamId = info.teamId + "";
        // Each time player info arrives, the adapter and both fragments are rebuilt, which
        // replaces fragment and playerMathfragment.
        initTabFragment();

        // The cast is valid because getFragments chose the fragment type by the same flag.
        if (isBasketball) {
            ((BasketballPlayerGernalFragment) fragment).setPlayerInfo(info);
        } else {
            ((FootballPlayerGernalFragment) fragment).setPlayerInfo(info);
        }

        // Covers seasons that arrived before player info: the match fragment did not exist then,
        // so the stored selection is applied now.
        if (playerMathfragment != null && seasonList != null) {
            playerMathfragment.setSeason(selectSeason);
        }
    }

    /**
     * description：显示时间选择弹窗
     */
    private void showDateSelectDialog() {
        // There is nothing to pick until seasons have loaded.
        if (seasonList == null || seasonList.isEmpty()) {
            return;
        }
        new TeamSeasonSelectDialog()
                .setSeasonList(seasonList)
                .setSelectSeason(selectSeason)
                .setOnSeasonSelectListener(seasonBean -> {
                    // A null pick keeps the current season.
                    if (seasonBean == null) {
                        return;
                    }
                    selectSeason = seasonBean;
                    tv_time_slect.setText(selectSeason.getYear());

                    if (playerMathfragment != null) {
                        playerMathfragment.setSeason(selectSeason);
                    }

                }).showDialog(getSupportFragmentManager());
    }

    /**
     * Puts the two extras that getIntentData reads back into the intent before starting the
     * screen.
     */
    public static void startInstance(Context context, String playerId, boolean isbasketball) {
        Intent intent = new Intent(context, MainNActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("isBasketball", isbasketball);
        context.startActivity(intent);

    }

    @Override
    protected boolean hasImmersionBar() {
        return false;
    }
}
