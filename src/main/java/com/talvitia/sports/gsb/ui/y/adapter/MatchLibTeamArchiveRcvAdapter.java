/*
 * Binds a row of selectable archive tabs. Each item's isSelectEnable decides the colors and
 * whether the indicator view shows, and taps report the bound position to the listener registered
 * through setOnTeamItemClickListener.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TeamArchive;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;

public class MatchLibTeamArchiveRcvAdapter extends BaseQuickAdapter<TeamArchive, BaseViewHolder> {

    public MatchLibTeamArchiveRcvAdapter(@Nullable List<TeamArchive> data) {
        super(R.layout.zs8, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TeamArchive model, final int i) {
        TextView tv = holder.getView(R.id.sc4);
        tv.setText(model.getStatName());
        View view = holder.getView(R.id.scc);

        // A selected tab gets the highlight text color and a tinted indicator. An unselected tab
        // resets only its text and background colors; its indicator keeps its old tint but is
        // hidden by the setVisible call below.
        if (model.isSelectEnable()) {
            tv.setTextColor(ColorUtils2.getColor(mContext, R.color.color_67B6FF));
            tv.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_ffffff_0affffff));
            view.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.color_67B6FF));
        } else {
            tv.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_2C2A29_E5FFFFFF));
            tv.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_f8faff_1effffff));
        }
        tv.setSelected(model.isSelectEnable());
        holder.setVisible(R.id.scc, model.isSelectEnable());

        // The listener field is read at click time, so a listener set after binding still applies.
        // With no listener set, the tap is ignored; otherwise it reports the i captured at bind
        // time.
        holder.getView(R.id.sca).setOnClickListener((View v) -> {
            if (clickListener != null)
                clickListener.onTeamItemClick(i);
        });
    }

    private OnTeamItemClickListener clickListener;

    public void setOnTeamItemClickListener(OnTeamItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTeamItemClickListener {
        void onTeamItemClick(int position);
    }

}
