/*
 * Binds each card in a horizontal list of hot matches: team names and logos, either scores or the
 * kickoff time, up to four anchor avatars, and a booking tag. Before drawing, the match is marked
 * as booked if its id appears among the cached user resources' booked match ids. Matches with
 * status "2" or "3" show scores. Other matches show a day label with the time and a tag chosen
 * from the booked flag and the minutes left until start. A tap on the card goes to
 * listener.onItemClick, and a tap on the status view goes through the adapter's child-click
 * listener to listener.onItemChildClick.
 */
package com.talvitia.sports.main.ui.adapter.helper;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.UserResources;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import app.data.cache.BlockingFilter;
import skin.ColorUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotMatchGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorHotMatch> {

    public HotMatchGroupHelper(RecyclerView recyclerView, List<AnchorHotMatch> items, ItemClickListener<AnchorHotMatch> listener) {
        super(recyclerView, items, listener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qk;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void initHeaderView(View view) {

    }

    /**
     * Forwards child clicks to the listener, whose default onItemChildClick does nothing.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onItemChildClick(adapter, view, position);
    }


    @Override
    public void convertItem(BaseViewHolder helper, AnchorHotMatch match, int position) {
        // When userResources or its id array is null, no booking flag is set here. Booked ids are
        // ints compared as decimal strings with the match id, so 1024 matches "1024" but not
        // "01024". The flag is only ever set to true here, never cleared.
        UserResources resources = BlockingFilter.userResources;
        if (resources != null) {
            int[] bookMatchIds = resources.getBookMatchIds();
            if (bookMatchIds != null) {
                for (int bookMatchId : bookMatchIds) {
                    if (("" + bookMatchId).equals(match.getMatchId())) {
                        match.setUserIsAppointment(true);
                    }
                }
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(match, position);
            }
        });
        // Registering R.id.rh makes BaseQuickAdapter send taps on that view to the item
        // child-click listener.
        helper.addOnClickListener(R.id.rh);
        // The adapter holds a single child-click listener, so setting it on every bind replaces
        // the same listener each time.
        adapter.setOnItemChildClickListener((adapter1, view, position1) -> onChildClick(adapter1, view, position1));
        TextView tvH = (TextView) helper.getView(R.id.rp);
        TextView tvG = (TextView) helper.getView(R.id.r0);
        ParseUtils.parseInt(match.getHostTeamScore());
        ParseUtils.parseInt(match.getGuestTeamScore());
        helper.setText(R.id.rm, TextTruncateUtils.truncate(match.getHostTeamName(), 7));
        tvH.setText(match.getHostTeamScore());
        helper.setText(R.id.rs, TextTruncateUtils.truncate(match.getGuestTeamName(), 7));
        tvG.setText(match.getGuestTeamScore());
        ImageLoader.loadMipmapPlaceholder(context, match.getHostTeamLogo(), (ImageView) helper.getView(R.id.rq));
        ImageLoader.loadMipmapPlaceholder(context, match.getGuestTeamLogo(), (ImageView) helper.getView(R.id.r8));
        TextView tvTime = (TextView) helper.getView(R.id.m);
        TextView tvStatus = (TextView) helper.getView(R.id.rh);
        helper.setText(R.id.re, match.getLeagueName());
        // getList() must not return null; an empty list hides the avatar slots.
        List<AnchorInfo> anchorInfoList = match.getList();
        // All four avatar slots are hidden first because card views are recycled and may still
        // show a previous match's avatars. The next block then shows one slot per anchor, up to
        // four. For example, three anchors show r4, rc and r5 and leave rd hidden.
        helper.setGone(R.id.r4, false);
        helper.setGone(R.id.rc, false);
        helper.setGone(R.id.r5, false);
        helper.setGone(R.id.rd, false);
        if (!anchorInfoList.isEmpty()) {
            try {
                helper.setGone(R.id.r4, anchorInfoList.size() > 0);
                helper.setGone(R.id.rc, anchorInfoList.size() > 1);
                helper.setGone(R.id.r5, anchorInfoList.size() > 2);
                helper.setGone(R.id.rd, anchorInfoList.size() > 3);
                // Each branch loads as many avatars as there are visible slots. With five or more
                // anchors, only the first four are loaded.
                if (anchorInfoList.size() == 1) {
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.r4));
                } else if (anchorInfoList.size() == 2) {
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(1).getHeadImageUrl(), (ImageView) helper.getView(R.id.rc));
                } else if (anchorInfoList.size() == 3) {
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(1).getHeadImageUrl(), (ImageView) helper.getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(2).getHeadImageUrl(), (ImageView) helper.getView(R.id.r5));
                } else if (anchorInfoList.size() >= 4) {
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.r4));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(1).getHeadImageUrl(), (ImageView) helper.getView(R.id.rc));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(2).getHeadImageUrl(), (ImageView) helper.getView(R.id.r5));
                    ImageLoader.loadDefaultPlaceholder(context, anchorInfoList.get(3).getHeadImageUrl(), (ImageView) helper.getView(R.id.rd));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String ms = match.getStatus();
        // Status "2" or "3" shows both scores and hides the time and the tag. R.id.ra is shown
        // only when the match has anchors.
        if ("3".equals(ms) || "2".equals(ms)) {
            tvH.setVisibility(View.VISIBLE);
            tvG.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            helper.setGone(R.id.ra, !anchorInfoList.isEmpty());
        } else {
            tvH.setVisibility(View.GONE);
            tvG.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ra, false);
            // The match time is an epoch timestamp in milliseconds, held as a string and parsed by
            // formatTime.
            String matchTimeStr = match.getMatchTime();
            try {
                // Each date becomes a yyyyMMdd number, so two values are equal only on the same
                // local calendar day. Tomorrow is found by adding 86,400,000 ms, which is 24
                // hours.
                int mMatchTime = ParseUtils.parseInt(formatTime(matchTimeStr, "yyyyMMdd"));
                int currentDay = ParseUtils.parseInt(formatTime("" + System.currentTimeMillis(), "yyyyMMdd"));
                int tomorrowDay = ParseUtils.parseInt(formatTime("" + (System.currentTimeMillis() + 86400000L), "yyyyMMdd"));
                SpannableStringBuilder timeStr = new SpannableStringBuilder();
                // The label is "今天" (today), "明天" (tomorrow) or the MM-dd date, followed directly
                // by HH:mm with no separator.
                if (mMatchTime == currentDay) {
                    timeStr.append("今天").append(formatTime(matchTimeStr, "HH:mm"));
                } else if (mMatchTime == tomorrowDay) {
                    timeStr.append("明天")
                            .append(formatTime(matchTimeStr, "HH:mm"));
                } else {
                    timeStr.append(formatTime(matchTimeStr, "MM-dd")).append(formatTime(matchTimeStr, "HH:mm"));
                }
                tvTime.setText(timeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The booked flag takes priority over the time rule.
            boolean hasAppointment = match.isUserIsAppointment();
            try {
                if (hasAppointment) {
                    tvStatus.setText("已预约");
                    tvStatus.setTextColor(AppUtils.getColor2(R.color.color_802E1200));
                    tvStatus.setBackgroundResource(R.drawable.xi);
                    tvTime.setBackgroundResource(R.drawable.gr);
                } else if ((ParseUtils.parseLong(matchTimeStr) - System.currentTimeMillis()) / (60 * 1000) <= 5) {
                    tvStatus.setText("未开赛");
                    tvStatus.setTextColor(AppUtils.getColor2(R.color.color_802E1200));
                    tvStatus.setBackgroundResource(R.drawable.xi);
                    tvTime.setBackgroundResource(R.drawable.gu);
                } else {
                    tvStatus.setText("预约");
                    tvStatus.setTextColor(ColorUtils2.getResourceIds(context, R.color.color_7C380B));
                    tvStatus.setBackgroundResource(R.drawable.xz);
                    tvTime.setBackgroundResource(R.drawable.gu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The left margin of 10 is in raw pixels, not dp, and is set again on every bind.
        RecyclerView.LayoutParams clp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        clp.leftMargin = 10;
        helper.itemView.setLayoutParams(clp);
    }

    /**
     * Reads time as epoch milliseconds and formats it in the device's default time zone and
     * locale. For null or non-numeric input it logs the exception and returns an empty string.
     */
    private String formatTime(String time, String format) {
        String ret = "";
        try {
            long timestamp = Long.valueOf(time);
            Date date = new Date(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            ret = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
