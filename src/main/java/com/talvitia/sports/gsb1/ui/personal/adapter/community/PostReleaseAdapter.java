/*
 * Binds community posts into list rows. For each item, convert calls bindPostContent and then
 * setAuditStatus. bindPostContent hands the post to CommunityContentView and links its
 * expand/collapse, image, summary and vote taps to adapter-level callbacks. It shows one control
 * only to community admins viewing other users' posts. setAuditStatus shows a review badge only on
 * the current user's own posts. Subclasses override these protected hooks to change parts of the
 * row.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.FaceClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteItem;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.common.widget.textview.StatusType;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.widget.CommunityContentView;
import com.talvitia.sports.gsb1.widget.VoteLayout;
import com.talvitia.sports.gsb1.widget.VoteItemClickListener;

import java.util.List;

import app.binding.Navigator;
import app.community.util.TextFormatter;

/**
 * The type Post release adapter.
 */
public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    private Context context;
    /**
     * Read only while a row is bound, so a change through setCommunityAdmin shows on rows bound
     * after it.
     */
    private boolean isCommunityAdmin = false;
    /**
     * Gets the enclosing CommunityPost, not the Vote, with each vote tap.
     */
    private VoteItemClickListener<CommunityPost> voteListener;

    /**
     * Lets a subclass supply its own layout. That layout must still contain the view ids looked up
     * in bindPostContent and setAuditStatus.
     */
    public PostReleaseAdapter(Context context, int layoutResId, @Nullable List<CommunityPost> data) {
        super(layoutResId, data);
        this.context = context;
    }


    /**
     * 设置帖子内容
     */
    protected void bindPostContent(final BaseViewHolder helper, final CommunityPost item, final int position) {
        final CommunityContentView cvPostContent = helper.getView(R.id.zt6);
        ExpandableTextView newsExpandableTextView = cvPostContent.findViewById(R.id.yj);
        // An expand or collapse tap is passed on as an item click for this row's position.
        // Exceptions thrown by the listener are caught and printed.
        newsExpandableTextView.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onExpandOrContractClick(StatusType statusType) {
                if (item != null) {
                    try {
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(PostReleaseAdapter.this, helper.itemView, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);

        cvPostContent.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int tag) {
                // tag is passed on as the start index for the image browser. Nothing opens when
                // the post has no images.
                List<String> imgLists = item.getPostImgLists();
                if (imgLists != null && !imgLists.isEmpty()) {
                    Navigator.openImageBrowser(mContext, imgLists, tag,
                        TextFormatter.truncate(item.getContent()),
                        item.getWebShareUrl(),
                        item.getContent(),
                        item.getWebShareUrl(),
                        item.id,"2");
                }
            }
        });


        cvPostContent.getPlayerContainer();
        bindData(cvPostContent, item);

        // Stores the holder on the row view so code that only holds the view can get the holder
        // back.
        helper.itemView.setTag(helper);

        //点击简介区域，触发条目点击
        if (null != cvPostContent.getNewsPrepareView()) {
            cvPostContent.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the summary area becomes a click on the whole row, which runs
                    // whatever click handling is set on the item view.
                    helper.itemView.performClick();
                }
            });
        }


        if (cvPostContent.getVoteView() != null) {
            // Swaps the Vote for the post this row is bound to before calling the outside
            // listener.
            cvPostContent.getVoteView().setOnItemClickListener(new VoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout voteLayout, Vote data, VoteItem voteItem) {
                    if (voteListener != null) {
                        voteListener.onVoteItemClick(voteLayout, item, voteItem);
                    }
                }
            });
        }

        // The result is that fd is visible only when the user is an admin and the post is not
        // their own.
        if (isSelf(item.getUserId())) {
            helper.setVisible(R.id.fd, false);
        } else {
            helper.setVisible(R.id.fd, isCommunityAdmin);
        }

        // Taps on these child views go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.fe, R.id.f4, R.id.fc, R.id.fd, R.id.kc, R.id.k8,
            R.id.t3, R.id.ke);
    }

    /**
     * 是否是当前用户自己
     *
     * @return true 是 false 不是
     */
    protected boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        // A uid of 0 makes every post count as not the user's own.
        long uid = UserSession.getUid2();
        if (uid == 0) {
            return false;
        }

        // Exact string match, so uid 42 matches "42" but not "042".
        return String.valueOf(uid).equals(userId);
    }

    /**
     * 设置审核状态
     */
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView tvStatus = helper.getView(R.id.lto);

        // Review status "0", "2" and "1" each pick a badge background. Any other value, including
        // null, hides the badge. Posts by other users never show it.
        if (isSelf(item.getUserId())) {
            tvStatus.setVisibility(View.VISIBLE);
            String status = item.getReviewStatus();
            if ("0".equals(status)) {
                tvStatus.setBackgroundResource(R.drawable.zy9);
            } else if ("2".equals(status)) {
                tvStatus.setBackgroundResource(R.drawable.zyf);
            } else if ("1".equals(status)) {
                tvStatus.setBackgroundResource(R.drawable.zyz);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the default row layout.
     */
    public PostReleaseAdapter(Context context, List<CommunityPost> data) {
        super(R.layout.ii, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        // Content is bound before the badge so an overriding setAuditStatus gets the last word on
        // the label.
        bindPostContent(helper, item, position);
        setAuditStatus(helper, item, position);
    }

    protected String formatDate(String dateStr) {
        // The output pattern is yyyy-MM-dd HH:mm. How the input is parsed is left to
        // DateUtils.reformatDate.
        return DateUtils.reformatDate(dateStr, "yyyy-MM-dd HH:mm");
    }

    protected void bindData(CommunityContentView contentView, CommunityPost item) {
        // Skips binding when either the view or the post is null.
        if (contentView != null && item != null) {
            contentView.bindPost(item);
        }
    }

    /**
     * Get context context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> listener) {
        this.voteListener = listener;
    }

}
