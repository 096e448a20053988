/*
 * Binds each AreaCodeItem to one row of a single layout, writing the wrapped entry's Chinese name
 * and state code into two text views; rows follow the order of the list given to the constructor.
 */
package com.talvitia.sports.user.ui.areacode;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.user.R;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {

    public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
        super(R.layout.z4w, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCodeItem item, int position) {
        // The area entry is read straight from the public item field that ItemWrapper holds.
        UserAreaNo areaNo = item.item;
        holder.setText(R.id.sim,areaNo.getZhName());
        holder.setText(R.id.sip,areaNo.getStateCode());
    }
}
