/*
 * Drives a mixed community feed in which each item's type selects one of three layouts: type 0
 * shows a horizontal strip of hot circles, type 1 a best-posts block and type 2 a single post.
 * Post rows wire their text, image, player, vote and admin controls to callbacks that open other
 * screens or forward to listeners set by the host. The listed child ids reach the host through the
 * base adapter's child-click listener. The admin flag and the listeners are plain fields read at
 * bind time, so they affect only rows bound after they are set.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.circle.ui.activity.AccSetPwActivity;
import com.talvitia.sports.circle.ui.adapter.CircleHotAdapter;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteItem;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.common.widget.textview.StatusType;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBestPostList;
import com.talvitia.sports.gsb1.ui.community.data.CommunityHotCircle;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.widget.BestPostsItemView;
import com.talvitia.sports.gsb1.widget.CommunityContentView;
import com.talvitia.sports.gsb1.widget.VoteItemClickListener;
import com.talvitia.sports.gsb1.widget.VoteLayout;

import app.binding.Navigator;
import app.community.util.TextFormatter;
import callback.FaceClickListener;
import listener.ClickListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommunityHotAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Listener for vote taps forwarded from post rows.
     */
    private VoteItemClickListener<CommunityPost> voteListener;
    private final int leftV = 1;
    //社群当前页面用户是否社群管理员
    private boolean isCommunityAdmin = false;
    /**
     * Receives the adapter position when a post's player container is tapped; nothing is sent
     * while it is null.
     */
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;

    /**
     * Item types 0, 1 and 2 map to their layouts here, and convert switches on the same numbers.
     */
    public CommunityHotAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(0, R.layout.vu);
        addItemType(1, R.layout.ia);
        addItemType(2, R.layout.i5);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, int position) {
        // An item whose class does not match its type is skipped, so the recycled row keeps
        // whatever it last displayed.
        switch (item.getItemType()) {
            case 0:
                if (item instanceof CommunityHotCircle) {
                    bindHotCircles(holder, ((CommunityHotCircle) item).getHotCircleList());
                }
                break;
            case 1:
                if (item instanceof CommunityBestPostList) {
                    bindBestPost(holder, (CommunityBestPostList) item);
                }
                break;
            case 2:
                if (item instanceof CommunityPost) {
                    bindPostContent(holder, (CommunityPost) item, position);
                }
                break;
        }
    }

    private void bindBestPost(BaseViewHolder holder, CommunityBestPostList item) {
        BestPostsItemView posts = holder.getView(R.id.lst);
        posts.setPosts(item.getBestPosts());
        // A null post is ignored; otherwise CreateMomentActivity starts with the post id converted
        // to a string.
        posts.setOnItemClickListener((post, position) -> {
            if (post != null) {
                CreateMomentActivity.start(mContext, "" + post.id);
            }
        });
    }

    private void bindHotCircles(BaseViewHolder holder, List<CircleHotItemBean> circleHotList) {
        RecyclerView recyclerView = holder.getView(R.id.lty);
        // A fresh layout manager and CircleHotAdapter are installed on every bind, so the strip
        // always reflects the current circle list.
        recyclerView.setLayoutManager(LayoutManagerFactory.createHorizontalSmoothLayoutManager(mContext));
        CircleHotAdapter adapter = new CircleHotAdapter(circleHotList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Looks the circle up in the inner adapter's data by the clicked position and launches
            // AccSetPwActivity with its id.
            AccSetPwActivity.launch(mContext, adapter.getData().get(position).id);
        });
        View left = holder.getView(R.id.d1);
        View right = holder.getView(R.id.dm);
        // The previous scroll listener is kept as a tag on the RecyclerView itself. Because rows
        // are recycled, removing it first stops listeners from piling up and stops an old one from
        // toggling edge views that now belong to this binding.
        Object oldScrollListener = recyclerView.getTag(R.id.lty);
        if (oldScrollListener instanceof RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) oldScrollListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView scrolledView, int newState) {
                super.onScrollStateChanged(scrolledView, newState);
                switch (newState) {
                    // Edge views change only when scrolling settles. With 8 circles, a first
                    // visible position of 0 hides left and a last visible position of 7 (count 8
                    // minus 1) hides right; positions in between show both.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        int firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        int lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                        if (firstItemPosition == 0) {
                            left.setVisibility(View.GONE);
                        } else {
                            left.setVisibility(View.VISIBLE);
                        }
                        if (lastItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                            right.setVisibility(View.GONE);
                        } else {
                            right.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Stored under the strip's own id so the next bind of this row can find and remove it.
        recyclerView.setTag(R.id.lty, scrollListener);
    }

    protected void bindPostContent(BaseViewHolder holder, CommunityPost communityPost, final int position) {
        // Tapping the expand or contract control of the post text opens CreateMomentActivity for
        // this post, whatever status is reported.
        CommunityContentView communityContentView = holder.getView(R.id.zt6);
        ((ExpandableTextView) communityContentView.findViewById(R.id.yj))
                .setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onExpandOrContractClick(StatusType status) {
                        CreateMomentActivity.start(mContext, communityPost.id);
                    }
                }, false);
        communityContentView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int index) {
                // The preview opens only when the post has images and starts at the tapped index;
                // the content is passed both truncated and in full.
                List<String> images = communityPost.getPostImgLists();
                if (images != null && !images.isEmpty()) {
                    Navigator.showImagePreview(mContext, images, index, TextFormatter.truncate(communityPost.content), communityPost.webShareUrl, communityPost.content, communityPost.webShareUrl, communityPost.id, "2");
                }
            }
        });
        final int adminViewId = R.id.fd;
        // Each listed child, including the admin view, is reported to the host through the base
        // adapter's item child click listener.
        holder.addOnClickListener(R.id.fe, R.id.f4, adminViewId, R.id.tz, R.id.tw, R.id.f5, R.id.ke, R.id.kc, R.id.k8,
                R.id.to);
        if (communityContentView.getPlayerContainer() != null) {
            communityContentView.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        // position is the value captured when this row was bound.
                        mOnPlayItemChildClickListener.onPlayItemChildClick(position);
                    }
                }
            });
        }
        communityContentView.bindPost(communityPost);
        // Stores the holder on its item view so code that has only the view can get back to the
        // holder.
        holder.itemView.setTag(holder);
        if (communityContentView.getNewsPrepareView() != null) {
            // in simple mode a click on the player acts as a click on the whole item
            communityContentView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.itemView.performClick();
                }
            });
        }
        if (communityContentView.getVoteView() != null) {
            communityContentView.getVoteView().setOnItemClickListener(new VoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout view, Vote voteInfo, VoteItem item) {
                    if (voteListener != null) {
                        // Forwards the tapped option with this row's post in place of the Vote
                        // that the layout reports.
                        voteListener.onVoteItemClick(view, communityPost, item);
                    }
                }
            });
        }
        // This runs on every bind, so rebinding applies the current admin flag; rows already on
        // screen keep the old visibility until they are rebound.
        holder.setVisible(adminViewId, isCommunityAdmin);
    }

    /**
     * Copies the isAttention flag from the given post onto every loaded post with the same userId,
     * so all posts by one author change together, then redraws the whole list. Positions without a
     * data item yield null and are skipped.
     */
    @Deprecated
    public void updateItem(CommunityPost communityPostUpdate) {

        for (int i = 0; i < getItemCount(); i++) {
            MultiItemEntity n = getItem(i);
            if (n == null) {
                continue;
            }
            if (n instanceof CommunityPost) {
                CommunityPost communityPost = (CommunityPost) n;
                if (communityPost.userId.equals(communityPostUpdate.userId)) {
                    if (communityPost.isAttention != communityPostUpdate.isAttention) {
                        communityPost.isAttention = communityPostUpdate.isAttention;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> voteListener) {
        this.voteListener = voteListener;
    }

    /**
     * Read only in bindPostContent, so rows already bound keep the old state until they are
     * rebound.
     */
    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }


    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }


    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}
