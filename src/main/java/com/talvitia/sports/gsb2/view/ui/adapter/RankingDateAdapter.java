/*
 * Binds ranking entries to rows of layout aq in a BaseQuickAdapter list. convert shows one of
 * three medal images for positions 0 to 2 and a 1-based number from position 3 on. It sets the
 * divider margin, avatar, nickname and the lad and lai badges, then the platform and level labels.
 * Last come two statistic texts chosen by item.type. The two private helpers build the
 * SpannableString values for those statistic texts. Each helper enlarges the number part and keeps
 * the unit at the TextView's own size.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.LevelLabel;
import com.talvitia.sports.gsb2.model.entity.PlatformLabel;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;

import config.ListHelperM;

import java.util.List;

/**
 * 描述:排行表适配器
 */
public class RankingDateAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean,BaseViewHolder> {

    /**
     * Only the leading number gets the sp_26 size span. For example, number "62.5" with unit "%"
     * gives "62.5%", and the span covers indices 0 to 4, exclusive of 4, so "%" stays at normal
     * size. A null number throws NullPointerException, which is why callers test TextUtils.isEmpty
     * first.
     */
    private SpannableString getUnitString(String number, String unit) {
        int len = number.length();
        SpannableString builder = new SpannableString(number + unit);
        builder.setSpan(
                new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26)),
                0,
                len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same size span on the number, plus a color_999999 span over the unit. With number "3" the
     * size span covers [0,1) and the color span covers [1, 1 + unit length).
     */
    private SpannableString getUnitStringColor(String number, String unit) {
        int len0 = number.length();
        int len1 = (number + unit).length();
        SpannableString builder = new SpannableString(number + unit);
        builder.setSpan(
                new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26)),
                0,
                len0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                len0,
                len1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * position is the adapter position. Rows are recycled, so every branch below sets both
     * visibility states and the margin explicitly; otherwise a reused view would keep the previous
     * row's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, ProphecyListBean.RankingBean item, int position) {
        ImageView ranking = holder.getView(R.id.lac);
        TextView mRaking = holder.getView(R.id.la5);
        STCircleImageView header = holder.getView(R.id.jy);

        holder.addOnClickListener(R.id.la4);

        if (position == 0) {
            ranking.setImageResource(R.drawable.zpj);
            ranking.setVisibility(View.VISIBLE);
            mRaking.setVisibility(View.GONE);
        }else if (position == 1) {
            ranking.setImageResource(R.drawable.zpl);
            ranking.setVisibility(View.VISIBLE);
            mRaking.setVisibility(View.GONE);
        }else if (position == 2) {
            ranking.setImageResource(R.drawable.zpb);
            ranking.setVisibility(View.VISIBLE);
            mRaking.setVisibility(View.GONE);
        } else {
            // Rows after the medals show their 1-based rank, so position 3 displays "4".
            mRaking.setText((position + 1) + "");
            ranking.setVisibility(View.GONE);
            mRaking.setVisibility(View.VISIBLE);
        }

        View lineM = holder.getView(R.id.l0e);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) lineM.getLayoutParams();
        // The last row's divider runs the full width. Every other row is indented by dp_110.
        if (position == getItemCount() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_110), 0, 0, 0);
        }
        lineM.setLayoutParams(params);

        ImageLoader.loadDefaultPlaceholder(mContext, item.headImgUrl, header);
        holder.setText(R.id.kf, item.nickname);
        // Visibility uses getContinuousRed(), but the text is built from the continuousRed field.
        // The text is set even when the badge is hidden.
        holder.setVisible(R.id.lad, item.getContinuousRed() > 0).setText(
                R.id.lad, item.continuousRed + ListHelperM.SUFFIX);
        holder.setVisible(R.id.lai, item.newCount > 0).setText(
                R.id.lai, AppUtils.getString2(R.string.tu) + item.newCount);

        // Any exception from the label lookups or bindings is printed and swallowed. The
        // type-specific statistics below still get bound.
        try {
            int platform = item.getPlatformLabel();
            // setGone(id, visible) shows lah only when platform is positive; zero or negative
            // hides it and skips the lookup.
            holder.setGone(R.id.lah, platform > 0);
            if (platform > 0) {
                PlatformLabel platformLabel = PlatformLabel.getPlatform(platform);
                holder.setImageResource(R.id.la3, platformLabel.getIcon());
                holder.setText(R.id.lak, platformLabel.getName());
            }
            LevelLabel levelLabel = LevelLabel.getLevel(item.getLevelLabel());
            holder.setImageResource(R.id.lau, levelLabel.getIcon());
            holder.setText(R.id.lao, levelLabel.getName());

            View mPlatformLayout = holder.getView(R.id.lah);
            View ranLeftLine = holder.getView(R.id.lar);

            // The visibility just set on lah is read back, so lar is visible exactly when the
            // platform layout is hidden.
            if (mPlatformLayout.getVisibility() == View.VISIBLE) {
                ranLeftLine.setVisibility(View.GONE);
            } else {
                ranLeftLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String type = item.type;
        // "WIN" shows sumCount (or "-" when empty), the mo string and winCount, with adWR plus an
        // enlarged-number "%" on the right.
        if ("WIN".equals(type)) {
            StringBuilder winBuilder = new StringBuilder();
            winBuilder.append(TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount);
            winBuilder.append(AppUtils.getString2(R.string.mo));
            winBuilder.append(item.winCount);
            holder.setText(R.id.law, winBuilder.toString());
            holder.setText(
                    R.id.laz,
                    TextUtils.isEmpty(item.adWR)
                            ? "-"
                            : getUnitString(item.adWR, "%"));
        } else if ("STREAK".equals(type)) {
            // "STREAK" shows the fixed to string and maxStreakCount with the suffix drawn in the
            // grey color span.
            holder.setText(R.id.law, AppUtils.getString2(R.string.to));
            holder.setText(
                    R.id.laz,
                    getUnitStringColor(item.maxStreakCount + "", ListHelperM.SUFFIX));
        } else {
            // Any other type, including null, builds the same count text as "WIN" but shows
            // responseRate instead of adWR.
            StringBuilder followBuilder = new StringBuilder();
            followBuilder.append(TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount);
            followBuilder.append(AppUtils.getString2(R.string.mo));
            followBuilder.append(item.winCount);

            holder.setText(R.id.law,
                    followBuilder.toString());

            holder.setText(
                    R.id.laz,
                    TextUtils.isEmpty(item.responseRate)
                            ? "-"
                            : getUnitString(item.responseRate + "", "%"));
        }
    }

    public RankingDateAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.aq,data);
    }

}
