/*
 * Binds ObriBex items into rows of layout a2 with the like count and a cover over a random
 * placeholder. Cover height depends on orientation. A view is hidden for deleted items, and for
 * landscape covers the same picture is loaded again into a rounded background view.
 */
package com.talvitia.sports.micro_video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.bean.ObriBex;

import java.util.List;
import java.util.Random;

public class ObriBexReleaseAdapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    private final int[] thumbs = {
            R.drawable.q7,
            R.drawable.q6,
            R.drawable.qg,
            R.drawable.qy,
            R.drawable.qx};

    public ObriBexReleaseAdapter(@Nullable List<ObriBex> data) {
        super(R.layout.a2, data);
    }

    /**
     * A fresh index in 0 to 4 is drawn on each bind, so a recycled row may show a different
     * placeholder.
     */
    private int getRandomThumbs() {
        try {
            Random random = new Random();
            int index = random.nextInt(thumbs.length);
            return thumbs[index];
        }catch (Exception e){
            e.printStackTrace();
        }
        return com.talvitia.sports.baselib.R.drawable.qg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ObriBex item, int position) {
        helper.setText(R.id.lat, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getLikeCount())));

        ImageView imageView = helper.getView(R.id.lam);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        //width*high = 图片原始宽度*高度
        //竖图还是横图
        boolean isHorizontal = item.getWidth() > item.getHigh();
        // Height is written in both branches so a recycled row never keeps the previous item's
        // height.
        if (isHorizontal) {
            //定义height
            int itemHeight = (int) helper.itemView.getResources().getDimension(R.dimen.dp_82);
            layoutParams.height = itemHeight;
        } else {
            // Vertical covers fill the parent's height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        String url = item.getCoverPicture();
        imageView.setLayoutParams(layoutParams);
        ImageLoader.loadWithPlaceholder(mContext, url, imageView, getRandomThumbs());
        // R.id.las is gone for deleted items and visible otherwise.
        helper.setGone(R.id.las, item.isDeleted());
        //横图
        if (isHorizontal) {
            ImageView img_bg = helper.getView(R.id.la8);
            // The background gets the same URL as the cover.
            ImageLoader.loadRoundedCorners(mContext, url, img_bg, 20);
        }

    }
}
