/*
 * Binds CsOutsPlayer items as a title row or a player row, chosen by view type. Player rows load
 * the player's picture with Glide and show the player's name.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import app.api2.AppState;

/**
 * 战队，选手数据
 */
public class CsMatchResultTeamAdapterLeft extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    /**
     * Needed because Glide is started from this context rather than from the view.
     */
    private Context context;

    private boolean showTeam;

    public CsMatchResultTeamAdapterLeft(Context context) {
        super(new ArrayList<>());

        // Each view type maps to its own layout, and convert compares the row's type with
        // AppState.defaultState to choose the setter.
        addItemType(AppState.defaultState, R.layout.t1);
        addItemType(AppState.currentState, R.layout.tb);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer data, int position) {
        if (data == null) {
            return;
        }

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, data);
        } else {
            setCommonData(helper, data);

        }
    }

    private void setTitleData(BaseViewHolder helper, CsOutsPlayer data) {

    }

    private void setCommonData(BaseViewHolder helper, CsOutsPlayer data) {
        ImageView icon = (ImageView) helper.getView(R.id.z63);
        // The placeholder mipmap stays in the image while the picture loads.
        Glide.with(context).load(data.getPlayerPicUrl()).placeholder(R.mipmap.q4).into(icon);
        // Joining with an empty string turns the name into the String that setText needs.
        helper.setText(R.id.z6k, "" + data.getPlayerCnName());
    }


    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }
}
