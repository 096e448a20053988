/*
 * Holds the images and videos picked for a post, plus an optional "add" tile. Images and videos
 * share one layout. Media taps and add taps are registered as child clicks, so the host handles
 * them through the base adapter's child-click callback. hasAdd, removeAdd and addAdd let the host
 * check for, drop and append the add tile as media changes.
 */
package com.talvitia.sports.main.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.ArrayList;

import l5.DisplayHelper;

public class AnchorPublishAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {
    public static final int TYPE_VIDEO = 1002;
    public static final int TYPE_IMAGE = 1001;
    public static final int TYPE_ADD = 1003;

    public AnchorPublishAdapter() {
        super(new ArrayList<>());
        addItemType(TYPE_VIDEO, R.layout.item_publish_media);
        addItemType(TYPE_IMAGE, R.layout.item_publish_media);
        addItemType(TYPE_ADD, R.layout.item_publish_add);
    }

    public boolean hasAdd() {
        // Looks only at the last item, so an add tile placed anywhere else is not detected.
        return getItemCount() > 0 && getItem(getItemCount() - 1) != null && getItem(getItemCount() - 1).type == TYPE_ADD;
    }

    public void removeAdd() {
        if (getItemCount() > 0) {
            // Removes only the first add tile found and then stops. getItemCount is read again on
            // each pass.
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem mediaBean = getItem(i);
                if(mediaBean != null &&  mediaBean.type == TYPE_ADD){
                    remove(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityImageVideoItem item, int position) {
        int type = item.getItemType();
        // The adapter's item type and the item's own type field must both match. If they differ,
        // nothing is bound and the recycled view keeps its previous content.
        if (type == TYPE_VIDEO && item.type == TYPE_VIDEO) {
            // 可点击
            holder.addOnClickListener(R.id.iv_media_click);
            ImageLoader.loadMipmapError(mContext,item.filePath,holder.getView(R.id.iv_media));
        } else if (type == TYPE_IMAGE && item.type == TYPE_IMAGE) {
            holder.addOnClickListener(R.id.iv_media_click);
            // Image choice works in three steps. A null content URI uses loadMipmapError. A path
            // that DisplayHelper.isValidPath accepts loads without a transition. Any other path
            // also falls back to loadMipmapError.
            if (item.getItem().getContentUri() == null) {
                ImageLoader.loadMipmapError(mContext,item.filePath,holder.getView(R.id.iv_media));
            } else if (DisplayHelper.isValidPath(item.filePath)) {
                ImageLoader.loadWithoutTransition(mContext,item.filePath,holder.getView(R.id.iv_media));
            } else {
                ImageLoader.loadMipmapError(mContext,item.filePath,holder.getView(R.id.iv_media));
            }
        } else if (type == TYPE_ADD) {
            // 添加
            holder.addOnClickListener(R.id.layout_add);
        }
    }

    public void addAdd() {
        // Appends at the end, which is the only place hasAdd looks.
        addData(new CommunityImageVideoItem(0,"",0,0 ,TYPE_ADD));
    }

}
