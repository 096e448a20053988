/*
 * Loads a football match lineup through MatchBattleArrayVM and shows it as a pitch header above a
 * RecyclerView of substitutes and injured players built by FootballSubstituteLineupAdapter2.
 * initView creates the header and caches its views. initData reads the arguments, starts loading
 * and subscribes to the 60-second refresh event. bindEvent observes the view model: a lineup with
 * players goes through convertData, which fills the header, lays out both teams' starters and
 * rebuilds the shared footballEventLineupSet, and then handlerTeamMemberClickEvent wires taps on
 * the placed players. Taps on players, coaches and a named referee request details, and the
 * matching observer hides the dialog loading and shows a dialog; with a parcelled match, share
 * data is also filled.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.talvitia.sports.baselib.api.data.FootballBattleArrayShareData;
import com.talvitia.sports.baselib.api.data.FootballEventLineupSet;
import com.talvitia.sports.baselib.api.data.FootballSubstituteLineup;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupEventItem;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FootballCoachInfo;
import com.talvitia.sports.common.data.bean.FootballJudgeInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfoDetail;
import com.talvitia.sports.common.dialog.CoachInfoDialog;
import com.talvitia.sports.common.dialog.JudgeInfoDialog;
import com.talvitia.sports.common.dialog.PlayerDetailDialog;
import com.talvitia.sports.common.dialog.PlayerInfoDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.adapter.FootballSubstituteLineupAdapter2;
import com.talvitia.sports.gsb.ui.detail.vm.MatchBattleArrayVM;
import com.talvitia.sports.gsb.ui.detail.widget.FootballLineupView;
import com.talvitia.sports.utils.ClickDebouncer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.context.AppHolder;
import app.config.AppConstants;
import app.update.AppUpgradeApi;

import event.RefreshRateEvent;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * bindEvent and initClickEvent dereference views that setHeader looks up, so initView has to run
 * before bindEvent, and initVM before any load, because each load goes through matchBattleArrayVM.
 */
public class FootballMatchBattleArrayFragment extends BaseRefreshFragment {
    private static final String TAG = "FootballMatchArray";

    private RecyclerView mRvBattleArray;
    private PlaceholderView mPlaceholder;
    private SmartRefreshLayout mSmartRefreshLayout;

    private FootballSubstituteLineupAdapter2 substituteLineupAdapter2;
    /**
     * One instance is kept for the fragment's life. Each convertData overwrites its team names,
     * event lists, main, backup and hurt lists, and setNewData hands the same object to the
     * adapter again.
     */
    private FootballEventLineupSet footballEventLineupSet = new FootballEventLineupSet();

    private MatchBattleArrayVM matchBattleArrayVM;

    /**
     * Read in initData, from the parcelled match when there is one and otherwise from the matchId
     * argument; each load and refresh requests this id.
     */
    private int matchId;
    /**
     * Stays null when the fragment was built with only a match id; then no share data exists, and
     * player taps request the player's info for this match.
     */
    private MatchItemBean match;

    private ImageView ivHostLogo, ivGuestLogo;
    private TextView tvBattleArrayTip;

    private ImageView ivShowEventIconFootBall;
    private LinearLayout llEventIconFootBall;
    private RelativeLayout rl_dialog_layout;

    /**
     * Header row of the adapter that holds the pitch, coach, formation and referee views; all of
     * the view fields below point into it and are looked up again whenever setHeader runs.
     */
    private View headerView;
    private STCircleImageView civHostTeamLogo, civAwayTeamLogo;
    private STCircleImageView civCoachHeadViewHost, civCoachHeadViewAway;
    private TextView tvCoachNickNameHost, tvFormationHost, tvCoachValueHost, tvRefereeName;
    private TextView tvCoachNickNameAway, tvFormationAway, tvCoachValueAway;
    private TextView ivShare;
    private TextView tvHostFormationDesc, tvAwayFormationDesc;//阵型文案
    private FootballLineupView fpyHostPos0, fpyGuestPos0;
    private FlexboxLayout flFpyHost, flFpyGuest;
    private LinearLayout llMainList;
    /**
     * Height in dp of the area that holds the formation rows; it is converted to pixels and split
     * evenly among the rows, so a three-row formation gives each row 72 dp.
     */
    private static final int FLEX_VIEW_HEIGHT = 216;

    private int sportType;
    private ShareDialogLauncher shareManager;
    private FootballBattleArrayShareData shareData;

    /**
     * Set in initView to the screen width minus 15 dp on each side, and used as the width of one
     * formation row, which each row divides by its player count.
     */
    private int flWidth;
    /**
     * The first starter of each team after sorting, shown in its own view apart from the formation
     * rows; null until a lineup with starters has been converted.
     */
    private MatchLineupItemBean hostPos0, guestPos0;
    /**
     * After convertData these hold the starters placed in the formation rows, in the same order as
     * the child views of flFpyHost and flFpyGuest, which the tap handlers depend on.
     */
    private List<MatchLineupItemBean> hostMainList, guestMainList;

    /**
     * Turns one lineup response into screen state: links events to players, fills the coach,
     * formation, value and referee texts, splits starters from substitutes, lays out the starters
     * by formation, builds the substitute and injury rows for the adapter, and copies the result
     * into share data when it exists.
     */
    private void convertData(MatchLineup matchBattleArrayData) {
        String hostCoachName = matchBattleArrayData.getHostCoachName();
        String hostFormation = matchBattleArrayData.getHostFormation();

        String guestCoachName = matchBattleArrayData.getGuestCoachName();
        String guestFormation = matchBattleArrayData.getGuestFormation();

        footballEventLineupSet.hostName = matchBattleArrayData.getHostTeamName();
        footballEventLineupSet.guestName = matchBattleArrayData.getGuestTeamName();

        // The event lists are stored as they arrive and the same item objects are then linked to
        // their players in the loops below.
        footballEventLineupSet.hostEventList = matchBattleArrayData.getHostEventList();
        footballEventLineupSet.guestEventList = matchBattleArrayData.getGuestEventList();

        // Each event gets the lineup player whose id equals the event's player id, or null when no
        // player in that team matches.
        List<MatchLineupEventItem> hostEventList = footballEventLineupSet.hostEventList;
        if (hostEventList != null) {
            for (MatchLineupEventItem matchLineupEventItem : hostEventList) {
                matchLineupEventItem.setMatchLineupItemBean(findTeamMatchLineup(matchBattleArrayData.getHostTeamMatchLineupList(), matchLineupEventItem));
            }
        }

        List<MatchLineupEventItem> guestEventList = footballEventLineupSet.guestEventList;
        if (guestEventList != null) {
            for (MatchLineupEventItem matchLineupEventItem : guestEventList) {
                matchLineupEventItem.setMatchLineupItemBean(findTeamMatchLineup(matchBattleArrayData.getGuestTeamMatchLineupList(), matchLineupEventItem));
            }
        }

        /** 主队 */
        Glide.with(getContext()).load(matchBattleArrayData.getHostTeamLogo()).placeholder(R.drawable.zc2).into(civHostTeamLogo);//球队logo
        Glide.with(getContext()).load(
                matchBattleArrayData.getHostCoachPic()).placeholder(R.drawable.zc2).into(civCoachHeadViewHost);//教练头像
        // An empty coach name or formation shows a dash after the label instead of an empty value.
        tvCoachNickNameHost.setText(TextUtils.isEmpty(hostCoachName) ? "教练：-" : "教练：" + hostCoachName);//教练名称
        tvFormationHost.setText(TextUtils.isEmpty(hostFormation) ? "阵型：-" : "阵型：" + hostFormation);//阵型
        tvCoachValueHost.setText("总身价：" + matchBattleArrayData.getHostMarketValue());//总身价

        /** 客队 */
        Glide.with(getContext()).load(matchBattleArrayData.getGuestTeamLogo()).placeholder(R.drawable.zc2).into(civAwayTeamLogo);//球队logo
        Glide.with(getContext()).load(matchBattleArrayData.getGuestCoachPic()).placeholder(R.drawable.zc2).into(civCoachHeadViewAway);//教练头像
        tvCoachNickNameAway.setText(TextUtils.isEmpty(guestCoachName) ? "教练：-" : "教练：" + guestCoachName);//教练名称
        tvFormationAway.setText(TextUtils.isEmpty(guestFormation) ? "阵型：-" : "阵型：" + guestFormation);//阵型
        tvCoachValueAway.setText("总身价：" + matchBattleArrayData.getGuestMarketValue());//总身价
        String refereeName = matchBattleArrayData.getRefereeName();
        // The referee text doubles as a flag: the referee tap handler compares it with this
        // placeholder string to decide whether to request referee info.
        if (TextUtils.isEmpty(refereeName)) tvRefereeName.setText("暂无裁判信息");
        else tvRefereeName.setText(refereeName);

        // The dimension resolves to pixels, and both team logos are requested as squares of that
        // size.
        int size = (int) AppUtils.getDimension2(R.dimen.dp_100);
        ImageLoader.loadSizedMipmap(getContext(), matchBattleArrayData.getHostTeamLogo(), ivHostLogo, size, size);
        ImageLoader.loadSizedMipmap(getContext(), matchBattleArrayData.getGuestTeamLogo(), ivGuestLogo, size, size);
        tvBattleArrayTip.setText("点击球员查看个人统计");

        //首发
        List<MatchLineupItemBean> hostList = matchBattleArrayData.getHostTeamMatchLineupList();
        hostMainList = new ArrayList<>();
        List<MatchLineupItemBean> hostSubList = new ArrayList<>();
        if (hostList != null) {
            if (hostList != null && hostList.size() > 0) {
                for (int i = 0; i < hostList.size(); i++) {
                    MatchLineupItemBean matchLineupItemBean = hostList.get(i);
                    if (matchLineupItemBean.getSubstitute() == 0) {
                        hostMainList.add(matchLineupItemBean);
                    } else {
                        hostSubList.add(matchLineupItemBean);
                    }

                    List<MatchLineupEventItem> match_event_dataList = matchBattleArrayData.getHostEventList();//主队
                    MatchLineupEventItem eventItem = getEventById(match_event_dataList, matchLineupItemBean.getPlayerId());
                    if (eventItem != null) {
                        fillEventItemData(eventItem, matchLineupItemBean);
                    }
                }
            }
        }
        // Same split and event linking for the guest team, against the guest event list.
        List<MatchLineupItemBean> guestList = matchBattleArrayData.getGuestTeamMatchLineupList();
        guestMainList = new ArrayList<>();
        List<MatchLineupItemBean> guestSubList = new ArrayList<>();
        if (guestList != null) {
            if (guestList != null && guestList.size() > 0) {
                for (int i = 0; i < guestList.size(); i++) {
                    MatchLineupItemBean matchLineupItemBean = guestList.get(i);
                    if (matchLineupItemBean.getSubstitute() == 0) {
                        guestMainList.add(matchLineupItemBean);
                    } else {
                        guestSubList.add(matchLineupItemBean);
                    }

                    List<MatchLineupEventItem> match_event_dataList = matchBattleArrayData.getGuestEventList();//客队
                    MatchLineupEventItem eventItem = getEventById(match_event_dataList, matchLineupItemBean.getPlayerId());
                    if (eventItem != null) {
                        fillEventItemData(eventItem, matchLineupItemBean);
                    }
                }
            }
        }
        llMainList.setVisibility(View.VISIBLE);
        // Starters are laid out only when at least one team has any; otherwise hostPos0 and
        // guestPos0 keep whatever an earlier conversion set.
        if (!hostMainList.isEmpty() || !guestMainList.isEmpty()) {
            // Orders injury 0 before injury 1, then substitute 0 before 1, then ascending
            // position. Values other than 0 and 1 fall through to the next test; for example, a
            // healthy player at position 5 sorts before an injured one at position 1.
            Comparator<MatchLineupItemBean> comparator = (o1, o2) -> {
                // injure 为 1 的元素放在末尾
                if (o1.getInjury() == 1 && o2.getInjury() == 0) {
                    return 1;
                } else if (o1.getInjury() == 0 && o2.getInjury() == 1) {
                    return -1;
                }

                // substitute 为 1 的元素放在末尾
                if (o1.getSubstitute() == 1 && o2.getSubstitute() == 0) {
                    return 1;
                } else if (o1.getSubstitute() == 0 && o2.getSubstitute() == 1) {
                    return -1;
                }

                // 两个元素的 injure 和 substitute 属性相等，按 position 属性排序
                if (o1.getPosition() > o2.getPosition()) {
                    return 1;
                } else if (o1.getPosition() < o2.getPosition()) {
                    return -1;
                }

                return 0;
            };
            if (!hostMainList.isEmpty()) {
                // 对 hostList 进行排序
                Collections.sort(hostMainList, comparator);
                // The first sorted starter is taken out of the list before the rows are filled, so
                // the list's index 0 lines up with the first child of flFpyHost.
                this.hostPos0 = hostMainList.remove(0);
                if (this.shareData != null) this.shareData.setHostPos0(this.hostPos0);
                fpyHostPos0.bind(this.hostPos0, true);
                fpyHostPos0.setVisibility(View.VISIBLE);
                flFpyHost.removeAllViews();

                // Only a formation that contains a dash is split into rows; without one, the pitch
                // shows hostPos0 alone and hostMainList keeps every other starter. Each part is
                // parsed as an int, so "4-2-3-1" gives the counts 4, 2, 3, 1 and four rows.
                if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                    String[] split = hostFormation.split("-");
                    if (split != null) {
                        int totalGroup = split.length;

                        int[] formationData = new int[totalGroup];
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            formationData[i] = Integer.parseInt(s);
                        }

                        // Counts players placed over all rows and is also the index of the next
                        // player to take from hostMainList.
                        int index_ = 0;//记录总共摆了多少个位置
                        for (int i = 0; i < totalGroup; i++) {
                            // When hostMainList runs out, get throws IndexOutOfBoundsException,
                            // which this catch logs; the rest of that row and the first get of
                            // each later row fail the same way, so placing stops there.
                            try {
                                //设定默认值，如果拿到的值 == 0，则补充默认值
                                int itemCount = getItemDefaultValue(i, formationData);

                                // 每个球员位置的宽度，使其均匀分布
                                int itemWidth = (int) ((1.0f * flWidth) / itemCount);
                                //框体总高度216dp，摆完所有坑位 均分
                                int itemHeight = (int) ((1.0f * DensityUtils.dp2px(FLEX_VIEW_HEIGHT)) / totalGroup);
                                for (int j = 0; j < itemCount; j++) {
                                    MatchLineupItemBean bean = hostMainList.get(index_);
                                    index_++;
                                    FootballLineupView view = new FootballLineupView(getContext());
                                    view.bind(bean, true);
                                    layoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                                    view.setLayoutParams(layoutParams);
                                    flFpyHost.addView(view);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //只保留已经摆放的球员
                        if (index_ > 0 && hostMainList.size() > index_) {
                            hostMainList = hostMainList.subList(0, index_);
                        }
                    }
                }
            }

            // Same sorting, first-player removal and row layout for the guest team, drawn into
            // flFpyGuest with the host flag false on each view.
            if (!guestMainList.isEmpty()) {
                // 对 guestList 进行排序
                Collections.sort(guestMainList, comparator);
                this.guestPos0 = guestMainList.remove(0);
                if (this.shareData != null) this.shareData.setGuestPos0(this.guestPos0);
                fpyGuestPos0.bind(this.guestPos0, false);
                fpyGuestPos0.setVisibility(View.VISIBLE);
                flFpyGuest.removeAllViews();

                if (!TextUtils.isEmpty(guestFormation) && guestFormation.contains("-")) {
                    String[] split = guestFormation.split("-");
                    if (split != null) {
                        int totalGroup = split.length;

                        int[] formationData = new int[totalGroup];
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            formationData[i] = Integer.parseInt(s);
                        }

                        int index_ = 0;//记录总共摆了多少个位置
                        for (int i = 0; i < totalGroup; i++) {
                            try {
                                //设定默认值，如果拿到的值 == 0，则补充默认值
                                int itemCount = getItemDefaultValue(i, formationData);

                                // 每个球员位置的宽度，使其均匀分布
                                int itemWidth = (int) ((1.0f * flWidth) / itemCount);
                                //框体总高度216dp，摆完所有坑位 均分
                                int itemHeight = (int) ((1.0f * DensityUtils.dp2px(FLEX_VIEW_HEIGHT)) / totalGroup);
                                for (int j = 0; j < itemCount; j++) {
                                    MatchLineupItemBean bean = guestMainList.get(index_);
                                    index_++;
                                    FootballLineupView view = new FootballLineupView(getContext());
                                    view.bind(bean, false);
                                    layoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                                    view.setLayoutParams(layoutParams);
                                    flFpyGuest.addView(view);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //只保留已经摆放的球员
                        if (index_ > 0 && guestMainList.size() > index_) {
                            guestMainList = guestMainList.subList(0, index_);
                        }
                    }
                }
            }
        }
        //阵容占据区域
        if (TextUtils.isEmpty(hostFormation) && TextUtils.isEmpty(guestFormation)) {
            if (headerView != null) headerView.setVisibility(View.GONE);
        } else {
            if (headerView != null) headerView.setVisibility(View.VISIBLE);
        }

        // Rows for the adapter, by constructor type: 1 is the substitute heading, 2 the injury
        // heading, and 4 a row pairing one host and one guest player.
        List<FootballSubstituteLineup> footballSubstituteLineupList = new ArrayList<>();
        footballEventLineupSet.hostBackupList = hostSubList;
        footballEventLineupSet.guestBackupList = guestSubList;
        footballEventLineupSet.hostHurtList = new ArrayList<>();
        footballEventLineupSet.guestHurtList = new ArrayList<>();

        //替补
        if (hostSubList.size() > 0 || guestSubList.size() > 0) {

            // Substitutes are paired by index; for example, 7 host and 5 guest substitutes give 7
            // rows, and the last 2 have only a host player set.
            int subListCount = Math.max(hostSubList.size(), guestSubList.size());

            FootballSubstituteLineup footballSubstituteLineup = new FootballSubstituteLineup(1);//替补头
            footballSubstituteLineupList.add(footballSubstituteLineup);

            for (int i = 0; i < subListCount; i++) {
                FootballSubstituteLineup footballSubstituteLineupItem = new FootballSubstituteLineup(4);//替补item
                if (i < hostSubList.size()) {
                    MatchLineupItemBean hostSub = hostSubList.get(i);
                    // The injury flag is cleared on the shared bean itself before the injury scan
                    // below runs, so an injured substitute never appears in the injury section.
                    hostSub.setInjury(0);//替补球员不用标记伤病
                    footballSubstituteLineupItem.setHostItem(hostSub);
                }

                if (i < guestSubList.size()) {
                    MatchLineupItemBean guestSub = guestSubList.get(i);
                    guestSub.setInjury(0);//替补球员不用标记伤病
                    footballSubstituteLineupItem.setGuestItem(guestSub);
                }
                footballSubstituteLineupItem.setIsHurt(false);
                footballSubstituteLineupList.add(footballSubstituteLineupItem);
            }
        }

        //伤病 遍历hostList，如果有一个injure为1，标记伤病有数据
        int hostCount = hostList != null ? hostList.size() : 0;
        int guestCount = guestList != null ? guestList.size() : 0;
        int count = Math.max(hostCount, guestCount);
        boolean hasInjury = false;
        for (int i = 0; i < hostCount; i++) {
            int injure = hostList.get(i).getInjury();
            if (injure == 1) {
                hasInjury = true;
                break;
            }
        }
        if (!hasInjury) {
            for (int i = 0; i < guestCount; i++) {
                int injure = guestList.get(i).getInjury();
                if (injure == 1) {
                    hasInjury = true;
                    break;
                }
            }
        }
        if (hasInjury) {
            FootballSubstituteLineup footballSubstituteLineup = new FootballSubstituteLineup(2);//伤害
            footballSubstituteLineupList.add(footballSubstituteLineup);

            // getHurtItem keeps only players with injury 1, so every item in these lists sets the
            // hurt flag and each pair becomes one row; hurtSize is the longer of the two lists.
            List<MatchLineupItemBean> hostHurtList = getHurtItem(hostList);
            List<MatchLineupItemBean> guestHurtList = getHurtItem(guestList);
            int hurtSize = hostHurtList.size() > guestHurtList.size() ? hostHurtList.size() : guestHurtList.size();
            for (int i = 0; i < hurtSize; i++) {
                FootballSubstituteLineup footballSubstituteLineupItem = new FootballSubstituteLineup(4);//伤害item
                if (i < hostHurtList.size()) {
                    MatchLineupItemBean hurtItem = hostHurtList.get(i);
                    if (hurtItem.getInjury() == 1) {
                        footballSubstituteLineupItem.setIsHurt(true);
                        footballSubstituteLineupItem.setHostItem(hurtItem);
                    }
                    footballEventLineupSet.hostHurtList.add(hurtItem);
                }

                if (i < guestHurtList.size()) {
                    MatchLineupItemBean hurtItem = guestHurtList.get(i);
                    if (hurtItem.getInjury() == 1) {
                        footballSubstituteLineupItem.setIsHurt(true);
                        footballSubstituteLineupItem.setGuestItem(hurtItem);
                    }
                    footballEventLineupSet.guestHurtList.add(hurtItem);
                }
                if (footballSubstituteLineupItem.getIsHurt()) {
                    footballSubstituteLineupList.add(footballSubstituteLineupItem);
                }
            }
        }

        //集成主队位置信息
        footballEventLineupSet.hostMainList = new ArrayList<>();
        if (hostPos0 != null) {
            footballEventLineupSet.hostMainList.add(hostPos0);
            footballEventLineupSet.hostMainList.addAll(hostMainList);
        }
        //集成客队位置信息
        footballEventLineupSet.guestMainList = new ArrayList<>();
        if (guestPos0 != null) {
            footballEventLineupSet.guestMainList.add(guestPos0);
            footballEventLineupSet.guestMainList.addAll(guestMainList);
        }

        // The adapter receives the set only after both teams' main, backup and hurt lists have
        // been rebuilt.
        setNewData();

        // Share data is filled only when a parcelled match created it and at least one placed
        // starter remains beside the first players, which share data already received above.
        if (!hostMainList.isEmpty() || !guestMainList.isEmpty()) {
            if (this.shareData != null) {
                this.shareData.setHostLogo(matchBattleArrayData.getHostTeamLogo());
                this.shareData.setHostName(matchBattleArrayData.getHostTeamName());

                this.shareData.setGuestLogo(matchBattleArrayData.getGuestTeamLogo());
                this.shareData.setGuestName(matchBattleArrayData.getGuestTeamName());
                this.shareData.setTime(matchBattleArrayData.getMatchTimeTimestamp());
                this.shareData.setHostTeamScore(matchBattleArrayData.getHostTeamScore());
                this.shareData.setGuestTeamScore(matchBattleArrayData.getGuestTeamScore());
                this.shareData.setRefereeName(matchBattleArrayData.getRefereeName());
                this.shareData.setHostCoachName(hostCoachName);
                this.shareData.setGuestCoachName(guestCoachName);
                this.shareData.setHostFormation(hostFormation);
                this.shareData.setGuestFormation(guestFormation);

                this.shareData.setHostList(hostMainList);
                this.shareData.setGuestList(guestMainList);
            }
        }
    }

    /**
     * Links the lineup player back onto its event, the reverse of what findTeamMatchLineup does at
     * the start of convertData.
     */
    private void fillEventItemData(MatchLineupEventItem eventItem, MatchLineupItemBean matchLineupItemBean) {
        eventItem.setMatchLineupItemBean(matchLineupItemBean);
    }

    /**
     * Returns the first event whose player id is not null and equals playerId, or null for a null
     * list or no match; the null check comes first because the boxed id is unboxed for the
     * comparison.
     */
    private MatchLineupEventItem getEventById(List<MatchLineupEventItem> list, int playerId) {
        if (list == null) return null;
        for (MatchLineupEventItem eventItem : list) {
            if (eventItem.getPlayerId() != null) {
                if (eventItem.getPlayerId() == playerId) return eventItem;
            }
        }
        return null;
    }

    /**
     * 按球员 id 查找事件对应的阵容球员
     */
    private MatchLineupItemBean findTeamMatchLineup(List<MatchLineupItemBean> hostTeamMatchLineupList, MatchLineupEventItem matchLineupEventItem) {
        // A null event player id is skipped before the comparison, because comparing it with the
        // int id would unbox it.
        if (hostTeamMatchLineupList != null) {
            for (MatchLineupItemBean bean : hostTeamMatchLineupList) {
                if (matchLineupEventItem.getPlayerId() != null && matchLineupEventItem.getPlayerId() == bean.getPlayerId()) {
                    return bean;
                }
            }
        }
        return null;
    }

    // Helper method to get item count and set default value if zero
    private int getItemDefaultValue(int index, int[] formationData) {
        int itemCount = formationData[index];
        if (itemCount == 0) {
            if (formationData.length == 3) {
                if (index == 0) {
                    itemCount = 4;
                } else if (index == 1) {
                    itemCount = 3;
                } else if (index == 2) {
                    itemCount = 3;
                }
            } else if (formationData.length == 4) {
                if (index == 0) {
                    itemCount = 4;
                } else if (index == 1) {
                    itemCount = 2;
                } else if (index == 2) {
                    itemCount = 3;
                } else if (index == 3) {
                    itemCount = 1;
                }
            }
        }
        return itemCount;
    }

    /**
     * This builder stores only matchId; with no parcelled match, taps load the player's info for
     * this match and no share data is built.
     */
    public static FootballMatchBattleArrayFragment newInstance(int matchId, int sportType) {
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("sportType", sportType);

        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The parcelled match supplies the match id in initData and also creates share data; a match
     * status of 1 makes player taps request getFootballPlayerInfo.
     */
    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean matchData, int sportType) {
        Bundle args = new Bundle();
        args.putParcelable("match", matchData);
        args.putInt("sportType", sportType);

        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scratch field reused for each view created in convertData; nothing reads it afterwards.
     */
    private FlexboxLayout.LayoutParams layoutParams;
    /**
     * Runs after each convertData, so the header listeners are set again and each new child view
     * in the formation rows gets its own listener. Child i of each flexbox is paired with item i
     * of the matching main list.
     */
    private void handlerTeamMemberClickEvent() {
        fpyHostPos0.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (hostPos0 == null) {
                    return;
                }
                showDialogLoading();
                // A matchStatus of 1 requests getFootballPlayerInfo. Any other status, or no
                // parcelled match, requests the player info tied to this match. Both results
                // arrive through observers set up in bindEvent, which hide the dialog loading.
                if (match == null || match.matchStatus != 1) {

                    if (hostPos0 != null) {
                        matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(hostPos0.getMatchId(), hostPos0.getPlayerId(), hostPos0.getTeamId(), hostPos0.getPosition());
                    }
                } else {
                    if (hostPos0 != null) {
                        matchBattleArrayVM.getFootballPlayerInfo(hostPos0.getMatchId(), hostPos0.getPlayerId(), hostPos0.getTeamId(), hostPos0.getPosition());
                    }
                }
            }
        });

        // Each host listener keeps the player read at wiring time, so a later conversion does not
        // change which player a given view requests.
        for (int i = 0; i < flFpyHost.getChildCount(); i++) {
            FootballLineupView view = (FootballLineupView) flFpyHost.getChildAt(i);
            MatchLineupItemBean player = hostMainList.get(i);
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showDialogLoading();
                    if (match == null || match.matchStatus != 1) {
                        if (hostMainList != null && hostMainList.size() > 0 && player != null) {
                            matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(player.getMatchId(), player.getPlayerId(), player.getTeamId(), player.getPosition());
                        }
                    } else {
                        if (hostMainList != null && hostMainList.size() > 0 && player != null) {
                            matchBattleArrayVM.getFootballPlayerInfo(player.getMatchId(), player.getPlayerId(), player.getTeamId(), player.getPosition());
                        }
                    }
                }
            });
        }

        // The guest first-player request is sent only when guestPos0 is set and at least one other
        // guest starter is still in guestMainList.
        fpyGuestPos0.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();
                if (match == null || match.matchStatus != 1) {
                    if (guestMainList != null && guestMainList.size() > 0) {
                        if (guestPos0 != null) {
                            matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(guestPos0.getMatchId(), guestPos0.getPlayerId(), guestPos0.getTeamId(), guestPos0.getPosition());
                        }
                    }
                } else {
                    if (guestMainList != null && guestMainList.size() > 0) {
                        if (guestPos0 != null) {
                            matchBattleArrayVM.getFootballPlayerInfo(guestPos0.getMatchId(), guestPos0.getPlayerId(), guestPos0.getTeamId(), guestPos0.getPosition());
                        }
                    }
                }
            }
        });

        // The guest listeners keep only the index and read guestMainList when tapped, so they see
        // whichever list the latest conversion left.
        for (int i = 0; i < flFpyGuest.getChildCount(); i++) {
            int position = i;
            FootballLineupView view = (FootballLineupView) flFpyGuest.getChildAt(i);
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showDialogLoading();
                    if (match == null || match.matchStatus != 1) {
                        MatchLineupItemBean bean = null;
                        if (guestMainList != null && guestMainList.size() > 0) {
                            bean = guestMainList.get(position);
                            if (bean != null) {
                                matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(bean.getMatchId(), bean.getPlayerId(), bean.getTeamId(), bean.getPosition());
                            }
                        }
                    } else {
                        if (guestMainList != null && guestMainList.size() > 0) {
                            MatchLineupItemBean bean = guestMainList.get(position);
                            if (bean != null) {
                                matchBattleArrayVM.getFootballPlayerInfo(bean.getMatchId(), bean.getPlayerId(), bean.getTeamId(), bean.getPosition());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbr;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    public void initVM() {
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchItemBean matchData = bundle.getParcelable("match");
            // A parcelled match takes precedence over the matchId argument, and only this path
            // builds share data.
            if (matchData != null) {
                matchId = matchData.getMatchId();
                this.match = matchData;
                initShareData();
            } else {
                matchId = bundle.getInt("matchId");
            }
            this.sportType = bundle.getInt("sportType");

            // Loading and the periodic refresh start only when arguments were supplied. matchId is
            // read from the parcelled match, or else from the matchId argument.
            loadData();
            intervalLoad();
        }
        initReLoadEvent();
    }

    /**
     * Shows the page loading state; the lineup observer in bindEvent hides it on success or
     * failure.
     */
    private void loadData() {
        showPageLoading();
        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    @Override
    protected void initView() {
        mRvBattleArray = (RecyclerView) findView(R.id.l69);
        mPlaceholder = (PlaceholderView) findView(R.id.l9);
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);

        initRefreshView();

        enableLoadMore(false);
        enableRefresh(true);

        substituteLineupAdapter2 = new FootballSubstituteLineupAdapter2(getContext());
        mRvBattleArray.setAdapter(substituteLineupAdapter2);

        ivShowEventIconFootBall = (ImageView) findView(R.id.l66);
        llEventIconFootBall = (LinearLayout) findView(R.id.l6x);
        setHeader(mRvBattleArray);

        // Example: a 1080 px wide screen at density 3 gives 1080 - 90 = 990 px.
        flWidth = ScreenUtils.getScreenWidth(AppHolder.getContext()) - DensityUtils.dp2px(15 * 1f * 2);
    }

    /**
     * Builds a "back-mid-front" formation from the players' positionOften texts and shows it on
     * the chosen team's formation label. Injured players and substitutes are skipped, and the sum
     * is checked before each count, so at most 11 players are counted. A text containing 前, 中 or 后
     * adds to front, mid or back, and one text can add to more than one; 4 back, 3 mid and 3 front
     * give "4-3-3".
     */
    String reSetFormationByList(List<MatchLineupItemBean> list, boolean isHost) {
        int totalCount = 0;
        int frontCount = 0;
        int midCount = 0;
        int backCount = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInjury() == 1) continue;
            //如果是首发替补不算在阵型之内
            if (list.get(i).getSubstitute() == 1) continue;

            totalCount = frontCount + midCount + backCount;
            if (totalCount > 10) break;

            String oftenText = list.get(i).getPositionOften();
            if (oftenText == null) oftenText = "";
            if (oftenText.contains("前")) frontCount++;
            if (oftenText.contains("中")) midCount++;
            if (oftenText.contains("后")) backCount++;
        }

        String newFormation = backCount + "-" + midCount + "-" + frontCount;
        if (isHost) {
            // newFormation always contains two dashes, so this shows the computed value rather
            // than the dash.
            tvFormationHost.setText(TextUtils.isEmpty(newFormation) ? "阵型：-" : "阵型：" + newFormation);//阵型
        } else {
            tvFormationAway.setText(TextUtils.isEmpty(newFormation) ? "阵型：-" : "阵型：" + newFormation);//阵型
        }
        return newFormation;
    }

    /**
     * Inflates the header layout, registers it with the adapter and caches its child views; after
     * a repeat call the view fields point at the new header.
     */
    private void setHeader(RecyclerView recyclerView) {
        if (headerView != null) {
            recyclerView.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.z01, recyclerView, false);
        if (headerView != null) {
            substituteLineupAdapter2.removeHeaderView(headerView);
        }
        substituteLineupAdapter2.setHeaderView(headerView);

        rl_dialog_layout = headerView.findViewById(R.id.s35);

        // Hides the tip layout now and stores false, so later lineup loads also keep it hidden.
        TextView update_crucial_battle_array = headerView.findViewById(R.id.y8);
        update_crucial_battle_array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_dialog_layout != null) {
                    rl_dialog_layout.setVisibility(View.GONE);
                }
                setTipDialogFlag(false);
            }
        });

        // The share view is shown only when the stored riskFlag is false; a missing value defaults
        // to true and hides it.
        if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
            headerView.findViewById(R.id.s3m).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.s3m).setVisibility(View.GONE);
        }

        llMainList = headerView.findViewById(R.id.s3b);
        tvHostFormationDesc = headerView.findViewById(R.id.s3t);
        tvAwayFormationDesc = headerView.findViewById(R.id.s3e);
        civCoachHeadViewHost = headerView.findViewById(R.id.lfc);
        tvCoachNickNameHost = headerView.findViewById(R.id.log);
        tvFormationHost = headerView.findViewById(R.id.lov);
        tvCoachValueHost = headerView.findViewById(R.id.s38);
        civHostTeamLogo = headerView.findViewById(R.id.s3p);
        civCoachHeadViewAway = headerView.findViewById(R.id.s34);
        tvCoachNickNameAway = headerView.findViewById(R.id.lnp);
        tvFormationAway = headerView.findViewById(R.id.lnt);
        tvCoachValueAway = headerView.findViewById(R.id.s3c);
        civAwayTeamLogo = headerView.findViewById(R.id.s30);
        fpyHostPos0 = headerView.findViewById(R.id.lnl);
        fpyGuestPos0 = headerView.findViewById(R.id.lnq);
        flFpyHost = headerView.findViewById(R.id.lnb);
        flFpyGuest = headerView.findViewById(R.id.ln1);
        ivShare = headerView.findViewById(R.id.s3m);
        tvRefereeName = headerView.findViewById(R.id.lnm);
        ivHostLogo = headerView.findViewById(R.id.rq);
        ivGuestLogo = headerView.findViewById(R.id.r8);
        tvBattleArrayTip = headerView.findViewById(R.id.s3q);
    }

    /**
     * The last non-null lineup; the coach and referee tap handlers read ids, team ids, names and
     * logos from it.
     */
    private MatchLineup matchBattleArrayData;

    @Override
    protected void bindEvent() {
        matchBattleArrayVM.getMatchLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onSuccess(MatchLineup data) {
                hidePageLoading();
                stopRefresh();

                if (data != null) {
                    if (rl_dialog_layout != null) {
                        // The tip layout follows the stored flag, which defaults to true until the
                        // user dismisses it in the header.
                        if (getTipDialogFlag()) {
                            rl_dialog_layout.setVisibility(View.VISIBLE);
                        } else {
                            rl_dialog_layout.setVisibility(View.GONE);
                        }
                    }
                    matchBattleArrayData = data;

                    // Shows the historical win, draw and loss counts for the same formation, each
                    // followed by its suffix constant.
                    tvHostFormationDesc.setText("同阵型" + data.getHostFormationHistoryWinNum() + AppConstants.WIN_SUFFIX + data.getHostFormationHistoryDrawNum() + AppConstants.DRAW_SUFFIX + data.getHostFormationHistoryLoseNum() + AppConstants.LOSE_SUFFIX);
                    tvAwayFormationDesc.setText("同阵型" + data.getGuestFormationHistoryWinNum() + AppConstants.WIN_SUFFIX + data.getGuestFormationHistoryDrawNum() + AppConstants.DRAW_SUFFIX + data.getGuestFormationHistoryLoseNum() + AppConstants.LOSE_SUFFIX);

                    List<MatchLineupItemBean> hostTeamMatchLineupList = data.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestTeamMatchLineupList = data.getGuestTeamMatchLineupList();
                    // An empty page is shown only when both lineups are null or empty. Otherwise
                    // convertData runs before handlerTeamMemberClickEvent, since the tap wiring
                    // reads the child views and lists that convertData builds.
                    if ((hostTeamMatchLineupList == null || hostTeamMatchLineupList.size() <= 0) && (guestTeamMatchLineupList == null || guestTeamMatchLineupList.size() <= 0)) {
                        showPageEmpty("");
                    } else {
                        convertData(data);
                        handlerTeamMemberClickEvent();
                    }
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hidePageLoading();
                stopRefresh();

                showPageError("");
            }
        });

        // Each detail observer below follows the same pattern: success hides the dialog loading
        // and opens a dialog with the data; failure calls the base handling and then hides the
        // loading.
        matchBattleArrayVM.footballPlayerInfo.observe(this, new LiveDataObserver<FootballPlayerInfo>() {
            @Override
            public void onSuccess(FootballPlayerInfo data) {
                hideDialogLoading();

                PlayerInfoDialog playerInfoDialog = new PlayerInfoDialog(getContext(), data);
                playerInfoDialog.show();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                hideDialogLoading();
            }
        });

        matchBattleArrayVM.footballPlayerInfoDetail.observe(this, new LiveDataObserver<FootballPlayerInfoDetail>() {
            @Override
            public void onSuccess(FootballPlayerInfoDetail data) {
                hideDialogLoading();
                PlayerDetailDialog playerInfoDialog1 = new PlayerDetailDialog(getContext(), data);
                playerInfoDialog1.show();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                hideDialogLoading();
            }
        });

        matchBattleArrayVM.footballCoachInfo.observe(this, new LiveDataObserver<FootballCoachInfo>() {
            @Override
            public void onSuccess(FootballCoachInfo data) {
                hideDialogLoading();

                CoachInfoDialog playerInfoDialog = new CoachInfoDialog(getContext(), data);
                playerInfoDialog.show();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                hideDialogLoading();
            }
        });

        matchBattleArrayVM.footballJudgeInfo.observe(this, new LiveDataObserver<FootballJudgeInfo>() {
            @Override
            public void onSuccess(FootballJudgeInfo data) {
                hideDialogLoading();

                JudgeInfoDialog footballJudgeDialog = new JudgeInfoDialog(getContext(), data);
                footballJudgeDialog.show();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                hideDialogLoading();
            }
        });

        initClickEvent();
    }

    /**
     * Wires the share button, scroll behaviour of the event icon, the coach pictures and the
     * referee name.
     */
    private void initClickEvent() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isRapidClick()) return;

                // shareData and shareManager are created together in initShareData; when they are
                // missing, that call returns early without a parcelled match, so the tap does
                // nothing.
                if (shareData != null && shareManager != null) {
                    shareManager.showShare(shareData);
                } else {
                    initShareData();
                }
            }
        });

        mRvBattleArray.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the event icon returns unselected and the panel is hidden;
                // while dragging, both are hidden.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滚动停止时的操作
                        ivShowEventIconFootBall.setVisibility(View.VISIBLE);
                        ivShowEventIconFootBall.setSelected(false);
                        llEventIconFootBall.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖动时的操作
                        ivShowEventIconFootBall.setVisibility(View.GONE);
                        llEventIconFootBall.setVisibility(View.GONE);
                        if (llEventIconFootBall != null && llEventIconFootBall.getVisibility() == View.VISIBLE) {
                            llEventIconFootBall.setVisibility(View.GONE);
                            ivShowEventIconFootBall.setSelected(false);
                        }
                        break;
                }
            }
        });

        ivShowEventIconFootBall.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Toggles the icon's selected state and shows the event panel only while it is
                // selected.
                ivShowEventIconFootBall.setSelected(!ivShowEventIconFootBall.isSelected());
                if (ivShowEventIconFootBall.isSelected()) {
                    llEventIconFootBall.setVisibility(View.VISIBLE);
                } else {
                    llEventIconFootBall.setVisibility(View.GONE);
                }
            }
        });

        civCoachHeadViewHost.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();

                // Requests the host coach with this match's id and the host team id and logo; the
                // answer arrives through the footballCoachInfo observer.
                int hostCoachId = matchBattleArrayData.getHostCoachId();
                int hostTeamId = matchBattleArrayData.getHostTeamId();
                matchBattleArrayVM.getFootballCoachInfo(hostCoachId, matchId, hostTeamId, matchBattleArrayData.getHostTeamLogo());
            }
        });

        tvRefereeName.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The placeholder text written by convertData marks a missing referee, and then
                // only a toast is shown; otherwise the referee request uses the host team id.
                if (!tvRefereeName.getText().equals("暂无裁判信息")) {
                    showDialogLoading();
                    matchBattleArrayVM.getFootballJudgeInfo(matchId, matchBattleArrayData.getRefereeId(), matchBattleArrayData.getHostTeamId(), matchBattleArrayData.getRefereeName());
                } else {
                    ToastUtils.show("暂无裁判信息");
                }
            }
        });

        civCoachHeadViewAway.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();

                int guestCoachId = matchBattleArrayData.getGuestCoachId();
                int guestTeamId = matchBattleArrayData.getGuestTeamId();
                matchBattleArrayVM.getFootballCoachInfo(guestCoachId, matchId, guestTeamId, matchBattleArrayData.getGuestTeamLogo());
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onRefreshData() {
        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    private void setNewData() {
        substituteLineupAdapter2.setFootballEventLineupSet(footballEventLineupSet);
    }

    private void initReLoadEvent() {
        // Retrying from the error page goes through loadData, so the page loading state is shown
        // again.
        mPlaceholder.setPageErrorRetryListener(v -> loadData());
    }

    private void intervalLoad() {
        // Each event posted on this key reloads the lineup for the current matchId, without the
        // page loading state; the observation is tied to the fragment's lifecycle.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, refreshRateEvent -> matchBattleArrayVM.loadMatchLineup(matchId));
    }

    /**
     * Returns a new list of the players with injury 1, in input order; a null list gives an empty
     * one.
     */
    List<MatchLineupItemBean> getHurtItem(List<MatchLineupItemBean> list) {
        List<MatchLineupItemBean> listTemp = new LinkedList<MatchLineupItemBean>();
        if (list == null) return listTemp;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInjury() == 1) {
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }

    /**
     * 初始化分享内容
     */
    private void initShareData() {
        if (this.match == null) {
            return;
        }
        this.shareManager = new ShareDialogLauncher(getActivity());
        this.shareData = new FootballBattleArrayShareData();

        this.shareData.setLeague(match.getLeagueNick());
        this.shareData.setRound(match.getRound());

        this.shareData.setAppDownloadUrl("https://download.example");
        // The fetched address replaces the default only when it is non-empty and starts with
        // "http"; a failure keeps the default.
        getAppDownloadH5Url();
    }

    private void getAppDownloadH5Url() {
        AppUpgradeApi api = new AppUpgradeApi();
        api.fetchH5DownUrl(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                if (data.startsWith("http")) shareData.setAppDownloadUrl(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });

    }

    /**
     * 获取缓存状态值
     */
    private boolean getTipDialogFlag() {
        return MmkvStore.getBooleanOrDefault("tip_dialog", true);
    }

    /**
     * Persisted, so the choice carries over to later loads and to later instances of the fragment.
     */
    private void setTipDialogFlag(boolean flag) {
        MmkvStore.putBoolean("tip_dialog", flag);
    }
}
