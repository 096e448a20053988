/*
 * Binds match search results into rows showing league, kick-off time, team logos and names, scores
 * and a status label. `convert` picks one of two host/guest layouts from the sport type, then
 * styles a separate status label from the status code. `convert` runs once per visible row, and
 * every value it sets is rewritten on each bind, so recycled rows do not keep a previous match's
 * scores or labels.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import skin.ColorUtils2;

/**
 * 搜索赛事
 *
 */

public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {
    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(R.layout.de, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        // Null entries produce an unbound row rather than an exception.
        if (item == null) return;
        // A start time that is null or not a number shows as an empty string, because
        // `millisToDate` catches the parse failure.
        helper.setText(R.id.m, millisToDate(item.getMatchTime()));
        helper.setText(R.id.re, item.getLeagueName());
        // 运动类型为2时主客队位置互换
        if (ParseUtils.parseInt(item.getSportType()) == 2) {
            // Both score views are cleared first, so a status "1" row shows no score.
            helper.setText(R.id.zt4, "");
            helper.setText(R.id.zta, "");
            ImageLoader.loadMatchTeamLogo(mContext, item.getHostTeamLogo(), helper.getView(R.id.zml));
            ImageLoader.loadMatchTeamLogo(mContext, item.getGuestTeamLogo(), helper.getView(R.id.zqv));
            // Names are cut to 7 characters by `TextTruncateUtils`. Here the guest name goes to
            // zm2 and the host name to zmb, the reverse of the other branch.
            helper.setText(R.id.zm2, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
            helper.setText(R.id.zmb, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
            // Status "1" is the not-started state labelled below. It only recolours zmw and sets
            // its size to 14, leaving the scores blank.
            if ("1".equals(item.getStatus())) {
                helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                helper.setTextSize(R.id.zmw, 14);
            } else {
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                }
                // In this branch the host score fills zt4 and the guest score fills zta.
                helper.setText(R.id.zt4, item.getHostTeamScore());
                helper.setText(R.id.zta, item.getGuestTeamScore());
            }
        } else {
            // Default placement: host logo in zqv and guest logo in zml, the mirror of the sport
            // type 2 branch.
            ImageLoader.loadMatchTeamLogo(mContext, item.getHostTeamLogo(), helper.getView(R.id.zqv));
            ImageLoader.loadMatchTeamLogo(mContext, item.getGuestTeamLogo(), helper.getView(R.id.zml));
            helper.setText(R.id.zm2, TextTruncateUtils.truncate(item.getHostTeamName(), 7));
            helper.setText(R.id.zmb, TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
            helper.setText(R.id.zt4, "");
            helper.setText(R.id.zta, "");
            if ("1".equals(item.getStatus())) {
                helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                helper.setTextSize(R.id.zmw, 14);
            } else {
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(R.id.zmw, ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                }
                // The scores are written guest-first into zt4 and host-first into zta, matching
                // the other branch's swap of the score views.
                helper.setText(R.id.zt4, item.getGuestTeamScore());
                helper.setText(R.id.zta, item.getHostTeamScore());
            }
        }
        TextView gameTime = helper.getView(R.id.zmw);
        // Fake bold is applied on every bind, whatever the status.
        gameTime.getPaint().setFakeBoldText(true);
        TextView action = helper.getView(R.id.f);
        // Status "1" shows "未开赛" and "2" shows "直播中". Any other value, including null, falls
        // through to "完场".
        if ("1".equals(item.getStatus())) {
            action.setText("未开赛");
            action.setTextColor(Color.parseColor("#FFDC67"));
        } else if ("2".equals(item.getStatus())) {
            action.setTextColor(ColorUtils2.getColor(mContext, R.color.color_FFAB02));
            action.setText("直播中");
        } else {
            action.setTextColor(ColorUtils2.getColor(mContext, R.color.color_B7C4DB));
            action.setText("完场");
        }

    }

    /**
     * 毫秒时间戳转date字符串
     */
    private String millisToDate(String millisStr) {
        // `Long.valueOf` throws on null or non-numeric input, and the catch turns that into "".
        // `HH:mm` keeps only hour and minute in the default time zone. For example, "3600000"
        // formats as "01:00" when the zone is UTC.
        try {
            Date date = new Date(Long.valueOf(millisStr));
            // A new formatter is built on each call, so no `SimpleDateFormat` instance is shared
            // between binds.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
