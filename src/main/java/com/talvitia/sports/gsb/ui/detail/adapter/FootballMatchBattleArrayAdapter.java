/*
 * Lists a two-team lineup comparison. A type 1 header row shows each team's icon and name. Type 3
 * rows pair a host entry with a guest entry, each with icon, name, number and usual position. The
 * bind step reads the row type from the holder and fills only these two types. A type 3 row also
 * restyles itself when it is the last data row, so the list ends with its own background and extra
 * spacing.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchBattleArrayItem;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.List;

public class FootballMatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {
    private Context context;
    private int sportType;

    public FootballMatchBattleArrayAdapter(Context context, List<MatchBattleArrayItem> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.z8e);
        addItemType(3, R.layout.z80);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBattleArrayItem item, int position) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 1:
                String hostIcon = item.getHostPicUrl();
                String guestIcon = item.getGuestPicUrl();
                String hostName = item.getHostName();
                String guestName = item.getGuestName();
                ImageView ivHomeTeam = helper.getView(R.id.znx);
                ImageView ivAwayTeam = helper.getView(R.id.sat);
                TextView tvHomeTeam = helper.getView(R.id.zny);
                TextView tvAwayTeam = helper.getView(R.id.lv5);

                // Header icons use the mipmap placeholder loader, and each name falls back to "-"
                // when it is empty.
                ImageLoader.loadMipmapPlaceholder(mContext, hostIcon, ivHomeTeam);
                ImageLoader.loadMipmapPlaceholder(mContext, guestIcon, ivAwayTeam);
                tvHomeTeam.setText(TextUtils.isEmpty(hostName) ? "-" : hostName);
                tvAwayTeam.setText(TextUtils.isEmpty(guestName) ? "-" : guestName);
                break;
            case 3:
                String hostIcon2 = item.getHostPicUrl();
                String guestIcon2 = item.getGuestPicUrl();
                String hostName2 = item.getHostName();
                String guestName2 = item.getGuestName();
                String hostNum = item.getHostNum();
                String guestNum = item.getGuestNum();
                String hostPo = item.getHostPositionOften();
                String guestPo = item.getGuestPositionOften();
                ImageView ivHomeTeam2 = helper.getView(R.id.sa2);
                ImageView ivAwayTeam2 = helper.getView(R.id.sa1);
                TextView tvHomeTeam2 = helper.getView(R.id.zzu);
                TextView tvAwayTeam2 = helper.getView(R.id.zzn);
                TextView hostNumTv = helper.getView(R.id.saj);
                TextView guestNumTv = helper.getView(R.id.sap);
                TextView hostPoTv = helper.getView(R.id.sab);
                TextView guestPoTv = helper.getView(R.id.saq);
                View hostRl = helper.getView(R.id.sal);
                View guestRl = helper.getView(R.id.sam);
                LinearLayout ll = helper.getView(R.id.ch);
                // These are the zma view's existing layout params, edited in place. Both branches
                // below must therefore set bottomMargin, or a recycled row keeps the last row's
                // margin.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.zma).getLayoutParams();
                // Treats position as an index into the data. With one header and ten items the
                // item count is 11, so only position 9 matches. The last row gets its own
                // background, 8dp of bottom padding and a 4dp margin; every other row is reset to
                // the plain background with zero spacing.
                if(position==getItemCount()-getHeaderLayoutCount()-1){
                    ll.setBackgroundResource(R.drawable.ljd);
                    ll.setPadding(0,0,0,DensityUtils.dp2px(8.0F));
                    params.bottomMargin=DensityUtils.dp2px(4.0F);
                }else{
                    ll.setBackgroundResource(R.drawable.lj5);
                    ll.setPadding(0,0,0,0);
                    params.bottomMargin=0;
                }
                // A side's number-and-position block is hidden with GONE when either value is
                // empty, so a half-filled block is never shown.
                if (TextUtils.isEmpty(hostNum) || TextUtils.isEmpty(hostPo)) {
                    hostRl.setVisibility(View.GONE);
                } else {
                    hostRl.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(guestNum) || TextUtils.isEmpty(guestPo)) {
                    guestRl.setVisibility(View.GONE);
                } else {
                    guestRl.setVisibility(View.VISIBLE);
                }
                tvHomeTeam2.setText(hostName2);
                tvAwayTeam2.setText(guestName2);
                hostNumTv.setText(hostNum);
                guestNumTv.setText(guestNum);
                hostPoTv.setText(hostPo);
                guestPoTv.setText(guestPo);
                // An empty name makes the icon INVISIBLE rather than GONE. The icon keeps its
                // space, so the two columns stay aligned, and the image load for that side is
                // skipped.
                if (TextUtils.isEmpty(hostName2)) {
                    ivHomeTeam2.setVisibility(View.INVISIBLE);
                } else {
                    ivHomeTeam2.setVisibility(View.VISIBLE);
                    ImageLoader.loadDefaultPlaceholder(mContext, hostIcon2, ivHomeTeam2);
                }
                if (TextUtils.isEmpty(guestName2)) {
                    ivAwayTeam2.setVisibility(View.INVISIBLE);
                } else {
                    ivAwayTeam2.setVisibility(View.VISIBLE);
                    ImageLoader.loadDefaultPlaceholder(mContext, guestIcon2, ivAwayTeam2);
                }

                break;
        }
    }
}
