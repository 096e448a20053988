/*
 * Lays out short-video cards whose height follows each item's width and height, with title,
 * formatted like and view counts and a cover image. It uses the same layout as CollectionAdapter's
 * type 3 rows, and sizing, counts and placeholders follow the same steps. Binding sets no click
 * listeners, so taps are left to whoever owns the adapter.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.entity.ObriBexList;

import java.util.List;
import java.util.Random;

/**
 * 微视频
 */
public class ObriBexHomeAapter extends BaseQuickAdapter<ObriBexList, BaseViewHolder> {

    /**
     * Placeholder drawables, one chosen at random on every bind.
     */
    private final int[] thumbs = {R.drawable.q7, R.drawable.q6, R.drawable.qg, R.drawable.qy, R.drawable.qx};
    /**
     * Card width in pixels: half the screen width minus dp_17, computed once in the constructor
     * from the given context.
     */
    private int itemWidth;

    public ObriBexHomeAapter(@Nullable List<ObriBexList> data, Context context) {
        super(R.layout.z5h, data);
        itemWidth = (int) (ScreenUtils.getScreenWidth(context) * 1.0f / 2 - context.getResources().getDimension(R.dimen.dp_17));
    }

    /**
     * Picks an index from 0 to 4 into thumbs with a new Random per call; the catch path falls back
     * to the baselib qg drawable.
     */
    private int getRandomThumbs() {
        try {
            Random random = new Random();
            int index = random.nextInt(thumbs.length);
            return thumbs[index];
        } catch (Exception e) {
            e.printStackTrace();

            return com.talvitia.sports.baselib.R.drawable.qg;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ObriBexList item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.lam);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = item.getWidth();
        int high = item.getHigh();
        if (width > 0 && high > 0) {
            // Aspect-preserving height, e.g. high 900, width 1600, itemWidth 489 gives 0.5625 ×
            // 489 ≈ 275 px after truncation; zero or negative dimensions use dp_217 instead.
            layoutParams.height = (int) (high * 1.0f / width * itemWidth);
        } else {
            layoutParams.height = (int) helper.itemView.getResources().getDimension(R.dimen.dp_217);
        }
        imageView.setLayoutParams(layoutParams);

        helper.setText(R.id.h, item.getTitle());
        // Like and view counts are strings parsed with ParseUtils.parseInt before formatCount.
        helper.setText(R.id.lat, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getLikeCount())));
        helper.setText(R.id.lap, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getPageViews())));

        // The cover is requested at exactly itemWidth by the computed height, so the loaded image
        // matches the view's size.
        ImageLoader.loadSizedWithPlaceholder(mContext, item.getCoverPicture(), imageView, getRandomThumbs(), itemWidth, layoutParams.height);
    }
}
