/*
 * Binds each MatchPlanBean to a match header card: team names, logos and scores, up to four anchor
 * avatars, the round, a kick-off time and an appointment button. A click on the card goes to the
 * listener's onItemClick. A click on the button view vibrates and then goes to onItemChildClick.
 * Sport type 2 swaps which side shows the host team. The status field decides whether the time or
 * the scores are visible and what the button says.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.AnchorInfoBean;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import skin.ColorUtils2;

import app.listener.BaseItemClickListener;

public class FootballMatchHeadAdapter extends BaseQuickAdapter<MatchPlanBean, BaseViewHolder> {

    /**
     * Both click handlers call this without a null check, so the constructor must receive a
     * non-null listener.
     */
    private BaseItemClickListener<MatchPlanBean> listener;
    private Context mContext;
    public FootballMatchHeadAdapter(Context context,BaseItemClickListener<MatchPlanBean> listener) {
        super(R.layout.zm6);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Parses millis as a long and formats it in the device's default time zone. A null or
     * non-numeric string is caught, and "" is returned.
     */
    private String millisToDate(String millis, String pattern) {
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlanBean item, int pos) {
        helper.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // pos is the adapter position captured when this row was bound.
                listener.onItemClick(item,pos);
            }
        });
        helper.getView(R.id.rh).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchVibrationManager.instance.vibrate();
                listener.onItemChildClick(FootballMatchHeadAdapter.this,helper.getView(R.id.rh),pos);
            }
        });
        // By default rm, rp and rq show the host name, score and logo, while rs, r0 and r8 show
        // the guest's. For sport type 2 the name, score and logo blocks below all swap the two
        // sides in the same way.
        TextView tv_1 = helper.getView(R.id.rp);
        TextView tv_2 = helper.getView(R.id.r0);
        if (item.getSportType() == 2) {
            tv_2 = helper.getView(R.id.rp);
            tv_1 = helper.getView(R.id.r0);
        }
        // Names are truncated with a limit of 7. For sport type 2 the next branch overwrites both
        // texts with the sides swapped.
        helper.setText(R.id.rs, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
        helper.setText(R.id.rm, TextTruncateUtils.truncate(item.getHostTeamName(), 7));

        if (item.getSportType() == 2) {
            helper.setText(R.id.rm, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
            helper.setText(R.id.rs, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
        }
        // Appending "" turns the numeric scores into strings for setText.
        tv_1.setText(item.getHostTeamScore() + "");
        tv_2.setText(item.getGuestTeamScore() + "");

        //客队 主队 logo
        if (item.getSportType() == 2) {
            ImageLoader.loadMipmapPlaceholder(mContext, item.getHostTeamLogo(), helper.getView(R.id.r8));
            ImageLoader.loadMipmapPlaceholder(mContext, item.getGuestTeamLogo(), helper.getView(R.id.rq));
        } else {
            ImageLoader.loadMipmapPlaceholder(mContext, item.getHostTeamLogo(), helper.getView(R.id.rq));
            ImageLoader.loadMipmapPlaceholder(mContext, item.getGuestTeamLogo(), helper.getView(R.id.r8));
        }

        //右边时间显示
        TextView fifteen_tv = helper.getView(R.id.m);
        TextView halftime_tv = helper.getView(R.id.zmw);
        TextView appt_tv = helper.getView(R.id.rh);
        helper.setText(R.id.re, item.getRound());
        List<AnchorInfoBean> anchorList = item.getAnchorList();
        // Avatar slot k (r4, rc, r5, rd) is shown only when the list has more than k entries. The
        // chain below loads the first min(size, 4) avatars, so an empty list hides all four slots
        // and loads none. A failing load is caught, so the rest of the card still binds.
        if (anchorList != null) {
            try {
                helper.setGone(R.id.r4, anchorList.size() > 0);
                helper.setGone(R.id.rc, anchorList.size() > 1);
                helper.setGone(R.id.r5, anchorList.size() > 2);
                helper.setGone(R.id.rd, anchorList.size() > 3);
                if (anchorList.size() == 1) {
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(0).getHeadImgUrl(), helper.getView(R.id.r4));
                } else if (anchorList.size() == 2) {
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(0).getHeadImgUrl(), helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(1).getHeadImgUrl(), helper.getView(R.id.rc));
                } else if (anchorList.size() == 3) {
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(0).getHeadImgUrl(), helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(1).getHeadImgUrl(), helper.getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(2).getHeadImgUrl(), helper.getView(R.id.r5));
                } else if (anchorList.size() >= 4) {
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(0).getHeadImgUrl(), helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(1).getHeadImgUrl(), helper.getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(2).getHeadImgUrl(), helper.getView(R.id.r5));
                    ImageLoader.loadDefaultPlaceholder(mContext, anchorList.get(3).getHeadImgUrl(), helper.getView(R.id.rd));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            // A null anchor list hides all four avatar slots.
            helper.setGone(R.id.r4, false);
            helper.setGone(R.id.rc, false);
            helper.setGone(R.id.r5, false);
            helper.setGone(R.id.rd, false);
        }

        // Status 1 shows the kick-off time in place of the scores.
        String time_s = item.getMatchTime() + "";
        int status = item.getStatus();
        if (status == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Days are compared as yyyyMMdd integers. If the match day equals today's, the text is
            // 今天; if it equals the day 86,400,000 ms from now, it is 明天; otherwise it is the MM-dd
            // date. Each is followed by a newline and HH:mm.
            int time_nyr = ParseUtils.parseInt(millisToDate(time_s, "yyyyMMdd"));
            int time_ny = ParseUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
            int time_my = ParseUtils.parseInt(millisToDate((System.currentTimeMillis() + 1000 * 60 * 60 * 24) + "", "yyyyMMdd"));
            if (time_nyr == time_ny) {
                builder.append("今天").append("\n").append(millisToDate(time_s, "HH:mm"));
            } else if (time_nyr == time_my) {
                builder.append("明天").append("\n").append(millisToDate(time_s, "HH:mm"));
            } else {
                builder.append(millisToDate(time_s, "MM-dd")).append("\n").append(millisToDate(time_s, "HH:mm"));
            }

            fifteen_tv.setText(builder);
            fifteen_tv.setVisibility(View.VISIBLE);
            // Here the scores become GONE. In the other branch the time view becomes INVISIBLE, so
            // it keeps its space.
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
        } else {
            fifteen_tv.setVisibility(View.INVISIBLE);
            tv_1.setVisibility(View.VISIBLE);
            tv_2.setVisibility(View.VISIBLE);
        }

        // Status 2 hides the button and shows ra. Every other status shows the button and hides
        // ra.
        if (status == 2) {
            appt_tv.setVisibility(View.GONE);
            helper.setVisibleGone(R.id.ra, true);
        } else {
            appt_tv.setVisibility(View.VISIBLE);
            helper.setVisibleGone(R.id.ra, false);

            try {
                // Status 3 puts the status name on the button, with the muted color and the xi
                // background.
                if (status == 3) {
                    appt_tv.setText(item.getStatusName() + "");
                    appt_tv.setTextColor(ColorUtils2.getColor(mContext, R.color.color_802E1200));
                    appt_tv.setBackgroundResource(R.drawable.xi);
                } else {
                    boolean appointment = item.isUserIsAppointment();
                    if (appointment) {
                        appt_tv.setText("已预约");
                        appt_tv.setTextColor(ColorUtils2.getColor(mContext, R.color.color_802E1200));
                        appt_tv.setBackgroundResource(R.drawable.xi);
                    } else {
                        long current_time_millis = System.currentTimeMillis();
                        long match_time_millis = ParseUtils.parseLong(time_s);
                        // Whole minutes until kick-off, truncated. 5 min 59 s gives 5 and shows
                        // 未开赛. 30 min gives 30 and shows 预约 with the xz background. A kick-off
                        // already past gives a negative count and so shows 未开赛.
                        long diff_min = (match_time_millis - current_time_millis) / 1000 / 60;
                        if (diff_min <= 5) {
                            appt_tv.setText("未开赛");
                            appt_tv.setTextColor(ColorUtils2.getColor(mContext, R.color.color_802E1200));
                            appt_tv.setBackgroundResource(R.drawable.xi);
                        } else {
                            appt_tv.setText("预约");
                            appt_tv.setTextColor(ColorUtils2.getColor(mContext, R.color.color_7C380B));
                            appt_tv.setBackgroundResource(R.drawable.xz);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
