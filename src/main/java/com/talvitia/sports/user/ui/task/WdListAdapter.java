/*
 * Renders one withdrawal record per row. Each row shows the amount converted from cents with a
 * leading plus sign, the creation time, a fixed currency label, and a status text and amount color
 * chosen from the item's status code.
 */
package com.talvitia.sports.user.ui.task;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdrawalListBean;

import app.config.AppConstants;

import java.util.List;

public class WdListAdapter extends BaseQuickAdapter<WdrawalListBean.WdItemBean, BaseViewHolder> {
    public WdListAdapter(@Nullable List<WdrawalListBean.WdItemBean> data) {
        super(R.layout.z5x, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdrawalListBean.WdItemBean item, int position) {
        String wd = StringFormatUtils.centsToYuan(item.getActualAmount());
        // A plus sign is added unless the formatted value is exactly "+", so a formatted value X
        // is shown as "+X".
        wd = wd.equals("+") ? wd : "+" + wd;
        helper.setText(R.id.sxf, wd)
                .setText(R.id.sxn, item.getCreateTime())
                .setText(R.id.sxo, "球钻" + AppConstants.COIN_SUFFIX)
                .setTextColor(R.id.sxf,
                        item.getStatus().equals("1") ? 0xff00CF79 : item.getStatus().equals("0") ? 0xffCB9A66 : 0xffA5A5A5
                ).setText(R.id.sxi,
                        item.getStatus().equals("1") ? "成功" : item.getStatus().equals("0") ? "处理中" : "失败");
    }
}
