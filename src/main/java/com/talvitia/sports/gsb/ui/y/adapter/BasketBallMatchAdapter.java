/*
 * Binds each hot-match item to a list row showing the league, both teams with names, logos and
 * scores, and up to four anchor avatars. The row then shows either the scores or a start-time
 * label with an appointment button. Match status picks between these two states. Because rows are
 * recycled, convert sets every visibility it toggles on each call. In the pre-match state, the
 * start time is labelled relative to today, and the button reflects the user's appointment and how
 * soon the match starts.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import span.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import skin.ColorUtils2;

public class BasketBallMatchAdapter extends BaseQuickAdapter<AnchorHotMatch, BaseViewHolder> {


    private Context context;

    public BasketBallMatchAdapter(Context context) {

        // Every row inflates R.layout.qk.
        super(R.layout.qk);
        this.context = context;
    }

    /**
     * Formats a millisecond timestamp string with the given pattern in the default locale and time
     * zone. An unparseable value returns an empty string instead of throwing.
     */
    private String millisToDate(String mills, String style) {
        String result = "";
        try {
            Date date = new Date(Long.valueOf(mills).longValue());
            result = new SimpleDateFormat(style).format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    protected void convert(BaseViewHolder helper, AnchorHotMatch item, int position) {

        // Replaces the row's own click listener with one that does nothing. The appointment view
        // is registered as a child click, so the adapter's child-click callback still receives
        // taps on it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        helper.addOnClickListener(R.id.rh);


        TextView huber = helper.getView(R.id.rp);//第一队比分
        TextView guber = helper.getView(R.id.r0);//第二队比分

        int hscore = ParseUtils.parseInt(item.getHostTeamScore());
        int hguest = ParseUtils.parseInt(item.getGuestTeamScore());
        //运动类型为"2"时客队显示在前
        if ("2".equals(item.getSportType())) {
            // Names are cut to 7 characters. Here the first slots (rm, rp, rq) take the guest
            // side; the else branch gives them the host side.
            helper.setText(R.id.rm, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
            huber.setText(item.getGuestTeamScore());
            helper.setText(R.id.rs, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
            guber.setText(item.getHostTeamScore());
            ImageLoader.loadMipmapPlaceholder(context, item.getGuestTeamLogo(), helper.<ImageView>getView(R.id.rq));
            ImageLoader.loadMipmapPlaceholder(context, item.getHostTeamLogo(), helper.<ImageView>getView(R.id.r8));

        } else {
            helper.setText(R.id.rm, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
            huber.setText(item.getHostTeamScore());
            helper.setText(R.id.rs, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
            guber.setText(item.getGuestTeamScore());
            ImageLoader.loadMipmapPlaceholder(context, item.getHostTeamLogo(), helper.<ImageView>getView(R.id.rq));
            ImageLoader.loadMipmapPlaceholder(context, item.getGuestTeamLogo(), helper.<ImageView>getView(R.id.r8));

        }


        TextView time = helper.getView(R.id.m);//时间
        TextView yuyue = helper.getView(R.id.rh);//预约

        helper.setText(R.id.re, item.getLeagueName());


        List<AnchorInfo> anchors = item.getList();//头像
        // All four avatar slots are hidden first, so a recycled row never keeps avatars from an
        // earlier item. The checks below reopen one slot per anchor, up to four.
        helper.setGone(R.id.r4, false);
        helper.setGone(R.id.rc, false);
        helper.setGone(R.id.r5, false);
        helper.setGone(R.id.rd, false);
        if (!anchors.isEmpty()) {
            try {
                helper.setGone(R.id.r4, anchors.size() > 0);
                helper.setGone(R.id.rc, anchors.size() > 1);
                helper.setGone(R.id.r5, anchors.size() > 2);
                helper.setGone(R.id.rd, anchors.size() > 3);
                // Each size branch loads exactly the slots made visible above; a list longer than
                // four shows only its first four anchors.
                if (anchors.size() == 1) {
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(0).getHeadImageUrl(), helper.<ImageView>getView(R.id.r4));

                } else if (anchors.size() == 2) {
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(0).getHeadImageUrl(), helper.<ImageView>getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(1).getHeadImageUrl(), helper.<ImageView>getView(R.id.rc));

                } else if (anchors.size() == 3) {
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(0).getHeadImageUrl(), helper.<ImageView>getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(1).getHeadImageUrl(), helper.<ImageView>getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(2).getHeadImageUrl(), helper.<ImageView>getView(R.id.r5));

                } else if (anchors.size() >= 4) {
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(0).getHeadImageUrl(), helper.<ImageView>getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(1).getHeadImageUrl(), helper.<ImageView>getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(2).getHeadImageUrl(), helper.<ImageView>getView(R.id.r5));
                    ImageLoader.loadDefaultPlaceholder(context, anchors.get(3).getHeadImageUrl(), helper.<ImageView>getView(R.id.rd));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        String status = item.getStatus();
        // Status 3 or 2 shows both scores and hides the time and button; ra appears only when the
        // item has anchors.
        if ("3".equals(status) || "2".equals(status)) {//显示比分
            huber.setVisibility(View.VISIBLE);
            guber.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            yuyue.setVisibility(View.GONE);

            helper.setGone(R.id.ra, !anchors.isEmpty());
        } else {
            // Any other status, including null, takes the pre-match state.
            huber.setVisibility(View.GONE);
            guber.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            yuyue.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ra, false);

            String mathTime = item.getMatchTime();
            try {

                // Days are compared as yyyyMMdd integers, so only the calendar day matters.
                // Tomorrow is now plus 86,400,000 ms, formatted the same way.
                int matchDay = ParseUtils.parseInt(millisToDate(mathTime, "yyyyMMdd"));
                int today = ParseUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
                int tomorrow = ParseUtils.parseInt(millisToDate((System.currentTimeMillis() + (24 * 60 * 60 * 1000)) + "", "yyyyMMdd"));
                SpannableStringBuilder sp = new SpannableStringBuilder();
                // The first line is grey and reads today, tomorrow or MM-dd. The second line is
                // HH:mm in a darker grey.
                if (matchDay == today) {
                    sp.append(SpanUtils.colorText("今天", 0xFF999999))
                            .append("\n").append(SpanUtils.colorText(millisToDate(mathTime, "HH:mm"), 0xFF333333));
                } else if (matchDay == tomorrow) {
                    sp.append(SpanUtils.colorText("明天", 0xFF999999))
                            .append("\n").append(SpanUtils.colorText(millisToDate(mathTime, "HH:mm"), 0xFF333333));
                } else {
                    sp.append(SpanUtils.colorText(millisToDate(mathTime, "MM-dd"), 0xFF999999))
                            .append("\n").append(SpanUtils.colorText(millisToDate(mathTime, "HH:mm"), 0xFF333333));
                }
                time.setText(sp);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // An existing appointment takes priority over the time check.
            boolean type = item.isUserIsAppointment();
            try {
                if (type) {
                    yuyue.setText("已预约");
                    yuyue.setTextColor(ColorUtils2.getColor(mContext, R.color.color_802E1200));
                    yuyue.setBackgroundResource(R.drawable.xi);

                } else {
                    long matchTime = ParseUtils.parseLong(mathTime);
                    long current = System.currentTimeMillis();
                    // Integer division gives whole minutes, truncated toward zero. A start 5 min
                    // 59 s away gives 5 and is not bookable, while 6 min gives 6 and is. A match
                    // already past its start gives a negative value and also lands in the
                    // not-bookable branch.
                    long second = (matchTime - current) / (1000 * 60);
                    if (second <= 5) {
                        //距开赛不足5分钟，不能预约
                        yuyue.setText("未开赛");
                        yuyue.setTextColor(ColorUtils2.getColor(mContext, R.color.color_802E1200));
                        yuyue.setBackgroundResource(R.drawable.xi);
                    } else {
                        //未开赛可以预约
                        yuyue.setText("预约");

                        yuyue.setTextColor(ColorUtils2.getColor(mContext, R.color.color_7C380B));
                        yuyue.setBackgroundResource(R.drawable.xz);
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }
}
