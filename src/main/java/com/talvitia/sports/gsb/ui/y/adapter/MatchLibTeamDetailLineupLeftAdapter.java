/*
 * Binds a lineup list. Type 1 rows keep their header layout, and every other type shows a player's
 * shirt number, photo, getCnName name and an age-and-position line. Tapping a player row opens
 * MainNActivity with the player id and false, where MatchLibTeamDetailDataLeftAdapter passes true.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.LineupPlayer;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;

import java.util.List;

public class MatchLibTeamDetailLineupLeftAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    public MatchLibTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);
        addItemType(1, R.layout.ztg);
        addItemType(2, R.layout.ztv);
    }

    @Override
    protected void convert(BaseViewHolder holder, LineupPlayer item, int i) {
        if (item.getItemType() != 1) {

            ((TextView) holder.getView(R.id.zkj)).setText(item.getShirtNumber());

            ImageLoader.loadWithoutTransition(mContext, item.getPicUrl(), (ImageView) holder.getView(R.id.s0f));

            ((TextView) holder.getView(R.id.yx)).setText(item.getCnName());

            String ageText;

            // A null age becomes "-岁". The position is appended after "、" whenever it is not null,
            // so age 30 with position "G" gives "30岁、G".
            if (item.getAge() == null) {
                ageText = "-岁";
            } else {
                ageText = item.getAge() + "岁";
            }

            if (item.getPosition() != null) {
                ageText = ageText + "、" + item.getPosition();
            }
            ((TextView) holder.getView(R.id.se1)).setText(ageText);

            // Set on every bind so the captured item always matches the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNActivity.startInstance(mContext, String.valueOf(item.getPlayerId()),false);
                }
            });
        }


    }
}
