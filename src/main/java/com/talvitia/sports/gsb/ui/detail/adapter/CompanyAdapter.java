/*
 * Binds a selectable list of organisations. Each row shows a head letter, a name, a district and
 * an optional main-org label, plus a check image whose selected state mirrors the item.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<CusDataBean> data) {
        super(R.layout.zma, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CusDataBean item, int position) {
        String leftHead = item.getHeadLetter();
        holder.setVisibleGone(R.id.sq7, item.isLast());
        holder.setText(R.id.mj, leftHead);
        holder.setText(R.id.sqg, item.getCnName());
        holder.setText(R.id.sqv, item.getDistrict());
        String position_ = item.getMainOrg();
        holder.setText(R.id.zsv, position_);
        // The label view is shown only when the main-org text is non-empty.
        holder.setVisible(R.id.zsv, !TextUtils.isEmpty(position_));

        ImageView imageView = holder.getView(R.id.xt);
        imageView.setSelected(item.isSelected());
        // Clicks on the check image go to the adapter's child-click listener. The image only
        // changes after the item's isSelected flag changes and the row is bound again.
        holder.addOnClickListener(R.id.xt);
    }
}
