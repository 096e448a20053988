/*
 * Reuses the parent collection adapter's item binding and then changes which controls are visible.
 * The generic item path hides the ztz view, while the multi-image-with-head and video paths also
 * show l1p and make it clickable.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.List;

public class InfoZoneFootprintAdapter extends InfoZoneCollectionAdapter {

    public InfoZoneFootprintAdapter(Context context, List<InfoNews> data, String listTag) {
        super(context, data, listTag);
    }

    /**
     * Shows l1p, registers it for item-child clicks and hides ztz. Any exception, such as a layout
     * without one of these views, is printed and binding continues.
     */
    private void showShare(BaseViewHolder helper) {
        try {
            helper.getView(R.id.l1p).setVisibility(View.VISIBLE);
            // Clicks on l1p go to the adapter's child-click listener.
            helper.addOnClickListener(R.id.l1p);
            helper.getView(R.id.ztz).setVisibility(View.GONE);//收藏
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void adapterItem(BaseViewHolder helper, InfoNews item, int type) {
        // The parent binds first, so hiding ztz afterwards overrides whatever visibility the
        // parent set.
        super.adapterItem(helper, item, type);
        try {
            helper.getView(R.id.ztz).setVisibility(View.GONE);//收藏
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void adapterItemMultiImgWithHead(int layout, BaseViewHolder helper, InfoNews item, int type) {
        // Runs after the parent's binding so its visibility changes are the ones kept.
        super.adapterItemMultiImgWithHead(layout, helper, item, type);
        showShare(helper);
    }

    @Override
    protected void adapterItemVideo(int layout, BaseViewHolder helper, InfoNews item, int type) {
        super.adapterItemVideo(layout, helper, item, type);
        showShare(helper);
    }


}
