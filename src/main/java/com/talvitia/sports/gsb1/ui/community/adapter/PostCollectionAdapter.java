/*
 * Shows collected posts grouped by creation date. The grouping happens inside setAuditStatus,
 * which the parent calls while binding, and the audit badge is hidden there. A display date is
 * derived from each post's creation date the first time it is needed and cached on the post
 * itself, which changes the list items. The row's bottom margin then closes up wherever the next
 * post's date differs.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.personal.adapter.community.PostReleaseAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.List;

/**
 * 动态收藏
 */
public class PostCollectionAdapter extends PostReleaseAdapter {

    public PostCollectionAdapter(Context context, List<CommunityPost> data) {
        // Uses the parent's default layout, unlike the sibling adapters that pass their own.
        super(context, data);
    }

    @Override
    protected void setAuditStatus(BaseViewHolder holder, CommunityPost item, int position) {
        TextView auditStatusTxt = (TextView) holder.getView(R.id.lto);
        if (auditStatusTxt != null) {
            auditStatusTxt.setVisibility(View.GONE);
        }

        // 动态收藏
        try {
            // The display date is computed only while the cached value is empty, so later binds of
            // the same post reuse it.
            if (TextUtils.isEmpty(item.getTempDate()))
                item.setTempDate(PostPersonalCollectionPresenter.getCreateDate(item.getCreatedDate()));
            boolean isDateLast = false;
            if (getData() != null && getData().size() > position + 1) {
                CommunityPost nextPost = getData().get(position + 1);
                if (nextPost != null) {
                    // The next post may not have been bound yet, so its date is derived here as
                    // well.
                    if (TextUtils.isEmpty(nextPost.getTempDate()))
                        nextPost.setTempDate(PostPersonalCollectionPresenter.getCreateDate(nextPost.getCreatedDate()));
                    isDateLast = !nextPost.getTempDate().equals(item.getTempDate());
                }
            }

            // 动态收藏日期特殊显示调整
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // A row followed by a different date gets no bottom margin; the last row and rows
            // followed by the same date keep a 5dp gap.
            if (isDateLast) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = (int) holder.itemView.getResources().getDimension(R.dimen.dp_5);
            }
            holder.itemView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Exceptions, such as item params that are not RecyclerView params, are only logged,
            // and the row keeps the margin from its previous binding.
            e.printStackTrace();
        }
    }
}
