/*
 * Extends the post list adapter for a collection list grouped by post date. It hides the audit
 * badge, refreshes the content view after the parent binds it, and sends taps on a "more" icon to
 * the child-click listener along with the row index. After the parent binds a row, convert
 * compares that row's date with the next row's date to decide whether the date layout is shown.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import app.news.NewsApi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.personal.adapter.community.PostReleaseAdapter;
import com.talvitia.sports.gsb1.widget.CommunityContentView;

import java.util.List;

public class PostCollection2Adapter extends PostReleaseAdapter {

    private NewsApi api;

    public PostCollection2Adapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, R.layout.io, data);
        api = new NewsApi();
    }

    @Override
    protected void bindData(CommunityContentView contentView, CommunityPost item) {
        super.bindData(contentView, item);
        // Runs after the parent bind so the refresh acts on the content view that was just filled.
        contentView.refreshInfoFunction();
    }

    @Override
    protected void bindPostContent(BaseViewHolder baseHodler, CommunityPost item, int _index) {
        super.bindPostContent(baseHodler, item, _index);
        ImageView _moreImg = baseHodler.getView(R.id.z8q);
        // This listener is set directly instead of through addOnClickListener, so it passes the
        // _index captured at bind time, and it does nothing unless a child-click listener is
        // registered.
        _moreImg.setOnClickListener(view -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(PostCollection2Adapter.this, _moreImg, _index);
            }
        });
    }

    @Override
    protected void setAuditStatus(BaseViewHolder holder, CommunityPost item, int position) {
        TextView auditStatusTxt = (TextView) holder.getView(R.id.lto);
        if (auditStatusTxt != null) {
            auditStatusTxt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        super.convert(helper, item, position);
        try {
            boolean isDateLast = false;
            // The size check stops the last row from reading past the list; for that row
            // isDateLast stays false and the date layout is shown.
            if (getData() != null && getData().size() > position + 1) {
                CommunityPost nextPost = getData().get(position + 1);
                if (nextPost != null) {
                    // Example: for dates A, A, B, row 0 matches its successor and shows the
                    // layout, row 1 sees B and hides it, and row 2 is last and shows it.
                    isDateLast = !nextPost.getPostDate().equals(item.getPostDate());
                }
            }
            View _dataLayout = helper.getView(R.id.lse);
            _dataLayout.setVisibility(isDateLast ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
