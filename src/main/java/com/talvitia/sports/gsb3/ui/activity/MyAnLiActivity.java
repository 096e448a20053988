/*
 * Shows an esports player's detail page: the player's header, basic stats, common heroes and match
 * history, which can be filtered by period or by one of the team's tournaments. `start` checks the
 * ids and launches the page. `initData` fires two requests through CompetitionTeamVM, the player
 * details and the team's tournament list, and `bindVM` renders each result as it arrives. Filter
 * choices reuse the stored tournament list and resend the details request. A follow button toggles
 * follow state through CommonMatchVM. If the user is logged out, login opens first and the follow
 * is replayed once the login-success event arrives.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.constant.PositionEnum;
import com.talvitia.sports.gsb3.model.PlayerDetailInfoData;
import com.talvitia.sports.gsb3.model.TeamtournamentBean;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;
import com.talvitia.sports.gsb3.widget.PlayerBasicsDataLayout;
import com.talvitia.sports.gsb3.widget.PlayerCommonHeroLayout;
import com.talvitia.sports.gsb3.widget.PlayerExtHeaderLayout;
import com.talvitia.sports.gsb3.widget.PlayerMatchHistoryLayout;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports7.customimageviewlib.CustomImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.ToastUtils;

@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class MyAnLiActivity extends BaseESportsActivity {

    /**
     * Sends follow and unfollow requests; its result is observed in bindVM, which flips the local
     * follow flag.
     */
    private CommonMatchVM commonMatchVM;

    private AppBarLayout app_bar_layout;
    private LinearLayout ll_player_header;
    private Toolbar toolbar;
    private ImageView iv_match_back;
    private View view_title_line;
    private TextView tv_title;
    private TextView tv_title2;
    private ImageView iv_match_collection;
    private CustomImageView iv_player_logo;
    private CustomImageView iv_title_player_logo;
    private ImageView iv_player_team;
    private ImageView iv_player_country;
    private TextView tv_team_name;
    private TextView tv_player_site;

    private PlaceholderView placeholderView;

    private PlayerExtHeaderLayout extHeaderLayout;
    private PlayerBasicsDataLayout player_basics_data_view;
    private PlayerCommonHeroLayout player_common_hero_view;
    private PlayerMatchHistoryLayout player_match_history_view;

    private CompetitionTeamVM matchPlayerVM;

    /**
     * Tournament names in the same order as teamtournamentBeanList, so an index picked from this
     * dropdown list selects the bean at the same index.
     */
    private List<String> matchNameList = new ArrayList<>();
    private List<TeamtournamentBean> teamtournamentBeanList;
    /**
     * Null until the user filters, empty after choosing an "all" entry, and a tournament id after
     * choosing a tournament; every details request passes it as is.
     */
    private String tournamentId;
    private int matchType;
    /**
     * Period selector sent with every details request; starts at 1 and is set only by the "all"
     * branch of the filter listener.
     */
    private int type = 1;

    /**
     * Marks a follow tap made while logged out, so the login-success handler knows to replay it.
     */
    private boolean isCollection = false;
    private String teamId;
    /**
     * Null until the first successful details response; the follow click does nothing until then.
     */
    private PlayerDetailInfoData detailInfoData;
    private String playerId;

    /**
     * Nothing is launched for a null context; if either id parses to 0 (for example "0"), a short
     * no-data toast is shown instead.
     */
    public static void start(Context context, int matchType, String playerId, String teamId) {
        if (context == null) {
            return;
        }
        if (ParseUtils.parseInt(playerId) == 0 || ParseUtils.parseInt(teamId) == 0) {
            ToastUtils.showShort(context, "暂无数据");
            return;
        }
        Intent intent = new Intent(context, MyAnLiActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing matchType falls back to the DOTA code; a null intent leaves playerId and
        // teamId null.
        matchType = intent.getIntExtra("matchType", MatchEnum.DOTA.code);
        playerId = intent.getStringExtra("playerId");
        teamId = intent.getStringExtra("teamId");
    }

    @Override
    protected void initVM() {
        matchPlayerVM = getViewModel(CompetitionTeamVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initData() {
        // Needs initView to have run, since placeholderView is assigned there; the first details
        // request goes out with tournamentId still null and type 1.
        placeholderView.showLoading();
        matchPlayerVM.getPlayerDetailInfo(matchType, playerId, teamId, tournamentId, type);
        matchPlayerVM.getCompetetionTeamtournamentData(matchType, teamId);
    }

    @Override
    protected void bindVM() {
        // Both loaders are hidden because this result serves the first load (placeholder) and
        // filter reloads (dialog); a null payload becomes an empty object so the sections still
        // render and the follow button becomes usable.
        matchPlayerVM.getPlayerInfoListResult.observe(this, new LiveDataObserver<PlayerDetailInfoData>() {
            @Override
            public void onSuccess(PlayerDetailInfoData data) {
                hideDialogLoading();
                placeholderView.hide();
                if (data == null) {
                    data = new PlayerDetailInfoData();
                }
                detailInfoData = data;
                setHeaderData();
                player_basics_data_view.setData(data, matchType);
                player_common_hero_view.setData(data, matchType);
                player_match_history_view.setData(data);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                placeholderView.hide();
                showToastMsgShort("" + msg);
            }
        });

        matchPlayerVM.getTeamTournamentDataResult.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> data) {
                // Keeps the beans for index lookup in the filter listener and adds their names to
                // the dropdown list.
                teamtournamentBeanList = data;
                if (data != null && data.size() > 0) {
                    for (TeamtournamentBean bean : data) {
                        matchNameList.add(bean.tournamentName);
                    }
                }
            }
        });

        commonMatchVM.getPlayerCollectResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Flips 0/1 with |1 - x|: 1 becomes 0 and 0 becomes 1. detailInfoData is set here
                // because a follow request is only sent after it is non-null.
                detailInfoData.isFollow = Math.abs(1 - detailInfoData.isFollow);
                ToastUtils.show(detailInfoData.isFollow == 1 ? "关注成功" : "取消关注成功");
                iv_match_collection.setSelected(detailInfoData.isFollow == 1);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                ToastUtils.show(msg);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.bv;
    }

    @Override
    protected void initView() {
        iv_match_back = findView(R.id.zcf);
        view_title_line = findView(R.id.zud);
        iv_match_collection = findView(R.id.zu4);
        iv_player_team = findView(R.id.z9r);
        iv_player_country = findView(R.id.z9k);

        tv_title = findView(R.id.h);
        tv_title2 = findView(R.id.zu5);
        iv_title_player_logo = findView(R.id.zuc);
        ll_player_header = findView(R.id.z9d);
        tv_player_site = findView(R.id.z93);
        tv_team_name = findView(R.id.zlz);
        iv_player_logo = findView(R.id.z9h);

        app_bar_layout = findView(R.id.z4v);
        toolbar = findView(R.id.uf);
        placeholderView = findView(R.id.z58);
        extHeaderLayout = findView(R.id.znq);
        player_basics_data_view = findView(R.id.znp);
        player_common_hero_view = findView(R.id.znt);
        player_match_history_view = findView(R.id.zn8);


        ImmersionBar.r0(this)
                .k0(false)
                .i(false)
                .i0(R.color.transparent)
                .Q(R.color.white)
                .S(true)
                .H();

        int statusBar = ImmersionBar.A(this);
        int screenWidth = ScreenUtils.getScreenWidth(getBaseActivity());
        // Header keeps an 8:15 ratio, with integer division done first: width 1080 gives 72 * 8 =
        // 576, while 1079 gives 71 * 8 = 568.
        int headerHeight = screenWidth / 15 * 8;

        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // The value stored as statusBar is used as the toolbar's top margin and is also added to
        // the header height, so the toolbar starts below that band.
        toolbarParams.setMargins(0, statusBar, 0, 0);
        toolbar.setLayoutParams(toolbarParams);

        CollapsingToolbarLayout.LayoutParams headParams = (CollapsingToolbarLayout.LayoutParams) ll_player_header.getLayoutParams();
        headParams.width = screenWidth;
        headParams.height = headerHeight + statusBar;
        ll_player_header.setLayoutParams(headParams);
    }

    @Override
    protected void setListener() {
        iv_match_back.setOnClickListener(v -> finish());

        iv_match_collection.setOnClickListener(v -> {
            // Opens login and remembers the tap; observeEvent sends the request after login
            // succeeds.
            if (!UserSession.isLoggedIn()) {
                MatchRouter.openLogin(getBaseActivity());
                isCollection = true;
                return;
            }
            if (detailInfoData == null) {
                return;
            }
            // Passes true (follow) when isFollow is 0 and false (unfollow) otherwise.
            commonMatchVM.playerCollectionReq(playerId, matchType, detailInfoData.isFollow == 0);
        });

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fraction collapsed: with a scroll range of 400 and an offset of -100, v = 0.25,
                // so the large title has alpha 0.75 and the toolbar items 0.125. Below full
                // collapse the toolbar items reach at most half opacity, then jump to 1 when v is
                // exactly 1.
                float v = (float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
                tv_title.setAlpha(1 - v);

                if (v != 1) {
                    v = v / 2;
                    tv_title2.setAlpha(v);
                    iv_title_player_logo.setAlpha(v);
                    view_title_line.setAlpha(v);
                } else {
                    tv_title2.setAlpha(1);
                    iv_title_player_logo.setAlpha(1);
                    view_title_line.setAlpha(1);

                }
            }
        });

        // Returns true only when a new details request was sent. In the "all" branch, index -1
        // maps to type 1 and any other index to index + 1, so index 2 gives type 3; tournamentId
        // is cleared.
        extHeaderLayout.setOnSelectListener((isAll, index, content) -> {
            if (isAll) {
                tournamentId = "";
                type = index == -1 ? 1 : index + 1;
                showDialogLoading();
                matchPlayerVM.getPlayerDetailInfo(MyAnLiActivity.this.matchType, playerId, teamId, tournamentId, type);
                return true;
            } else {
                // Tournament branch: the dropdown is refreshed from matchNameList. Index -1 passes
                // the size check because the list is non-empty, and it is then mapped to the first
                // tournament. A bean with tournamentId 0 is rejected, and type keeps its last
                // value.
                if (matchNameList != null && !matchNameList.isEmpty()) {
                    extHeaderLayout.setDataList(matchNameList);

                    if (teamtournamentBeanList == null || teamtournamentBeanList.isEmpty()
                            || teamtournamentBeanList.size() <= index) {
                        showToastMsgShort("暂无数据");
                        return false;
                    }
                    index = index == -1 ? 0 : index;
                    TeamtournamentBean bean = teamtournamentBeanList.get(index);
                    if (bean == null || bean.tournamentId == 0) {
                        return false;
                    }
                    tournamentId = String.valueOf(bean.tournamentId);
                    showDialogLoading();
                    matchPlayerVM.getPlayerDetailInfo(matchType, playerId, teamId, tournamentId, type);
                    return true;
                }
                showToastMsgShort("暂无数据");
                return false;
            }
        });
    }

    @Override
    protected void observeEvent() {
        // Waits 800 ms on the header view's queue, then replays a pending follow only if details
        // have loaded. The flag is cleared only when the request is sent, so a login before the
        // details arrive keeps it pending.
        LiveEventBus.get("USER_LOGIN_SUCCESS", Boolean.class).observe(this, aBoolean -> {
            ll_player_header.postDelayed(() -> {
                if (isCollection && detailInfoData != null) {
                    commonMatchVM.playerCollectionReq(playerId, matchType, detailInfoData.isFollow == 0);
                    isCollection = false;
                }
            }, 800);
        });
    }


    /**
     * Requires detailInfoData to be non-null. The team alias is preferred, with the full team name
     * as fallback. For CS the position line is hidden and the toolbar title is the name alone; for
     * other games the position text is looked up with a LOL flag. The follow icon is selected when
     * isFollow is 1.
     */
    private void setHeaderData() {
        tv_title.setText(detailInfoData.playerName);
        ImageLoader.loadPlaceholderB6(MyAnLiActivity.this, detailInfoData.playerPicUrl, iv_player_logo);
        ImageLoader.loadPlaceholderB6(MyAnLiActivity.this, detailInfoData.playerPicUrl, iv_title_player_logo);
        ImageLoader.loadPlaceholderBy(MyAnLiActivity.this, detailInfoData.teamLogo, iv_player_team);
        ImageLoader.loadPlaceholderB6(MyAnLiActivity.this, detailInfoData.countryLogo, iv_player_country);

        tv_team_name.setText(TextUtils.isEmpty(detailInfoData.aliasTeam) ? detailInfoData.fullNameTeam : detailInfoData.aliasTeam);
        if (matchType == MatchEnum.CS.code) {
            tv_player_site.setVisibility(View.GONE);
            tv_title2.setText(detailInfoData.playerName);
        } else {
            tv_title2.setText(detailInfoData.playerName + "/" + PositionEnum.typeOfValue(ParseUtils.parseInt(detailInfoData.position), matchType == MatchEnum.LOL.code));
            tv_player_site.setText(PositionEnum.typeOfValue(ParseUtils.parseInt(detailInfoData.position), matchType == MatchEnum.LOL.code));
        }
        iv_match_collection.setSelected(detailInfoData.isFollow == 1);
    }

}
