/*
 * Feeds a rotating banner with team tracking entries, inflating one row per entry that shows the
 * team, a type description and a count with a fixed suffix. Each holder caches its child views
 * once, so binding only sets text and colour. Keywords in the type description choose between a
 * red and a green palette. The context given at construction is used to read those colours.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.TeamDataTracking;
import com.talvitia.sports.gsb.R;
import com.youth.banner.adapter.BannerAdapter;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FlipperTextAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, FlipperTextAdapter.BannerViewHolder> {
    public ArrayList<TeamDataTracking.TeamDataTrackingV3> list;
    Context context;

    public FlipperTextAdapter(List<TeamDataTracking.TeamDataTrackingV3> mData, Context context) {
        super(mData);
        this.context = context;
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding a recycled holder
     * skips the view searches.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_teamName;
        TextView tv_teamTypeName;
        TextView tv_value;
        RelativeLayout rl_container;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            tv_teamName = view.findViewById(R.id.zlz);
            tv_teamTypeName = view.findViewById(R.id.zsv);
            tv_value = view.findViewById(R.id.z39);
            rl_container = view.findViewById(R.id.zqx);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmn, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, TeamDataTracking.TeamDataTrackingV3 data, int position, int size) {
        holder.tv_teamName.setText(data.teamName);
        holder.tv_value.setText(data.value + "场");
        holder.tv_teamTypeName.setText(data.getTypeDes());
        // A description containing any of the three keywords turns all three texts color_e82d2d,
        // and anything else turns them color_43d06b. Both branches set every text colour, so a
        // recycled row never keeps the previous entry's colour.
        if (data.getTypeDes().contains("胜") || data.getTypeDes().contains(AppConstants.TYPE_DESC_KEYWORD) || data.getTypeDes().contains("大")) {
            holder.tv_teamTypeName.setTextColor(context.getResources().getColor(R.color.color_e82d2d));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.color_e82d2d));
            holder.tv_teamName.setTextColor(context.getResources().getColor(R.color.color_e82d2d));

        } else {
            holder.tv_teamTypeName.setTextColor(context.getResources().getColor(R.color.color_43d06b));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.color_43d06b));
            holder.tv_teamName.setTextColor(context.getResources().getColor(R.color.color_43d06b));
        }
    }
}
