/*
 * Binds hot-anchor rows that each show a round avatar and a bold name. The constructor works out
 * one side margin from the screen width, and every bind applies it, so items fit about 5.5 to a
 * screen width.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHot;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.ArrayList;

import skin.ColorUtils2;

/**
 * 热门主播
 *
 */
public class AnchorHotAdapter extends BaseQuickAdapter<AnchorHot, BaseViewHolder> {

    private int margin;

    public AnchorHotAdapter(Context context) {
        super(R.layout.item_anchor_hot, new ArrayList<>());
        int width = ScreenUtils.getScreenWidth(context);
        // Example: with a width of 1080, dp_24 resolving to 72 and dp_44 to 132, (1080 - 72) / 5.5
        // ≈ 183.3. Then (183.3 - 132) / 2 gives a margin of 25.
        float itemWidth = width - AppUtils.getDimension2(R.dimen.dp_24);
        itemWidth /= 5.5f;
        float imgWidth = AppUtils.getDimension2(R.dimen.dp_44);
        margin = (int) ((itemWidth - imgWidth) / 2);
        // When the avatar is wider than its slot, the margin is clamped to 0 rather than going
        // negative.
        if(margin < 0){
            margin = 0;
        }
    }

    /**
     * Resolved when the adapter is constructed. convert resolves it again if this first try
     * returned 0.
     */
    private int dp_40 = (int) AppUtils.getDimension2(R.dimen.dp_40);

    @Override
    protected void convert(BaseViewHolder helper, AnchorHot item, int pos) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        // Applies the precomputed margin to both sides on every bind, so recycled views all keep
        // the same spacing.
        helper.itemView.setLayoutParams(lp);

        ImageView imgUser = helper.itemView.findViewById(R.id.img_hot_user);
        imgUser.setBackground(ColorUtils2.getDrawable(imgUser.getContext(), R.drawable.bg_avatar_round));
        ((TextView)helper.itemView.findViewById(R.id.tv_hot_name)).setText(item.getNickName());
        ((TextView)helper.itemView.findViewById(R.id.tv_hot_name)).getPaint().setFakeBoldText(true);

        if(dp_40 == 0){
            dp_40 = (int) AppUtils.getDimension2(R.dimen.dp_40);
        }
        ImageLoader.loadSizedDefault(helper.itemView.getContext(), item.getHeadImageUrl(), imgUser, dp_40, dp_40);
    }

}
