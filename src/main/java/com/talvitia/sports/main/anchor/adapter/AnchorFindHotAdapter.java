/*
 * Binds a list of hot-find items in three view types: it picks a layout for each type (1, 2 or 3)
 * and then gives each row its outer margins.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorFindHotData;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorFindHotAdapter extends BaseMultiItemQuickAdapter<AnchorFindHotData, BaseViewHolder> {


    public AnchorFindHotAdapter(List data) {
        super(data);
        // getItemType values 1, 2 and 3 select these three layouts in order.
        addItemType(1, R.layout.mz);
        addItemType(2, R.layout.mi);
        addItemType(3, R.layout.mw);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorFindHotData item, int position) {
        // Type-specific binding dispatches on the same three values registered in the constructor.
        // Any other value binds nothing type-specific, but the row still gets its margins.
        switch (item.getItemType()) {
            case 1:
                adaptText();
                break;

            case 2:
                adaptImg();
                break;

            case 3:
                adaptVideo();
                break;

        }
        View view = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Every row gets 12dp on the left, top and right, and only the last row also gets a 12dp
        // bottom. For example, with 5 rows, position 4 ends the list with bottom spacing, while
        // the gaps between rows come from each row's 12dp top margin.
        if (position == getItemCount() - 1) {
            //最后一个
            params.setMargins(DisplayUtils.dpToPx(12.0F),
                    DisplayUtils.dpToPx(12.0F),
                    DisplayUtils.dpToPx(12.0F),
                    DisplayUtils.dpToPx(12.0F));
        } else {
            //普通
            params.setMargins(DisplayUtils.dpToPx(12.0F),
                    DisplayUtils.dpToPx(12.0F),
                    DisplayUtils.dpToPx(12.0F),
                    0);
        }
        // Set back so the changed margins take effect on a recycled view.
        view.setLayoutParams(params);
    }


    private void adaptText() {

    }

    private void adaptImg() {

    }

    private void adaptVideo() {

    }
}
