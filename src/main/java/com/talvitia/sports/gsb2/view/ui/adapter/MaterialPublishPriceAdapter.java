/*
 * Binds price choices for publishing: each row shows its price text, a type-dependent icon and the
 * item's selected state. A row whose item is not enabled is disabled and drawn at half opacity.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishPrice;

import java.util.List;

public class MaterialPublishPriceAdapter extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

    public MaterialPublishPriceAdapter(List<MaterialPublishPrice> data) {
        super(R.layout.on, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int position) {
        ViewGroup priceArea = helper.getView(R.id.leg);
        ImageView priceImg = helper.getView(R.id.ler);
        TextView priceText = helper.getView(R.id.x6);

        String price = item.getPrice();

        priceArea.setVisibility(View.VISIBLE);

        priceArea.setSelected(item.isSelected());

        // Type QZ picks the ip drawable; every other type, including null, gets im.
        priceImg.setBackgroundResource("QZ".equals(item.getType()) ? R.drawable.ip : R.drawable.im);

        // A price of exactly "0" shows a fixed text in place of the number and also hides the
        // icon.
        priceText.setText("0".equals(price) ? "免费" : price);

        priceImg.setVisibility("0".equals(price) ? View.GONE : View.VISIBLE);

        boolean enable = item.isEnable();
        priceArea.setEnabled(enable);

        if (enable) {
            priceArea.setAlpha(1f);
        } else {
            priceArea.setAlpha(0.5f);
        }
    }
}
