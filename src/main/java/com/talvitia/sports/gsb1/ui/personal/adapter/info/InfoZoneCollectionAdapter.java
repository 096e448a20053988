/*
 * Binds a user's collected news items into a RecyclerView list with several row shapes: date
 * headers, text-and-cover rows, image-grid posts and video posts. convert picks a binder from the
 * view type, then applies the shared deleted-item overlay, the delete button and a bottom margin
 * that depends on the next item's date. Row taps open details, image previews or user homes
 * through Navigator. Favorite and like taps go through the library's child-click mechanism, and
 * their results are shown later with changeAttention and changeLike. Delete and player taps go to
 * two optional listeners set from outside.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.multiview.NineGridAdapter;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.widget.UserInfoView;
import com.talvitia.sports.gsb1.widget.TitleTagSpan;

import callback.FaceClickListener;
import app.rxjava.RxJavaUtils;
import listener.ClickListener;
import app.binding.CommentCountBinder;
import app.binding.Navigator;
import task.BackgroundTask;
import app.community.util.TextFormatter;
import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

public class InfoZoneCollectionAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    private Context context;
    /**
     * Receives the adapter position when a video row's player area is tapped; null means such taps
     * are ignored.
     */
    private PlayItemChildClickListener mOnPlayItemChildClickListener;
    /**
     * Receives the item when its delete button is tapped; only deleted items show that button.
     */
    private ItemDeleteListener onItemDeleteListener;
    /**
     * User id compared in the user-header click handlers; a header whose user id equals it does
     * not navigate.
     */
    private String personId;

    public InfoZoneCollectionAdapter(Context context, List<InfoNews> data, String personId) {
        super(data);
        this.context = context;
        this.personId = personId;
        // Types 2 to 4 share one layout and 5 to 6 share another; the binders tell them apart by
        // the int they are passed in convert.
        addItemType(0, R.layout.om);
        addItemType(1, R.layout.ot);
        addItemType(2, R.layout.vf);
        addItemType(3, R.layout.vf);
        addItemType(4, R.layout.vf);
        addItemType(6, R.layout.vz);
        addItemType(5, R.layout.vz);
    }

    /**
     * Prefixes the title with the tag string and a full-width space, then styles the first two
     * characters with a TitleTagSpan sized 8 pixels below the view's text size; a null title is
     * bound as tag plus space only.
     */
    private void setTitleShowTag(TextView titleView, String title) {
        if (titleView == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        title = "　" + title;
        int titleSize = (int) titleView.getTextSize();
        String showTag = AppUtils.getString(R.string.ba);
        showTag = showTag + title;
        SpannableString spannable = new SpannableString(showTag);
        // For a 42 px text size the span is built with 34; the range 0 to 2 is fixed, whatever the
        // tag string's length.
        spannable.setSpan(new TitleTagSpan(titleSize - 8), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InfoNews item, int position) {
        switch (helper.getItemViewType()) {
            case 0:
                // Date header row: each hyphen in the show date becomes a dot.
                helper.setText(R.id.yj, item.getShowDate().replace("-", "."));
                break;
            case 1:
                adapterItem(helper, item, position);
                break;
            case 2:
                adapterItemMultiImgWithHead(0, helper, item, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, item, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, item, position);
                break;
            case 5:
                adapterItemVideo(1, helper, item, position);
                break;
            case 6:
                adapterItemVideo(0, helper, item, position);
                break;
            default:
                adapterItem(helper, item, position);
                break;
        }

        // Views are recycled, so alpha is reset to 1 for live items; otherwise a reused view would
        // keep the 0.2 dimming of a deleted item.
        View mask = helper.getView(R.id.lt7);
        if (item.getIsDelete() == 1 && mask != null) {
            mask.setAlpha(0.2f);
        } else {
            if (mask != null) {
                mask.setAlpha(1f);
            }
        }
        View deleteLayout = helper.getView(R.id.ztx);
        // The delete layout is shown only when it is a RelativeLayout, so layouts without that
        // view (or with another type) just skip this.
        if (item.getIsDelete() == 1 && deleteLayout != null && deleteLayout instanceof RelativeLayout) {
            deleteLayout.setVisibility(View.VISIBLE);
            RelativeLayout deleteBtn = helper.getView(R.id.zty);
            deleteBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (onItemDeleteListener != null) {
                        onItemDeleteListener.onDelete(item);
                    }
                }
            });
        } else {
            if (deleteLayout != null) {
                deleteLayout.setVisibility(View.GONE);
            }
        }


        View divider = helper.getView(R.id.d);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        // The bottom margin is 0 when the next item has a different show date, and dp_5 when the
        // dates match or this is the last item, because hasSameDate stays false without a next
        // item.
        RecyclerView.LayoutParams params = null;
        boolean hasSameDate = false;
        try {
            if (getData() != null && getData().size() > (position + 1)) {
                InfoNews nextItem = getData().get(position + 1);
                if (nextItem != null) {
                    // Holds true when the dates differ, despite its name; a null show date on this
                    // item throws here and is caught below.
                    hasSameDate = !nextItem.getShowDate().equals(item.getShowDate());
                }
            }

            params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (hasSameDate) {
                params.bottomMargin = 0;
            } else {
                params.bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_5);
            }

            helper.itemView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void adapterItem(final BaseViewHolder helper, final InfoNews item, int position) {
        // Media type 1 marks a video; it drives the video badge, the cover choice and the detail
        // screen opened on tap.
        final int type = item.getMediaType();
        //视频标识
        if (type == 1) {
            helper.getView(R.id.zto).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.zto).setVisibility(View.GONE);
        }

        final TextView title = (TextView) helper.getView(R.id.ztk);
        final TextView subTitle = helper.getView(R.id.ztn);
        final ImageView cover = (ImageView) helper.getView(R.id.ztu);
        subTitle.setVisibility(View.GONE);

        // The cover starts as the item's image URL; for non-video items the first thumbnail's URL
        // replaces it when non-empty, so an empty or missing thumbnail list keeps the item image.
        String coverPath = item.getImgUrl();
        title.setText(isNotNull(item.getTitle()));
        if (type == 1) {//视频
            coverPath = item.getImgUrl();
        } else {
            List<InfoNewsImags> thumbnails = item.getThumbnails();
            if (thumbnails != null) {
                if (thumbnails.size() > 0) {
                    String picUrl = thumbnails.get(0).getImgUrl();
                    if (!TextUtils.isEmpty(picUrl)) {
                        coverPath = picUrl;
                    }
                }
            }
        }
        ImageLoader.loadDefault(context, coverPath, cover);

        helper.getView(R.id.zt3).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Deleted items only respond to the delete button; row taps are ignored.
                if (item.getIsDelete() == 1) {
                    return;
                }
                item.getId();
                jumpDetail(item, item.getMediaType() == 1);
            }
        });

        ImageView attentionBtn = helper.getView(R.id.ztz);
        attentionBtn.setVisibility(View.VISIBLE);
        attentionBtn.setSelected(item.isFavorite());
        AppResources.INSTANCE.expandTouchArea(helper.getView(R.id.ztz));
        // The favorite click is routed to the library's item-child click listener; after the
        // toggle, changeAttention updates the icon without a rebind.
        helper.addOnClickListener(R.id.ztz);
        CommentCountBinder.bindCommentCount(mContext, (ImageView) helper.getView(R.id.ztf), (TextView) helper.getView(R.id.zti), item.getCommentCount());
    }

    /**
     * 有图有字的adapter
     */
    protected void adapterItemMultiImgWithHead(int type, final BaseViewHolder helper, final InfoNews item, int position) {
        final UserInfoView userInfoView = helper.getView(R.id.td);
        final TextView title = helper.getView(R.id.yj);

        final NineGridView gridView = helper.getView(R.id.tr);
        // All display choices below (user header, top tag, gray text, images) come from this
        // converted data, not directly from the InfoNews item.
        final InformationItemData itemData = item.toInformationItemData();

        userInfoView.setData(itemData.userInfoData);
        if (itemData.showUser) {
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        if (itemData.isTop) {
            setTitleShowTag(title, itemData.title);
        } else {
            title.setText(isNotNull(itemData.title));
        }

        // Gray items get the muted text style and color; the else branch must run too, or a
        // recycled view would keep the muted style.
        if (itemData.gray) {
            ColorUtils2.applyTextStyle(title, com.talvitia.sports.baselib.R.style.skin_text_9BA7BD_66ffffff, com.talvitia.sports.baselib.R.color.skin_959db0_66ffffff);
        } else {
            ColorUtils2.applyTextStyle(title, com.talvitia.sports.baselib.R.style.skin_text_505B71_ccffffff, com.talvitia.sports.baselib.R.color.skin_505B71_ccffffff);
        }

        // A new grid adapter is created on every bind; tapping image index i opens the full
        // preview at that same index.
        NineGridAdapter adapter = new NineGridAdapter(getContext(), itemData.newsImgs);
        adapter.setListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int index) {
                scanPics(item, index);
            }
        });
        gridView.setAdapter(adapter);
        userInfoView.setOnClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                int viewId = paramView.getId();
                // Only taps on the fe or f4 views navigate, and only for a non-empty user id
                // different from personId.
                if ((viewId == R.id.fe || viewId == R.id.f4) && item.getUser() != null) {
                    String uid = item.getUser().getId();
                    if (!TextUtils.isEmpty(uid) && !uid.equals(personId)) {
                        Navigator.toUserHome(mContext, item.getUser().getId());
                    }
                }
            }
        });

        helper.getView(R.id.ltg).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (item.getIsDelete() == 1) {
                    return;
                }
                jumpDetail(item, item.getMediaType() == 1);
            }
        });

        CommentCountBinder.bindCommentCount(mContext, (ImageView) helper.getView(R.id.ztf), (TextView) helper.getView(R.id.l1m), item.getCommentCount());
        TextView likeCountTextView = helper.getView(R.id.l10);
        boolean hasLike = item.isIsLike();
        int likeCount = item.getLikeCount();

        String likeCountStr;
        // Zero or negative counts show the hx string instead of a number, for example 0 shows hx
        // and 12 shows "12".
        if (likeCount > 0) {
            likeCountStr = likeCount + "";
        } else {
            likeCountStr = AppUtils.getString(R.string.hx);
        }
        likeCountTextView.setText(likeCountStr);
        likeCountTextView.setSelected(hasLike);
        helper.getView(R.id.l1s).setSelected(hasLike);

        // Like taps go to the library's child click listener; changeLike later refreshes this
        // row's icon and count.
        helper.addOnClickListener(R.id.l18);
        helper.getView(R.id.l1p).setVisibility(View.GONE);

        ImageView attentionBtn = helper.getView(R.id.ztz);
        attentionBtn.setVisibility(View.VISIBLE);
        attentionBtn.setSelected(item.isFavorite());
        AppResources.INSTANCE.expandTouchArea(helper.getView(R.id.ztz));
        helper.addOnClickListener(R.id.ztz);
    }

    /**
     * 视频adapter
     *
     * @param type 为0时显示用户信息
     */
    protected void adapterItemVideo(final int type, final BaseViewHolder helper, final InfoNews item, final int position) {
        final UserInfoView userInfoView = helper.getView(R.id.td);
        final TextView title = helper.getView(R.id.yj);
        final FrameLayout layoutPlayer = helper.getView(R.id.t3);
        final NewsPrepareView prepareView = helper.getView(R.id.tk);
        final InformationItemData itemData = item.toInformationItemData();

        // Type 0 (view type 6) shows and fills the user header; type 1 (view type 5) hides it
        // without setting its data.
        if (type == 0) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        if (itemData.isTop) {
            setTitleShowTag(title, itemData.title);
        } else {
            title.setText(itemData.title);
        }
        if (itemData.gray) {
            ColorUtils2.applyTextStyle(title, com.talvitia.sports.baselib.R.style.skin_text_9BA7BD_66ffffff, com.talvitia.sports.baselib.R.color.skin_959db0_66ffffff);
        } else {
            ColorUtils2.applyTextStyle(title, com.talvitia.sports.baselib.R.style.skin_text_505B71_ccffffff, com.talvitia.sports.baselib.R.color.skin_505B71_ccffffff);
        }


        userInfoView.setOnClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                int viewId = paramView.getId();
                if ((viewId == R.id.fe || viewId == R.id.f4) && item.getUser() != null) {
                    String uid = item.getUser().getId();
                    if (!TextUtils.isEmpty(uid) && !uid.equals(personId)) {
                        Navigator.toUserHome(mContext, item.getUser().getId());
                    }
                }
            }
        });

        // Passes the bind-time position, so a move without a rebind would report a stale index.
        layoutPlayer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (mOnPlayItemChildClickListener != null) {
                    mOnPlayItemChildClickListener.onChildClick(position);
                }
            }
        });


        // Lets code holding only the item view read its holder back through getTag.
        helper.itemView.setTag(helper);
        final ImageView thumb = prepareView.findViewById(com.talvitia.sports.baselib.R.id.w7);
        prepareView.setThumbURL(itemData.imgUrl);
        // The thumbnail is loaded now and again whenever the prepare view asks for it through this
        // callback, both with the same loader.
        prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String url) {
                ImageLoader.loadAltPlaceholder(getContext(), url, thumb);
            }
        });
        ImageLoader.loadAltPlaceholder(getContext(), itemData.imgUrl, thumb);

        helper.getView(R.id.ltv).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (item.getIsDelete() == 1) {
                    return;
                }
                // Taps on this area always open the video detail, regardless of media type.
                jumpDetail(item, true);
            }
        });

        // 评论、点赞、分享
        CommentCountBinder.bindCommentCount(mContext, (ImageView) helper.getView(R.id.ztf), (TextView) helper.getView(R.id.l1m), item.getCommentCount());
        TextView likeCountTextView = helper.getView(R.id.l10);
        int likeCount = item.getLikeCount();
        boolean hasLike = item.isIsLike();

        String likeCountStr;
        if (likeCount > 0) {
            likeCountStr = likeCount + "";
        } else {
            likeCountStr = AppUtils.getString(R.string.hx);
        }
        likeCountTextView.setText(likeCountStr);
        likeCountTextView.setSelected(hasLike);
        helper.getView(R.id.l1s).setSelected(hasLike);

        helper.addOnClickListener(R.id.l18);

        Navigator.bindShareClick(helper.getView(R.id.l1p), mContext, new ShareContent(item.getTitle(), item.getWebShareUrl(), item.getPreview(),
                item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));
        helper.getView(R.id.l1p).setVisibility(View.GONE);

        ImageView attentionBtn = helper.getView(R.id.ztz);
        attentionBtn.setVisibility(View.VISIBLE);
        attentionBtn.setSelected(item.isFavorite());
        AppResources.INSTANCE.expandTouchArea(helper.getView(R.id.ztz));
        helper.addOnClickListener(R.id.ztz);
    }

    /**
     * Updates only the favorite icon in an already bound row view; the InfoNews item is not
     * touched.
     */
    public void changeAttention(View holder, boolean attention) {
        ImageView attentionBtn = holder.findViewById(R.id.ztz);
        attentionBtn.setSelected(attention);

    }

    /**
     * Reflects the item's current like state in a bound row and plays the like animation; the text
     * gets the raw count, so zero shows as 0 rather than the hx string used in binding.
     */
    public void changeLike(View holder, InfoNews item) {
        ImageView likeIconImageView = holder.findViewById(R.id.l1s);
        TextView likeTextView = holder.findViewById(R.id.l10);
        if (likeIconImageView != null) {
            likeIconImageView.setSelected(item.isIsLike());
            Navigator.playLikeAnimation(likeIconImageView.getContext(), likeIconImageView);
        }
        if (likeTextView != null) {
            likeTextView.setText(String.valueOf(item.getLikeCount()));
            likeTextView.setSelected(item.isIsLike());
        }
    }

    /**
     * Maps null and empty strings to "" so setText never receives null.
     */
    private String isNotNull(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    /**
     * Builds the HD picture URL list on a background task, then opens the image preview on the
     * result at the tapped index with the truncated title and share data.
     */
    private void scanPics(final InfoNews infoNews, final int index) {
        RxJavaUtils.subscribe(new BackgroundTask<InfoNews, ArrayList<String>>(infoNews) {

            @Override
            public ArrayList<String> doInBackground(InfoNews data) {
                // The URL order follows the detail picture list, so index must match positions in
                // that list, not only in the grid.
                List<InfoNewsImags> newsImgList = data.getDetailPictureHds();
                ArrayList<String> newsImgArrayList = new ArrayList<>();
                for (InfoNewsImags item : newsImgList) {
                    newsImgArrayList.add(item.getImgUrl());
                }
                return newsImgArrayList;
            }

            @Override
            public void onResult(ArrayList<String> result) {
                try {
                    Navigator.toImagePreview(getContext(), result, index, TextFormatter.truncate(infoNews.getTitle()),
                            infoNews.getWebShareUrl(), infoNews.getTitle(), infoNews.getWebShareUrl(),
                            infoNews.getId(), "1");
                } catch (Exception e) {
                    // A failing preview launch is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the context given at construction, which the image loading and preview calls use
     * instead of the library's mContext.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Protected so subclasses can change where row taps lead; the default opens the news detail by
     * id.
     */
    protected void jumpDetail(InfoNews item, boolean isVideo) {
        Navigator.toNewsDetail(mContext, item.getId(), isVideo);
    }


    public void setOnItemDeleteListener(ItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public void setOnPlayItemChildClickListener(PlayItemChildClickListener listener) {
        this.mOnPlayItemChildClickListener = listener;
    }

    /**
     * Callback for taps on a video row's player area.
     */
    public interface PlayItemChildClickListener {
        void onChildClick(int position);
    }

    /**
     * Callback for the delete button of a deleted item.
     */
    public interface ItemDeleteListener {
        void onDelete(InfoNews item);
    }
}
