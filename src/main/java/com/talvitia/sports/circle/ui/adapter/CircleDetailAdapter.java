/*
 * Multi-item adapter over CircleDetailListBean.CircleItemBeam rows. The constructor only hands the
 * list to the base class, and convert leaves each row's views untouched.
 */
package com.talvitia.sports.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.circle.model.entity.CircleDetailListBean;

import java.util.List;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {

    public CircleDetailAdapter(List<CircleDetailListBean.CircleItemBeam> data) {
        super(data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {
    }

}
