/*
 * Lists CusDataBean entries with name and district text and lets the user reorder them by
 * dragging. A long press on a row hands the holder and position to the OnDragAdapterListener, and
 * onItemMove then shifts the item within the adapter's own data list.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.baselib.widget.drag.OnDragAdapterListener;
import com.talvitia.sports.baselib.widget.drag.OnItemMoveListener;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> implements OnItemMoveListener {
    private OnDragAdapterListener dragAdapterListener;

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            List<CusDataBean> list = getData();
            CusDataBean target = list.get(fromPosition);
            list.remove(fromPosition);
            list.add(toPosition, target);
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyCompanyAdapter() {
        super(R.layout.zp4, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, CusDataBean item, int position) {
        holder.setText(R.id.sqg, item.getCnName());
        holder.setText(R.id.sqv, item.getDistrict());
        // The sp3 control shows only for entries that are not banned, and its clicks go to the
        // adapter's child click listener.
        holder.setVisible(R.id.sp3, !item.isBan());
        holder.addOnClickListener(R.id.sp3);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragAdapterListener != null) {
                    // Returning true consumes the long press, so no regular click follows it.
                    dragAdapterListener.onLongPress(holder, position);
                }
                return true;
            }
        });
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }
}
