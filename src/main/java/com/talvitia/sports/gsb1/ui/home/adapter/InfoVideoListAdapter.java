/*
 * Binds each InfoNews item into a video news row: comment count, share button, title styled by its
 * gray flag, like count and a NewsPrepareView showing the item's thumbnail. Taps reach callers by
 * three routes. The root container calls the adapter's item-click listener. The R.id.t3 view calls
 * the OnPlayItemChildClickListener with the row position. The prepare view's simple-mode tap is
 * passed on to the row view itself. When play is tapped in any row, that row's thumbnail URL is
 * copied into one shared prepare view given through setGlobalNewsPrepareView.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;

import app.binding.CommentCountBinder;
import app.binding.Navigator;

import listener.ClickListener;

import skin.ColorUtils2;

import java.util.List;

public class InfoVideoListAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder> {
    /**
     * Null until setOnPlayItemChildClickListener is called; while null, taps on R.id.t3 do
     * nothing.
     */
    private InfoVideoListAdapter.OnPlayItemChildClickListener mOnPlayItemChildClickListener;
    /**
     * One prepare view shared by every row, not owned by any of them; each row's play tap writes
     * its own image URL into it.
     */
    private NewsPrepareView globalNewsPrepareView = null;

    public InfoVideoListAdapter(List<InfoNews> data) {
        // Every row inflates the same layout, R.layout.oa.
        super(R.layout.oa, data);
    }

    /**
     * 修改点赞状态
     */
    public void changeLike(BaseViewHolder helper, InfoNews entity) {
        // Restyles the like views of a row that is already shown, without rebinding it. Both views
        // are null-checked, so a holder without them is left as is. Unlike convert, this writes
        // the raw count, so a count of 0 shows "0" here but the R.string.hx text after a rebind.
        ImageView mFavorite = helper.getView(R.id.l1s);
        TextView favoriteCount = helper.getView(R.id.l0x);

        if (mFavorite != null) {
            mFavorite.setSelected(entity.isIsLike());
        }
        if (favoriteCount != null) {
            favoriteCount.setText(String.valueOf(entity.getLikeCount()));
            favoriteCount.setSelected(entity.isIsLike());
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, InfoNews item, final int position) {

        // A MyTempView row has none of the views looked up below, so binding stops before any
        // getView call.
        if (helper.itemView instanceof MyTempView) {
            return;
        }

        // An item with an empty id hides its row and stops binding here, so nothing its previous
        // item set is shown.
        if (TextUtils.isEmpty(item.getId())) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Needed because a recycled row may still be GONE from an earlier item with an empty id.
        helper.itemView.setVisibility(View.VISIBLE);
        //评论数
        ImageView commentImg = helper.getView(R.id.ztf);
        TextView commentCount = helper.getView(R.id.l06);
        CommentCountBinder.bindCommentCount(mContext, commentImg, commentCount, item.getCommentCount());

        ImageView mShare = helper.getView(R.id.l1p);
        // The web share URL fills two of the ShareContent arguments, and the last argument is the
        // fixed string "1".
        Navigator.share(mShare, mContext, new ShareContent(item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));


        View infoNewsView = helper.getView(R.id.ltv);//根布局容器
        // Reports the position captured when this row was bound, and only if an item-click
        // listener is set.
        infoNewsView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InfoVideoListAdapter.this, infoNewsView, position);
                }
            }
        });//title 内容

        TextView titleTv = helper.getView(R.id.h);
        final String titleTemp = item.getTitle();
        // A null or empty title is shown as the literal text "title".
        titleTv.setText(TextUtils.isEmpty(titleTemp) ? "title" : titleTemp);
        boolean isGray = item.isGray();
        // Gray items get the dimmer style and color pair; each branch sets both, so a recycled row
        // never keeps the other look.
        if (isGray) {
            ColorUtils2.applyTextStyle(titleTv, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            ColorUtils2.applyTextStyle(titleTv, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }
        String imgUrl = item.getImgUrl();
        //喜欢
        TextView mFavoriteCount = helper.getView(R.id.l0x);
        int likeCount = item.getLikeCount();
        // A positive count is shown as a number, for example 12 gives "12"; 0 or less shows the
        // R.string.hx text instead.
        mFavoriteCount.setText(likeCount > 0 ? likeCount + "" : AppUtils.getString2(R.string.hx));
        mFavoriteCount.setSelected(item.isIsLike());

        NewsPrepareView newsPrepareView = helper.getView(R.id.tk);
        ImageView thunmb = newsPrepareView.findViewById(R.id.w7);
        // The prepare view keeps this URL and hands it to the callback below, which loads it with
        // the placeholder image.
        newsPrepareView.setThumbURL(imgUrl);
        //缩略图加载的回调
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String imageUrl) {
                ImageLoader.loadAltPlaceholder(mContext, imageUrl, thumb);
            }
        });

        // Copies this row's thumbnail URL into the shared prepare view, if one has been set, so it
        // shows the same picture.
        newsPrepareView.setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
            @Override
            public void onClickPlay(ImageView thumb, String imageUrl) {
                if (globalNewsPrepareView != null) {
                    globalNewsPrepareView.setThumbURL(imageUrl);
                }
            }
        });

        // In simple mode a tap on the video area acts as a tap on the row view, following whatever
        // click listener that view has.
        newsPrepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交给Item的点击处理
                helper.itemView.performClick();
            }
        });


        // Also loads the thumbnail straight into the R.id.w7 image, without waiting for the
        // prepare view's callback.
        ImageLoader.loadAltPlaceholder(mContext, imgUrl, thunmb);

        // R.id.l18 taps go through the base adapter's child-click listener rather than a listener
        // set here.
        helper.addOnClickListener(R.id.l18);


        helper.getView(R.id.t3).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnPlayItemChildClickListener != null) {
                    mOnPlayItemChildClickListener.onPlayItemChildClick(position);
                }
            }
        });


        boolean isLike = item.isIsLike();
        // The like icon's selected state follows isLike, as changeLike does.
        helper.getView(R.id.l1s).setSelected(isLike);

        // The holder is stored as the row's tag, so code that has only the row view can get the
        // holder that changeLike needs.
        helper.itemView.setTag(helper);

        // The cast assumes the row sits directly in a RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // 重新设置margin大小
        if (position == 0) {
            layoutParams.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(6), DisplayUtils.dipToPx(7), 2);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(7), 2);
        } else {
            layoutParams.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(7), 2);
        }
        // Setting the params again makes the changed margins take effect on this pass.
        helper.itemView.setLayoutParams(layoutParams);

    }


    //点击播放时同步缩略图的视图
    public void setGlobalNewsPrepareView(NewsPrepareView mNewsPrepareView) {
        this.globalNewsPrepareView = mNewsPrepareView;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener mOnPlayItemChildClickListener) {
        this.mOnPlayItemChildClickListener = mOnPlayItemChildClickListener;
    }

    /**
     * Called with the bound position of the row whose R.id.t3 view was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}
