/*
 * Binds a two-column football lineup list in which item types 1 to 3 are section headers showing
 * both team logos and a title picked by type, and every other type (registered as 4) is a row
 * pairing one host player with one guest player. Headers read the logo fields at bind time, so
 * setHostTeamLogo and setGuestTeamLogo must be called before those rows are bound. For a player
 * row, convert first clears each side, then fills it from the bean, builds event icons through
 * setEvents and shows the first substitution time. Injury badges appear only on items flagged as
 * hurt.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootballSubstituteLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballEventLineupRightView;

import com.talvitia.sports.baselib.utils.DensityUtils;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分详情- 阵容
 */
public class FootballSubstituteLineupAdapter extends BaseMultiItemQuickAdapter<FootballSubstituteLineup, BaseViewHolder> {

    /**
     * Logo source for the left header image; stays null until setHostTeamLogo is called.
     */
    private String hostTeamLogo;
    private String guestTeamLogo;

    /**
     * Starts with an empty list. Types 1, 2 and 3 share the header layout zp2, and type 4 uses the
     * player row layout zmv.
     */
    public FootballSubstituteLineupAdapter() {
        super(new ArrayList<>());

        addItemType(1, R.layout.zp2);
        addItemType(2, R.layout.zp2);
        addItemType(3, R.layout.zp2);
        addItemType(4, R.layout.zmv);
    }

    /**
     * Template only: it is never attached to a view itself, and setEvents copies it for each icon.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Splits the events string on "^" and looks only at fields 1, 2, 3, 6 and 7. Each field that
     * parses to a positive count adds a FootballEventLineupRightView built from (index, count), in
     * field order. Views are appended without clearing the layout, so the caller must empty it
     * first. A null or empty string, or one without "^", adds nothing. Example: "0^2^0^1" gives
     * two views, (1, 2) and (3, 1), and the second gets a 2dp start margin.
     */
    public void setEvents(LinearLayout linearLayout, MatchLineupItemBean eventsBean) {
        Logger.warnTagged(eventsBean.getPlayerName() + ", " + eventsBean.getEvents());

        String events = eventsBean.getEvents();
        List<FootballEventLineupRightView> eventViews = new ArrayList();
        if (!TextUtils.isEmpty(events)) {
            if (events.contains("^")) {
                String[] eventArr = events.split("\\^");
                for (int i = 0; i < eventArr.length; i++) {
                    // The field index is passed on to setEvent, so the position within the string
                    // decides which kind of icon is shown.
                    if (i == 1 || i == 2 || i == 3 || i == 6 || i == 7) {
                        int count = 0;
                        // A non-numeric field leaves count at 0, so that one field is skipped and
                        // the rest of the row still gets its icons.
                        try {
                            count = Integer.parseInt(eventArr[i]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (count > 0) {
                            FootballEventLineupRightView footballEventLineupRightView = new FootballEventLineupRightView(mContext);
                            footballEventLineupRightView.setEvent(i, count);
                            eventViews.add(footballEventLineupRightView);
                        }
                    }
                }
                int size = eventViews.size();
                for (int j = 0; j < size; j++) {
                    // each view gets its own copy so the margins of one do not change the others
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(params);
                    // The first icon sits flush at the start and each later one is spaced 2dp from
                    // the one before it.
                    if (j == 0) {
                        viewParams.setMargins(0, 0, 0, 0);
                    } else {
                        viewParams.setMargins(DensityUtils.dpToPx(2.0F), 0, 0, 0);
                    }
                    FootballEventLineupRightView v = eventViews.get(j);
                    v.setLayoutParams(viewParams);
                    linearLayout.addView(v);
                }
            }
        }
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup item, int position) {

        // Cases 1 to 3 bind a header and return; the default branch binds a player row for type 4
        // or any other type.
        switch (item.getItemType()) {
            case 1:
            case 2:
            case 3:
                ImageView spt_lb_l = helper.getView(R.id.sp2);
                ImageView spt_lb_r = helper.getView(R.id.spl);
                ImageLoader.loadPlaceholderBy(mContext, hostTeamLogo, spt_lb_l);
                ImageLoader.loadPlaceholderBy(mContext, guestTeamLogo, spt_lb_r);
                // The title depends on the type: 1 shows "替补阵容", 2 shows "伤停名单" and 3 shows
                // "疑补阵容".
                if (1 == item.getItemType()) {
                    ((TextView) helper.itemView.findViewById(R.id.spj)).setText("替补阵容");
                } else if (2 == item.getItemType()) {
                    ((TextView) helper.itemView.findViewById(R.id.spj)).setText("伤停名单");
                } else if (3 == item.getItemType()) {
                    ((TextView) helper.itemView.findViewById(R.id.spj)).setText("疑补阵容");
                }
                return;
            default:
                MatchLineupItemBean lineupItem_left = item.getHostItem();
                MatchLineupItemBean lineupItem_right = item.getGuestItem();
                ViewGroup layBg = helper.getView(R.id.la4);

                ImageView player_head_icon_l = helper.getView(R.id.smr);
                TextView player_head_price_l = helper.getView(R.id.smu);
                TextView player_name_l = helper.getView(R.id.zwg);
                TextView player_position_l = helper.getView(R.id.smn);
                LinearLayout scoreLayout_l = helper.getView(R.id.smf);
                ImageView sub_icon_l = helper.getView(R.id.smi);
                TextView sub_minute_l = helper.getView(R.id.smz);

                ImageView player_head_icon_r = helper.getView(R.id.sm9);
                TextView player_head_price_r = helper.getView(R.id.sm6);
                TextView player_name_r = helper.getView(R.id.z92);
                TextView player_position_r = helper.getView(R.id.sm7);
                LinearLayout scoreLayout_r = helper.getView(R.id.smy);
                ImageView sub_icon_r = helper.getView(R.id.smg);
                TextView sub_minute_r = helper.getView(R.id.smv);

                // Both badges are hidden first, and a side is shown only when its bean has injury
                // == 1. The icon follows the reason text, checked in this order: it contains "疑" →
                // qm, it contains "禁" or "停" → ey, anything else → el. The host side also requires
                // a non-null reason before any badge is shown.
                if (item.getIsHurt()) {
                    helper.getView(R.id.smo).setVisibility(View.GONE);
                    helper.getView(R.id.smx).setVisibility(View.GONE);
                    if (item.getHostItem() != null) {
                        if (item.getHostItem().getInjury() == 1 && item.getHostItem().getReason() != null) {
                            if (item.getHostItem().getReason() == null) {
                                helper.setImageResource(R.id.smo, R.mipmap.el);
                            } else {
                                if (item.getHostItem().getReason().contains("疑")) {
                                    helper.setImageResource(R.id.smo, R.mipmap.qm);
                                } else if (item.getHostItem().getReason().contains("禁") || item.getHostItem().getReason().contains("停")) {
                                    helper.setImageResource(R.id.smo, R.mipmap.ey);
                                } else {
                                    helper.setImageResource(R.id.smo, R.mipmap.el);
                                }
                            }
                            helper.getView(R.id.smo).setVisibility(View.VISIBLE);
                        }
                    }
                    if (item.getGuestItem() != null) {
                        if (item.getGuestItem().getInjury() == 1) {
                            if (item.getGuestItem().getReason() == null) {
                                helper.setImageResource(R.id.smx, R.mipmap.el);
                            } else {
                                if (item.getGuestItem().getReason().contains("疑")) {
                                    helper.setImageResource(R.id.smx, R.mipmap.qm);
                                } else if (item.getGuestItem().getReason().contains("禁") || item.getGuestItem().getReason().contains("停")) {
                                    helper.setImageResource(R.id.smx, R.mipmap.ey);
                                } else {
                                    helper.setImageResource(R.id.smx, R.mipmap.el);
                                }
                            }
                            helper.getView(R.id.smx).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Rows that are not hurt hide both badges, so a recycled holder does not keep
                    // badges from an earlier item.
                    helper.getView(R.id.smo).setVisibility(View.GONE);
                    helper.getView(R.id.smx).setVisibility(View.GONE);
                }

                View lr = helper.getView(R.id.z0h);
                // Backgrounds alternate by position parity: even uses l2b, odd uses l2l.
                int modelLine = position % 2;
                if (modelLine == 0) {
                    layBg.setBackgroundResource(R.drawable.l2b);
                } else {
                    layBg.setBackgroundResource(R.drawable.l2l);
                }
                // Holders are reused, so every left-side view is reset first, and a null host item
                // leaves an empty column. removeAllViews is needed because setEvents only appends.
                player_head_icon_l.setVisibility(View.INVISIBLE);
                player_head_price_l.setText("");
                player_name_l.setText("");
                player_position_l.setText("");
                scoreLayout_l.removeAllViews();
                sub_minute_l.setText("");
                sub_icon_l.setVisibility(View.INVISIBLE);
                if (lineupItem_left != null) {
                    player_head_icon_l.setVisibility(View.VISIBLE);
                    player_head_price_l.setText(lineupItem_left.getShirtNumber());
                    player_name_l.setText(lineupItem_left.getPlayerName());
                    player_position_l.setText(lineupItem_left.getPositionOften());
                    setEvents(scoreLayout_l, lineupItem_left);
                    List<Integer> upTimeList = lineupItem_left.getUpTimeList();
                    if (upTimeList != null) {
                        if (!upTimeList.isEmpty()) {
                            // Only the first entry is used, integer-divided by 60 and followed by
                            // an apostrophe; for example, 4530 shows as 75'.
                            sub_minute_l.setText(upTimeList.get(0) / 60 + "\'");
                            sub_icon_l.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Same reset as on the left, applied to the guest column.
                player_head_icon_r.setVisibility(View.INVISIBLE);
                player_head_price_r.setText("");
                player_name_r.setText("");
                player_position_r.setText("");
                scoreLayout_r.removeAllViews();
                sub_minute_r.setText("");
                sub_icon_r.setVisibility(View.INVISIBLE);
                if (lineupItem_right != null) {
                    player_head_icon_r.setVisibility(View.VISIBLE);
                    player_head_price_r.setText(lineupItem_right.getShirtNumber());
                    player_name_r.setText(lineupItem_right.getPlayerName());
                    player_position_r.setText(lineupItem_right.getPositionOften());
                    setEvents(scoreLayout_r, lineupItem_right);
                    List<Integer> upTimeList = lineupItem_right.getUpTimeList();
                    if (upTimeList != null) {
                        if (!upTimeList.isEmpty()) {
                            sub_minute_r.setText(upTimeList.get(0) / 60 + "\'");
                            sub_icon_r.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The z0h view shows when either side shows a substitution icon. Otherwise it is
                // INVISIBLE rather than GONE, so it keeps its space.
                lr.setVisibility(sub_icon_l.getVisibility() == View.VISIBLE || sub_icon_r.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                return;
        }

    }

}
