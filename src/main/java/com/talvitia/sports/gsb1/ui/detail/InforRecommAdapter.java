/*
 * BaseQuickAdapter for AuthorBean rows whose three constructors pass a layout, a data list or both
 * to the base class. convert binds nothing, so each row shows only what its layout holds.
 */
package com.talvitia.sports.gsb1.ui.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.data.AuthorBean;

import java.util.List;

public class InforRecommAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {

    public InforRecommAdapter(int layoutResId, @Nullable List<AuthorBean> data) {
        super(layoutResId, data);
    }

    public InforRecommAdapter(@Nullable List<AuthorBean> data) {
        super(data);
    }

    public InforRecommAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item, int position) {
    }
}
