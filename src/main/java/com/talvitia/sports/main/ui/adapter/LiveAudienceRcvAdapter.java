/*
 * Binds room audience members to rows showing a nickname, an identity tag and level images. The
 * identity code decides which tag text and background appear, and which of the anchor-level, noble
 * and wealth images may show. The two helper methods share the held context to load remote images,
 * and they hide an image whenever its URL is empty.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.Audience;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 直播间-房间用户列表
 */
public class LiveAudienceRcvAdapter extends BaseQuickAdapter<Audience, BaseViewHolder> {

    /**
     * The context is kept for the image loads in convert and in both helpers.
     */
    private Context context;

    public LiveAudienceRcvAdapter(Context context, List<Audience> data) {
        super(R.layout.db, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Audience item, int i) {
        // A null holder or item leaves the row untouched and returns early.
        if (baseViewHolder==null || item==null) {
            return;
        }
        TextView tvLabel = baseViewHolder.getView(R.id.zp0);
        ImageView ivAnchorLevel = baseViewHolder.getView(R.id.zpe);
        ImageView ivNoble = baseViewHolder.getView(R.id.zpa);
        ImageView ivWealthLevel = baseViewHolder.getView(R.id.zp4);
        baseViewHolder.setText(R.id.zpc, item.getNickname());

        // Identity 1 shows only the anchor level. Identities 2 and 3 show a tag plus the noble and
        // wealth images. Any other value shows no tag, but still shows the noble and wealth images
        // when present.
        int identity = item.getIdentity();
        switch (identity) {
            // The noble and wealth images are hidden explicitly here because a recycled row may
            // still be showing them from a viewer row.
            case 1: //主播
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText("主播");
                tvLabel.setBackgroundResource(R.drawable.kd);
                //主播等级
                if (TextUtils.isEmpty(item.getAnchorLevelImg())) {
                    ivAnchorLevel.setVisibility(View.GONE);
                } else {
                    ivAnchorLevel.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, item.getAnchorLevelImg(), ivAnchorLevel);
                }
                ivNoble.setVisibility(View.GONE);
                ivWealthLevel.setVisibility(View.GONE);
                break;
            case 2: //超管
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText("超管");
                tvLabel.setBackgroundResource(R.drawable.kh);
                //主播等级
                ivAnchorLevel.setVisibility(View.GONE);
                //贵族
                setNobleMedalIv(ivNoble, item);
                //财富等级
                setWealthLevelIv(ivWealthLevel, item);
                break;
            case 3: //房管
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText("房管");
                tvLabel.setBackgroundResource(R.drawable.k5);
                //主播等级
                ivAnchorLevel.setVisibility(View.GONE);
                //贵族
                setNobleMedalIv(ivNoble, item);
                //财富等级
                setWealthLevelIv(ivWealthLevel, item);
                break;
            // Ordinary viewers have no tag, and the anchor-level image is hidden in this case as
            // well.
            default:
                tvLabel.setVisibility(View.GONE);
                //主播等级
                ivAnchorLevel.setVisibility(View.GONE);
                //贵族
                setNobleMedalIv(ivNoble, item);
                //财富等级
                setWealthLevelIv(ivWealthLevel, item);
                break;
        }
    }

    /** 贵族 */
    private void setNobleMedalIv(ImageView iv, Audience audience) {
        // A null view or audience is ignored, so the view keeps its current visibility.
        if (iv==null || audience==null) {
            return;
        }
        // The image is shown only when there is a URL to load, and hidden otherwise.
        if (!TextUtils.isEmpty(audience.getNobleImg())) {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, audience.getNobleImg(), iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /** 财富等级 */
    private void setWealthLevelIv(ImageView iv, Audience audience) {
        if (iv==null || audience==null) {
            return;
        }
        // Follows the same shown-only-with-URL rule as the noble helper.
        if (!TextUtils.isEmpty(audience.getWealthImg())) {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, audience.getWealthImg(), iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

}
