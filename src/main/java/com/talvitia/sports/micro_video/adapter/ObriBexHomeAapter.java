/*
 * Binds ObriBex items into cover cards showing title, like count and view count. The constructor
 * fixes one card width of half the screen minus dp_6. convert scales each cover's height to keep
 * the item's own height-to-width ratio at that width, falling back to dp_217 when a dimension is
 * missing. It then loads the cover at that size over a randomly chosen placeholder.
 */
package com.talvitia.sports.micro_video.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.bean.ObriBex;

import java.util.List;
import java.util.Random;

public class ObriBexHomeAapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    private int itemWidth;

    private final int[] thumbs = {
            R.drawable.q7,
            R.drawable.q6,
            R.drawable.qg,
            R.drawable.qy,
            R.drawable.qx};

    public ObriBexHomeAapter(@Nullable List<ObriBex> data, Context context) {
        super(R.layout.ov, data);
        // For example, a 1080 px wide screen with dp_6 at 18 px gives 540 - 18 = 522 px.
        itemWidth = (int) (ScreenUtils.getScreenWidth(context) * 1.0f / 2 - context.getResources().getDimension(R.dimen.dp_6));
    }

    private int getRandomThumbs() {
        try {
            Random random = new Random();
            // nextInt(5) returns 0 to 4, so each of the five drawables is equally likely, and a
            // new one is picked on every bind.
            int index = random.nextInt(thumbs.length);
            return thumbs[index];
        }catch (Exception e){
            e.printStackTrace();
        }
        return com.talvitia.sports.baselib.R.drawable.qg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ObriBex item, int position) {
        ImageView imageView = helper.getView(R.id.lam);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        //width*high = 图片原始宽度*高度
        int width = item.getWidth();
        int high = item.getHigh();
        if (width > 0 && high > 0) {
            // Float math keeps the ratio from truncating: a 720 x 1280 cover in a 522 px card
            // gives (1280 / 720) * 522 = 928 px.
            int itemHeight = (int) ((high * 1.0f / width) * itemWidth);
            layoutParams.height = itemHeight;
        } else {
            // Used when either size is zero or negative, which also keeps a zero width out of the
            // division above.
            int itemHeight = (int) helper.itemView.getResources().getDimension(R.dimen.dp_217);
            layoutParams.height = itemHeight;
        }
        imageView.setLayoutParams(layoutParams);
        helper.setText(R.id.h, item.getTitle());
        helper.setText(R.id.lat, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getLikeCount())));
        helper.setText(R.id.lap, NumberFormatUtils.formatCount(ParseUtils.parseInt(item.getPageViews())));

        // The loader gets the card width and the height just written to the layout params.
        ImageLoader.loadSizedWithPlaceholder(mContext, item.getCoverPicture(), imageView,
                getRandomThumbs(), itemWidth, layoutParams.height);
    }
}
