/*
 * Shows a preview of one reply under a community post: avatar, nickname, formatted like count,
 * expandable text, and either a video thumbnail card or an image grid. ReplyData carries every
 * value setData needs, also holds an expand status through ExpandableItem, and is handed to the
 * text view on bind. Tapping a grid image opens an image viewer screen through ARouter with the
 * reply's images, the tapped index and the share fields.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.multiview.ImageItem;
import com.talvitia.sports.common.widget.multiview.NineGridAdapter;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.common.widget.textview.ExpandableItem;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.common.widget.textview.StatusType;

import callback.FaceClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区-帖子-跟帖部件
 */
public class CommunityReplyView extends LinearLayout {

    /**
     * Plain value holder filled once by the constructor; likeCount is a decimal string parsed by
     * formatCount, and status starts null until setStatus is called.
     */
    public static class ReplyData implements ExpandableItem {
        public String nickname;
        public String content, shareText, avatarUrl, likeCount;
        public List<String> imageUrls;
        public String webShareUrl;
        private StatusType status;

        public String videoUrl;
        public String imageUrl;
        public String postId;
        @Override
        public StatusType getStatus() {
            return status;
        }

        @Override
        public void setStatus(StatusType status) {
            this.status = status;
        }

        public ReplyData(String nickname, String avatarUrl, String likeCount, String content, List<String> imageUrls, String shareText, String shareUrl, String videoUrl, String imageUrl, String postId) {
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.likeCount = likeCount;
            this.content = content;
            this.imageUrls = imageUrls;
            this.shareText = shareText;
            this.webShareUrl = shareUrl;
            this.videoUrl = videoUrl;
            this.imageUrl = imageUrl;
            this.postId = postId;
        }
    }

    private ImageView avatar;
    private TextView nickname;
    private TextView likeCountView;
    private ExpandableTextView contentText;
    private CardView imageCard;
    private ImageView videoThumb;
    private NineGridView imageGrid;

    public CommunityReplyView(Context context) {
        this(context, null);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.nn, this);
        imageCard = (CardView) findViewById(R.id.t7);
        videoThumb = (ImageView) findViewById(R.id.tg);
        imageGrid = (NineGridView) findViewById(R.id.kj);
        avatar = (ImageView) findViewById(R.id.tz);
        nickname = (TextView) findViewById(R.id.tw);
        likeCountView = (TextView) findViewById(R.id.t6);
        contentText = (ExpandableTextView) findViewById(R.id.ty);
    }

    private boolean expandEnabled = true;

    /**
     * Each media branch sets the visibility of both the card and the grid, so a reused view shows
     * no stale media area. An empty like count makes formatCount return an empty string, which
     * leaves only the suffix.
     */
    public void setData(final ReplyData data) {
        ImageLoader.loadDefaultPlaceholder(getContext(), data.avatarUrl, avatar);
        nickname.setText(data.nickname);
        likeCountView.setText(formatCount(data.likeCount) + "赞");
        if (expandEnabled) {
            contentText.bind(data);
        }
        contentText.setContent(data.content);
        // Unlike the post view, only null or empty text hides the body; whitespace-only text stays
        // visible.
        contentText.setVisibility(TextUtils.isEmpty(data.content) ? GONE : VISIBLE);

        String videoUrl = data.videoUrl;
        final List<String> imageUrls = data.imageUrls;
        // A video URL wins over images: the card shows the reply's cover image and the grid is
        // hidden.
        if (!TextUtils.isEmpty(videoUrl)) {
            imageGrid.setVisibility(GONE);
            imageCard.setVisibility(VISIBLE);
            ImageLoader.loadAltPlaceholder(getContext(), data.imageUrl, videoThumb);

        } else if (imageUrls != null && !imageUrls.isEmpty()) {
            imageCard.setVisibility(GONE);
            imageGrid.setVisibility(VISIBLE);

            List<ImageItem> lists = new ArrayList<ImageItem>();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageItem item = new ImageItem();
                item.url = imageUrls.get(i);
                lists.add(item);
            }

            NineGridAdapter imageGridAdapter = new NineGridAdapter(getContext(), lists);
            // The listener captures the final image list and data, so a tap opens the viewer at
            // the tapped position, with the reply's share URL passed for both URL parameters and
            // "2" as the share type.
            imageGridAdapter.setListener(new FaceClickListener() {
                @Override
                public void onFaceClick(int pos) {
                    openImageViewer(getContext(), imageUrls, pos, data.shareText, data.webShareUrl, data.content, data.webShareUrl, data.postId, "2");
                }
            });
            imageGrid.setAdapter(imageGridAdapter);
        } else {
            imageGrid.setVisibility(GONE);
            imageCard.setVisibility(GONE);
        }
    }

    /**
     * Navigates to the featured-activity route, passing the image list, the start index, a false
     * hide-share flag and the share and text fields as extras.
     */
    private void openImageViewer(final Context context, List<String> imageList, int imgIndex, String shareText,
                                 String shareUrl, String title, String webShareUrl, String id, String shareUrlType) {
        ARouter.getInstance()
                .build("/INFORMATION/FeaturedActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) imageList)
                .withInt("IMG_INDEX", imgIndex)
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", shareText)
                .withString("TITLE_URL", shareUrl)
                .withString("TEXT", title)
                .withString("URL", webShareUrl)
                .withString("ID", id)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    /**
     * Returns counts of 10,000 or more in units of 万 with one decimal, and any other string
     * unchanged. Example: "12345" parses to 12345, divides to 1.2345, rounds half-up to 1.2 and
     * yields "1.2万", while "9999" is returned as is. Dividing by 10,000 always terminates, so
     * divide needs no rounding mode. An unparsable string leaves count at 0 and is returned
     * unchanged; null or empty input returns an empty string.
     */
    public String formatCount(String countStr) {
        long TEN_THOUSAND = 10000;
        long count = 0;
        if (TextUtils.isEmpty(countStr))
            return "";
        try {
            count = Long.parseLong(countStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count > TEN_THOUSAND - 1 ? BigDecimal.valueOf(count).divide(BigDecimal.valueOf(TEN_THOUSAND)).setScale(1,
                BigDecimal.ROUND_HALF_UP).floatValue() + "万" : countStr;
    }
}
