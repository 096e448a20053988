/*
 * Shows an avatar and a name for each CsPlayer, and marks selected players with a different text
 * color and a different avatar border color.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsPlayer;

import java.util.List;

import skin.ColorUtils2;

public class CsPlayerAvatarRcvAdapter extends BaseQuickAdapter<CsPlayer, BaseViewHolder> {


    private Context context;

    public CsPlayerAvatarRcvAdapter(List<CsPlayer> data, Context context) {
        super(R.layout.tl, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CsPlayer item, int pos) {
        STCircleImageView iconView = holder.getView(R.id.z65);
        ImageLoader.loadPlaceholderC2(context, item.getPlayerPicUrl(), iconView);
        holder.setText(R.id.z6d, item.getPlayerName());
        // The highlight is read from isSelect on every bind, so moving it means updating the
        // items' flags and rebinding the affected rows.
        if (item.isSelect()) {
            holder.setTextColor(R.id.z6d, ColorUtils2.getColor(mContext, R.color.skin_3C4A63_CCFFFFFF));
            iconView.setBorderColorRes(R.color.color_ff387fd2);
        } else {
            holder.setTextColor(R.id.z6d, ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_66FFFFFF));
            iconView.setBorderColorRes(R.color.color_ffe7f0fc);
        }
    }
}
