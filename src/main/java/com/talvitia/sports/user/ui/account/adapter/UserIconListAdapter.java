/*
 * Shows selectable avatar choices: each row requests its image at a fixed 56dp square size and
 * shows one of two marker drawables, depending on whether the item is currently picked.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserIconData;

import java.util.List;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {

    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(R.layout.z57, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIconData item, int position) {
        ImageView syp = helper.getView(R.id.syp);
        // Both target sizes come from the same dimension, so the image is requested as a square.
        ImageLoader.loadSizedDefault(mContext, item.getStrImage(), syp, (int) AppUtils.getDimension2(R.dimen.dp_56), (int) AppUtils.getDimension2(R.dimen.dp_56));

        ImageView sym = helper.getView(R.id.sym);

        // The marker reflects only the item's click flag, so the list must be rebound after that
        // flag changes.
        if (item.isClick()) {
            sym.setImageResource(R.drawable.zjp);
        } else {
            sym.setImageResource(R.drawable.z2n);
        }
    }
}
