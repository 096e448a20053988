/*
 * Shows label tiles, each with a name and an image loaded with a mipmap placeholder. The flag
 * picks the alternate layout R.layout.ah over R.layout.a5. Each whole tile, R.id.l4m, is
 * registered for the base adapter's child-click listener.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;

public class TagCommitAdapter extends BaseQuickAdapter<IndexLableLetterBean,BaseViewHolder> {

    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> data) {
       // The one-argument form always uses R.layout.a5.
       this(data,false);
    }
    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> data, boolean flag) {
        super(flag ? R.layout.ah : R.layout.a5, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        // A null item is skipped, so a recycled row keeps what it showed before.
        if (item == null) {
            return;
        }


        TextView tv = helper.getView(R.id.l0p);
        tv.setText(item.getLable());
        ImageLoader.loadMipmapPlaceholder(mContext, item.getPicUrl(), helper.getView(R.id.l0m));
        helper.addOnClickListener(R.id.l4m);
    }
}
