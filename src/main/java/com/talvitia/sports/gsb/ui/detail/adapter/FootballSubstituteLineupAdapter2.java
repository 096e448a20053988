/*
 * Turns a FootballEventLineupSet into a flat, multi-type RecyclerView list for one team at a time
 * and binds each row by its item type. setFootballEventLineupSet stores the set and calls
 * updateData. updateData sorts the host starting and backup lists, then emits a team-switch
 * header, section titles and data rows for whichever team teamMainData selects, and hands the list
 * to setNewData. convert dispatches on item type: title rows flip a per-team expand flag and the
 * header flips teamMainData, and each click calls updateData to rebuild the whole list. Player and
 * event rows are drawn by the handler methods, setEvents, the time formatters and imgResId.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootballEventLineupSet;
import com.talvitia.sports.baselib.api.data.FootballSubstituteLineup2;
import com.talvitia.sports.baselib.api.data.MatchLineupEventItem;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballEventBaseView;
import com.talvitia.sports.gsb.ui.detail.widget.FootballEventLineupRightView2;

import app.log.Logger;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Item types map to rows as follows: -1 is the team switch, the even types 0 to 6 are section
 * titles, and the odd types 1 to 7 are that section's rows. setFootballEventLineupSet must be
 * called before any row is bound, because convert and updateData read footballEventLineupSet
 * directly.
 */
public class FootballSubstituteLineupAdapter2 extends BaseMultiItemQuickAdapter<FootballSubstituteLineup2, BaseViewHolder> {

    /**
     * Used as the Glide context for every avatar load.
     */
    private Context context;
    /**
     * Holds the lineup data for both teams; updateData sorts its host lists in place, so the
     * caller's lists are reordered too.
     */
    private FootballEventLineupSet footballEventLineupSet;
    /**
     * Chooses whether updateData emits host or guest sections, and which flag set the title clicks
     * toggle.
     */
    private boolean teamMainData = true;// true:主队，false：客队
    /**
     * The four unsuffixed flags belong to the host team and the four flags ending in 2 belong to
     * the guest team. Each team keeps its own collapse state across switches, and every section
     * starts expanded.
     */
    private boolean showMain = true;// 显示首发名单
    private boolean showBackup = true;// 显示替补名单
    private boolean showHurt = true;// 显示伤停名单
    private boolean showEvent = true;// 事件显示
    private boolean showMain2 = true;// 显示首发名单
    private boolean showBackup2 = true;// 显示替补名单
    private boolean showHurt2 = true;// 显示伤停名单
    private boolean showEvent2 = true;// 事件显示

    /**
     * Starts with an empty list; rows only appear after setFootballEventLineupSet. Types 0, 2, 4
     * and 6 share one layout, so every title case finds the same view ids (z61, lfa, lf0). Types 1
     * and 3 share another layout, so starting and backup rows use the same view ids.
     */
    public FootballSubstituteLineupAdapter2(Context context) {
        super(new ArrayList());
        this.context = context;
        addItemType(-1, R.layout.zlx);
        addItemType(0, R.layout.zly);
        addItemType(1, R.layout.zl7);
        addItemType(2, R.layout.zly);
        addItemType(3, R.layout.zl7);
        addItemType(4, R.layout.zly);
        addItemType(5, R.layout.zlg);
        addItemType(6, R.layout.zly);
        addItemType(7, R.layout.zlv);
    }

    /**
     * Binds one row by its item type. Because rows are recycled, each branch sets or clears every
     * view it uses; otherwise values from an earlier row could stay visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup2 item, int position) {
        // Title cases only choose the arrow image and attach a toggle; data cases delegate to the
        // handler methods or bind the event row inline.
        switch (item.getItemType()) {
            case -1:// 主客队切换
                TextView tvHostTeam = helper.getView(R.id.lfs);
                TextView tvGuestTeam = helper.getView(R.id.zky);
                tvHostTeam.setText(footballEventLineupSet.hostName);
                tvGuestTeam.setText(footballEventLineupSet.guestName);
                // Exactly one of the two team labels is selected, matching the team whose data
                // updateData emitted.
                if (teamMainData) {
                    tvHostTeam.setSelected(true);
                    tvGuestTeam.setSelected(false);
                } else {
                    tvHostTeam.setSelected(false);
                    tvGuestTeam.setSelected(true);
                }
                // Listeners are re-attached on every bind. A click changes only the team choice
                // and then rebuilds the list, so the per-team expand flags stay untouched.
                tvHostTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        teamMainData = true;
                        updateData();
                    }
                });
                tvGuestTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        teamMainData = false;
                        updateData();
                    }
                });
                break;
            case 0:// 首发标题
                TextView titleMainTextView = helper.getView(R.id.z61);
                ImageView titleMainArrow = helper.getView(R.id.lfa);
                titleMainTextView.setText("首发名单");
                // The arrow reflects the flag of the team being shown: sy when that section is
                // expanded, s7 when it is collapsed.
                if (teamMainData) {
                    if (showMain) {
                        titleMainArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleMainArrow.setImageResource(R.mipmap.s7);
                    }
                } else {
                    if (showMain2) {
                        titleMainArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleMainArrow.setImageResource(R.mipmap.s7);
                    }
                }
                // Clicking the title container toggles the flag for the current team only. The
                // title row itself stays in the list, so a collapsed section can be reopened.
                helper.getView(R.id.lf0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (teamMainData) {
                            showMain = !showMain;
                        } else {
                            showMain2 = !showMain2;
                        }
                        updateData();
                    }
                });
                break;
            case 1:// 首发数据
                handlerMainData(helper, item);
                break;
            case 2:// 替补标题
                TextView titleBackupTextView = helper.getView(R.id.z61);
                ImageView titleBackupArrow = helper.getView(R.id.lfa);
                titleBackupTextView.setText("替补名单");
                if (teamMainData) {
                    if (showBackup) {
                        titleBackupArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleBackupArrow.setImageResource(R.mipmap.s7);
                    }
                } else {
                    if (showBackup2) {
                        titleBackupArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleBackupArrow.setImageResource(R.mipmap.s7);
                    }
                }
                helper.getView(R.id.lf0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (teamMainData) {
                            showBackup = !showBackup;
                        } else {
                            showBackup2 = !showBackup2;
                        }
                        updateData();
                    }
                });
                break;
            case 3:// 替补数据
                handlerBackupData(helper, item);
                break;
            case 4:// 伤停标题
                TextView titleHurtTextView = helper.getView(R.id.z61);
                ImageView titleHurtArrow = helper.getView(R.id.lfa);
                titleHurtTextView.setText("赛前伤停");
                if (teamMainData) {
                    if (showHurt) {
                        titleHurtArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleHurtArrow.setImageResource(R.mipmap.s7);
                    }
                } else {
                    if (showHurt2) {
                        titleHurtArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleHurtArrow.setImageResource(R.mipmap.s7);
                    }
                }
                helper.getView(R.id.lf0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (teamMainData) {
                            showHurt = !showHurt;
                        } else {
                            showHurt2 = !showHurt2;
                        }
                        updateData();
                    }
                });
                break;
            case 5:// 伤停数据
                handlerStopData(helper, item);
                break;
            case 6:// 事件标题
                TextView titleEventTextView = helper.getView(R.id.z61);
                ImageView titleEventArrow = helper.getView(R.id.lfa);
                titleEventTextView.setText("事件记录");
                if (teamMainData) {
                    if (showEvent) {
                        titleEventArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleEventArrow.setImageResource(R.mipmap.s7);
                    }
                } else {
                    if (showEvent2) {
                        titleEventArrow.setImageResource(R.mipmap.sy);
                    } else {
                        titleEventArrow.setImageResource(R.mipmap.s7);
                    }
                }
                helper.getView(R.id.lf0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (teamMainData) {
                            showEvent = !showEvent;
                        } else {
                            showEvent2 = !showEvent2;
                        }
                        updateData();
                    }
                });
                break;
            case 7:// 事件数据
                // Event rows show either the linked player bean's details or the event item's own
                // fields, and then the event type when one is set.
                TextView number = helper.getView(R.id.lf4);
                STCircleImageView avatar = helper.getView(R.id.lfc);
                TextView name = helper.getView(R.id.lfd);
                TextView playerPosition = helper.getView(R.id.lfk);
                ImageView tag = helper.getView(R.id.lfo);
                TextView evensTime = helper.getView(R.id.lfu);
                // The time and tag are cleared first, so a recycled view keeps no badge when
                // resetTypeId is null.
                evensTime.setText("");
                tag.setImageDrawable(null);

                if (null != item.getMatchLineupEventItem()) {

                    MatchLineupItemBean bean = item.getMatchLineupEventItem().getMatchLineupItemBean();
                    // With a bean, the reason goes into the position slot; without one, that slot
                    // is blanked and the number, name and picture come from the event item itself.
                    if (null != bean) {
                        number.setText(String.valueOf(bean.getShirtNumber()));
                        name.setText(String.valueOf(bean.getPlayerName()));
                        playerPosition.setText(bean.getReason());
                        Glide.with(context).load(bean.getPicUrl()).placeholder(R.drawable.zc2).into(avatar);
                    } else {
                        playerPosition.setText("");
                        number.setText(String.valueOf(item.getMatchLineupEventItem().getShirtNumber()));
                        name.setText(String.valueOf(item.getMatchLineupEventItem().getPlayerName()));
                        Glide.with(context).load(item.getMatchLineupEventItem().getPicUrl()).placeholder(R.drawable.zc2).into(avatar);
                    }
                    // When an event type is present, its name replaces the reason just written. A
                    // time of zero or less leaves the minute label empty.
                    if (null != item.getMatchLineupEventItem().getResetTypeId()) {
                        playerPosition.setText(item.getMatchLineupEventItem().getResetTypeName());
                        if (item.getMatchLineupEventItem().getTime() > 0) {
                            evensTime.setText(getTimeList(item.getMatchLineupEventItem()));
                        } else {
                            evensTime.setText("");
                        }
                        // getResetTypeId is compared after unboxing. Substitution in and out get
                        // fixed drawables, and every other id goes through imgResId.
                        if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT) {
                            tag.setImageResource(R.drawable.zke);
                        } else if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT_OUT) {
                            tag.setImageResource(R.drawable.zks);
                        } else {
                            tag.setImageResource(imgResId(item.getMatchLineupEventItem().getResetTypeId()));
                        }
                    }
                } else {
                    // With no event item at all, the avatar is loaded from an empty string so that
                    // only the placeholder shows.
                    number.setText("");
                    name.setText("");
                    Glide.with(context).load("").placeholder(R.drawable.zc2).into(avatar);
                }
                break;
        }
    }

    /**
     * 主要数据
     */
    private void handlerMainData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        // Binds a starting-player row. Any exception is printed and the method returns, leaving
        // whatever was already bound on the reused views.
        try {
            TextView numberTextView = helper.getView(R.id.lf4);
            TextView positionTextView = helper.getView(R.id.lfh);
            TextView raingTextView = helper.getView(R.id.lf3);
            STCircleImageView avatar = helper.getView(R.id.lfc);
            TextView name = helper.getView(R.id.lfd);
            TextView playerPosition = helper.getView(R.id.lfk);
            LinearLayout eventsLayout = helper.getView(R.id.lfr);

            TextView evensTime = helper.getView(R.id.lfu);
            ImageView tag = helper.getView(R.id.lfo);

            // The time label and tag start hidden; setEvents makes them visible only when the
            // player has a substitution event.
            evensTime.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            MatchLineupItemBean mMatchLineupItemBean = item.getDataItem();

            if (null != mMatchLineupItemBean) {
                numberTextView.setText(String.valueOf(mMatchLineupItemBean.getShirtNumber()));
                name.setText(String.valueOf(mMatchLineupItemBean.getPlayerName()));
                positionTextView.setText(mMatchLineupItemBean.getPositionOften());
                // A null or unparsable rating makes parseFloat throw, the inner catch leaves the
                // value at 0, and the badge is then hidden as INVISIBLE, which keeps its space.
                float rainting = 0;
                String ratingS = mMatchLineupItemBean.getRating();
                try {
                    rainting = Float.parseFloat(ratingS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Buckets are checked from the top down: 9.1 gets zv8, 8.0 gets zve, 7.5 gets zvq
                // and 6.2 gets zvp. The original string is shown unchanged, so "7.50" stays
                // "7.50".
                if (rainting > 0) {
                    raingTextView.setText(ratingS);
                    if (rainting >= 9) {
                        raingTextView.setBackgroundResource(R.drawable.zv8);
                    } else if (rainting >= 8) {
                        raingTextView.setBackgroundResource(R.drawable.zve);
                    } else if (rainting >= 7) {
                        raingTextView.setBackgroundResource(R.drawable.zvq);
                    } else {
                        raingTextView.setBackgroundResource(R.drawable.zvp);
                    }
                    raingTextView.setVisibility(View.VISIBLE);
                } else {
                    raingTextView.setText("");
                    raingTextView.setVisibility(View.INVISIBLE);
                }
                Glide.with(context).load(mMatchLineupItemBean.getPicUrl()).placeholder(R.drawable.zc2).into(avatar);
                // Starting rows never show the reason slot; backup rows fill the same view with
                // the reason instead.
                playerPosition.setVisibility(View.INVISIBLE);
                setEvents(eventsLayout, mMatchLineupItemBean, evensTime, tag);
            } else {
                numberTextView.setText("");
                name.setText("");
                positionTextView.setText("");
                // Removing the badges prevents a recycled row from showing another player's
                // events.
                eventsLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats one event's time as whole minutes: integer division by 60 plus an apostrophe, so 754
     * gives "12'". A null item gives "".
     */
    private String getTimeList(MatchLineupItemBean.EventItem mEventsItem) {

        StringBuilder timeList = new StringBuilder();
        if (null != mEventsItem) {
            timeList.append(mEventsItem.getTime() / 60).append("'");
        }
        return timeList.toString();
    }

    /**
     * Same formatting for a standalone event item; it is used by event rows in convert.
     */
    private String getTimeList(MatchLineupEventItem mEventsItem) {

        StringBuilder timeList = new StringBuilder();
        if (null != mEventsItem) {
            timeList.append(mEventsItem.getTime() / 60).append("'");
        }
        return timeList.toString();
    }

    /**
     * Uses only the first entry of the up-time list, so [3120, 4000] gives "52'". A null bean or a
     * null or empty list gives "".
     */
    private String getUpTimeList(MatchLineupItemBean mEventsItem) {

        StringBuilder timeList = new StringBuilder();
        if (null != mEventsItem) {
            List<Integer> upTimeList = mEventsItem.getUpTimeList();
            if (null != upTimeList && !upTimeList.isEmpty()) {
                timeList.append(upTimeList.get(0) / 60).append("'");
            }
        }
        return timeList.toString();
    }

    /**
     * Same as getUpTimeList but for the first down time; for example, [4200] gives "70'".
     */
    private String getDownTimeList(MatchLineupItemBean mEventsItem) {
        StringBuilder timeList = new StringBuilder();
        if (null != mEventsItem) {
            List<Integer> downTimeList = mEventsItem.getDownTimeList();
            if (null != downTimeList && !downTimeList.isEmpty()) {
                timeList.append(downTimeList.get(0) / 60).append("'");
            }
        }
        return timeList.toString();
    }

    /**
     * 设置事件显示
     *
     * @param eventsLayout 事件父容器
     * @param mEventsItem  数据实体
     */
    public void setEvents(LinearLayout eventsLayout, MatchLineupItemBean mEventsItem, TextView evensTime, ImageView tag) {
        Logger.v(mEventsItem.getPlayerName() + ", " + mEventsItem.getEvents());
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(16.0F), DensityUtils.dp(16.0F));
        mEventsItem.getEvents();
        List<FootballEventBaseView> eventsViewList = new ArrayList<>();

        // The strip is emptied before anything is added, so repeated binds of a recycled row do
        // not pile up badges.
        eventsLayout.removeAllViews();

        if (null != mEventsItem.getEventList() && null != mEventsItem.getEventList()) {
            List<MatchLineupItemBean.EventItem> mEvents = mEventsItem.getEventList();
            // Goal, penalty, missed penalty, own goal, assist and card ids become badges.
            // Substitution ids instead drive the shared time label and tag, so when a player has
            // several such events, the last one in the list wins.
            for (int i = 0; i < mEvents.size(); i++) {
                MatchLineupItemBean.EventItem mEventsItem_ = mEvents.get(i);
                int type = mEventsItem_.getResetTypeId();
                // Because gnum is 1, the inner loop makes exactly one badge per matching event,
                // with index 0.
                int gnum = 1;
                if (type == GOAL_EVENT || type == POINT_GOAL_EVENT || type == LOST_POINT_GOAL_EVENT || type == OWN_GOAL_EVENT ||
                        type == ZHU_GONG || type == YELLOW_CARD_EVENT
                        || type == RED_CARD_EVENT || type == TOW_YELLOW_CARD_EVENT) {
                    for (int j = gnum; j > 0; j--) {
                        FootballEventBaseView mEventLineupRightView = new FootballEventLineupRightView2(mContext);
                        mEventLineupRightView.setEvent(type, j - 1);
                        eventsViewList.add(mEventLineupRightView);
                    }
                } else if (type == SUBSTITUTION_EVENT) {
                    evensTime.setVisibility(View.VISIBLE);
                    tag.setVisibility(View.VISIBLE);
                    evensTime.setText(getTimeList(mEventsItem_));
                    tag.setImageResource(R.drawable.zke);
                } else if (type == SUBSTITUTION_EVENT_OUT) {
                    evensTime.setVisibility(View.VISIBLE);
                    tag.setVisibility(View.VISIBLE);
                    evensTime.setText(getTimeList(mEventsItem_));
                    tag.setImageResource(R.drawable.zks);
                }


            }

            // Each badge is a 16dp square; every badge after the first gets a 2dp left margin, so
            // three badges take 16+2+16+2+16 = 52dp. The cast holds because the first loop adds
            // only FootballEventLineupRightView2 instances.
            int size = eventsViewList.size();
            for (int i = 0; i < size; i++) {
                marginLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(16.0F), DensityUtils.dp(16.0F));
                if (i == 0) {
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    marginLayoutParams.setMargins(DensityUtils.dp(2.0F), 0, 0, 0);
                }
                FootballEventLineupRightView2 mSubstituteTitleView = (FootballEventLineupRightView2) eventsViewList.get(i);
                mSubstituteTitleView.setLayoutParams(marginLayoutParams);
                eventsLayout.addView(mSubstituteTitleView);
            }
        }
    }


    /**
     * Maps an event id to its drawable for event and injury rows. Any id not listed here returns
     * 0.
     */
    private int imgResId(int resetTypeId) {

        int imgResId = 0;
        switch (resetTypeId) {
            case GOAL_EVENT:
                imgResId = R.drawable.zrz;
                break;
            case POINT_GOAL_EVENT:
                imgResId = R.drawable.zhq;
                break;
            case LOST_POINT_GOAL_EVENT:
                imgResId = R.drawable.zhp;
                break;
            case OWN_GOAL_EVENT:
                imgResId = R.drawable.zf7;
                break;
            case ZHU_GONG:
                imgResId = R.drawable.zid;
                break;
            case YELLOW_CARD_EVENT:
                imgResId = R.drawable.zkt;
                break;
            case RED_CARD_EVENT:
                imgResId = R.drawable.zkj;
                break;
            case SUBSTITUTION_EVENT:
                imgResId = R.drawable.zke;
                break;
            case SUBSTITUTION_EVENT_OUT:
                imgResId = R.drawable.zks;
                break;
            case TOW_YELLOW_CARD_EVENT:
                imgResId = R.drawable.zul;
                break;
            case CORNER_GOAL_EVENT:
                imgResId = R.drawable.zro;
                break;
            case REN_YI:
                imgResId = R.drawable.znp;
                break;
            case YUAN_WEI:
                imgResId = R.drawable.zi0;
                break;
            case IN_JURY:
                imgResId = R.drawable.znu;
                break;

        }

        return imgResId;
    }


    /**
     * These ids are compared against resetTypeId values in convert, setEvents, imgResId and
     * handlerStopData. Ids 11, 26, 29 and 34 only get icons from imgResId and never appear as
     * badges in setEvents.
     */
    public static final int GOAL_EVENT = 1;// 进球
    public static final int POINT_GOAL_EVENT = 2;// 点球
    public static final int LOST_POINT_GOAL_EVENT = 3;// 点球未进
    public static final int OWN_GOAL_EVENT = 4;// 乌龙球
    public static final int ZHU_GONG = 5;// 助攻
    public static final int YELLOW_CARD_EVENT = 6;// 黄牌
    public static final int RED_CARD_EVENT = 7;// 红牌
    public static final int SUBSTITUTION_EVENT = 8; // 替补进入
    public static final int SUBSTITUTION_EVENT_OUT = 9; // 换人下场
    public static final int TOW_YELLOW_CARD_EVENT = 10;//两黄
    public static final int CORNER_GOAL_EVENT = 11;//角球

    public static final int REN_YI = 26;//任意球
    public static final int YUAN_WEI = 29;//远位
    public static final int IN_JURY = 34;//受伤

    /**
     * 替补数据
     */
    private void handlerBackupData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        // Binds a backup-player row like handlerMainData, but it also shows the reason and prints
        // the parsed float instead of the raw string, so "7.50" is shown as "7.5".
        try {
            LinearLayout eventsLayout = helper.getView(R.id.lfr);
            TextView numberTextView = helper.getView(R.id.lf4);
            STCircleImageView avatar = helper.getView(R.id.lfc);
            TextView name = helper.getView(R.id.lfd);
            TextView positionTextView = helper.getView(R.id.lfh);
            TextView raingTextView = helper.getView(R.id.lf3);
            TextView playerPosition = helper.getView(R.id.lfk);

            TextView evensTime = helper.getView(R.id.lfu);
            ImageView tag = helper.getView(R.id.lfo);

            // Hidden here for the same reason as in handlerMainData: only a substitution event
            // found by setEvents reveals them.
            evensTime.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);

            MatchLineupItemBean mMatchLineupItemBean = item.getDataItem();
            if (null != mMatchLineupItemBean) {
                numberTextView.setText(String.valueOf(mMatchLineupItemBean.getShirtNumber()));
                name.setText(String.valueOf(mMatchLineupItemBean.getPlayerName()));
                positionTextView.setText(mMatchLineupItemBean.getPositionOften());
                playerPosition.setText(mMatchLineupItemBean.getReason());
                float rainting = 0;
                String ratingS = mMatchLineupItemBean.getRating();
                try {
                    rainting = Float.parseFloat(ratingS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (rainting > 0) {
                    raingTextView.setText(String.valueOf(rainting));
                    if (rainting >= 9) {
                        raingTextView.setBackgroundResource(R.drawable.zv8);
                    } else if (rainting >= 8) {
                        raingTextView.setBackgroundResource(R.drawable.zve);
                    } else if (rainting >= 7) {
                        raingTextView.setBackgroundResource(R.drawable.zvq);
                    } else {
                        raingTextView.setBackgroundResource(R.drawable.zvp);
                    }
                    raingTextView.setVisibility(View.VISIBLE);
                } else {
                    raingTextView.setText("");
                    raingTextView.setVisibility(View.INVISIBLE);
                }
                Glide.with(context).load(mMatchLineupItemBean.getPicUrl()).placeholder(R.drawable.zc2).into(avatar);
                setEvents(eventsLayout, mMatchLineupItemBean, evensTime, tag);
            } else {
                numberTextView.setText("");
                name.setText("");
                positionTextView.setText("");
                eventsLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an injury or suspension row: player details, an icon chosen from the reason text, and
     * an optional event time and tag from the linked event item. Any exception is printed and the
     * item is logged.
     */
    private void handlerStopData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        try {
            TextView numberTextView = helper.getView(R.id.lf4);
            STCircleImageView avatar = helper.getView(R.id.lfc);
            TextView name = helper.getView(R.id.lfd);
            TextView playerPosition = helper.getView(R.id.lfk);
            TextView positionTextView = helper.getView(R.id.lfh);

            TextView evensTime = helper.getView(R.id.lfu);
            ImageView tag = helper.getView(R.id.lfo);

            if (null != item.getDataItem()) {
                numberTextView.setText(String.valueOf(item.getDataItem().getShirtNumber()));
                name.setText(String.valueOf(item.getDataItem().getPlayerName()));
                positionTextView.setText(String.valueOf(item.getDataItem().getPositionOften()));
                playerPosition.setText(item.getDataItem().getReason());
                Glide.with(context).load(item.getDataItem().getPicUrl()).placeholder(R.drawable.zc2).into(avatar);
            } else {
                numberTextView.setText("");
                name.setText("");
                positionTextView.setText("");
                Glide.with(context).load("").placeholder(R.drawable.zc2).into(avatar);
            }
            // The icon and reason are shown only for injury flag 1 with a non-null reason;
            // otherwise the reason is cleared and the tag view is hidden.
            if (item.getDataItem().getInjury() == 1 && null != item.getDataItem().getReason()) {
                if (item.getDataItem().getReason() == null) {
                    helper.setImageResource(R.id.lfo, R.mipmap.el);
                } else if (item.getDataItem().getReason().contains("疑")) {
                    helper.setImageResource(R.id.lfo, R.mipmap.qm);
                } else if (item.getDataItem().getReason().contains("禁") || item.getDataItem().getReason().contains("停")) {
                    helper.setImageResource(R.id.lfo, R.mipmap.ey);
                } else {
                    helper.setImageResource(R.id.lfo, R.mipmap.el);
                }
                playerPosition.setText(item.getDataItem().getReason());
                helper.getView(R.id.lfo).setVisibility(View.VISIBLE);
            } else {
                playerPosition.setText("");
                helper.getView(R.id.lfo).setVisibility(View.GONE);
            }

            // Substitution in needs the event's player bean for its first up time. Substitution
            // out reads the first down time, and getDownTimeList returns "" when that bean is
            // null. Other ids show only an icon.
            if (null != item.getMatchLineupEventItem() && null != item.getMatchLineupEventItem().getResetTypeId()) {
                if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT && null != item.getMatchLineupEventItem().getMatchLineupItemBean()) {
                    evensTime.setText(getUpTimeList(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    tag.setImageResource(R.drawable.zke);
                } else if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT_OUT) {
                    evensTime.setText(getDownTimeList(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    tag.setImageResource(R.drawable.zks);
                } else {
                    evensTime.setText("");
                    tag.setImageResource(imgResId(item.getMatchLineupEventItem().getResetTypeId()));
                }
            } else {
                evensTime.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(item);
        }
    }


    /**
     * Rebuilds the entire list from footballEventLineupSet and the current flags, then replaces
     * the adapter data. Every header and title click ends here, so changes to the flags only take
     * effect through this method.
     */
    private void updateData() {
        List<FootballSubstituteLineup2> items = new ArrayList<>();
        // The team-switch header is always the first row, whichever team is shown.
        items.add(new FootballSubstituteLineup2(-1));
        if (null != footballEventLineupSet.hostMainList) {
            // Sorts by position ascending, then by shirt number. For example, positions 1 and 3
            // give -2, so o1 comes first; with equal positions, shirts 7 and 10 give -3. An
            // exception from either getter makes the pair compare as equal.
            Collections.sort(footballEventLineupSet.hostMainList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    int re = 0;
                    try {
                        re = o1.getPosition() - o2.getPosition();
                        if (re == 0) {
                            re = o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return re;
                }
            });
        }
        if (null != footballEventLineupSet.hostBackupList) {
            // Same ordering for host backups. Guest lists are not sorted here, so they keep the
            // order they arrived in.
            Collections.sort(footballEventLineupSet.hostBackupList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    int re = 0;
                    try {
                        re = o1.getPosition() - o2.getPosition();
                        if (re == 0) {
                            re = o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return re;
                }
            });
        }
        // Host and guest branches build the same shape and differ only in which lists and which
        // flag set they read.
        if (teamMainData) {
            // The starting title is added even when the starting list is null or empty. The other
            // titles appear only when their list has at least one entry.
            items.add(new FootballSubstituteLineup2(0));
            if (null != footballEventLineupSet.hostMainList && showMain) {
                for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.hostMainList) {
                    FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(1);
                    mTeamLineup.setDataItem(mMatchLineupItemBean);
                    items.add(mTeamLineup);
                }
            }
            // A collapsed section keeps its title row but drops its player rows; for example, 7
            // backups with showBackup false add 1 row instead of 8.
            if (null != footballEventLineupSet.hostBackupList && footballEventLineupSet.hostBackupList.size() > 0) {
                items.add(new FootballSubstituteLineup2(2));
                if (showBackup) {
                    for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.hostBackupList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(3);
                        mTeamLineup.setDataItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
            if (null != footballEventLineupSet.hostHurtList && footballEventLineupSet.hostHurtList.size() > 0) {
                items.add(new FootballSubstituteLineup2(4));
                if (showHurt) {
                    for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.hostHurtList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(5);
                        mTeamLineup.setDataItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
            // Event rows carry a MatchLineupEventItem instead of a data item, which is why
            // convert's event case reads getMatchLineupEventItem.
            if (null != footballEventLineupSet.hostEventList && footballEventLineupSet.hostEventList.size() > 0) {
                items.add(new FootballSubstituteLineup2(6));
                if (showEvent) {
                    for (MatchLineupEventItem mMatchLineupItemBean : footballEventLineupSet.hostEventList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(7);
                        mTeamLineup.setMatchLineupEventItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
        } else {
            items.add(new FootballSubstituteLineup2(0));
            if (null != footballEventLineupSet.guestMainList && showMain2) {
                for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.guestMainList) {
                    FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(1);
                    mTeamLineup.setDataItem(mMatchLineupItemBean);
                    items.add(mTeamLineup);
                }
            }
            if (null != footballEventLineupSet.guestBackupList && footballEventLineupSet.guestBackupList.size() > 0) {
                items.add(new FootballSubstituteLineup2(2));
                if (showBackup2) {
                    for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.guestBackupList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(3);
                        mTeamLineup.setDataItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
            if (null != footballEventLineupSet.guestHurtList && footballEventLineupSet.guestHurtList.size() > 0) {
                items.add(new FootballSubstituteLineup2(4));
                if (showHurt2) {
                    for (MatchLineupItemBean mMatchLineupItemBean : footballEventLineupSet.guestHurtList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(5);
                        mTeamLineup.setDataItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
            if (null != footballEventLineupSet.guestEventList && footballEventLineupSet.guestEventList.size() > 0) {
                items.add(new FootballSubstituteLineup2(6));
                if (showEvent2) {
                    for (MatchLineupEventItem mMatchLineupItemBean : footballEventLineupSet.guestEventList) {
                        FootballSubstituteLineup2 mTeamLineup = new FootballSubstituteLineup2(7);
                        mTeamLineup.setMatchLineupEventItem(mMatchLineupItemBean);
                        items.add(mTeamLineup);
                    }
                }
            }
        }

        // Replaces the adapter's items with the new list, so every row is bound again with the
        // current flags.
        setNewData(items);


    }

    /**
     * Entry point for new data: stores the set and builds the list at once, using the team and
     * expand state already held in the flags.
     */
    public void setFootballEventLineupSet(FootballEventLineupSet footballEventLineupSet) {
        this.footballEventLineupSet = footballEventLineupSet;
        updateData();
    }


}
