/*
 * Shows a list of image URLs, choosing the grid or the non-grid item layout from the constructor
 * flag, and reports taps on each image through the adapter's child click listener.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import java.util.List;

public class CommunityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommunityImageAdapter(List<String> imageLists, boolean gridCommunity) {
        super(gridCommunity ? R.layout.ik:R.layout.i3,imageLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        int id = R.id.ls0;
        ImageView viewById = helper.getView(id);
        // Requests each image at 66dp square, e.g. 198px at density 3, and shows a placeholder
        // drawable until it loads.
        ImageLoader.loadSizedWithPlaceholder(mContext,item,viewById,R.drawable.zhj,DisplayUtils.dpToPx(66F),DisplayUtils.dpToPx(66F));
        helper.addOnClickListener(id);
    }
}
