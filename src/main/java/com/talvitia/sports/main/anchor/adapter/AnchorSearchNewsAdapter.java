/*
 * Renders news search results in several row layouts chosen by each item's type. The constructor
 * maps item types 1–6 to three layouts. `convert` dispatches to a plain, multi-image or video
 * binder, then always calls `handleItemBg`. `handleItemBg` sets margins, background, padding and
 * divider visibility from the item's shadow type and its position, so adjacent rows join into
 * grouped cards. Types 2–4 and 5–6 share layouts but are bound differently.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.widget.InfoListItemView;
import com.talvitia.sports.gsb1.widget.InfoVideoListItemView;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorSearchNewsAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    public AnchorSearchNewsAdapter(List<InfoNews> data) {
        super(data);
        // Types 2, 3 and 4 share one layout, as do types 5 and 6. Any type missing from this table
        // has no registered layout.
        addItemType(1, R.layout.dc);
        addItemType(2, R.layout.d5);
        addItemType(3, R.layout.d5);
        addItemType(4, R.layout.d5);
        addItemType(6, R.layout.dd);
        addItemType(5, R.layout.dd);
    }


    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        // Type 1 and any unlisted type use the plain binder. Type 5 passes stype 1 to the video
        // binder and type 6 passes 0.
        switch (helper.getItemViewType()) {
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
            case 1:
            default:
                adapterItem(helper, item, position);
                break;
        }

        // This runs after every binder so margins and backgrounds are reset on each recycled row.
        handleItemBg(helper, item, position);
    }

    private void adapterItem(BaseViewHolder helper, InfoNews item, int position) {
        ImageView videoIcon = helper.getView(R.id.zto);
        TextView title = helper.getView(R.id.ztk);
        TextView topFlag = helper.getView(R.id.ztn);
        ImageView image = helper.getView(R.id.ztu);
        ImageView commentImg = helper.getView(R.id.ztf);
        TextView commentTv = helper.getView(R.id.zti);
        int type = item.getMediaType();
        // Media type 1 shows the video marker and keeps `getImgUrl` as the picture.
        if (1 == type) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        topFlag.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        String imageUrl = item.getImgUrl();
        if (type == 1) {
            imageUrl = item.getImgUrl();
        } else {
            // For other media types, the first thumbnail's URL replaces `getImgUrl` only when it
            // is non-empty. Otherwise `getImgUrl` stays as the fallback.
            List<InfoNewsImags> thumbnails = item.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                String imgUrl = thumbnails.get(0).getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    imageUrl = imgUrl;
                }
            }
        }
        String titleStr = item.getTitle();
        boolean isGray = item.isGray();
        title.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
        // Items flagged gray dim the title to 20% opacity. Others are reset to full opacity, which
        // matters on recycled views.
        title.setAlpha(isGray ? 0.2f : 1.0f);
        ImageLoader.loadImage(mContext, imageUrl, image);
        setHotComment(mContext, commentImg, commentTv, item.getCommentCount());

    }

    private void adapterItemMultiImgWithHead(int stype, BaseViewHolder helper, InfoNews item, int position) {
        InfoListItemView infoListItemView = helper.getView(R.id.ztw);
        // Row content comes from `toInformationItemData` and is drawn by `InfoListItemView`. Only
        // child click ids are registered here.
        InformationItemData data = item.toInformationItemData();
        infoListItemView.setData(data);
        helper.addOnClickListener(R.id.fe, R.id.f4, R.id.ke,
                R.id.kc, R.id.k8);
    }


    private void adapterItemVideo(final int stype, BaseViewHolder helper, InfoNews item, int position) {
        InfoVideoListItemView infoListItemView = helper.getView(R.id.zt9);
        InformationItemData data = item.toInformationItemData();
        // Type 6 (stype 0) shows the user section and type 5 (stype 1) hides it.
        if (stype == 0) {
            data.showUser = true;
        } else {
            data.showUser = false;
        }
        infoListItemView.setData(data);
        // The holder is stored as the row's tag so code handling the row view can reach its
        // holder.
        helper.itemView.setTag(helper); // 最外层设置holder
        helper.addOnClickListener(R.id.fe, R.id.f4, R.id.ke, R.id.kc, R.id.k8);
    }

    private void handleItemBg(BaseViewHolder helper, InfoNews data, int position) {
        View parent = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getLayoutParams();
        // The last row takes top 6dp and bottom 2dp, or top 0dp when its shadow type is 3.
        if (position == getItemCount() - 1) {//最后一个item特殊处理

            params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(6), DisplayUtils.dp2px(1), DisplayUtils.dip2px(2));
            if (data.getShadowType() == 3) {
                params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(0), DisplayUtils.dp2px(1), DisplayUtils.dip2px(2));

            }
        } else {
            if (data.getShadowType() == 1) {
                if (position == 0) {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dip2px(4), DisplayUtils.dp2px(1), 0);
                } else {
                    // A negative top margin of -10dp pulls this row up over the one before it.
                    // Only position 0 gets a positive top margin of 4dp.
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(-10), DisplayUtils.dp2px(1), 0);
                }

            } else if (data.getShadowType() == 2) {
                if (position == 0) {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(3), DisplayUtils.dp2px(1), 0);
                } else {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(0), DisplayUtils.dp2px(1), 0);
                }

            } else if (data.getShadowType() == 3) {
                if (position == 0) {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(3), DisplayUtils.dp2px(1), DisplayUtils.dip2px(0));
                } else {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(0), DisplayUtils.dp2px(1), -DisplayUtils.dip2px(0));
                }

            } else {
                if (position == 0) {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dip2px(4), DisplayUtils.dp2px(1), -DisplayUtils.dip2px(0));
                } else {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(-10), DisplayUtils.dp2px(1), -DisplayUtils.dip2px(0));
                }
            }
        }

        final View backgroundView = helper.itemView;
        int tag = data.getShadowType();
        if (backgroundView != null) {

            // Shadow types 1, 2 and 3 get different backgrounds and padding. For example, type 1
            // has top padding 10dp and no bottom padding, while type 3 has none on top and 22dp at
            // the bottom.
            if (tag == 1) {//上阴影
                backgroundView.setBackgroundResource(R.drawable.zl3);
                backgroundView.setPadding(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10), DisplayUtils.dp2px(10), 0);
            } else if (tag == 2) {//中阴影
                backgroundView.setBackgroundResource(R.drawable.z26);
                backgroundView.setPadding(DisplayUtils.dp2px(10), 0, DisplayUtils.dp2px(10), 0);
            } else if (tag == 3) {//下阴影
                backgroundView.setBackgroundResource(R.drawable.z2z);
                backgroundView.setPadding(DisplayUtils.dp2px(10), 0, DisplayUtils.dp2px(10), DisplayUtils.dp2px(22));
            } else {
                backgroundView.setBackgroundResource(R.drawable.z2o);

                backgroundView.setPadding(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10), DisplayUtils.dp2px(10), DisplayUtils.dp2px(16));
                // For any shadow type outside 1–3, these margins overwrite those set above,
                // including the last-row margins. The result is top 4dp at position 0 and -10dp
                // elsewhere, always with a zero bottom margin.
                if (position == 0) {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dip2px(4), DisplayUtils.dp2px(1), -DisplayUtils.dip2px(0));
                } else {
                    params.setMargins(DisplayUtils.dp2px(1), DisplayUtils.dp2px(-10), DisplayUtils.dp2px(1), -DisplayUtils.dip2px(0));
                }

            }

        }

        // The mutated params are reassigned so the new margins take effect in layout.
        parent.setLayoutParams(params);
        View divider = helper.getView(R.id.d);
        // The lookup is null when the row's layout has no view with that id, and then it is
        // skipped. The view is visible only for shadow types 1 and 2.
        if (divider != null) {
            int visibility = View.GONE;
            if (tag == 1 || tag == 2) {
                visibility = View.VISIBLE;
            }
            divider.setVisibility(visibility);
        }
    }

    private void setHotComment(Context context, ImageView imageView, TextView hotIcon, int comment_num) {

        // Counts of 99 and above switch to the red icon and colour. For example, 150 shows "150"
        // in red, 5 shows "5" in grey, and 0 or a negative count shows the placeholder "评论".
        if (comment_num >= 99) {
            imageView.setImageResource(R.drawable.zdk);
            hotIcon.setTextColor(context.getResources().getColor(R.color.color_ef4d4d));
        } else {
            imageView.setImageResource(R.drawable.zdr);
            hotIcon.setTextColor(context.getResources().getColor(R.color.color_999999));

        }
        hotIcon.setText(comment_num > 0 ? "" + comment_num : "评论");
    }


}
