/*
 * Binds a mixed detail-page list of article rows, comments, a comment-sort header and a footer
 * into RecyclerView rows, picking a layout and a binder from each item's type. Each comment row
 * gets a media area that is rebuilt in place as either a video cover or a nested image grid.
 * Clicks inside rows go out through the base adapter's child-click listener, and callers can turn
 * the clicked view into an event code with getChildEventType. The adapter keeps the chosen sort
 * order and the header's progress bar between binds, and offers methods that patch like and reply
 * counts in visible rows without a full rebind.
 */
package com.talvitia.sports.gsb1.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.ArticleBean;
import com.talvitia.sports.gsb1.data.CommentRootBean;
import com.talvitia.sports.gsb1.data.CommitBean;
import com.talvitia.sports.gsb1.data.RootBean;
import com.talvitia.sports.gsb1.widget.FlowTagLayout;
import com.talvitia.sports.gsb1.widget.TimerTextView;

import app.binding.Navigator;
import app.ui.element.ElementClickListener;
import app.ui.element.ElementType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoDetailQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Progress bar taken from the comment header on its latest bind; it stays null until a header
     * has been bound, so the show, hide and query methods below do nothing or return false before
     * then.
     */
    private ProgressBar sortLoading;
    private ElementClickListener mOnElementClickListener;
    private FlowTagLayout.OnTagClickListener mOnTagClickListener;
    private ShareOrLikeClickListener mOnShareOrLikeClickListener;
    private Context context;
    private boolean hasMore = false;

    /**
     * Current comment sort, true by default; the header copies it into its bean on every bind and
     * its selector flips it.
     */
    private boolean isHeat = true;
    /**
     * Count of article rows at the top of the list, used only to hide the divider under the last
     * one; 0 means no divider is ever hidden.
     */
    private int newsSize = 0;

    public NewsVideoDetailQuickAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        // Each type number registered here must match a case in convert, which casts the item to
        // the bean class for that type.
        addItemType(2, R.layout.iz);
        addItemType(0, R.layout.am);
        addItemType(6, R.layout.ix);
        addItemType(1, R.layout.i8);
        addItemType(5, R.layout.vy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int i) {

        // Dispatch by item type; an unregistered type gets no binding at all.
        switch (item.getItemType()) {
            case 2:
                proxyNewsHeader(helper, (ArticleBean) item, i);
                break;
            case 0:
                proxyNews(helper, (ArticleBean) item, i);
                break;
            case 1:
                proxyComment(helper, (CommitBean) item, i);
                break;
            case 6:
                proxyCommentHeader(helper, (CommentRootBean) item, i);
                break;
            case 5:
                proxyFooter(helper, (RootBean) item, i);
                break;
        }

        if (hasMore()) {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }
    }


    private void proxyNewsHeader(BaseViewHolder helper, ArticleBean bean, int position) {

    }

    private void proxyNews(BaseViewHolder helper, ArticleBean bean, int position) {

        ((TextView) helper.getView(R.id.lay)).setText(bean.getTitle());

        // The media badge below shows for any mediaType above zero.
        ImageLoader.loadDefault(mContext, bean.getImgUrl(), (ImageView) helper.getView(R.id.la6));

        helper.getView(R.id.lax).setVisibility(bean.getMediaType() > 0 ? View.VISIBLE : View.GONE);

        View viewDivider = helper.getView(R.id.lp5);
        // Example: with newsSize 3, the row at position 2 hides its divider, and rows 0 and 1 show
        // it.
        if (newsSize > 0 && position == newsSize - 1) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
    }

    private void proxyComment(BaseViewHolder helper, CommitBean commitBean, int position) {

        // Binds one comment row: avatar, name, time, like state and count, text, reply summary,
        // report button, the media area, and the end-of-list marker.
        ImageLoader.loadDefaultPlaceholder(mContext, commitBean.getHeadImgUrl(), (ImageView) helper.getView(R.id.l86));

        helper.setText(R.id.l8x, commitBean.getNickName());

        TimerTextView createdTime = helper.getView(R.id.l87);
        createdTime.setDefiniteTime(commitBean.getCreatedTime());


        boolean like = commitBean.isLike();
        helper.setImageResource(R.id.l8g, like ? R.drawable.zoo : R.drawable.zor);

        TextView likeCount = helper.getView(R.id.l8v);
        int likeCount1 = commitBean.getLikeCount();
        // A zero count shows empty text instead of "0"; the same rule is repeated in changedLike
        // and updateCommentLike so the count looks the same after a patch.
        likeCount.setText(likeCount1 > 0 ? UiUtils.formatCountShort(likeCount1, context) : "");
        likeCount.setSelected(like);

        String content = UiUtils.nullToEmpty(commitBean.getContent());
        boolean hasContent = content.length() > 0;
        // Text is only set when present, but visibility is always set so a recycled row never
        // shows a previous comment's text.
        if (hasContent) {
            helper.setText(R.id.ls2, content);
        }
        helper.setGone(R.id.ls2, hasContent);

        boolean hasSon = commitBean.getSonNum() > 0;
        // The reply-summary text sits inside the lsl container; updateCommentCount relies on the
        // same nesting when it patches the count later.
        if (hasSon) {
            helper.setText(R.id.lsb, AppUtils.getString2(R.string.g5) + UiUtils.formatCountWithLabel(commitBean.getSonNum(), context) + AppUtils.getString2(R.string.gd));
        }
        helper.setGone(R.id.lsl, hasSon);

        // The report control is hidden on the current user's own comments.
        helper.getView(R.id.ls1).setVisibility(Navigator.isSelf(commitBean.getUserId()) ? View.GONE : View.VISIBLE);

        // These ids reach the base adapter's item-child-click listener, and getChildEventType maps
        // the same ids to event codes.
        helper.addOnClickListener(R.id.l8g, R.id.lsl, R.id.l86, R.id.l8x, R.id.ls1);

        //视频评论
        int mediaType = getMediaType(commitBean);
        // Video wins over images: getMediaType returns 2 whenever a video URL exists, even if
        // image URLs are also set.
        if (mediaType == 2) {

            handleVideo(helper, commitBean);

        } else if (mediaType == 1) {
            //图片评论

            handleImgs(helper, commitBean);

        } else {

            helper.getView(R.id.lsj).setVisibility(View.GONE);

        }

        View viewMore = helper.getView(R.id.l8c);
        View viewEnd = helper.getView(R.id.lsq);
        // The end marker replaces the "more" view on one position only. Example: getItemCount 12
        // with one header and no footer gives 12 - 2 - 1 - 0 = 9, so position 9 shows the end
        // marker.
        if (position == (getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount())) {
            viewMore.setVisibility(View.GONE);
            viewEnd.setVisibility(View.VISIBLE);
        } else {
            viewEnd.setVisibility(View.GONE);
            viewMore.setVisibility(View.VISIBLE);
        }
    }


    private void proxyCommentHeader(BaseViewHolder helper, CommentRootBean bean, int position) {
        // Binds the sort header; when the selector is hidden it returns early, so the count text
        // and the progress bar reference are left untouched.
        Selector selector = helper.getView(R.id.lle);
        selector.setVisibility(bean.isSelectionShow() ? View.VISIBLE : View.GONE);
        if (!bean.isSelectionShow()) {
            return;
        }
        if (bean.getCommentCount() > 0) {
            TextView commentCountView = (TextView) helper.getView(R.id.ll0);
            commentCountView.setText(AppUtils.getString2(R.string.uw) + UiUtils.formatCountCompact(bean.getCommentCount(), context));
        }

        sortLoading = helper.getView(R.id.na);

        // The bean stores the sort as 0 or 1, while the selector index is the reverse (1 when
        // isHeat is true); both come from the adapter's isHeat here.
        bean.setArgs(isHeat ? 0 : 1);

        selector.bindClickListeners();
        selector.setSelectItemNoAction(isHeat ? 1 : 0);

        // Any click on the selector toggles the order, whatever index was tapped. Example: args 0
        // becomes 1, so isHeat becomes false, and the click goes to the child-click listener with
        // the selector view, which getChildEventType maps to 5.
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                // 0-热序；1-时序
                bean.setArgs(bean.getArgs() == 0 ? 1 : 0);

                setHeat(bean.getArgs() == 0);

                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(NewsVideoDetailQuickAdapter.this,
                            selector, position);
                }
            }
        });

    }


    private void proxyFooter(BaseViewHolder helper, RootBean bean, int position) {
        TextView hasMore = helper.getView(R.id.l8e);
        TextView finish = helper.getView(R.id.l8a);
        // Footer state comes from the bean's args: 0 shows the finished view, 1 shows the has-more
        // view, and any other value hides both.
        if (bean.getArgs() == 0) {
            hasMore.setVisibility(View.GONE);
            finish.setVisibility(View.VISIBLE);
        } else if (bean.getArgs() == 1) {
            hasMore.setVisibility(View.VISIBLE);
            finish.setVisibility(View.GONE);
        } else {
            hasMore.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
        }
    }

    public boolean isHeat() {
        return isHeat;
    }

    public void setHeat(boolean heat) {
        isHeat = heat;
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

    private boolean isHasImg(CommitBean bean) {
        // True when at least one of the three image URLs is non-empty.
        return !TextUtils.isEmpty(bean.getImgUrl1()) || !TextUtils.isEmpty(bean.getImgUrl2()) || !TextUtils.isEmpty(bean.getImgUrl3());
    }

    /**
     * Returns 2 for video, 1 for images only, 0 for neither; proxyComment chooses its media branch
     * from this value.
     */
    public int getMediaType(CommitBean bean) {
        int type;
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            type = 2;
        } else {
            type = isHasImg(bean) ? 1 : 0;
        }
        return type;
    }

    /**
     * The lsj container is shared with handleImgs, so a recycled row may still hold the image
     * grid; every child except the video content l83 is removed, walking backwards so removals
     * don't shift the indices still to visit.
     */
    private void handleVideo(BaseViewHolder helper, CommitBean commitBean) {

        ViewGroup commentLayout = helper.getView(R.id.lsj);
        commentLayout.setVisibility(View.VISIBLE);

        if (commentLayout.getChildCount() > 0) {//移除其他
            for (int i = commentLayout.getChildCount() - 1; i >= 0; i--) {
                View childAt = commentLayout.getChildAt(i);
                if (childAt.getId() != R.id.l83) {
                    commentLayout.removeView(childAt);
                }
            }
        }

        View videoContent = commentLayout.findViewById(R.id.l83);
        if (videoContent == null) {
            // The video layout is inflated into the container only when it is missing, so a row
            // that already shows video reuses its views.
            View.inflate(context, R.layout.iq, (ViewGroup) helper.getView(R.id.lsj));
        }

        ImageView videoCover = (ImageView) commentLayout.findViewById(R.id.l8k);
        if (!TextUtils.isEmpty(commitBean.getVideoCoverUrl())) {
            ImageLoader.loadImage(context, commitBean.getVideoCoverUrl(), videoCover);
        }
        if (videoCover != null) {
            // The click listener is replaced on each bind, so it always plays the URL of the
            // comment currently bound.
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commitBean != null && !TextUtils.isEmpty(commitBean.getVideoUrl())) {
                        Navigator.playVideo(context, commitBean.getVideoUrl(), "");
                    }
                }
            });
        }

    }

    /**
     * Mirror of handleVideo for images: it keeps only the l8d grid, inflates the image layout when
     * absent, then fills the grid.
     */
    private void handleImgs(BaseViewHolder helper, CommitBean commitBean) {

        ViewGroup commentLayout = helper.getView(R.id.lsj);
        commentLayout.setVisibility(View.VISIBLE);
        if (commentLayout.getChildCount() > 0) {//移除其他
            for (int i = commentLayout.getChildCount() - 1; i >= 0; i--) {

                View childAt = commentLayout.getChildAt(i);
                if (childAt.getId() != R.id.l8d) {

                    commentLayout.removeView(childAt);
                }
            }
        }
        View view = commentLayout.findViewById(R.id.l8d);
        if (view == null) {
            View.inflate(context, R.layout.ij, (ViewGroup) helper.getView(R.id.lsj));
        }
        RecyclerView commitContent = (RecyclerView) commentLayout.findViewById(R.id.l8d);


        //嵌套点击事件
        CommentImgQuickAdapter commentImgAdapter = new CommentImgQuickAdapter(null);
        commitContent.setAdapter(commentImgAdapter);
        commentImgAdapter.autoFit(commitContent, getImgList(commitBean));
        commentImgAdapter.setOnItemClickListener(onItemImgsClickListener);

    }


    public int getVideoViewId() {
        return R.id.l8r;
    }


    /**
     * Collects the non-empty image URLs in slot order. Example: slot 1 empty, slot 2 "a", slot 3
     * "b" gives [a, b], so a tapped index counts only filled slots.
     */
    public List<String> getImgList(CommitBean commitBean) {

        List<String> data = new ArrayList<>();

        String imgUrl1 = commitBean.getImgUrl1();
        if (!TextUtils.isEmpty(imgUrl1)) {
            data.add(imgUrl1);
        }
        String imgUrl2 = commitBean.getImgUrl2();
        if (!TextUtils.isEmpty(imgUrl2)) {
            data.add(imgUrl2);
        }
        String imgUrl3 = commitBean.getImgUrl3();
        if (!TextUtils.isEmpty(imgUrl3)) {
            data.add(imgUrl3);
        }

        return data;
    }

    /**
     * Forwards a tap in any nested image grid as an IMAGE element with the tapped URL, its index
     * and the grid's whole URL list; it is dropped when no element listener is set.
     */
    private BaseQuickAdapter.OnItemClickListener onItemImgsClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mOnElementClickListener != null) {
                mOnElementClickListener.onElementClick((String) adapter.getItem(position), ElementType.IMAGE, position, adapter.getData());
            }
        }
    };


    /**
     * Maps the clicked child's id to an event code; any id not listed gives 0.
     */
    public int getChildEventType(View v) {
        int id = v.getId();

        int kewEvent;

        if (id == R.id.l86 || id == R.id.l8x) {

            kewEvent = 6;//点击头像进入主页
        } else if (id == R.id.lsl) {

            kewEvent = 7;//展开评论列表

        } else if (id == R.id.l8g) {

            kewEvent = 3;//点赞评论
        } else if (id == R.id.lle) {

            kewEvent = 5;//评论排序

        } else if (id == R.id.ls1) {

            kewEvent = 8;//举报用户
        } else {
            kewEvent = 0;
        }
        return kewEvent;
    }

    public void setOnElementClickListener(ElementClickListener onElementClickListener) {
        mOnElementClickListener = onElementClickListener;
    }

    public void setOnShareOrLikeClickListener(ShareOrLikeClickListener onShareOrLikeClickListener) {
        mOnShareOrLikeClickListener = onShareOrLikeClickListener;
    }

    public boolean hasMore() {

        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void showSortLoading() {
        if (this.sortLoading != null) {
            sortLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideSortLoading() {
        if (this.sortLoading != null) {
            sortLoading.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isSortLoading() {
        if (this.sortLoading == null) {
            return false;
        }
        // False when the header has not been bound yet; otherwise true only while the bar is
        // VISIBLE (hideSortLoading uses INVISIBLE).
        return sortLoading.getVisibility() == View.VISIBLE ? true : false;
    }

    public void setNewsSize(int newsSize) {
        this.newsSize = newsSize;
    }

    /**
     * Repaints the like icon and count of one bound row from the bean without changing the bean;
     * the animation plays only when the bean is liked.
     */
    public void changedLike(CommitBean infoCommit, BaseViewHolder holder) {

        ImageView like = holder.getView(R.id.l8g);
        if (like != null) {
            like.setImageResource(infoCommit.isLike() ? R.drawable.zoo : R.drawable.zor);

            if (infoCommit.isLike()) {
                Navigator.playLikeAnimation(like.getContext(), like);
            }
        }

        TextView likeCount = holder.getView(R.id.l8v);
        if (likeCount != null) {
            int likeCount1 = infoCommit.getLikeCount();
            likeCount.setText(likeCount1 > 0 ? UiUtils.formatCountShort(likeCount1, context) : "");
            likeCount.setSelected(infoCommit.isLike());
        }
    }

    /**
     * 更新评论列表中的点赞
     */
    public void updateCommentLike(int position, boolean like) {
        // Only the liked transition is applied, and only once: if like is false or the comment is
        // already liked, nothing changes. Any exception thrown here is printed and swallowed.
        try {
            MultiItemEntity msg = getItem(position);

            if (msg != null && msg instanceof CommitBean) {

                if (like && !((CommitBean) msg).isLike()) {

                    ((CommitBean) msg).setLike(like);

                    ((CommitBean) msg).setLikeCount(((CommitBean) msg).getLikeCount() + 1);

                    // getViewByPosition takes adapter positions, which include headers, so the
                    // data position is offset. Example: data position 3 with one header gives row
                    // 4.
                    ImageView like1 = (ImageView) getViewByPosition(position + getHeaderLayoutCount(), R.id.l8g);
                    TextView likeCount = (TextView) getViewByPosition(position + getHeaderLayoutCount(), R.id.l8v);

                    like1.setImageResource(like ? R.drawable.zoo : R.drawable.zor);

                    if (likeCount != null) {
                        int likeCount1 = ((CommitBean) msg).getLikeCount();
                        likeCount.setText(likeCount1 > 0 ? UiUtils.formatCountShort(likeCount1, context) : "");
                        likeCount.setSelected(like);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one to the article's like count and sets its flag, then rebinds the row through
     * notifyItemChanged; exceptions are printed and swallowed.
     */
    public void changedLike(boolean like, int position) {
        try {
            MultiItemEntity msg = getItem(position);

            if (msg instanceof ArticleBean) {
                ArticleBean infoNews = (ArticleBean) msg;
                if (infoNews != null) {
                    infoNews.setLikeCount(infoNews.getLikeCount() + 1);
                    infoNews.setLike(like);

                    notifyItemChanged(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the bean's reply count even when the row is not on screen; the view patch happens
     * only if the row can be found.
     */
    public void updateCommentCount(int position, int count) {
        MultiItemEntity item = getItem(position);
        if (item != null && item instanceof CommitBean) {
            ((CommitBean) item).setSonNum(count);
        }

        View v = getViewByPosition(position + getHeaderLayoutCount(), R.id.lsl);
        if (v != null) {
            boolean hasSon = count > 0;
            if (hasSon) {
                TextView commentCountView = (TextView) v.findViewById(R.id.lsb);
                commentCountView.setText("共" + UiUtils.formatCountWithLabel(count, context) + AppUtils.getString2(R.string.gd));
            }
            // A count of zero hides the whole reply container, as in proxyComment.
            v.setVisibility(hasSon ? View.VISIBLE : View.GONE);
        }
    }
}
