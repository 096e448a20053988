/*
 * Reuses MaterialAdapter's row binding but always hides the match view on every row.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialData;

public class MaterialMatchAdapter extends MaterialAdapter {

    @Override
    protected void setReturn(BaseViewHolder holder, MaterialData item, int position) {
        super.setReturn(holder, item, position);
        // convert sets le4's visibility before calling setReturn, so this GONE overrides it.
        holder.setGone(R.id.le4, false);
    }
}
