/*
 * Lists purchase records with buyer nickname, price and creation date. A currency icon is chosen
 * by one payType shared by all rows rather than taken from each record.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialBuy;

import java.util.List;

import skin.ColorUtils2;

public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {
    /**
     * Defaults to "1". Any other value switches every row to the zuw icon.
     */
    private String payType = "1";

    @Override
    protected void convert(BaseViewHolder holder, MaterialBuy item, int position) {
        TextView tv_creatTime = holder.getView(R.id.m);
        TextView tv_nickName = holder.getView(R.id.l81);
        TextView priceText = holder.getView(R.id.x6);
        ImageView imgBean = holder.getView(R.id.ljq);
        tv_nickName.setText(item.getNickName());
        priceText.setText(item.getPrice());
        tv_creatTime.setText(item.getCreatedDate());
        // Compared with "1".equals so that a null payType falls back to zuw instead of failing.
        imgBean.setImageDrawable(ColorUtils2.getDrawable(mContext, "1".equals(payType) ? R.drawable.zui : R.drawable.zuw));
    }


    public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {
        super(R.layout.oh, data);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
