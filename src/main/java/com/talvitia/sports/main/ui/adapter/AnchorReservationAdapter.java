/*
 * Binds each anchor match appointment into a row with tournament name, kickoff time, both teams
 * and a reservation button. On every bind, convert first restores the button's saved layout style
 * and sets a default state from the appointment flag and time to kickoff. It then lets the status
 * checks override that state, and finally sets the row margins from the skin state and the row
 * position. Taps on the button reach the host through the adapter's child click listener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

public class AnchorReservationAdapter extends BaseQuickAdapter<AnchorAppointment, BaseViewHolder> {
    public AnchorReservationAdapter(List<AnchorAppointment> data) {
        super(R.layout.dp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorAppointment item, int position) {
        TextView tvTournament = helper.getView(R.id.zpk);
        TextView tvBeginTime = helper.getView(R.id.zpr);
        TextView tvOrder = helper.getView(R.id.rh);
        TextView tvHomeName = helper.getView(R.id.zp6);
        ImageView ivHomeLogo = helper.getView(R.id.zp9);
        TextView tvAwayName = helper.getView(R.id.zpy);
        ImageView ivAwayLogo = helper.getView(R.id.zpx);
        tvHomeName.getPaint().setFakeBoldText(true);
        tvAwayName.getPaint().setFakeBoldText(true);
        // BaseViewHolder.setGone with false sets the zpf view to GONE, so it stays hidden on every
        // bind.
        helper.setGone(R.id.zpf, false);
        // Registers the button for child clicks, so the host's item-child click listener receives
        // taps on it with this row's position.
        helper.addOnClickListener(R.id.rh);
        // Keeps the button's layout text colour and background, and puts them back on every bind.
        if (tvOrder.getTag(R.id.rh) == null) {
            tvOrder.setTag(R.id.rh, new Object[]{tvOrder.getTextColors(), tvOrder.getBackground()});
        }
        // The status branches below replace the text colour with white and the background with
        // zcv, so without this restore a recycled row that last showed a cancelled match would
        // keep that look.
        Object[] orderStyle = (Object[]) tvOrder.getTag(R.id.rh);
        tvOrder.setTextColor((ColorStateList) orderStyle[0]);
        tvOrder.setBackground((Drawable) orderStyle[1]);

        tvTournament.setText(item.getTournamentName());
        // Cleared first so that a recycled row with an empty match time does not keep the previous
        // match's time.
        tvBeginTime.setText("");

        if (!TextUtils.isEmpty(item.getMatchTime())) {
            // The match time is parsed as epoch milliseconds and formatted as HH:mm, with the raw
            // match time string passed as the fallback value.
            String time = ValueUtils.nonNullStringOrDefault(DateUtils.formatTimestamp(ParseUtils.parseLong(item.getMatchTime()), "HH:mm"), item.getMatchTime());
            tvBeginTime.setText(time);
            tvBeginTime.setTextColor(0xFF333333);
        }

        // An existing appointment takes priority over the time check and always leaves the button
        // disabled and selected.
        if (item.isUserIsAppointment()) {
            tvOrder.setText("已预约");
            tvOrder.setEnabled(false);
            tvOrder.setSelected(true);
        } else {
            long matchTime = ParseUtils.parseLong(item.getMatchTime());
            // Whole minutes until kickoff, since integer division truncates. For example, kickoff
            // 10 minutes ahead gives 600000 / 60000 = 10 and stays bookable, while 5 minutes ahead
            // or any past kickoff gives 5 or less and disables the button.
            long m = (matchTime - System.currentTimeMillis()) / 60000L;
            if (m <= 5) {
                tvOrder.setText("未开赛");
                tvOrder.setEnabled(false);
                tvOrder.setSelected(true);
            } else {
                tvOrder.setText("预约");
                tvOrder.setEnabled(true);
                tvOrder.setSelected(false);
            }
        }

        String status = item.getStatus();
        // Status "1" with codes 40 to 43 replaces the time with a red label and disables the
        // button with the zcv background. This runs after the appointment branch, so it overrides
        // the "已预约" text as well; any other code keeps the earlier state.
        if ("1".equals(status)) {
            //比赛状态：40-取消，41-延期，42-推迟，43-中断
            String statusCode = item.getStatusCode();
            if ("40".equals(statusCode)) {
                tvBeginTime.setTextColor(0xFFF26161);
                tvBeginTime.setText("取消");
                tvOrder.setText("预约");
                tvOrder.setTextColor(0XFFFFFFFF);
                tvOrder.setBackgroundResource(R.drawable.zcv);
                tvOrder.setEnabled(false);
            } else if ("41".equals(statusCode)) {
                tvBeginTime.setTextColor(0xFFF26161);
                tvBeginTime.setText("延期");
                tvOrder.setText("预约");
                tvOrder.setTextColor(0XFFFFFFFF);
                tvOrder.setBackgroundResource(R.drawable.zcv);
                tvOrder.setEnabled(false);
            } else if ("42".equals(statusCode)) {
                tvBeginTime.setTextColor(0xFFF26161);
                tvBeginTime.setText("推迟");
                tvOrder.setText("预约");
                tvOrder.setTextColor(0XFFFFFFFF);
                tvOrder.setBackgroundResource(R.drawable.zcv);
                tvOrder.setEnabled(false);
            } else if ("43".equals(statusCode)) {
                tvBeginTime.setTextColor(0xFFF26161);
                tvBeginTime.setText("中断");
                tvOrder.setText("预约");
                tvOrder.setTextColor(0XFFFFFFFF);
                tvOrder.setBackgroundResource(R.drawable.zcv);
                tvOrder.setEnabled(false);
            }
        }
        //状态 4：取消
        if ("4".equals(status)) {
            tvBeginTime.setTextColor(0xFFF26161);
            tvBeginTime.setText("取消");
            tvOrder.setText("预约");
            tvOrder.setTextColor(0XFFFFFFFF);
            tvOrder.setBackgroundResource(R.drawable.zcv);
            tvOrder.setEnabled(false);
        }

        item.getSportId();
        ImageLoader.loadMipmapPlaceholder(mContext, item.getHostTeamLogo(), ivHomeLogo);
        // Team names are passed through the truncation utility with a limit of 7.
        tvHomeName.setText(TextTruncateUtils.truncate(item.getHostTeamName(), 7));
        ImageLoader.loadMipmapPlaceholder(mContext, item.getGuestTeamLogo(), ivAwayLogo);
        tvAwayName.setText(TextTruncateUtils.truncate(item.getGuestTeamName(), 7));
        // With a skin loaded, the time text turns semi-transparent white, overriding the grey or
        // red set above, and every row gets a 7dp top margin.
        boolean isLoaded = SkinManager.getInstance().isCurrentSkinLoaded();
        View view = helper.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isLoaded) {
            tvBeginTime.setTextColor(0xE6FFFFFF);
            lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(7), 0);
        } else {
            // Without a skin, only the first row gets a 6dp top margin and every other row gets
            // none; the horizontal margins are 7dp in all cases.
            if (position == 0) {
                lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(6), DisplayUtils.dipToPx(7), 0);
            } else {
                if (position == getItemCount() - 1) {
                    lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(7), 0);
                } else {
                    lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(7), 0);
                }
            }
        }
        // Reassigning the params makes the view request a new layout with the changed margins.
        view.setLayoutParams(lp);
    }
}
