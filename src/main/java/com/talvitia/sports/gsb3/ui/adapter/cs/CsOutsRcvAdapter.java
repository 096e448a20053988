/*
 * Binds a mixed list of CsOutsPlayer entries in two view types: title rows that show only a title
 * text, and player rows that show an avatar, a name, kills/deaths/assists, three stat texts, a
 * strip of equipment icons and a weapon icon. The icons depend on the hostCamp field, which
 * setHostCamp sets from outside. Rows whose player is flagged as host use that camp value as
 * given, while the other rows use the opposite value. Because hostCamp starts at 0, it needs to be
 * set before the rows are bound if icons are wanted for non-host players.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayer;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

import app.api2.AppState;

import app.ui2.MatchResources;

public class CsOutsRcvAdapter extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    /**
     * One 14dp-square params object, built once and shared by every icon view the adapter creates.
     */
    private final FlexboxLayout.LayoutParams flLayoutParams;
    private final int dp1;

    private int hostCamp;
    private Context context;

    public CsOutsRcvAdapter(Context context) {
        super(new ArrayList<>());
        // convert treats the defaultState type as a title row and every other type as a player
        // row.
        addItemType(AppState.defaultState, R.layout.t2);
        addItemType(AppState.currentState, R.layout.bj);

        int dp14 = context.getResources().getDimensionPixelSize(R.dimen.dp_14);

        flLayoutParams = new FlexboxLayout.LayoutParams(dp14, dp14);

        dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp_1);

        this.context = context;
    }


    /**
     * The background alternates on the parity of colorIndex: an even index gets the transparent
     * white color and an odd one gets the tinted color, so index 3 is tinted.
     */
    private void setCommonData(BaseViewHolder holder, CsOutsPlayer item) {
        if (item.getColorIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_white_transparent));
        } else {
            holder.itemView.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_66EDF3FC_0AFFFFFF));
        }
        Glide.with(context).load(item.getPlayerPicUrl()).into((ImageView) holder.getView(R.id.z3s));
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the English
        // name.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            holder.setText(R.id.z30, item.getPlayerCnName());
        } else {
            holder.setText(R.id.z30, item.getPlayerEnName());
        }

        // Joined into one text, for example 20 kills, 15 deaths and 4 assists show as "20/15/4".
        holder.setText(R.id.zhj, item.getKills() + "/" + item.getDeaths() + "/" + item.getAssists());

        holder.setText(R.id.z3e, item.getAdr());

        holder.setText(R.id.z3a, item.getKast());

        holder.setText(R.id.z34, item.getFkDiff());

        View z3c = holder.getView(R.id.z3c);
        FlexboxLayout fflFlexboxLayout = (FlexboxLayout) z3c;
        // Holders are recycled, so without clearing, the icons from a previously bound row would
        // pile up with this row's icons.
        fflFlexboxLayout.removeAllViews();

        flLayoutParams.setMarginEnd(dp1);
        List<Integer> icons = new ArrayList<>();
        // A host player passes hostCamp straight through; anyone else gets the mirrored camp (1
        // becomes 2, 2 becomes 1). Any other hostCamp, including the default 0, adds no icons for
        // non-host players.
        if (item.isHostFlag()) {
            icons.addAll(MatchResources.getAchieveIcons(hostCamp, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
        } else {
            if (hostCamp == 1) {
                icons.addAll(MatchResources.getAchieveIcons(2, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            } else if (hostCamp == 2) {
                icons.addAll(MatchResources.getAchieveIcons(1, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            }
        }
        for (Integer icon : icons) {
            // A 0 entry has no resource to show, so it is skipped rather than turned into an empty
            // ImageView.
            if (icon == 0) {
                continue;
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(flLayoutParams);
            imageView.setImageResource(icon);
            fflFlexboxLayout.addView(imageView);
        }
        ImageView weaponImageView = holder.getView(R.id.z35);
        int weaponIconId = 0;

        // Unlike the icon strip, a non-host player with any hostCamp other than 1 (0 included) is
        // looked up with camp 1.
        if (item.isHostFlag()) {
            weaponIconId = MatchResources.getEventIcon(item.getWeaponId(), hostCamp);
        } else {
            if (hostCamp == 1) {
                weaponIconId = MatchResources.getEventIcon(item.getWeaponId(), 2);
            } else {
                weaponIconId = MatchResources.getEventIcon(item.getWeaponId(), 1);
            }
        }
        if (weaponIconId > 0) {
            weaponImageView.setVisibility(View.VISIBLE);
            weaponImageView.setImageResource(weaponIconId);
        } else {
            // INVISIBLE keeps the view's layout space, so the row's columns stay aligned when
            // there is no weapon icon.
            weaponImageView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, CsOutsPlayer item, int pos) {
        // A null item is skipped, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }

        if (holder.getItemViewType() == AppState.defaultState) {
            setTitleData(holder, item);
        } else {
            setCommonData(holder, item);

        }


    }

    private void setTitleData(BaseViewHolder holder, CsOutsPlayer item) {
        holder.setText(R.id.z61, item.getTitle());
    }

    /**
     * Only rows bound after this call see the new value; nothing here triggers a refresh.
     */
    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }
}
