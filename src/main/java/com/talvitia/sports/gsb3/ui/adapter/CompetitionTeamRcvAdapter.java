/*
 * Renders one row per team in a competition list, and switches every row between a team-only view
 * and a view that lists up to five players under the team. convert reads the shared
 * isShowTeamMember flag, and setShowTeamMember flips that flag and rebinds all rows through
 * notifyDataSetChanged. In member mode, convert clears the R.id.z3l container and calls
 * createTeamMemberItem once for each shown player. That method builds each player row in code and
 * prefixes it with a text label or an icon, chosen by sportId and the player's index. Tapping a
 * row opens LivePKActivity for the team only while member mode is off.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetitionTeamMemberBean;
import com.talvitia.sports.gsb3.ui.activity.LivePKActivity;

import java.util.List;

import com.talvitia.sports.baselib.utils.DensityUtils;
import skin.ColorUtils2;

public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {

    /**
     * Read both at bind time and when a row is clicked, so one toggle changes the layout of every
     * row and also whether clicks open the team page.
     */
    private boolean isShowTeamMember;
    /**
     * Reassigned to the current holder's container on every bind, so it carries nothing from one
     * row to the next.
     */
    private LinearLayout viewGroup;
    /**
     * Compared with MatchEnum codes to choose the per-player prefix, and passed on to
     * LivePKActivity when a row is tapped.
     */
    private int sportId;

    public CompetitionTeamRcvAdapter(List<CompetitionTeamMemberBean> list, int sportId) {
        super(R.layout.hg, list);
        this.sportId = sportId;
    }

    /**
     * Builds one horizontal row (an optional position label or icon, a 20x12 dp logo and a
     * one-line name) and appends it to view. Height 0 with weight 1 makes the rows share the
     * container's height equally, so with five players each gets a fifth.
     */
    private void createTeamMemberItem(LinearLayout view, CompetitionTeamMemberBean.Players players, int index) {
        LinearLayout childLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        childLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Only these two sports get a prefix; for any other sportId the row starts with the logo.
        if (sportId == MatchEnum.DOTA.code) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = DensityUtils.dpToPx(2);
            textView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_9BA7BD_99FFFFFF));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setText(getPositionText(index));
            textView.setLayoutParams(params2);
            childLayout.addView(textView);
        } else if (sportId == MatchEnum.LOL.code) {
            ImageView localImg = new ImageView(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(12), DensityUtils.dpToPx(12));
            params2.leftMargin = DensityUtils.dpToPx(2);
            // An index above 4 would leave the icon blank, but convert only passes indices 0 to 4.
            if (index == 0) {
                localImg.setBackgroundResource(R.drawable.znb);
            } else if (index == 1) {
                localImg.setBackgroundResource(R.drawable.znq);
            } else if (index == 2) {
                localImg.setBackgroundResource(R.drawable.znm);
            } else if (index == 3) {
                localImg.setBackgroundResource(R.drawable.zn1);
            } else if (index == 4) {
                localImg.setBackgroundResource(R.drawable.znl);
            }
            localImg.setLayoutParams(params2);
            childLayout.addView(localImg);
        }

        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(20), DensityUtils.dpToPx(12));
        ImageLoader.loadWithPlaceholder(getContext(), players.logo, imageView, R.drawable.zol);
        params1.leftMargin = DensityUtils.dpToPx(2);
        imageView.setLayoutParams(params1);
        childLayout.addView(imageView);

        TextView nameText = new TextView(getContext());
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.leftMargin = DensityUtils.dpToPx(1);
        // Keeping the name to one line with an ellipsis stops long names from growing the row past
        // its weighted height.
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_20242D_e5FFFFFF));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        nameText.setText(players.getPlayerName());
        nameText.setLayoutParams(params3);
        childLayout.addView(nameText);
        view.addView(childLayout, params);
    }

    /**
     * notifyDataSetChanged is what makes the new mode show, since each row reads the flag only
     * inside convert.
     */
    public void setShowTeamMember(boolean show) {
        isShowTeamMember = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamMemberBean item) {

        viewGroup = helper.getView(R.id.z3l);
        if (isShowTeamMember) {
            helper.getView(R.id.z32).setVisibility(View.GONE);
            helper.getView(R.id.z3j).setVisibility(View.VISIBLE);
            // A recycled holder still carries player rows from its previous item; without
            // clearing, rows would pile up on every rebind.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            List<CompetitionTeamMemberBean.Players> playersList = item.players;
            if (playersList != null && playersList.size() > 0) {
                // Caps the player rows at five: a list of 7 players yields rows for indices 0 to
                // 4, and a list of 3 yields three rows.
                int max = Math.min(item.players.size(), 5);
                for (int i = 0; i < max; i++) {
                    createTeamMemberItem(viewGroup, item.players.get(i), i);
                }
            }
        } else {
            helper.getView(R.id.z32).setVisibility(View.VISIBLE);
            helper.getView(R.id.z3j).setVisibility(View.GONE);
        }

        // The flag is checked at click time, not at bind time, so after a toggle the existing
        // listeners follow the new mode too.
        helper.itemView.setOnClickListener(view -> {
            if (!isShowTeamMember)
                LivePKActivity.newInstance((Activity) getContext(), item.teamId, sportId);
        });
        ImageLoader.loadPlaceholderBy(getContext(), item.teamLogo, helper.getView(R.id.yr));

        // Both views get the same name, one for each mode's part of the layout.
        helper.setText(R.id.zlz, item.getCompetetionTeamName());
        helper.setText(R.id.z3b, item.getCompetetionTeamName());

        addChildClickViewIds(R.id.yr);
    }

    /**
     * Maps indices 0 to 4 to a fixed position label and returns an empty string for any other
     * index.
     */
    private String getPositionText(int index) {
        String position = "";
        switch (index) {
            case 0:
                position = "一号位";
                break;
            case 1:
                position = "二号位";
                break;
            case 2:
                position = "三号位";
                break;
            case 3:
                position = "四号位";
                break;
            case 4:
                position = "五号位";
                break;
        }
        return position;
    }
}
