/*
 * Renders one community post in a list item: author header, expandable text, either a single video
 * thumbnail card or a multi-image grid, an optional vote block, a circle tag, a preview of the
 * latest reply and a function bar. bindData drives all of it from a CommunityPost, showing or
 * hiding each section and setting its top margin through setViewVisibility. bindPost is the same
 * call with no separate user info. The grid adapter is rebuilt on every bind and takes whatever
 * listener setOnFaceClickListener stored, so that setter must run before binding to take effect.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.ContentFormatter;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.multiview.ImageItem;
import com.talvitia.sports.common.widget.multiview.NineGridAdapter;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.InfoFunctionItemData;
import com.talvitia.sports.gsb1.data.UserInfoData;

import callback.FaceClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 社区类item内容区域UI
 */
public class CommunityContentView extends LinearLayout {
    private UserInfoView userInfoView;
    private ExpandableTextView contentText;
    //单图或者视频
    private CardView imageCard;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    //多图
    private NineGridView imageGrid;
    private NineGridAdapter imageGridAdapter;
    //下方跟帖
    private CommunityReplyView replyView;
    private InfoFunctionView infoFunctionView;
    private FaceClickListener faceClickListener;
    private VoteLayout voteLayout;

    //话题
    private CircleTag circleTag;

    public CommunityContentView(Context context) {
        super(context);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * removeAllViews clears any children declared for this view in XML before the layout is
     * inflated into it. Inflating with this as root returns this view, so lookups on v and on this
     * search the same tree.
     */
    private void initViews() {
        removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.no, this);
        userInfoView = (UserInfoView) v.findViewById(R.id.td);
        voteLayout = (VoteLayout) v.findViewById(R.id.tu);
        contentText = (ExpandableTextView) v.findViewById(R.id.yj);
        imageCard = (CardView) v.findViewById(R.id.th);
        playerContainer = (FrameLayout) v.findViewById(R.id.t3);
        newsPrepareView = (NewsPrepareView) v.findViewById(R.id.tk);
        imageGrid = (NineGridView) v.findViewById(R.id.tr);
        circleTag = (CircleTag) v.findViewById(R.id.to);
        replyView = (CommunityReplyView) v.findViewById(R.id.tf);
        infoFunctionView = (InfoFunctionView) findViewById(R.id.ti);
    }

    /**
     * Sets visibility and the top margin together so that a hidden section leaves no gap. The cast
     * assumes a LinearLayout parent; if the view sits in another layout type or has no layout
     * params, the exception is printed and only the visibility change remains.
     */
    private void setViewVisibility(View view, int visibility, int topMargin) {
        view.setVisibility(visibility);
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing in this class changes this flag, so every bind hands the post to the text view
     * first.
     */
    private boolean expandEnabled = true;

    public void bindData(final CommunityPost post, UserInfoData userInfo) {

        // Without user info, the header is built from the post's own author fields, and DateUtils
        // turns the post date into a relative time.
        if (userInfo == null) {
            String newtime = DateUtils.getTimeAgo(post.postDate);
            userInfo = new UserInfoData(post.userId, post.nickname, post.headImgUrl, newtime);
        }
        userInfoView.setData(userInfo);

        if (expandEnabled) {
            contentText.bind(post);
        }
        // Null, empty and whitespace-only text all hide the body; for example "   " trims to
        // empty, so the content is cleared and the view set to GONE.
        if (TextUtils.isEmpty(post.getContent()) || TextUtils.isEmpty(post.getContent().trim())) {
            contentText.setContent("");
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setContent(post.getContent());
            contentText.setVisibility(View.VISIBLE);

        }

        // A non-empty video URL takes precedence: the single card with the post's cover image is
        // shown and the grid is hidden, even if the post also lists images. The thumbnail is
        // loaded right away, and a callback is also registered so that the prepare view loads any
        // later thumbnail through the same loader.
        if (!TextUtils.isEmpty(post.videoUrl)) {
            final ImageView iv = (ImageView) newsPrepareView.findViewById(R.id.w7);
            newsPrepareView.setThumbURL(post.getImgUrl());
            newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(final ImageView iv, String url) {
                    ImageLoader.loadAltPlaceholder(getContext(), url, iv);
                }
            });
            ImageLoader.loadAltPlaceholder(getContext(), post.getImgUrl(), iv);
            setViewVisibility(imageCard, VISIBLE, (int) getResources().getDimension(R.dimen.dp_5));
            setViewVisibility(imageGrid, GONE, 0);
        } else {
            // Without a video, a missing or empty image list hides both media areas. Otherwise
            // each URL becomes an ImageItem for a fresh NineGridAdapter, which receives the
            // current faceClickListener, possibly null.
            if (post.getPostImgLists() == null || post.getPostImgLists().isEmpty()) {
                setViewVisibility(imageGrid, GONE, 0);
                setViewVisibility(imageCard, GONE, 0);
            } else {
                List<ImageItem> lists = new ArrayList<ImageItem>();
                for (int i = 0; i != post.getPostImgLists().size(); i++) {
                    ImageItem item = new ImageItem();
                    item.url = post.getPostImgLists().get(i);
                    lists.add(item);
                }
                imageGridAdapter = new NineGridAdapter(getContext(), lists);
                imageGridAdapter.setListener(faceClickListener);
                imageGrid.setAdapter(imageGridAdapter);
                setViewVisibility(imageCard, GONE, 0);
                setViewVisibility(imageGrid, VISIBLE, (int) getResources().getDimension(R.dimen.dp_5));
            }
        }
        // The vote block appears only when the post carries a vote; otherwise it is hidden with no
        // margin.
        if (post.vote != null) {
            setViewVisibility(voteLayout, VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
            voteLayout.bindVote(post.vote);
        } else {
            setViewVisibility(voteLayout, GONE, 0);
        }
        // The circle tag shows only for a non-empty circle name, and the icon URL is passed along
        // as is.
        if (!TextUtils.isEmpty(post.circleName)) {
            circleTag.setTagInfo(post.circleName, post.circleIcon);
            setViewVisibility(circleTag, VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
        } else {
            circleTag.setVisibility(GONE);
            setViewVisibility(circleTag, GONE, 0);
        }

        // The reply preview needs a latest reply with a positive like count, so a reply with 0
        // likes stays hidden. Its like count is passed as a string, and visibility is toggled on
        // the reply view's parent container rather than on the reply view itself.
        if (post.latestPost != null && post.latestPost.likeCount > 0) {
            replyView.setData(new CommunityReplyView.ReplyData(post.latestPost.nickname,
                    post.latestPost.headImgUrl, String.valueOf(post.latestPost.likeCount),
                    post.latestPost.content, post.latestPost.getPostImgLists(), ContentFormatter.format(post.latestPost.content), post.latestPost.webShareUrl, post.latestPost.videoUrl, post.latestPost.getImgUrl(), post.latestPost.id));
            setViewVisibility((View) replyView.getParent(), VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
        } else {
            setViewVisibility((View) replyView.getParent(), GONE, 0);
        }


        // The function bar is rebuilt from the post's counts and like flag on each bind, with 0
        // fixed as the third value.
        final InfoFunctionItemData data = new InfoFunctionItemData(post.sonNum, post.likeCount, 0, post.isLike);

        infoFunctionView.setData(data);
    }

    /**
     * Asks the function bar to refresh; the null check covers a layout that lacks that child.
     */
    public void refreshInfoFunction() {
        if (infoFunctionView != null) {
            infoFunctionView.refresh();
        }
    }

    public void bindPost(final CommunityPost post) {
        bindData(post, null);
    }


    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }


    public VoteLayout getVoteView() {
        return voteLayout;
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceClickListener = listener;
    }
}
