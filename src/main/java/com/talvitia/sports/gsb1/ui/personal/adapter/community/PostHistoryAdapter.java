/*
 * Reuses PostReleaseAdapter's layout and binding for a post history list. The only change is that
 * the review-status label is hidden for every post, whatever its author or status.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;

import java.util.List;

/**
 * The type Post history adapter.
 */
public class PostHistoryAdapter extends PostReleaseAdapter {

    @Override
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int position){
        // The null check lets this run on a row layout that has no status label.
        TextView tvStatus = helper.getView(R.id.lto);
        if(tvStatus != null){
            tvStatus.setVisibility(View.GONE);
        }
    }



    public PostHistoryAdapter(Context context, List<CommunityPost> data) {
        super(context,data);

    }

}
