/*
 * Renders one match row: kick-off time, league, team logos and names, score, a state label, and
 * either an appointment button or live anchor avatars. The match's status string drives all of it:
 * "1" means not started, "2" means in progress, and anything else means finished. Because holders
 * are recycled, convert first resets the views it may have changed earlier, restoring the score
 * text and state color cached in view tags on first bind, and then applies the status branch.
 * Clicks on the appointment button and the avatar group are registered as child clicks for the
 * adapter's listener.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 比赛列表适配器
 *
 */

public class AnchorMatchInfoAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    private int matchType;

    public AnchorMatchInfoAdapter(@Nullable List<MatchInfo> data, int matchType) {
        super(R.layout.m9, data);
        this.matchType = matchType;
    }

    /**
     * Parses an epoch-millisecond string and formats the hour and minute in the device's default
     * time zone, so "3600000" becomes "01:00" under UTC. Null or non-numeric input throws inside
     * the try and yields an empty string.
     */
    private String millisToDate(String millis) {
        String time = "";
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            time = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Applies the same booked or bookable styling as the status "1" branch of convert: a grey
     * "已预约" once the user has booked, a white "预约" otherwise.
     */
    public void setAppointmentView(TextView view, MatchInfo item) {
        try {
            if (item.isUserIsAppointment()) {
                view.setBackgroundResource(R.drawable.zbb);
                view.setTextColor(Color.parseColor("#b6bccb"));
                view.setText("已预约");
            } else {
                view.setBackgroundResource(R.drawable.zb1);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        // A null entry returns early and leaves the recycled row showing whatever it last
        // displayed.
        if (item == null) {
            return;
        }
        helper.setText(R.id.m, millisToDate(item.getMatchTime()));
        helper.setText(R.id.re, item.getLeagueName());
        //设置主队图标
        ImageLoader.loadMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.zqv));
        //设置客队图标
        ImageLoader.loadMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.zml));
        //设置队名
        helper.setText(R.id.zm2, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
        // Both team names go through TextTruncateUtils with the same limit of 7.
        helper.setText(R.id.zmb, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
        TextView scoreView = helper.getView(R.id.zmw);
        // On first bind the layout's original score text is cached under the view's own id. A
        // recycled row that showed a score can then be reset to that text when it later binds a
        // match that has not started.
        if (scoreView.getTag(R.id.zmw) == null) {
            scoreView.setTag(R.id.zmw, scoreView.getText().toString());
        }
        if ("1".equals(item.getStatus())) {
            //未开赛
            try {
                helper.setTextColor(R.id.zmj, Color.parseColor("#959db0"));
                helper.setTextColor(R.id.zm1, Color.parseColor("#959db0"));
                scoreView.setText((CharSequence) scoreView.getTag(R.id.zmw));
                helper.setText(R.id.zmj, "-");
                helper.setText(R.id.zm1, "-");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //已开赛
            try {
                helper.setTextColor(R.id.zmw, Color.parseColor("#3a3a3c"));
                // Any status other than "1" shows the score as host-guest, so 2 and 1 give "2-1",
                // and each side is also repeated in its own field.
                helper.setText(R.id.zmw, item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                helper.setTextColor(R.id.zmj, Color.parseColor("#9f6324"));
                helper.setTextColor(R.id.zm1, Color.parseColor("#9f6324"));
                helper.setText(R.id.zmj, "" + item.getHostTeamScore());
                helper.setText(R.id.zm1, "" + item.getGuestTeamScore());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        TextView appointmentView = helper.getView(R.id.zmm);
        TextView matchStateView = helper.getView(R.id.f);
        // The state label's original colors are cached once and applied again on every bind, which
        // undoes the red that the in-progress branch sets on a recycled row.
        if (matchStateView.getTag(R.id.f) == null) {
            matchStateView.setTag(R.id.f, matchStateView.getTextColors());
        }
        matchStateView.setTextColor((ColorStateList) matchStateView.getTag(R.id.f));

        //设置按钮是否显示
        appointmentView.setVisibility(View.VISIBLE);
        // Defaults for every bind: the avatar group is hidden but keeps its space, the anchor
        // count is removed, and the appointment button is visible. The branches below turn on only
        // what they need.
        helper.setVisible(R.id.ra, false);
        helper.setGone(R.id.zqg, false);//主播数量
        if ("1".equals(item.getStatus())) {
            //未开始
            boolean userIsAppointment = item.isUserIsAppointment();
            matchStateView.setText("未");
            // A booked match shows the grey label even when booking is no longer enabled, because
            // the enableAppointment check only applies to unbooked matches.
            if (userIsAppointment) {
                appointmentView.setBackgroundResource(R.drawable.zbb);
                appointmentView.setTextColor(Color.parseColor("#b6bccb"));
                appointmentView.setText("已预约");
            } else if (!item.enableAppointment()) {
                //是否可预约 false为不可预约，true为可以预约
                appointmentView.setVisibility(View.GONE);
            } else {
                appointmentView.setBackgroundResource(R.drawable.zb1);
                appointmentView.setTextColor(Color.parseColor("#ffffff"));
                appointmentView.setText("预约");
            }

        } else if ("2".equals(item.getStatus())) {
            //进行中
            appointmentView.setVisibility(View.GONE);
            helper.setTextColor(R.id.f, Color.parseColor("#f26161"));
            matchStateView.setText("进行中");
            try {
                List<AnchorInfo2> anchors = item.getAnchors();
                // A null anchor list throws here and is caught, leaving the label at "进行中". An
                // empty list gives the same result without throwing.
                if (!anchors.isEmpty()) {
                    matchStateView.setText("直播中");
                    helper.setGone(R.id.zqg, true);//主播数量
                    // The count label uses the full list size, so 5 anchors show "5位主播" while only
                    // three avatars are drawn below.
                    helper.setText(R.id.zqg, anchors.size() + "位主播");
                    helper.setVisible(R.id.ra, true);
                    // Each avatar slot is shown only when the list reaches that length, so 2
                    // anchors show slots one and two and remove the third.
                    helper.setGone(R.id.r4, anchors.size() > 0);//主播头像1
                    helper.setGone(R.id.rc, anchors.size() > 1);//主播头像2
                    helper.setGone(R.id.r5, anchors.size() > 2);//主播头像3
                    if (anchors.size() == 1) {
                        //一个头像
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.r4));
                    } else if (anchors.size() == 2) {
                        //两个头像
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.r4));
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(1).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.rc));
                    } else if (anchors.size() >= 3) {
                        //三个及以上则显示三个头像
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.r4));
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(1).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.rc));
                        ImageLoader.loadDefaultPlaceholder(mContext, anchors.get(2).getHeadImageUrl(),
                                (ImageView) helper.getView(R.id.r5));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //已结束
            appointmentView.setText("已结束");
            appointmentView.setTextColor(Color.parseColor("#b6bccb"));
            appointmentView.setBackgroundResource(R.drawable.zjw);
            matchStateView.setText("完");
        }
        // Both views report through the adapter's item-child click listener, which receives the
        // clicked view's id to tell them apart.
        helper.addOnClickListener(R.id.zmm, R.id.ra);
    }
}
