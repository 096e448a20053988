/*
 * Binds the rows of a match list in one of three row kinds. Type 2 is a title row that only shows
 * a time string. Type 1 is a finished match, and any other type is a live or upcoming match. Both
 * match kinds first call setCommonData for the time, follow button, team logos and names, and one
 * status badge. They then fill scores and status text, and finish in handleHotVaule. For live
 * matches, pushItemMap keeps the last bound MatchItem per match id, so the next bind can flash the
 * views whose score rose. A finished match drops its entry. isFullTime and isCollection are read
 * during binding, so setter changes show after the next bind.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.utils.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.braleria.BraleRiaOverlay;

import app.ui2.MatchResources;

/**
 * 赛事列表适配器
 */

public class MatchListRcvAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> {

    /**
     * Used to load team logos and to build the layout managers of the achievement lists.
     */
    private Context context;
    /**
     * Fixed at construction. It picks the row layouts, which score views are filled, and whether
     * the host achievement list is reversed.
     */
    private boolean isHorizontal;
    /**
     * When true, zgp is hidden and zgm shows the start time as HH:mm instead of the league name.
     */
    private boolean isFullTime;//列表都显示完整时间
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Only read in setFinishItem when matchListType is 3, where it decides whether the follow
     * button zgr is shown.
     */
    private boolean isCollection = false;
    /**
     * Only compared with 3, in setFinishItem; any other value takes the default branch there.
     */
    int matchListType;
    // 缓存上一次的数据，用于比分变化时的发光特效
    private Map<String, MatchItem> pushItemMap;

    /**
     * Same as the full constructor with a vertical layout and list type 0.
     */
    public MatchListRcvAdapter(Context context) {
        this(context, false, 0);
    }

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param isHorizontal  是否横向布局
     * @param matchListType 赛事列表类型
     */
    public MatchListRcvAdapter(Context context, boolean isHorizontal, int matchListType) {
        // Starts with an empty list; rows arrive later through the base adapter's data methods.
        super(new ArrayList<>());
        this.matchListType = matchListType;
        this.isHorizontal = isHorizontal;
        // Horizontal rows use the same layout for types 0 and 1, so it must contain every view id
        // that either bind method touches.
        if (isHorizontal) {
            addItemType(0, R.layout.kj);
            addItemType(1, R.layout.kj);
        } else {
            addItemType(0, R.layout.t7);
            addItemType(1, R.layout.tg);
        }
        // The title layout is the same in both orientations.
        addItemType(2, R.layout.kp);//标题
        this.context = context;
        // Keyed by match id. Entries are added only for live matches in twinkledAnim and removed
        // when the match is bound as finished.
        pushItemMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem item, int positions) {
        // Null items are skipped, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // Any type other than 1 or 2, including 0, goes to setDefaultItem.
        switch (item.getItemType()) {
            case 2:
                setStateItem(helper, item);
                break;
            case 1://完场
                setFinishItem(helper, item);
                break;
            default:
                setDefaultItem(helper, item);
                break;
        }
    }

    /**
     * 标题数据
     *
     * @param helper 标题视图
     * @param item   对应的赛事数据
     */
    private void setStateItem(BaseViewHolder helper, MatchItem item) {
        helper.setText(R.id.zvl, item.getMatchTimeStr());
    }

    /**
     * 公用的数据
     *
     * @param helper 根视图
     * @param item   对应的赛事数据
     */
    private void setCommonData(BaseViewHolder helper, MatchItem item) {
        {
            // Both branches write zgp and zgm, so a recycled row never keeps text from the other
            // mode.
            if (isFullTime) {
                helper.setVisible(R.id.zgp, false);
                helper.setText(R.id.zgm, DateUtils2.formatTime(item.getMatchTime(), fullTimeFormatter));
            } else {
                helper.setText(R.id.zgp, item.getMatchTimeStr());
                helper.setVisible(R.id.zgp, true);
                helper.setText(R.id.zgm, item.getLeagueName());
            }
            // For example, getBo() of 3 gives "BO3".
            helper.setText(R.id.zgt, "BO" + item.getBo());
        }

        {
            ShineButton whiteCollectionIv = helper.getView(R.id.zgr);
            // Checked only when hasFollow is exactly 1. The click is routed to the adapter's
            // item-child-click listener.
            whiteCollectionIv.setChecked(item.getHasFollow() == 1);
            helper.addOnClickListener(R.id.zgr);
        }

        //左边战队数据
        {
            ImageView team1Img = helper.getView(R.id.zga);
            ImageLoader.loadPlaceholderBy(context, item.getHostLogo(), team1Img);
            helper.setText(R.id.zi5, item.getHostName());
        }
        //右边战队数据
        {
            ImageView team2Logo = helper.getView(R.id.zg4);
            ImageLoader.loadPlaceholderBy(context, item.getAwayLogo(), team2Logo);
            helper.setText(R.id.zih, item.getAwayName());
        }

        /**
         * UI优先级：主播 > 直播 > 图文直播 > 未开始
         */
        ImageView startView = helper.getView(R.id.zgc);
        // setGone(id, false) makes a view GONE and setGone(id, true) makes it VISIBLE. All three
        // badges are hidden first because rows are recycled, and a row reused from an anchor match
        // would otherwise keep its anchor badge.
        ScoreAnchorView anchorView = helper.getView(R.id.zg3);
        helper.setGone(R.id.zgc, false);
        helper.setGone(R.id.zg3, false);
        helper.setGone(R.id.zgk, false);
        // Only the first matching branch shows a badge. For example, an item with both an anchor
        // and a live stream shows only the anchor view.
        if (item.getHasAnchor() == 1) {//有主播
            helper.setGone(R.id.zg3, true);
            anchorView.setAnchor("" + item.getHeadImgUrl());
            anchorView.stopAnimation(true);
            helper.addOnClickListener(R.id.zg3);
        } else if (item.getHasLive() == 1 && item.getStatus() < 3) {//直播
            helper.setGone(R.id.zgc, true);
            startView.setImageResource(R.mipmap.yj);
        } else if (item.getLmtMode() == 1) {//有图文直播情况
            helper.setGone(R.id.zgc, true);
            startView.setImageResource(R.mipmap.e4);
        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            helper.setGone(R.id.zgk, true);
        }

    }

    /**
     * 赛事项目--默认
     */
    private void setDefaultItem(BaseViewHolder helper, MatchItem item) {
        setCommonData(helper, item);
        // Before a match starts, the battle scores zia and zi4 are made INVISIBLE, keeping their
        // space. Vertical rows swap zgd in for zg5, and horizontal rows blank zgi and zgz.
        if (item.getStatus() == MatchStatus.UN_START.code) {
            if (!isHorizontal) {
                helper.setVisible(R.id.zgd, true);
                helper.setVisible(R.id.zg5, false);
            } else {
                helper.setVisible(R.id.zgi, false);
                helper.setVisible(R.id.zgz, false);
            }
            helper.setVisible(R.id.zia, false);
            helper.setVisible(R.id.zi4, false);
        } else {
            if (!isHorizontal) {
                helper.setVisible(R.id.zgd, false);
                helper.setVisible(R.id.zg5, true);
            }
            // The glow runs before the new battle scores are written. It compares them against the
            // cached item, not against the text on screen.
            if (item.getStatus() == MatchStatus.MATCHING.code) {
                twinkledAnim(helper, item);//设置发光效果
            }
            //赛事比分
            helper.setVisible(R.id.zia, true);
            helper.setVisible(R.id.zi4, true);
            helper.setText(R.id.zia, String.valueOf(item.getHostBattleScore()));
            helper.setText(R.id.zi4, String.valueOf(item.getAwayBattleScore()));
        }

        //比分分隔符
        final String spRadix = "-";
        //-----------赛事比分--开始-----------
        {
            if (isHorizontal) {
                //隐藏左右金币
                helper.setVisible(R.id.zgn, false);
                helper.setVisible(R.id.zgf, false);
                helper.setText(R.id.zgi, item.getHostScore());
                helper.setText(R.id.zgz, item.getAwayScore());
            } else {
                // In vertical rows, zgh is made GONE here and shown again only for live matches.
                // For example, scores 2 and 1 give "全:2-1".
                int zgh = R.id.zgh;
                helper.setGone(zgh, false);
                helper.setText(zgh, "全:" + item.getHostScore() + spRadix + item.getAwayScore());
            }
        }
        //-----------赛事比分---结束-----------

        int zwi = R.id.zwi;
        TextView leftStatusView = helper.getView(zwi);
        // Both achievement lists are hidden for every default row; the live branch rebuilds and
        // shows them.
        helper.setGone(R.id.zno, false);
        helper.setGone(R.id.znn, false);
        if (item.getStatus() == MatchStatus.MATCHING.code) {//进行中
            leftStatusView.setText(item.getMatchStatusStr());
            int textstyle = R.color.color_FFAB02;
            leftStatusView.setTextColor(AppUtils.getColor(textstyle));

            if (isHorizontal) {
                //显示金币逻辑
                helper.setGone(R.id.zgi, true);
                helper.setGone(R.id.zgz, true);

                // For example, host 12000 and away 9500 gives 2500, so zgn shows it. If the two
                // are equal, neither gold label is shown.
                int totalGold = item.getHostGoldLead() - item.getAwayGoldLead();//主队与客队的经济差
                if (totalGold > 0) {//左队领先
                    int zgn = R.id.zgn;
                    helper.setVisible(zgn, true);
                    helper.setText(zgn, TextFormatUtils.toShortCount(totalGold));
                } else if (totalGold < 0) {//右队领先
                    int zgf = R.id.zgf;
                    helper.setVisible(zgf, true);
                    helper.setText(zgf, TextFormatUtils.toShortCount(totalGold));
                }
            } else {
                helper.setGone(R.id.zgh, true);
            }
            // Each bind builds new adapters and layout managers for both achievement lists.
            initLeftAchieveRcv(helper, item);
            initRightAchieveRcv(helper, item);
        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            //未开始
            leftStatusView.setText("未");
            leftStatusView.setTextColor(AppUtils.getColor(R.color.skin_ffdc67));
            leftStatusView.setTextAppearance(R.style.style_skin_8c98b4_66ffffff);
        }

        //--------热度逻辑--开始-----------------------------------------_____

        handleHotVaule(helper, item);

        //--------热度逻辑--结束-----------------------------------------___

    }

    /**
     * 初始化左侧成就Rcv
     */
    private void initLeftAchieveRcv(BaseViewHolder helper, MatchItem matchObj) {

        //为空时使用空列表
        List<Integer> achieveList = matchObj.getHostAchieveList();
        // A null list becomes empty so getMatchAchieves always gets a list.
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }

        RecyclerView achieveRcv = helper.getView(R.id.zno);
        achieveRcv.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter adapter = new MatchListAchieveRcvAdapter(
                MatchResources.getMatchAchieves(matchObj.getMatchType(), achieveList));
        achieveRcv.setAdapter(adapter);
        // reverseLayout is the opposite of isHorizontal. In vertical rows, host achievements are
        // laid out from the end of the list.
        achieveRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, !isHorizontal));
    }

    /**
     * 初始化右侧成就Rcv
     */
    private void initRightAchieveRcv(BaseViewHolder helper, MatchItem matchObj) {
        //为空时使用空列表
        List<Integer> achieveList = matchObj.getAwayAchieveList();
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }


        RecyclerView achieveRcv = helper.getView(R.id.znn);
        achieveRcv.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter adapter = new MatchListAchieveRcvAdapter(
                MatchResources.getMatchAchieves(matchObj.getMatchType(), achieveList));
        achieveRcv.setAdapter(adapter);
        // Unlike the host list, the away list is never reversed.
        achieveRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 完场赛事
     *
     * @param helper 赛事视图
     * @param item   对应的赛事数据
     */
    private void setFinishItem(BaseViewHolder helper, MatchItem item) {
        setCommonData(helper, item);
        // With list type 3, the follow button shows only when isCollection is true. Otherwise it
        // always shows and the host logo zga gets a 38dp left margin.
        if (matchListType == 3) {
            helper.setGone(R.id.zgr, isCollection);
            View x = helper.getView(R.id.zga);
            if (x != null) {
                if (x.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                }
            }
        } else {
            helper.setGone(R.id.zgr, true);
            View x = helper.getView(R.id.zga);
            if (x != null) {
                if (x.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) x.getLayoutParams()).leftMargin = DensityUtils.dp2px(38.0F);
                }
            }
        }

        //-----------赛事比分--开始-----------
        {
            // Horizontal finished rows hide the battle score views and put the overall scores in
            // zgi and zgz. Vertical rows put those scores into zia and zi4 instead.
            if (isHorizontal) {
                helper.setGone(R.id.zia, false);
                helper.setGone(R.id.zi4, false);
                helper.setText(R.id.zgi, String.valueOf(item.getHostScore()));
                helper.setText(R.id.zgz, String.valueOf(item.getAwayScore()));
            } else {
                helper.setText(R.id.zia, String.valueOf(item.getHostScore()));
                helper.setText(R.id.zi4, String.valueOf(item.getAwayScore()));
            }
        }
        //-----------赛事比分---结束-----------

        int zwi = R.id.zwi;
        // The style is applied after the text, and this finished-row label gets no explicit color.
        helper.setText(zwi, "完");
        ((TextView) helper.getView(zwi)).setTextAppearance(R.style.style_skin_8c98b4_66ffffff);
        //完场后移除推送缓存
        if (pushItemMap.containsKey(item.getMatchId())) {
            pushItemMap.remove(item.getMatchId());
        }
        //--------热度逻辑--开始-----------------------------------------_____

        handleHotVaule(helper, item);
        //--------热度逻辑--结束-----------------------------------------___
    }

    /**
     * 热度逻辑；
     * 1、热度值小于10000显示具体数字；
     * 2、热度值大于等于10000直接显示火动画；
     *
     * @param helper
     */
    private void handleHotVaule(BaseViewHolder helper, MatchItem item) {
        // The threshold is 9999. For example, hot 10000 shows "9999+" in red with the animation
        // playing, while 9999 shows "9999" with the static icon.
        TextView hotValueHolder = helper.getView(R.id.zgs);
        ImageView hotValueIv = helper.getView(R.id.zg0);
        LottieAnimationView lottieAnimationView = helper.getView(R.id.zge);
        if (item.hot > 9999) {
            hotValueHolder.setText("9999+");
            hotValueHolder.setTextColor(Color.parseColor("#E43232"));
            hotValueIv.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        } else {
            hotValueHolder.setText("" + item.hot);
            // The style, visibility and animation view are all reset here because a recycled row
            // may have shown the animation.
            hotValueHolder.setTextAppearance(R.style.skin_text_color_9ba7bd_66ffffff);
            hotValueHolder.setVisibility(View.VISIBLE);
            hotValueIv.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Only affects finished rows when matchListType is 3, starting with the next bind.
     */
    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Switches the time column between HH:mm and the league name on the next bind.
     */
    public void setFullTime(boolean isFullTime) {
        this.isFullTime = isFullTime;
    }

    /**
     * 发光动画
     *
     * @param helper 根视图
     * @param item   比赛数据
     */
    private void twinkledAnim(BaseViewHolder helper, MatchItem item) {
        // For pushed scores, teamChange 1 attaches the overlay to the host name and 2 to the away
        // name. Other values attach nothing.
        if (item.isScorePush) {
            if (item.teamChange == 1) {
                TextView team1 = helper.getView(R.id.zi5);
                BraleRiaOverlay.bindMatchItem(team1, item);
            } else if (item.teamChange == 2) {
                TextView team2 = helper.getView(R.id.zih);
                BraleRiaOverlay.bindMatchItem(team2, item);
            }
        }

        // The first bind of a live match only records the item, so nothing flashes.
        if (!pushItemMap.containsKey(item.getMatchId())) {//新增，第一次插入
            pushItemMap.put(item.getMatchId(), item);
        } else {
            MatchItem matchObj = pushItemMap.get(item.getMatchId());
            if (matchObj == null) {
                return;
            }
            // Only increases trigger a flash. For example, a cached host battle score of 1 and a
            // new one of 2 flashes zia, while an unchanged or lower score does nothing.
            int hostBScore = ParseUtils.parseInt(item.getHostBattleScore());
            int hostBScore2 = ParseUtils.parseInt(matchObj.getHostBattleScore());
            int awayBScore = ParseUtils.parseInt(item.getAwayBattleScore());
            int awayBScore2 = ParseUtils.parseInt(matchObj.getAwayBattleScore());
            if (hostBScore > hostBScore2) {// 比分发生变化
                BraleRiaOverlay.flashBackground(helper.getView(R.id.zia), true);
            }
            if (awayBScore > awayBScore2) {// 比分发生变化
                BraleRiaOverlay.flashBackground(helper.getView(R.id.zi4), true);
            }

            //-----------比分--开始-----------
            {
                // Overall scores are compared only in horizontal rows, since only those rows show
                // them in zgi and zgz during play.
                if (isHorizontal) {
                    int hostScore = ParseUtils.parseInt(item.getHostScore());
                    int hostScore2 = ParseUtils.parseInt(matchObj.getHostScore());
                    int awayScore = ParseUtils.parseInt(item.getAwayScore());
                    int awayScore2 = ParseUtils.parseInt(matchObj.getAwayScore());
                    if (hostScore > hostScore2) {// 比分发生变化
                        BraleRiaOverlay.flashAndClearBackground(helper.getView(R.id.zgi), false);
                    }
                    if (awayScore > awayScore2) {// 比分发生变化
                        BraleRiaOverlay.flashAndClearBackground(helper.getView(R.id.zgz), false);
                    }
                }
            }
            //-----------比分---结束-----------
            pushItemMap.put(item.getMatchId(), item);
        }
    }

}
