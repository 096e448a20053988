/*
 * Reuses the post list adapter for an anchor's dynamic feed, replacing how audit status is drawn
 * and adjusting the row layout after the parent has bound the post. The audit badge appears only
 * on the viewer's own posts, with a background chosen from the status string. The audit reason and
 * related views are hidden on every row. After super.convert, convert moves the comment area
 * inward, shows one control only on own posts, and sets row margins based on whether a skin is
 * loaded and on the row's position.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.personal.adapter.community.PostReleaseAdapter;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

/**
 * 主播动态
 */
public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    public AnchorDynamicPostAdapter(Context context, List<CommunityPost> data) {
        super(context, R.layout.v5, data);
    }

    @Override
    protected void setAuditStatus(BaseViewHolder holder, CommunityPost item, int position) {
        TextView auditStatusText = (TextView) holder.getView(R.id.lto);
        View auditReason = holder.getView(R.id.fd);
        // Only posts that the parent's isSelf accepts get the badge; for all other posts the badge
        // view is removed from the layout.
        if (isSelf(item.getUserId())) {
            auditStatusText.setVisibility(View.VISIBLE);
            if ("0".equals(item.status)) {
                auditStatusText.setBackgroundResource(R.drawable.zy9);
            } else if ("1".equals(item.status)) {
                auditStatusText.setBackgroundResource(R.drawable.zyz);
            } else if ("2".equals(item.status)) {
                auditStatusText.setBackgroundResource(R.drawable.zyf);
            } else {
                auditStatusText.setBackgroundResource(R.drawable.zyz);
            }
        } else {
            auditStatusText.setVisibility(View.GONE);
        }
        // The reason view may be absent from this layout, hence the null check; the two views
        // below are used without one.
        if (auditReason != null) {
            auditReason.setVisibility(View.GONE);
        }
        holder.getView(R.id.fc).setVisibility(View.GONE);
        holder.setGone(R.id.to, false);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityPost item, int position) {
        // The parent must bind first so the adjustments below override what it set on the same
        // views.
        super.convert(holder, item, position);

        // 设置评论间隔距离
        try {
            holder.setGone(R.id.fe, false);
            View _dynamacMessage = holder.getView(R.id.fa);
            ViewGroup.LayoutParams layoutParams = _dynamacMessage.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).setMarginStart((int) AppUtils.getDimension2(R.dimen.dp_14));
                _dynamacMessage.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setVisibleGone(R.id.kh, this.isSelf(item.getUserId()));
        holder.addOnClickListener(R.id.kh);

        View itemView = holder.itemView;
        // Casting to RecyclerView params relies on the item view having been laid out by the
        // RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            layoutParams.setMargins(DisplayUtils.dipToPx(7.0F), DisplayUtils.dipToPx(7.0F), DisplayUtils.dipToPx(7.0F), 0);
        } else {
            // Without a skin, only row 0 gets a 6dp top gap and every other row gets none; all
            // rows get 7dp side margins and a bottom margin of 2 raw pixels, not dp.
            if (position == 0) {
                layoutParams.setMargins(DisplayUtils.dipToPx(7.0F), DisplayUtils.dipToPx(6.0F), DisplayUtils.dipToPx(7.0F), 2);
            } else if (position == getItemCount() - 1) {
                layoutParams.setMargins(DisplayUtils.dipToPx(7.0F), DisplayUtils.dipToPx(0.0F), DisplayUtils.dipToPx(7.0F), 2);
            } else {
                layoutParams.setMargins(DisplayUtils.dipToPx(7.0F), DisplayUtils.dipToPx(0.0F), DisplayUtils.dipToPx(7.0F), 2);
            }
        }
        itemView.setLayoutParams(layoutParams);
    }
}
