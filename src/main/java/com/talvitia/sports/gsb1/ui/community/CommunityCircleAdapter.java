/*
 * Reuses the parent's multi-type community feed binding, but for post rows it hides the CircleTag
 * view and also reports clicks on the R.id.t3 child through the adapter's child-click callback.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.widget.CircleTag;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityCircleAdapter extends CommunityHotAdapter {
    public CommunityCircleAdapter(List<MultiItemEntity> list) {
        super(list);
    }

    @Override
    protected void bindPostContent(BaseViewHolder holder, CommunityPost communityPost, int position) {
        // The parent binds first, so the changes below override what it set.
        super.bindPostContent(holder, communityPost, position);
        CircleTag circleTag = holder.getView(R.id.to);
        circleTag.setVisibility(View.GONE);
        holder.addOnClickListener(R.id.t3);
    }
}
