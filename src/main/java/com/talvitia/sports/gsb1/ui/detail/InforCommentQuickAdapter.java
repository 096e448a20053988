/*
 * Binds a comment list with three row kinds: type 6 header rows and type 5 footer rows backed by
 * RootBean, and type 1 comment rows backed by CommitBean, with convert choosing the binder by item
 * type. Comment rows fill avatar, name, time, like state and text, then put either a video view or
 * an image grid into one shared container. When the row replies to a comment other than the one in
 * commentId, they also show a quoted parent block. The header writes isHeat into its RootBean args
 * and the footer shows a label per args value. Image and parent-media taps go to the
 * ElementClickListener set from outside, and other child clicks map to codes through
 * getChildEventType.
 */
package com.talvitia.sports.gsb1.ui.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.bubbleview.BubbleLinearLayout;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.ArticleBean;
import com.talvitia.sports.gsb1.data.CommitBean;
import com.talvitia.sports.gsb1.data.RootBean;
import com.talvitia.sports.gsb1.widget.ExpandTextView;
import com.talvitia.sports.gsb1.widget.TimerTextView;

import app.ui.element.ElementClickListener;
import app.ui.element.ElementType;
import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InforCommentQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Only read and written through hasMore and setHasMore; nothing in this adapter changes it.
     */
    private boolean hasMore = false;
    /**
     * True by default; the header maps true to args 0 and selector index 1, and false to args 1
     * and index 0.
     */
    private boolean isHeat = true;
    /**
     * Compared with a reply's parent id in proxyComment; the default -1 means every reply whose
     * parent has another id shows the quote block.
     */
    private int commentId = -1;
    /**
     * Taken from the most recently bound header row, so it stays null until a header has been
     * bound.
     */
    private ProgressBar sortLoading;
    private Context context;

    public InforCommentQuickAdapter(List data, Context context) {
        super(data);
        this.context = context;
        // These type numbers must match the values handled in convert, or a row gets a layout but
        // no binding.
        addItemType(6, R.layout.v7);
        addItemType(1, R.layout.ap);
        addItemType(5, R.layout.vy);
    }

    public int getVideoViewId() {
        return R.id.l8r;
    }

    /**
     * Type 2 gives a fixed string. Type 1 gives the count-formatted string when there is more than
     * one image (three URLs format R.string.qv with 3), and the single-image string otherwise. Any
     * other type gives an empty string.
     */
    private String getMediaPrompt(CommitBean item, int mediaType) {
        String promt = "";
        if (mediaType == 2) {
            promt = context.getString(R.string.y2);
        } else if (mediaType == 1) {
            int num = getImgList(item).size();
            if (num > 1) {
                promt = context.getString(R.string.qv, num);
            } else {
                promt = context.getString(R.string.qg);
            }
        }
        return promt;
    }

    /**
     * The lsj container is reused across rows, so every child except the grid (l8d) is removed,
     * including a video view left by an earlier binding. The grid layout is inflated only when it
     * is absent. A new CommentImgQuickAdapter is attached on each bind and filled from getImgList.
     */
    private void handleImgs(final BaseViewHolder baseViewHolder, CommitBean item) {
        ViewGroup lsj = baseViewHolder.getView(R.id.lsj);
        lsj.setVisibility(View.VISIBLE);
        if (lsj.getChildCount() > 0) {
            // Walks backwards so removing a child does not shift the indexes still to be visited.
            for (int i = lsj.getChildCount() - 1; i >= 0; i--) {
                View child = lsj.getChildAt(i);
                if (child.getId() != R.id.l8d) {
                    lsj.removeView(child);
                }
            }
        }
        if (lsj.findViewById(R.id.l8d) == null) {
            LayoutInflater.from(context).inflate(R.layout.ij, lsj, true);
        }
        RecyclerView imgGrid = (RecyclerView) lsj.findViewById(R.id.l8d);

        CommentImgQuickAdapter imgQuickAdapter = new CommentImgQuickAdapter(null);
        imgGrid.setAdapter(imgQuickAdapter);
        imgQuickAdapter.autoFit(imgGrid, getImgList(item));
        imgQuickAdapter.setOnItemClickListener(onItemImgsClickListener);
    }

    /**
     * Mirrors handleImgs, keeping only the l83 child and inflating the video layout only when it
     * is missing. It loads the video URL as an image into l8k, and a tap opens that URL through
     * Navigator with an empty third argument.
     */
    private void handleVideo(final BaseViewHolder baseViewHolder, final CommitBean bean) {
        ViewGroup lsj = baseViewHolder.getView(R.id.lsj);
        lsj.setVisibility(View.VISIBLE);
        if (lsj.getChildCount() > 0) {
            for (int i = lsj.getChildCount() - 1; i >= 0; i--) {
                View child = lsj.getChildAt(i);
                if (child.getId() != R.id.l83) {
                    lsj.removeView(child);
                }
            }
        }

        if (lsj.findViewById(R.id.l83) == null) {
            LayoutInflater.from(context).inflate(R.layout.iq, lsj, true);
        }

        ImageView video = (ImageView) lsj.findViewById(R.id.l8k);
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            ImageLoader.loadImage(context, bean.getVideoUrl(), video);
        }
        // findViewById returns null if the inflated layout holds no l8k, so the listener is set
        // only when the view exists.
        if (video != null) {
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean != null && !TextUtils.isEmpty(bean.getVideoUrl())) {
                        Navigator.openUrl(context, bean.getVideoUrl(), "");
                    }
                }
            });
        }
    }

    private ElementClickListener mOnElementClickListener;

    public void setOnElementClickListener(ElementClickListener onCommentClickListener) {
        mOnElementClickListener = onCommentClickListener;
    }

    /**
     * Forwards the tapped URL, ElementType.IMAGE, its position and the grid's full URL list; taps
     * are dropped while no listener is set.
     */
    private BaseQuickAdapter.OnItemClickListener onItemImgsClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mOnElementClickListener != null) {
                mOnElementClickListener.onElementClick((String) adapter.getItem(position), ElementType.IMAGE, position, adapter.getData());
            }
        }
    };

    public int getCommentId() {
        return commentId;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Unknown item types bind nothing. The casts assume type 1 items are CommitBean and types 5
     * and 6 are RootBean, otherwise a ClassCastException is thrown.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity item, int i) {
        switch (item.getItemType()) {
            case 1:
                proxyComment(baseViewHolder, (CommitBean) item, i);
                return;
            case 5:
                proxyFooter(baseViewHolder, (RootBean) item, i);
                return;
            case 6:
                proxyCommentHeader(baseViewHolder, (RootBean) item, i);
                return;
            default:
                return;
        }
    }

    /**
     * The views that receive the head image and nickname (l86, l8x) give 6, the quote block lsl
     * gives 7, the like icon l8g gives 3, the selector lle gives 5, ls1 gives 8, and any other
     * view gives 0.
     */
    public int getChildEventType(View v) {
        if (v.getId() == R.id.l86 || v.getId() == R.id.l8x) {
            return 6;
        } else if (v.getId() == R.id.lsl) {
            return 7;
        } else if (v.getId() == R.id.l8g) {
            return 3;
        } else if (v.getId() == R.id.lle) {
            return 5;
        } else if (v.getId() == R.id.ls1) {
            return 8;
        }
        return 0;
    }

    /**
     * Args 0 shows only l8a, args 1 shows only l8e, and any other value hides both. The whole l80
     * footer is then hidden with its height set to 0, so it takes no space whatever the labels
     * are.
     */
    private void proxyFooter(final BaseViewHolder baseViewHolder, RootBean item, int i) {
        View footer = baseViewHolder.getView(R.id.l80);
        TextView hot = baseViewHolder.getView(R.id.l8e);
        TextView sort = baseViewHolder.getView(R.id.l8a);

        if (item.getArgs() == 0) {
            hot.setVisibility(View.GONE);
            sort.setVisibility(View.VISIBLE);
        } else if (item.getArgs() == 1) {
            hot.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
        } else {
            hot.setVisibility(View.GONE);
            sort.setVisibility(View.GONE);
        }

        footer.setVisibility(View.GONE);
        footer.getLayoutParams().height = 0;
    }

    private void proxyCommentHeader(BaseViewHolder baseViewHolder, final RootBean item, final int index) {
        // Concatenates the comment count with a string resource, so 12 comments shows 12 followed
        // by that text.
        baseViewHolder.setText(R.id.ll0, item.getCommentSize() + AppUtils.getString2(R.string.hd));


        // Rewritten on every bind so the args follow isHeat even after the row is recycled.
        item.setArgs(isHeat ? 0 : 1);

        sortLoading = baseViewHolder.getView(R.id.na);

        final Selector selector = baseViewHolder.getView(R.id.lle);
        selector.bindClickListeners();
        // Sets the selection without triggering the selector's own action, so binding does not
        // count as a user tap.
        selector.setSelectItemNoAction(isHeat ? 1 : 0);
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles args between 0 and 1 and derives isHeat from the new value. For example,
                // with args 0 and isHeat true, one tap gives args 1 and isHeat false. The click is
                // then passed to the item child listener with the selector view and this row's
                // index.
                item.setArgs(item.getArgs() == 0 ? 1 : 0);

                setHeat(item.getArgs() == 0);

                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(InforCommentQuickAdapter.this, selector, index);
            }
        });

        getItemCount();
        // INVISIBLE keeps the selector's layout space while hiding it.
        selector.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets GONE, which is the state isSortLoading reports as loading. Like hideSortLoading, it
     * does nothing before a header has been bound.
     */
    public void showSortLoading() {
        if (sortLoading != null) {
            sortLoading.setVisibility(View.GONE);
        }
    }

    public void hideSortLoading() {
        if (sortLoading != null) {
            sortLoading.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isSortLoading() {
        // Returns false when no header has been bound yet.
        return sortLoading != null && sortLoading.getVisibility() == View.GONE;
    }

    public boolean isHeat() {
        return isHeat;
    }

    public void setHeat(boolean heat) {
        isHeat = heat;
    }

    private void proxyNews(BaseViewHolder baseViewHolder, ArticleBean item, int i) {
        baseViewHolder.setText(R.id.lay, item.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.la6);
        ImageLoader.loadDefault(mContext, item.getImgUrl(), imageView);
        baseViewHolder.getView(R.id.lax).setVisibility(item.getMediaType() > 0 ? View.VISIBLE : View.GONE);
    }

    private void proxyComment(final BaseViewHolder baseViewHolder, final CommitBean item, int pos) {
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImgUrl(), (ImageView) baseViewHolder.getView(R.id.l86));
        baseViewHolder.setText(R.id.l8x, item.getNickName());
        TimerTextView timeTag = baseViewHolder.getView(R.id.l87);
        timeTag.setDefiniteTime(item.getCreatedTime());

        // Same icon and count rules as changedLike: the count appears only when above zero and in
        // short form. Keep the two in step.
        baseViewHolder.setImageResource(R.id.l8g, item.isLike() ? R.drawable.zoo : R.drawable.zor);
        TextView like = baseViewHolder.getView(R.id.l8v);
        like.setText(item.getLikeCount() > 0 ? UiUtils.formatCountShort(item.getLikeCount(), context) : "");
        like.setSelected(item.isLike());

        String content = UiUtils.nullToEmpty(item.getContent());
        boolean contentVisible = content.length() > 0;
        if (contentVisible) {
            baseViewHolder.setText(R.id.ls2, content);
        }
        // BaseViewHolder.setGone shows the view when the flag is true and sets GONE when it is
        // false, so empty content hides the text view.
        baseViewHolder.setGone(R.id.ls2, contentVisible);
        // Registers these ids for the item child click listener; each one is mapped to a code in
        // getChildEventType.
        baseViewHolder.addOnClickListener(new int[]{R.id.l8g, R.id.lsl, R.id.l86, R.id.l8x, R.id.ls1});

        // ls1 is hidden on the first row. On later rows it is hidden only when Navigator reports
        // the comment's user as the current user.
        baseViewHolder.setGone(R.id.ls1, pos != 0);
        if (pos > 0) {
            baseViewHolder.getView(R.id.ls1).setVisibility(Navigator.isCurrentUser(item.getUserId()) ? View.GONE : View.VISIBLE);
        }

        // A video URL takes precedence over images, and a comment with neither hides the whole
        // media container.
        int mediaType = getMediaType(item);
        if (mediaType == 2) {
            handleVideo(baseViewHolder, item);
        } else if (mediaType == 1) {
            handleImgs(baseViewHolder, item);
        } else {
            baseViewHolder.getView(R.id.lsj).setVisibility(View.GONE);
        }

        CommitBean parent = item.getParent();
        // For example, with commentId 42 a reply to parent 42 shows no quote, while a reply to
        // parent 7 at a position above 0 does.
        boolean iVisible = parent != null && parent.getId() != getCommentId() && pos > 0;

        baseViewHolder.setGone(R.id.lsl, iVisible);

        if (iVisible) {
            BubbleLinearLayout replayBg = baseViewHolder.getView(R.id.lsl);
            replayBg.setVisibility(View.VISIBLE);

            boolean parentContentVisible = !TextUtils.isEmpty(parent.getContent());

            baseViewHolder.setGone(R.id.l42, parentContentVisible);
            final ExpandTextView expandTextView = baseViewHolder.getView(R.id.l42);
            if (parentContentVisible) {
                // The prompt fills the resource with an empty first argument and the parent
                // nickname. The collapsed text is that prompt followed by the parent content,
                // wrapped at a 259dp width and three lines.
                String prompt = context.getString(R.string.yj, "", UiUtils.nullToEmpty(parent.getNickName()));
                SpannableString builder = new SpannableString(prompt);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff333333));
                int loc = 0;
                int end = prompt.length();
                builder.setSpan(colorSpan, loc, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                expandTextView.initWidth(DensityUtils.dpToPxInt(259));
                expandTextView.setMaxLines(3);
                expandTextView.setCloseText(prompt + parent.getContent());
                baseViewHolder.setText(R.id.l42, parent.getContent());
            }


            // Shown when the parent has a video or any image, labelled through getMediaPrompt.
            int mediaType2 = getMediaType(parent);
            boolean mediaGroupVisible = mediaType2 == 0 ? false : true;
            baseViewHolder.setGone(R.id.l4j, mediaGroupVisible);

            if (mediaGroupVisible) {
                baseViewHolder.setText(R.id.l4j, getMediaPrompt(parent, mediaType2));
                baseViewHolder.getView(R.id.l4j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnElementClickListener == null) {
                            return;
                        }
                        // The image list cannot be empty here, because type 1 needs at least one
                        // image URL. Images send the first URL with code 2 and the list, and video
                        // sends its URL with code 3 and no list.
                        if (mediaType2 == 1) {
                            List<String> imgList2 = getImgList(parent);
                            mOnElementClickListener.onElementClick(imgList2.get(0), 2, 0, imgList2);
                        } else {
                            mOnElementClickListener.onElementClick(parent.getVideoUrl(), 3, 0, null);
                        }
                    }
                });
            }
        }
        View divider = baseViewHolder.getView(R.id.l8c);
        View divider2 = baseViewHolder.getView(R.id.lsq);
        // The first row and the row at getItemCount() minus 2 minus the header and footer counts
        // show divider2; every other row shows divider. With 10 items and no headers or footers,
        // that second row is position 8.
        if (pos == 0) {
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.VISIBLE);
        } else if (pos == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes only the like icon and count on an already bound holder, without a full rebind.
     * The animation plays only when the comment is now liked.
     */
    public void changedLike(CommitBean data, BaseViewHolder holder) {
        ImageView like = holder.getView(R.id.l8g);
        if (like != null) {
            like.setImageResource(data.isLike() ? R.drawable.zoo : R.drawable.zor);
            if (data.isLike()) {
                Navigator.playLikeAnimation(like.getContext(), like);
            }
        }

        TextView like2 = holder.getView(R.id.l8v);
        if (like2 != null) {
            like2.setText(data.getLikeCount() > 0 ? UiUtils.formatCountShort(data.getLikeCount(), context) : "");
            like2.setSelected(data.isLike());
        }
    }

    /**
     * Returns 2 when a video URL is present, even if images exist as well, 1 when any of the three
     * image slots is non-empty, and 0 otherwise.
     */
    public int getMediaType(final CommitBean item) {
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            return 2;
        } else if (isHasImg(item)) {
            return 1;
        }
        return 0;
    }

    /**
     * Collects the non-empty slots in order 1, 2, 3, so the size is 0 to 3. Slots "a", "" and "c"
     * give [a, c], and getMediaPrompt then uses the plural text with 2.
     */
    public List<String> getImgList(final CommitBean item) {
        List<String> strList = new ArrayList<>();
        String s1 = item.getImgUrl1();
        if (!TextUtils.isEmpty(s1)) {
            strList.add(s1);
        }
        String s2 = item.getImgUrl2();
        if (!TextUtils.isEmpty(s2)) {
            strList.add(s2);
        }
        String s3 = item.getImgUrl3();
        if (!TextUtils.isEmpty(s3)) {
            strList.add(s3);
        }
        return strList;
    }

    /**
     * True exactly when getImgList would return a non-empty list.
     */
    private boolean isHasImg(final CommitBean item) {
        return (!TextUtils.isEmpty(item.getImgUrl1())) || (!TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3()));
    }
}
