/*
 * Binds audit list items by letting the parent adapter bind each item and then adjusting
 * visibility. The ztz view is hidden on every item. Multi-image-with-head and video items also
 * show the l1p view and register it as a clickable child. Opening an item replaces the parent's
 * navigation with Navigator.jInfoDetail, which also receives the item's review status.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import app.binding.Navigator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.List;

public class InfoAuditAdapter extends InfoZoneCollectionAdapter {

    public InfoAuditAdapter(Context context, List<InfoNews> data, String nextHistoryId) {
        super(context, data, nextHistoryId);
    }

    /**
     * 是否展示关注、点赞、分享等权限
     */
    private void showShare(BaseViewHolder helper) {
        try {
            // l1p is made visible and registered through addOnClickListener, so taps on it reach
            // the adapter's item-child click handling. Any exception from a missing view is only
            // printed.
            helper.getView(R.id.l1p).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.l1p);
            helper.getView(R.id.ztz).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void adapterItem(BaseViewHolder helper, InfoNews item, int position) {
        super.adapterItem(helper, item, position);
        /*设置展示标记*/
        try {
            // This runs after super.adapterItem, so it overrides any visibility the parent set on
            // ztz.
            helper.getView(R.id.ztz).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void adapterItemMultiImgWithHead(int i, BaseViewHolder helper, InfoNews info, int mediaType) {
        super.adapterItemMultiImgWithHead(i, helper, info, mediaType);
        /*是否展示关注权限*/
        showShare(helper);
    }

    @Override
    protected void adapterItemVideo(int i, BaseViewHolder helper, InfoNews info, int mediaType) {
        super.adapterItemVideo(i, helper, info, mediaType);
        /*是否展示关注权限*/
        showShare(helper);
    }

    @Override
    protected void jumpDetail(InfoNews item, boolean isHasTopic) {
        // super is not called, so isHasTopic is ignored. The boolean passed is true only when
        // mediaType equals 1.
        try {
            /*屏蔽父类设置*/
            Navigator.jInfoDetail(mContext, item.getId(), item.getMediaType() == 1, item.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
