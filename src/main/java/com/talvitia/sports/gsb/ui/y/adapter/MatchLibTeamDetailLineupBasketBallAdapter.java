/*
 * Binds a basketball team's roster. Type 1 rows keep their header layout, and every other type
 * shows a player's shirt number, photo, name, age with position, height, weight and getBallAge
 * value. Tapping a player row opens MainNActivity with the player id and true.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TeamDataBasketPlayer;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;

import java.util.List;

public class MatchLibTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {

    public MatchLibTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);
        addItemType(1, R.layout.zty);

        addItemType(2, R.layout.zt7);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamDataBasketPlayer item, int i) {
        // Type 1 rows need no binding. For the other rows, age and position are joined directly,
        // so age 25 with position "C" reads "25岁、C", and numbers become text by concatenation with
        // "".
        if (item.getItemType() != 1) {

            ((TextView) holder.getView(R.id.zkj)).setText(item.getShirtNumber());

            ImageLoader.loadWithoutTransition(mContext, item.getPicUrl(), (ImageView) holder.getView(R.id.s0f));

            ((TextView) holder.getView(R.id.yx)).setText(item.getName() + "");

            ((TextView) holder.getView(R.id.se1)).setText(
                    item.getAge() + "岁、" + item.getPosition()
            );

            ((TextView) holder.getView(R.id.seq)).setText(item.getHeight() + "");

            ((TextView) holder.getView(R.id.sem)).setText(item.getWeight() + "");

            ((TextView) holder.getView(R.id.sep)).setText(item.getBallAge() + "");

            // The listener is reset on each bind so it captures this row's item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNActivity.startInstance(mContext, String.valueOf(item.getPlayerId()),true);
                }
            });
        }

    }
}
