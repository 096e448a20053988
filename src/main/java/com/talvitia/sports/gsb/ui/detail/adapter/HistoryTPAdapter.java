/*
 * Renders past matches as rows with a date cell, a score line and three value cells, and
 * highlights the cell that matches the outcome. The type string fixed in the constructor decides
 * both which value fills the middle cell and how the outcome number is computed. isSome decides
 * whether the first cell shows only the date or the league name above a grey date. setTextBg turns
 * the sign of the outcome number into the highlight, and the spm view is shown only under the last
 * row.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.HistoryMatchBean;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;

import app.helper.TextPrefixUtils;
import app.config2.TextHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HistoryTPAdapter extends BaseQuickAdapter<HistoryMatchBean, BaseViewHolder> {

    /**
     * Only "1", "2" and "3" are recognised; any other value skips the middle text and the
     * highlighting.
     */
    private String type;
    private boolean isSome;

    public HistoryTPAdapter(@Nullable List<HistoryMatchBean> data, String type, boolean some) {
        super(R.layout.zpj, data);
        this.type = type;
        this.isSome = some;
    }

    /**
     * A positive result highlights the left cell with color_e75959, zero highlights the middle
     * cell with color_559b05, and a negative result highlights the right cell with color_61a0e6.
     * The other two cells are always set back to white with color_4a4a4a text, which clears the
     * colours left on a reused holder.
     */
    private void setTextBg(TextView left, TextView middle, TextView right, float result) {
        if (result > 0) {
            left.setBackgroundColor(mContext.getResources().getColor(R.color.color_e75959));
            left.setTextColor(mContext.getResources().getColor(R.color.white));
            middle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            middle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            right.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            right.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
        } else if (result == 0) {
            left.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            left.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            middle.setBackgroundColor(mContext.getResources().getColor(R.color.color_559b05));
            middle.setTextColor(mContext.getResources().getColor(R.color.white));
            right.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            right.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
        } else {
            left.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            left.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            middle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            middle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            right.setBackgroundColor(mContext.getResources().getColor(R.color.color_61a0e6));
            right.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMatchBean item, int position) {
        if (item == null) {
            return;
        }

        // Stays empty when the match time is missing or not a number, because the exception is
        // caught and the row still binds.
        String time_str = "";
        try {
            String matchDate = item.getMatchTime();
            long dateLong = Long.parseLong(TextHelper.orEmpty(matchDate));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
            time_str = DateUtils2.formatDate(dateLong, dateFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView spt_time = helper.getView(R.id.sp1);
        // If Html.fromHtml throws, the league name and date are set as plain text separated by a
        // newline instead.
        if (isSome) {
            spt_time.setText(time_str);
        } else {
            try {
                String ss = item.getLeagueName() + "<br><font color='#999999'>" + time_str + "</font>";
                spt_time.setText(Html.fromHtml(ss));
            } catch (Exception e) {
                e.printStackTrace();
                spt_time.setText(item.getLeagueName() + "\n" + time_str);
            }
        }
        TextView score_tv = helper.getView(R.id.lf3);
        String spfl_l_tv = item.getHostTeamName();
        String spfl_r_tv = item.getGuestTeamName();
        String str_l_team = TextPrefixUtils.truncateToThree(spfl_l_tv);
        String str_r_team = TextPrefixUtils.truncateToThree(spfl_r_tv);
        // The pieces are joined without spaces: truncated host name, host score, "-", guest score,
        // truncated guest name.
        StringBuffer sb = new StringBuffer();
        sb.append(str_l_team).append(item.getHostTeamScore()).append("-")
                .append(item.getGuestTeamScore()).append(str_r_team);
        score_tv.setText(sb.toString());
        TextView sp_l = helper.getView(R.id.lqq);
        sp_l.setText(item.getOvalueForType1());
        TextView sp_other = helper.getView(R.id.lqs);
        // Types 1 and 3 show getOvalue in the middle cell, and type 2 shows getOvalueForTypeX.
        if ("1".equals(type) || "3".equals(type)) {
            sp_other.setText(item.getOvalue());
        } else if ("2".equals(type)) {
            sp_other.setText(item.getOvalueForTypeX());
        }
        TextView sp_r = helper.getView(R.id.lqc);
        sp_r.setText(item.getOvalueForType2());
        // Type 1 computes host − guest + ov, so a 2-1 result with ov -1.5 gives -0.5 and
        // highlights the right cell.
        if ("1".equals(type)) {
            try {
                String hostTeamScore = item.getHostTeamScore();
                String guestTeamScore = item.getGuestTeamScore();
                String ov = item.getOvalue();
                float tmp = ParseUtils.parseFloat(hostTeamScore) - ParseUtils.parseFloat(guestTeamScore) + ParseUtils.parseFloat(ov);
                setTextBg(sp_l, sp_other, sp_r, tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(type)) {
            try {
                String hostTeamScore = item.getHostTeamScore();
                String guestTeamScore = item.getGuestTeamScore();
                float tmp = ParseUtils.parseFloat(hostTeamScore) - ParseUtils.parseFloat(guestTeamScore);
                setTextBg(sp_l, sp_other, sp_r, tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(type)) {
            try {
                String hostTeamScore = item.getHostTeamScore();
                String guestTeamScore = item.getGuestTeamScore();
                String ov = item.getOvalue();
                float tmp = ParseUtils.parseFloat(hostTeamScore) + ParseUtils.parseFloat(guestTeamScore) - ParseUtils.parseFloat(ov);
                setTextBg(sp_l, sp_other, sp_r, tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View view = helper.getView(R.id.spm);
        // Because holders are recycled, the spm view is set on every bind: visible on the last
        // item and GONE on every other row.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
