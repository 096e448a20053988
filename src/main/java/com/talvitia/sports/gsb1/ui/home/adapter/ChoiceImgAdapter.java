/*
 * Binds each InfoPublishImgBean to a row that shows its image, loaded from the bean's Uri string,
 * and forwards taps on one child view as item-child clicks.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishImgBean;

import java.util.List;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {

    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(R.layout.o1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean bean, int position) {
        // 加载数据显示
        ImageView iv = helper.getView(R.id.l0f);
        String url = bean.getUri().toString();
        ImageLoader.loadMipmapError(mContext, url, iv);
        // Registers the child so taps on it reach the adapter's item-child click listener instead
        // of being handled here.
        helper.addOnClickListener(R.id.l0i);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // getDimension gives pixels as a float, and the cast drops the fraction.
        layoutParams.rightMargin=(int) helper.itemView.getResources().getDimension(R.dimen.dp_12);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
