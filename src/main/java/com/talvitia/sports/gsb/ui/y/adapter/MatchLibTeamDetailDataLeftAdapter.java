/*
 * Binds a team's player list. Type 1 rows keep their static header layout, and every other type
 * shows one player's shirt number, avatar, name and an age-and-position line. Tapping a player row
 * opens MainNActivity with the player id and true.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TeamDataPlayer;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;

import java.util.List;

public class MatchLibTeamDetailDataLeftAdapter  extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    public MatchLibTeamDetailDataLeftAdapter(@Nullable List<TeamDataPlayer> data) {
        super(data);
        addItemType(1, R.layout.ztg);
        addItemType(2, R.layout.ztv);
    }


    @Override
    protected void convert(BaseViewHolder holder, TeamDataPlayer item, int i) {
        if (item.getItemType() != 1) {

            // A null or empty shirt number shows "-" instead.
            if (!TextUtils.isEmpty(item.getShirtNumber())) {
                ((TextView) holder.getView(R.id.zkj)).setText(item.getShirtNumber());
            } else {
                ((TextView) holder.getView(R.id.zkj)).setText("-");
            }

            ImageLoader.loadWithoutTransition(mContext, item.getPlayerAvatar(), (ImageView) holder.getView(R.id.s0f));

            ((TextView) holder.getView(R.id.yx)).setText(item.getPlayerName());

            String ageText;

            // A null age shows "-岁". A non-empty position is appended after "、", so age 25 with
            // position "F" gives "25岁、F".
            if (item.getPlayerAge() == null) {
                ageText = "-岁";
            } else {
                ageText = item.getPlayerAge() + "岁";
            }

            if (!TextUtils.isEmpty(item.getPosition())) {
                ageText = ageText + "、" + item.getPosition();
            }
            ((TextView) holder.getView(R.id.se1)).setText(ageText);

            // The listener is set again on each bind so the captured item always matches the row
            // currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNActivity.startInstance(mContext, String.valueOf(item.getPlayerId()),true);
                }
            });
        }
    }
}
