/*
 * Binds the stat columns for CsOutsPlayer rows, splitting header rows from data rows by view type.
 * Data rows are striped by position, and each stat is turned into text, with the rating falling
 * back to "0" when it is missing.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import skin.ColorUtils2;

import app.api2.AppState;

public class CsMatchResultTeamAdapterRight extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    /**
     * Stored here, but the stripe colour is looked up through the adapter's inherited mContext.
     */
    private Context context;

    public CsMatchResultTeamAdapterRight(Context context) {
        super(new ArrayList<>());

        addItemType(AppState.defaultState, R.layout.tm);
        addItemType(AppState.currentState, R.layout.tq);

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
            // Even positions get the skin colour and odd ones transparent. Both branches set a
            // colour, so a recycled row never keeps its old stripe.
            if (position % 2 == 0) {
                helper.setBackgroundColor(R.id.z6o, ColorUtils2.getColor(mContext, R.color.skin_66EDF3FC_0AFFFFFF));
            } else {
                helper.setBackgroundColor(R.id.z6o, Color.TRANSPARENT);
            }
            setCommonData(helper, data);

        }
    }

    private void setTitleData(BaseViewHolder helper, CsOutsPlayer data) {

    }

    private void setCommonData(BaseViewHolder helper, CsOutsPlayer data) {
        // Kills are shown with headshots in brackets: 20 kills and 8 headshots give "20(8)".
        // Assists show the flash-assist count the same way.
        helper.setText(R.id.z6n, data.getKills() + "(" + data.getHeadshot() + ")");
        helper.setText(R.id.z6f, data.getDeaths() + "");
        helper.setText(R.id.z6i, data.getAssists() + "(" + data.getAssistsFlash() + ")");
        helper.setText(R.id.z6z, data.getKast() + "");
        helper.setText(R.id.z6w, data.getKdDiff() + "");
        helper.setText(R.id.z69, data.getAdr() + "");
        helper.setText(R.id.z66, data.getFkDiff() + "");
        // A rating that is null, empty or contains the text null is shown as "0"; any other rating
        // is shown as it is.
        helper.setText(R.id.z6x, data.getRating20() != null && !data.getRating20().isEmpty()
                && !data.getRating20().contains("null") ? data.getRating20() + "" : "0");
    }

}
