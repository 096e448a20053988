/*
 * Binds live-room activity entries as image buttons, loading each entrance image with a
 * placeholder chosen by activity type. Taps on the ym view reach the host's child click listener.
 * The second constructor accepts another layout, which still needs zqy and ym views.
 */
package com.talvitia.sports.main.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivities;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 直播间活动按钮 Adapter
 */
public class LiveActivitiesAdapter extends BaseQuickAdapter<LiveActivities, BaseViewHolder> {

    public LiveActivitiesAdapter(List<LiveActivities> data) {
        this(R.layout.mo, data);
    }

    /**
     * The one-argument constructor delegates here with the mo layout.
     */
    public LiveActivitiesAdapter(int layoutResId, List<LiveActivities> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivities item, int position) {
        ImageView mImg = helper.getView(R.id.zqy);
        String url = item.getAppEntranceImg();
        int placeholderImg = getPlaceholderImg(item.getActivityType());
        ImageLoader.loadWithPlaceholder(mContext, url, mImg, placeholderImg);
        helper.addOnClickListener(R.id.ym);
    }

    @DrawableRes
    private int getPlaceholderImg(String activityType) {
        if ("2".equals(activityType)) {
            return R.drawable.zpm;
        } else if ("1".equals(activityType)) {
            return R.drawable.zpq;
        }
        return R.drawable.tg;
    }
}
