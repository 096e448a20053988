/*
 * Binds followed anchors to rows showing nickname, formatted fan count, avatar, level image and a
 * follow button. The live flag picks the tag background and the status icon. Clicks on the follow
 * button go to the adapter's child-click listener, which keeps the follow logic outside this
 * class.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.AttentionEntity;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.FollowLayout1;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 直播 关注 RecyclerView Adapter
 */
public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public LiveFocusAdapter(List<AttentionEntity> data) {
        super(R.layout.nk, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttentionEntity item, int i) {
        //昵称
        baseViewHolder.setText(R.id.t1, item.getNickName());
        //粉丝数
        baseViewHolder.setText(R.id.tt, "粉丝数 " + NumberFormatUtils.formatCountLong(ParseUtils.parseLong(item.getFansCount())));

        //关注
        FollowLayout1 flBtn = baseViewHolder.getView(R.id.t8);
        flBtn.setTextTheme(1);
        // The follow button's selected state mirrors the item's follow flag, and it is re-applied
        // on every bind.
        flBtn.setSelected(item.isFollow());

        //头像
        ImageView civHead = baseViewHolder.getView(R.id.tb);
        // The avatar load goes through a helper that supplies the default placeholder.
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImageUrl(), civHead);
        //等级
        ImageView ivLevel = baseViewHolder.getView(R.id.tq);
        // An empty level-image URL hides the view, so a recycled row shows no stale level.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getLevelImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }

        //主播标签
        View planLive = baseViewHolder.getView(R.id.tm);
        //直播状态图标
        ImageView ivPlaneYuan = baseViewHolder.getView(R.id.tp);
        // Only the exact string "1" counts as live. Null or any other value uses the not-live
        // drawables.
        if ("1".equals(item.getIsLive())) {
            //直播中
            planLive.setBackgroundResource(R.drawable.z2i);
            ImageLoader.loadResourceId(mContext, R.drawable.z50, ivPlaneYuan);
        } else {
            //未直播
            planLive.setBackgroundResource(R.drawable.z2f);
            ImageLoader.loadResourceId(mContext, R.drawable.z5s, ivPlaneYuan);
        }
        //关注
        baseViewHolder.addOnClickListener(R.id.t8);
    }

}
