/*
 * Binds a team's transfer list where each PlayerTransferIn is either a summary row (item type 1)
 * or a player row (every other type). Both row kinds show a fee that getFeeString builds as
 * coloured HTML. The summary row also gets a direction label taken from its adapter position. The
 * player row shows photo, shortened name, position/height/weight, transfer type, shortened team
 * name, date and fee.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.PlayerTransferIn;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class MatchLibTeamDetailTransferAdapter extends BaseMultiItemQuickAdapter<PlayerTransferIn, BaseViewHolder> {

    public MatchLibTeamDetailTransferAdapter(@Nullable List<PlayerTransferIn> data) {
        super(data);

        addItemType(1, R.layout.z81);
        addItemType(2, R.layout.z8q);

    }

    /**
     * Transfer type 1 uses red and, on a summary row, a grey "转入" (in) prefix; any other transfer
     * type uses green with a "转出" (out) prefix. The fee is formatted to one decimal, or "-" when
     * null, followed by the unit or nothing. For example, transfer type 1 with fee 12.5, no unit
     * and item type 2 gives a red "12.5".
     */
    String getFeeString(PlayerTransferIn playerTransferIn, int itemType) {
        String feeString = "-";
        if (playerTransferIn.getTransferType() == 1) {
            feeString = "";
            if (itemType == 1) {
                feeString = "<font  color=#959db0>转入</font>";
            }
            feeString = feeString + "<font color=#ff4343>" + (playerTransferIn.getTransferFee() != null ? String.format("%.1f", playerTransferIn.getTransferFee()) : "-") + (playerTransferIn.getTransferFeeUnit() != null ? playerTransferIn.getTransferFeeUnit() : "") + "</font>";
        } else {

            feeString = "";
            if (itemType == 1) {
                feeString = "<font color=#959db0>转出</font>";
            }
            feeString = feeString + "<font color=#009900>" + (playerTransferIn.getTransferFee() != null ? String.format("%.1f", playerTransferIn.getTransferFee()) : "-") + (playerTransferIn.getTransferFeeUnit() != null ? playerTransferIn.getTransferFeeUnit() : "") + "</font>";
        }

        return feeString;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayerTransferIn item, int position) {


        // Debug log of transfer type and item type for every bound row.
        Log.d("打印转会球员记录", item.getTransferType() + "&&&&" + item.getItemType());

        if (item.getItemType() == 1) {
            TextView textView = (TextView) helper.getView(R.id.se5);
            textView.setText(Html.fromHtml(getFeeString(item, item.getItemType())));
            // Position 0 gets "来自" (from) and any later summary row gets "去往" (to), so the label
            // depends on list position, not on the item's transfer type.
            if (position == 0) {
                TextView textViewTip = (TextView) helper.getView(R.id.ssg);
                textViewTip.setText("来自");
            } else {
                TextView textViewTip = (TextView) helper.getView(R.id.ssg);
                textViewTip.setText("去往");
            }
        } else {
            String showNum;
            ImageLoader.loadWithoutTransition(mContext, item.getPlayerPicUrl(), (ImageView) helper.getView(R.id.s0f));

            String playerName = item.getPlayerCnName();

            // Names longer than seven characters are cut to the first seven plus "..."; null or
            // empty names pass through unchanged.
            if (!TextUtils.isEmpty(playerName) && playerName.length() > 7) {
                playerName = playerName.substring(0, 7) + "...";
            }
            TextView textViewTip = (TextView) helper.getView(R.id.yx);
            textViewTip.setText(playerName);


            // Missing parts fall back to "-", giving "-/-cm/-kg" when all three are empty; height
            // and weight get their units appended either way.
            showNum = (TextUtils.isEmpty(item.getPlayerPosition()) ? "-" : item.getPlayerPosition()) + "/";

            showNum = showNum + (TextUtils.isEmpty(item.getPlayerHeight()) ? "-cm" : item.getPlayerHeight() + "cm") + "/";
            showNum = showNum + (TextUtils.isEmpty(item.getPlayerWeight()) ? "-kg" : item.getPlayerWeight() + "kg");
            TextView textView = (TextView) helper.getView(R.id.se1);
            textView.setText(showNum);


            TextView transType = (TextView) helper.getView(R.id.zsv);
            transType.setText(item.getTypeName());

            String teamName = item.getTransferTeamCnAlias();

            // Team names are cut at five characters plus "..." by the same rule as player names.
            if (!TextUtils.isEmpty(teamName) && teamName.length() > 5) {
                teamName = teamName.substring(0, 5) + "...";
            }
            TextView textViewTeam = (TextView) helper.getView(R.id.sed);
            textViewTeam.setText(teamName);

            // Only the text before the first space of the start time is shown; a value with no
            // space is shown whole.
            showNum = item.getStartTime().split(" ")[0];
            TextView textViewDate = (TextView) helper.getView(R.id.m);
            textViewDate.setText(showNum);

            TextView textViewFee = (TextView) helper.getView(R.id.qb);
            textViewFee.setText(Html.fromHtml(getFeeString(item, item.getItemType())));


        }


    }
}
