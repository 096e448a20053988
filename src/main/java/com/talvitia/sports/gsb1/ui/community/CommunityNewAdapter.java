package com.talvitia.sports.gsb1.ui.community;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;

import l5.DisplayHelper;

/**
 * Media grid of the post editor: picked images (1001), one video (1002, shown by its cover frame)
 * and the add tile (1003) at the end. Each media cell has a delete button.
 */
public class CommunityNewAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {
    public static final int TYPE_IMAGE = 1001;
    public static final int TYPE_VIDEO = 1002;
    public static final int TYPE_ADD = 1003;

    public CommunityNewAdapter() {
        super(new ArrayList<>());
        addItemType(TYPE_IMAGE, R.layout.item_community_new_media);
        addItemType(TYPE_VIDEO, R.layout.item_community_new_media);
        addItemType(TYPE_ADD, R.layout.item_community_new_add);
    }

    /**
     * Only the last item is checked; the add tile is always appended at the end.
     */
    public boolean hasAdd() {
        return getItemCount() > 0 && getItem(getItemCount() - 1) != null && getItem(getItemCount() - 1).type == TYPE_ADD;
    }

    public void removeAdd() {
        for (int i = 0; i < getItemCount(); i++) {
            CommunityImageVideoItem item = getItem(i);
            if (item != null && item.type == TYPE_ADD) {
                remove(i);
                break;
            }
        }
    }

    public void addAdd() {
        addData(new CommunityImageVideoItem(0, "", 0, 0, TYPE_ADD));
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityImageVideoItem item, int position) {
        int type = item.getItemType();
        if (type == TYPE_VIDEO) {
            holder.addOnClickListener(R.id.zte);
            // The video cell shows its cover frame once it has been extracted.
            String cover = item.faceFile != null ? item.faceFile.getAbsolutePath() : item.filePath;
            ImageLoader.loadMipmapError(mContext, cover, holder.getView(R.id.iv_media));
        } else if (type == TYPE_IMAGE) {
            holder.addOnClickListener(R.id.zte);
            if (DisplayHelper.isValidPath(item.filePath)) {
                ImageLoader.loadWithoutTransition(mContext, item.filePath, holder.getView(R.id.iv_media));
            } else {
                ImageLoader.loadMipmapError(mContext, item.filePath, holder.getView(R.id.iv_media));
            }
        } else if (type == TYPE_ADD) {
            holder.addOnClickListener(R.id.zq7);
        }
    }
}
