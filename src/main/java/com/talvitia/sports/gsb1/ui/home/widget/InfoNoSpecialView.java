/*
 * Article row in an information feed, showing a title, cover image, pinned marker, play icon for
 * videos and a comment count. setDetailData binds an InfoNews: for non-video items it takes the
 * cover from the thumbnails, and it sets a row click that opens the article detail with a video
 * flag. Taps on the cover go to OnFaceClickListener instead, when one is set. Comment counts of
 * 999 or more switch the icon and text to a red style; smaller counts use a skin-aware color.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.skin.SkinManager;

import app.binding.Navigator;
import listener.ClickListener;
import skin.SkinAware;
import skin.ColorUtils2;

import java.util.List;

/**
 * 信息流文章条目
 */

public class InfoNoSpecialView extends RelativeLayout implements SkinAware {

    private Context context;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private InfoNews newsData;

    private View videoIcon;
    private TextView titleView;
    private TextView topView;
    private ImageView coverImage;
    private TextView commentCountView;
    private ImageView commentIcon;
    private View contentView;

    /**
     * 初始化 View
     */
    private void initViews() {
        // Clears any existing children so only the inflated ot layout is present.
        removeAllViews();
        //添加 View
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.ot, this, false);
        addView(view);

        videoIcon = view.findViewById(R.id.zto);//播放图标
        titleView = view.findViewById(R.id.ztk);//标题
        topView = view.findViewById(R.id.ztn);//置顶
        coverImage = view.findViewById(R.id.ztu);//封面图片
        contentView = view.findViewById(R.id.zt3);
        commentIcon = view.findViewById(R.id.ztf);
        commentCountView = view.findViewById(R.id.zti);//评论数量

        // Cover taps read faceClickListener when they happen, so a listener set after construction
        // still receives them.
        coverImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick();
                }
            }
        });
    }

    public void setDetailData(InfoNews newsData) {
        // Null data leaves the row as it was last bound.
        if (newsData == null) {
            return;
        }
        this.newsData = newsData;

        int mediaType = newsData.getMediaType();//媒体类型：1：视频类型
        //隐藏或显示播放图标
        if (mediaType == 1) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }

        //置顶显示
        topView.setVisibility(newsData.isTop() ? View.VISIBLE : View.GONE);

        String imgUrl = newsData.getImgUrl();
        // The cover defaults to imgUrl. For non-video items, the first thumbnail's URL replaces it
        // when the list is non-empty and that URL is non-empty; an empty first-thumbnail URL falls
        // back to imgUrl.
        String coverUrl = imgUrl;//封面图片

        if (mediaType == 1) {//视频类型
            coverUrl = newsData.getImgUrl();
        } else {//非视频类型
            List<InfoNewsImags> thumbnails = newsData.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                coverUrl = thumbnails.get(0).getImgUrl();
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = imgUrl;
                }
            }
        }
        String title = newsData.getTitle();
        // A null or empty title is shown as empty text.
        titleView.setText(nullToEmpty(title));

        // Request size for the cover, from the 116dp and 65dp dimensions.
        int coverWidth = (int) AppUtils.getDimension2(R.dimen.dp_116);
        int coverHeight = (int) AppUtils.getDimension2(R.dimen.dp_65);
        // The cover is loaded only when no skin is loaded; otherwise the image view keeps its
        // current content.
        if (!SkinManager.getInstance().isCurrentSkinLoaded()){
            ImageLoader.loadSizedWithPlaceholder(context, coverUrl, coverImage, R.drawable.zhl, coverWidth, coverHeight);
        }
        // The row click reads the id and media type of the bound item and opens its detail,
        // flagged as video when the type is 1.
        contentView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                String id = newsData.getId();
                int mediaType = newsData.getMediaType();
                Navigator.openDetail(context, id, mediaType == 1);
            }
        });
        //评论图标
        int commentCount = newsData.getCommentCount();
        // At 999 or more, the red icon and fixed red color are used; below that, the plain icon
        // and the skin color from ColorUtils2.
        if (commentCount >= 999) {
            commentIcon.setImageResource(R.drawable.zdk);
            commentCountView.setTextColor(context.getResources().getColor(R.color.color_ef4d4d));
        } else {
            commentIcon.setImageResource(R.drawable.z80);
            ColorUtils2.applyTextColor(commentCountView,
                    R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66FFFFFF);
        }
        String commentStr = "评论";
        // A count of zero or less shows only the label; a positive count is appended after two
        // spaces.
        if (commentCount > 0) {
            commentStr = "评论  " + String.valueOf(commentCount);
        }
        commentCountView.setText(commentStr);
    }

    /**
     * 为空时返回空字符串
     */
    private String nullToEmpty(String title) {
        // TextUtils.isEmpty treats null and "" alike, so both return "".
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public void applySkin() {

    }

    public interface OnFaceClickListener {
        void onFaceClick();
    }

    private OnFaceClickListener faceClickListener;

    /**
     * Replaces any earlier listener; null stops cover taps from being reported.
     */
    public void setOnFaceClickListener(OnFaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }
}
