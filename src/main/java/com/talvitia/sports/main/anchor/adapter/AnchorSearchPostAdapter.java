/*
 * Binds community post search results into rows drawn by `CommunityContentView`. It forwards the
 * expand/collapse taps of the post's `ExpandableTextView` to the adapter's item click listener. It
 * registers child click ids and sets each row's margins by position. An admin flag set through
 * `setCommunityAdmin` controls visibility of view fd on each bind.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.common.widget.textview.StatusType;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.widget.CommunityContentView;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorSearchPostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {
    private boolean isCommunityAdmin = false;

    public AnchorSearchPostAdapter(List<CommunityPost> data) {
        super(R.layout.dh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        CommunityContentView communityContentView = helper.getView(R.id.zt6);
        communityContentView.bindPost(item);
        helper.itemView.setTag(helper); // 最外层设置holder
        // The flag is read at bind time. `setCommunityAdmin` does not refresh rows that are
        // already bound.
        helper.setVisible(R.id.fd, isCommunityAdmin);
        final ExpandableTextView expandableTextView = communityContentView.findViewById(R.id.yj);
        // Expand or collapse is reported as an item click with the text view as the clicked view.
        // The position captured at this bind is passed along. Nothing is sent when no item click
        // listener is set.
        expandableTextView.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onExpandOrContractClick(StatusType statusType) {
                OnItemClickListener listener = getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(AnchorSearchPostAdapter.this, expandableTextView, position);
                }
            }
        }, false);
        helper.addOnClickListener(R.id.fe, R.id.f4,
                R.id.fd, R.id.tz, R.id.tw, R.id.f5, R.id.ke,
                R.id.kc, R.id.k8, R.id.to);

        View parent = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getLayoutParams();
        // Position 0 is checked first, so in a one-item list the single row gets bottom margin 0,
        // not the 8dp given to the last row.
        if (position == 0) {
            params.setMargins(DisplayUtils.dp2px(11.5f), DisplayUtils.dp2px(8), DisplayUtils.dp2px(11.5f), DisplayUtils.dp2px(0));
        } else if (position == getItemCount() - 1) {
            params.setMargins(DisplayUtils.dp2px(11.5f), DisplayUtils.dp2px(8), DisplayUtils.dp2px(11.5f), DisplayUtils.dp2px(8));
        } else {
            params.setMargins(DisplayUtils.dp2px(11.5f), DisplayUtils.dp2px(8), DisplayUtils.dp2px(11.5f), 0);
        }

        parent.setLayoutParams(params);
    }

    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }
}
