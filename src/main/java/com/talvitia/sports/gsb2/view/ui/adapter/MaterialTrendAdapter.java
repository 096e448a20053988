/*
 * Binds trend rows whose item view is itself an ImageView, showing an icon that MaterialConfigUtil
 * picks from the item's prophecy result.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialConfigUtil;
import com.talvitia.sports.gsb2.model.entity.MaterialTrend;

import java.util.ArrayList;

public class MaterialTrendAdapter extends BaseQuickAdapter<MaterialTrend, BaseViewHolder> {

    /**
     * Starts with its own empty list, so data must be added later through the adapter.
     */
    public MaterialTrendAdapter() {
        super(R.layout.o7, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialTrend item, int position) {
        if (item != null) {
            View view = helper.itemView;
            if (view instanceof ImageView) {
                ImageView imageView = ((ImageView) view);
                int prophecyRes = MaterialConfigUtil.getProphecyResultIcon(item.getProphecyResult());
                // A resource id of zero or less hides the image with INVISIBLE, keeping its slot
                // in the row. Rows whose view is not an ImageView are left untouched.
                if (prophecyRes > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(prophecyRes);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
