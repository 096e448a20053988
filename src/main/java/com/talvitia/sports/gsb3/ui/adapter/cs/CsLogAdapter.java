/*
 * Renders a match event log in which each CsLogData's item type chooses both the row layout and
 * the binder method. Types 1 and 2 are join and leave lines, and 3 to 5 are status banners. Type 6
 * is a round-winner line with coloured scores. Types 7 and 8 name a player, a victim and an
 * optional assisting player, type 9 is a single player tag, and types 10 and 11 are bomb plant and
 * defuse lines. Side-dependent tags use drawable c8 when the player side equals "ct" ignoring
 * case, and ce otherwise.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsLogData;

import java.util.ArrayList;

public class CsLogAdapter extends BaseMultiItemQuickAdapter<CsLogData, BaseViewHolder> {

    private Context context;

    public CsLogAdapter(Context context) {
        super(new ArrayList<>());
        //1 加入游戏 2 离开游戏
        addItemType(1, R.layout.hb);
        addItemType(2, R.layout.hb);
        // Several types share one layout, and convert sends each such group to the same binder
        // method.
        addItemType(3, R.layout.h1);
        addItemType(4, R.layout.h1);
        addItemType(5, R.layout.h1);
        addItemType(6, R.layout.hq);
        addItemType(7, R.layout.hm);
        addItemType(8, R.layout.hm);
        addItemType(9, R.layout.hp);
        addItemType(10, R.layout.hl);
        addItemType(11, R.layout.hl);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CsLogData item, int position) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
            case 2:
                setLogTypeData_1_2(helper, item);
                break;
            case 3:
            case 4:
            case 5:
                setLogTypeData_5(helper, item);
                break;
            case 6:
                setLogTypeData_6(helper, item);
                break;
            case 7:
            case 8:
                setLogTypeData_7_8(helper, item);
                break;
            case 9:
                setLogTypeData_9(helper, item);
                break;
            case 10:
            case 11:
                setLogTypeData_10_11(helper, item);
                break;
        }
    }

    /**
     * 放置炸弹   10
     * 解除炸弹   11
     */
    private void setLogTypeData_10_11(BaseViewHolder helper, CsLogData item) {
        ImageView tip = helper.itemView.findViewById(R.id.z5y);
        TextView nick = helper.itemView.findViewById(R.id.z57);
        nick.setText(item.getPlayerNick());
        TextView tipContent = helper.itemView.findViewById(R.id.z5g);
        // This switch reads getTypeId, not getItemType. The icon, background and text are set only
        // when the type id is 10 or 11.
        switch (item.getTypeId()) {
            case 10:
                tip.setImageResource(R.drawable.z16);
                nick.setBackgroundResource(R.drawable.c8);
                tipContent.setText("放置了炸弹");
                break;
            case 11:
                tip.setImageResource(R.drawable.z1x);
                nick.setBackgroundResource(R.drawable.ce);
                tipContent.setText("解除了炸弹");
                break;
        }
    }

    /**
     * 当前回合胜利阵营  6
     */
    private void setLogTypeData_6(BaseViewHolder helper, CsLogData item) {
        TextView tvStatus = helper.itemView.findViewById(R.id.zdp);
        tvStatus.setText(item.getWinner());
        // Any side other than "ct", including null, gets the ce background.
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            tvStatus.setBackgroundResource(R.drawable.c8);
        } else {
            tvStatus.setBackgroundResource(R.drawable.ce);
        }

        TextView content = helper.itemView.findViewById(R.id.zd8);
        String ctScore = item.getCtScore() + "";
        String tScore = item.getTscore() + "";
        // The text has the form 胜利（ct - t), with the ct score coloured blue and the t score red.
        String contentValue = "胜利（" + ctScore + " - " + tScore + ")";
        SpannableString spannableString = new SpannableString(contentValue);
        ForegroundColorSpan ctSpan = new ForegroundColorSpan(Color.parseColor("#4980f1"));
        ForegroundColorSpan tSpan = new ForegroundColorSpan(Color.parseColor("#f84442"));

        //ct 比分紧跟在“胜利（”之后
        int ctLength = ctScore.length();
        int ctStart = "胜利（".length();
        spannableString.setSpan(ctSpan, ctStart, ctStart + ctLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int tLength = tScore.length();
        // The t score ends just before the closing parenthesis. For ct 16 and t 9 the text is
        // 胜利（16 - 9), which has length 10, so tStart = 10 - 1 - 1 = 8, the index of the 9.
        int tStart = contentValue.length() - 1 - tLength;
        spannableString.setSpan(tSpan, tStart, tStart + tLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
    }

    /**
     * 比赛开始 3
     * 比赛重置 4
     * 回合开始 5
     */
    private void setLogTypeData_5(BaseViewHolder helper, CsLogData item) {
        TextView tvType = helper.itemView.findViewById(R.id.zdb);
        // Reads getTypeId, as the bomb binder does; an id outside 3 to 5 leaves the previous text
        // in place.
        switch (item.getTypeId()) {
            case 3:
                tvType.setText("比赛开始");
                break;
            case 4:
                tvType.setText("比赛重置");
                break;
            case 5:
                tvType.setText("回合开始");
                break;
        }
    }

    /**
     * 加入游戏 1
     * 离开游戏  2
     */
    private void setLogTypeData_1_2(BaseViewHolder helper, CsLogData item) {
        TextView name = helper.itemView.findViewById(R.id.zdj);
        // Join lines get dark text (#333333) and leave lines get grey text (#afb8c6). Both kinds
        // share the icon set below.
        if (item.getItemType() == 1) {
            name.setText(item.getPlayerNick() + " 加入游戏");
            name.setTextColor(Color.parseColor("#333333"));
        } else if (item.getItemType() == 2) {
            name.setText(item.getPlayerNick() + " 退出游戏");
            name.setTextColor(Color.parseColor("#afb8c6"));
        }
        helper.setImageResource(R.id.zd2, R.drawable.z1y);
    }

    private void setLogTypeData_7_8(BaseViewHolder helper, CsLogData item) {
        TextView playerNick = helper.itemView.findViewById(R.id.zde);
        TextView victimNick = helper.itemView.findViewById(R.id.zdc);
        TextView assistsNick = helper.itemView.findViewById(R.id.zdd);
        playerNick.setText(item.getPlayerNick());
        victimNick.setText(item.getVictimNick());
        // playerNick and assistsNick get the drawable for the player's side, and victimNick gets
        // the other one. All three depend only on getPlayerSide.
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            playerNick.setBackgroundResource(R.drawable.c8);
            assistsNick.setBackgroundResource(R.drawable.c8);
            victimNick.setBackgroundResource(R.drawable.ce);
        } else {
            playerNick.setBackgroundResource(R.drawable.ce);
            assistsNick.setBackgroundResource(R.drawable.ce);
            victimNick.setBackgroundResource(R.drawable.c8);
        }

        // An empty or null assist name hides both the assist tag and the zd5 view next to it.
        // Otherwise both are shown again, because the holder may have been recycled from a row
        // that hid them.
        if (TextUtils.isEmpty(item.getAssistsNick())) {
            helper.itemView.findViewById(R.id.zd5).setVisibility(View.GONE);
            assistsNick.setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(R.id.zd5).setVisibility(View.VISIBLE);
            assistsNick.setVisibility(View.VISIBLE);
            assistsNick.setText(item.getAssistsNick());
        }
    }

    private void setLogTypeData_9(BaseViewHolder helper, CsLogData item) {
        TextView tvStatus = helper.itemView.findViewById(R.id.zdk);
        tvStatus.setText(item.getPlayerNick());
        // Uses the same side rule as the round-winner row.
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            tvStatus.setBackgroundResource(R.drawable.c8);
        } else {
            tvStatus.setBackgroundResource(R.drawable.ce);
        }
    }
}
