/*
 * Draws preset wallet amounts, each as a plain figure and as a "￥" figure, with the selected item
 * in a fixed blue over a selected background and the others in skin colors. The highlight is read
 * from item.isSelect, so moving it means changing those flags and refreshing the list.
 */
package com.talvitia.sports.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WalletMoneyList;

import java.util.List;

import skin.ColorUtils2;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {

    public WalletMoneyTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(R.layout.zdp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, int position) {
        //金额
        helper.setText(R.id.sy9, item.getMoney())
                .setText(R.id.syx, "￥" + item.getMoney());

        // All three text views follow the same flag; when not selected, the "￥" line uses a
        // lighter skin color than the other two.
        helper.setTextColor(R.id.sy9, item.isSelect() ?
                ColorUtils2.getColor(mContext, R.color.color_67B6FF) : ColorUtils2.getColor(mContext, R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.sy6, item.isSelect() ?
                        ColorUtils2.getColor(mContext, R.color.color_67B6FF) : ColorUtils2.getColor(mContext, R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.syx, item.isSelect() ?
                        ColorUtils2.getColor(mContext, R.color.color_67B6FF) : ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_66FFFFFF));

        // The selected background comes from AppUtils and the unselected one from the skin helper,
        // so only the unselected state follows the skin.
        helper.getView(R.id.lj1).
                setBackgroundDrawable(item.isSelect() ? AppUtils.getDrawable(R.drawable.z2p) : ColorUtils2.getInstance().getDrawable(R.drawable.z2t));
    }
}
