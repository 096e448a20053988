/*
 * Binds lineup rows into HeaderDataAdapter's header-plus-items list, with one row per player. Each
 * row shows shirt number, a shortened name, usual position, a reason text and a photo. Rows
 * alternate background by position.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

import java.util.List;

public class LineupAdapter extends HeaderDataAdapter<MatchLineupItemBean> {
    /**
     * Stores the list reference without null handling, and getCount treats a null list as zero
     * rows.
     */
    @Override
    public void setData(List<MatchLineupItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    protected void bindHeadView(View headView, ViewGroup parent) {}


    @Override
    protected void bindItemView(int position, View inflate, ViewGroup parent, MatchLineupItemBean item) {
        // A null entry leaves the row view unbound.
        if(item == null) {
            return;
        }

        TextView unit = inflate.findViewById(R.id.lew);
        TextView player = inflate.findViewById(R.id.s2w);
        TextView position1 = inflate.findViewById(R.id.lc6);
        TextView reason = inflate.findViewById(R.id.lun);
        View item_layout_1 = inflate.findViewById(R.id.s1f);
        unit.setText(item.getShirtNumber());
        // Names longer than six characters are cut to six plus "...". For example, "Alexander" (9
        // characters) becomes "Alexan...", while a six-character name shows whole. A null name is
        // passed through to setText.
        if(item.getPlayerName() !=null && item.getPlayerName().length() > 6) {
            player.setText(item.getPlayerName().substring(0,6) + "...");
        }else {
            player.setText(item.getPlayerName());
        }
        position1.setText(item.getPositionOften());
        reason.setText(item.getReason());

        // The player photo loads from getPicUrl into the row's image view through ImageLoader's
        // placeholder variant.
        ImageLoader.loadDefaultPlaceholder(parent.getContext(), item.getPicUrl(), (ImageView) inflate.findViewById(R.id.lmt));

        // Even positions get the first skin background and odd positions get the second.
        if(position % 2 == 0 ) {
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        }else{
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zmr;
    }

    @Override
    protected int getHeadLayoutId() {
        return R.layout.zmu;
    }
}
