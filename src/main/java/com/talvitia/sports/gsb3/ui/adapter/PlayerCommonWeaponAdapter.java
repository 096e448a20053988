/*
 * Binds player weapon rows in a two-type list: type 0 rows only inflate their layout and get no
 * data, while type 1 rows show a position number, the weapon logo, name, kill count and kill rate.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PlayerDetailWeaponData;

import java.util.ArrayList;

public class PlayerCommonWeaponAdapter extends BaseMultiItemQuickAdapter<PlayerDetailWeaponData, BaseViewHolder> {

    public PlayerCommonWeaponAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.b0);
        addItemType(1, R.layout.bs);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerDetailWeaponData bean, int position) {
        // Only type 1 rows carry weapon data, and the number shown is the position argument as-is,
        // so with a type 0 row at position 0 the first weapon row reads 1.
        if (bean.getItemType() == 1) {
            holder.setText(R.id.zkj, String.valueOf(position));
            ImageLoader.loadPlaceholderBz(mContext, bean.weaponLogo, holder.getView(R.id.zkl));
            holder.setText(R.id.zkb, StringUtils.nullToEmpty(bean.weaponName));
            holder.setText(R.id.zk1, StringUtils.nullToZero(bean.killCount));
            holder.setText(R.id.zkq, StringUtils.nullToZero(bean.killRate) + "%");
        }
    }

}
