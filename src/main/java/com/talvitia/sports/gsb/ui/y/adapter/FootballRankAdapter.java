/*
 * Binds each StatDTO to one league standings row. A row shows a marker for the top six positions,
 * the row background and rank, the team name and played count, win/draw/loss, goals for/against,
 * goal difference, score and logo. convert sets the position-based parts and then calls
 * setItemData for the team fields. An exception thrown in either is caught in convert, and the
 * rest of that row's binding is skipped.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootBallRankBean;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class FootballRankAdapter extends BaseQuickAdapter<FootBallRankBean.ListDTO.StatDTO, BaseViewHolder> {

    /**
     * 足球积分榜
     */
    public FootballRankAdapter(@Nullable List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(R.layout.zpy, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FootBallRankBean.ListDTO.StatDTO item, int p) {
        try {
            View rank_item_tag = holder.getView(R.id.s13);
            // Positions 0 to 5 show the tag; other positions set it INVISIBLE, so it keeps its
            // space. Positions 3 to 5 also get a blue background, while positions 0 to 2 keep the
            // background the view already has.
            rank_item_tag.setVisibility(p < 6 ? View.VISIBLE : View.INVISIBLE);
            if (p < 6 && p >= 3) {
                rank_item_tag.setBackgroundColor(Color.parseColor("#679dff"));
            }
            TextView rank_tv = (TextView) holder.getView(R.id.s1j);
            // A non-empty bgColor must be a string Color.parseColor accepts. Otherwise it throws,
            // and the catch skips the rest of this row.
            if (!TextUtils.isEmpty(item.getBgColor())) {
                holder.getView(R.id.s1d).setBackgroundColor(Color.parseColor(item.getBgColor()));
            } else {
                holder.getView(R.id.s1d).setBackgroundColor(Color.parseColor("#ffffff"));
            }
            rank_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_959db0));
            rank_tv.setText(item.getRank() + "");
            setItemData(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setItemData(BaseViewHolder holder, FootBallRankBean.ListDTO.StatDTO item) {
        if (holder.getView(R.id.s1p) != null) {
            // The s1p view shows only for names longer than 7 characters, and its drawable depends
            // on whether bgColor is empty. A null team name throws here, and convert's catch
            // handles it.
            holder.setVisible(R.id.s1p, item.getTeamName().length() > 7);
            if (item.getTeamName().length() > 7) {
                holder.setBackgroundRes(R.id.s1p, TextUtils.isEmpty(item.getBgColor()) ? R.drawable.zwz : R.drawable.zw6);
            }
        }


        holder.setText(R.id.stz, item.getTeamName());
        holder.setText(R.id.stw, item.getTotalNum() + "");
        // Shown as win/draw/loss, for example 5/2/1. The goals line below is shown as for/against.
        holder.setText(R.id.s1q, item.getWinNum() + "" + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        holder.setText(R.id.st9, item.getGoals() + "" + "/" + item.getLoseGoals());
        holder.setText(R.id.lee, item.getGoalDiffTotal() + "");
        holder.setText(R.id.s15, item.getScore() + "");

        ImageView imageView = (ImageView) holder.getView(R.id.yr);
        // When the logo is null, any pending load is cleared and the placeholder is shown.
        if (item.getTeamLogo() != null){
            Glide.with(mContext).load(item.getTeamLogo()).placeholder(R.drawable.zax).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.drawable.zax);
        }
    }
}
