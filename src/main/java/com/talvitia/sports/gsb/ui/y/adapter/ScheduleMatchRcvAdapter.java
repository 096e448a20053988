/*
 * Binds each ScheduleMatch to one list row. It fills in the team names and the start date and
 * time, then switches the row by match state. Below state 2 the row shows the start field and team
 * ranks; from state 2 up it shows full and half scores, red cards and corners. Handicap and
 * over-under columns are coloured by getRateColor and show "--" unless the stored "riskFlag"
 * preference is false. sportType, set through setSportType, picks the score fields, shows or hides
 * the corner column and sets the score column weight; row taps go by position to the registered
 * OnMatchItemClickListener.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.ScheduleMatch;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;

import java.util.List;

import skin.ColorUtils2;

import app.config2.NumberFormatter;

public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {
    /**
     * Receives the adapter position of a tapped row; while it is null, taps do nothing.
     */
    private OnMatchItemClickListener clickListener;
    /**
     * Read on every bind: 1 shows the corner column and uses the normal-time scores, while any
     * other value hides corners and uses the plain score fields.
     */
    private int sportType = 1;
    /**
     * Layout weight given to the score column on every bind; setSportType sets it to 1.0 for type
     * 1 and 1.4 for type 2.
     */
    private float scoreWeight = 1.4f;

    public ScheduleMatchRcvAdapter(@Nullable List<ScheduleMatch> data) {
        // Every row is inflated from the same layout resource; the list may be null, as the
        // annotation allows.
        super(R.layout.zsp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleMatch item, final int formPosition) {

        helper.setText(R.id.lux, item.getHostTeamName());
        helper.setText(R.id.luv, item.getGuestTeamName());
        helper.setText(R.id.lu9, item.getStartDate());
        helper.setText(R.id.lu6, item.getStartTime());
        FrameLayout lay = helper.getView(R.id.luw);
        TextView hostRank = helper.getView(R.id.s47);
        TextView guestRank = helper.getView(R.id.sc2);
        TextView start = helper.getView(R.id.s4v);
        TextView scoreTxt = helper.getView(R.id.lu7);
        TextView halfScore = helper.getView(R.id.lug);
        TextView hostRed = helper.getView(R.id.s4g);
        TextView guestRed = helper.getView(R.id.scj);
        ((LinearLayout.LayoutParams) ((LinearLayout) helper.getView(R.id.luy)).getLayoutParams()).weight = scoreWeight;

        TextView dxRate = helper.getView(R.id.scq);
        // Each rate view's colour comes from the real values, even when the text below is masked
        // to "--".
        dxRate.setTextColor(getRateColor(item.getAsiaRate2ndStr(), item.getAsiaResult(), item.getMatchState()));
        TextView asiaResult = helper.getView(R.id.scm);
        asiaResult.setTextColor(getRateColor(item.getAsiaResult(), item.getAsiaResult(), item.getMatchState()));
        TextView dxRate1 = helper.getView(R.id.sct);
        dxRate1.setTextColor(getRateColor(item.getDxRateStr(), item.getDxResult(), item.getMatchState()));
        TextView dxResult = helper.getView(R.id.sc8);
        LinearLayout risk1 = helper.getView(R.id.sc1);
        LinearLayout risk2 = helper.getView(R.id.scp);
        // This text is replaced again in both branches below.
        dxResult.setText(isEmptyText(item.getDxResult()));
        dxResult.setTextColor(getRateColor(item.getDxResult(), item.getDxResult(), item.getMatchState()));

        // The default of true keeps the odds masked until "riskFlag" has been stored as false.
        if (!MmkvStore.getBoolean("riskFlag", true)) {
            // The handicap value has its sign flipped by NumberFormatter.toggleSign before the "-"
            // fallback for empty values applies.
            dxRate.setText(isEmptyText(NumberFormatter.toggleSign(item.getAsiaRate2ndStr())));
            dxRate1.setText(isEmptyText(item.getDxRateStr()));
            asiaResult.setText(isEmptyText(item.getAsiaResult()));
            dxResult.setText(isEmptyText(item.getDxResult()));
        } else {
            dxRate.setText("--");
            dxRate1.setText("--");
            asiaResult.setText("--");
            dxResult.setText("--");
            // Only this masked branch changes the visibility of the two containers.
            risk2.setVisibility(View.GONE);
            risk1.setVisibility(View.GONE);
        }

        TextView cornerScore = helper.getView(R.id.scl);
        TextView cornerDetail = helper.getView(R.id.scb);
        // The whole LinearLayout holding cornerScore is toggled, not just the text view.
        if (sportType == 1) {
            ((LinearLayout) cornerScore.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) cornerScore.getParent()).setVisibility(View.GONE);
        }

        // Rows alternate backgrounds by position parity: even positions (0, 2, ...) get the first
        // skin colour and odd positions the second.
        if (formPosition % 2 == 0) {
            lay.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_ffffff_05ffffff));
        } else {
            lay.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_fbfbfb_OAFFFFFF));
        }
        // States of 2 and above take the score layout and lower states the pre-match layout;
        // getRateColor separately gives special colours only to state 3.
        if (item.getMatchState() >= 2) {
            hostRank.setVisibility(View.GONE);
            guestRank.setVisibility(View.GONE);
            start.setVisibility(View.GONE);
            scoreTxt.setVisibility(View.VISIBLE);
            halfScore.setVisibility(View.VISIBLE);
            String full, half;
            if (sportType == 1) {
                // For sport type 1 the full score uses the normal-time fields, so 2 and 1 give
                // "2-1"; otherwise the plain score fields are used. The half score is built the
                // same way in both branches.
                full = item.getHostTeamNormalScore() + "-" + item.getGuestTeamNormalScore();
                half = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            } else {
                full = item.getHostTeamScore() + "-" + item.getGuestTeamScore();
                half = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            }
            scoreTxt.setText(full);
            halfScore.setText(half);
            // The colour always comes from the normal-time scores, even when another sport type
            // shows the plain scores.
            scoreTxt.setTextColor(getScoreColor(item, scoreTxt));
            // Red-card badges appear only for counts above zero; setting GONE otherwise stops a
            // recycled row from showing an old count.
            if (item.getHostRedCard() > 0) {
                hostRed.setVisibility(View.VISIBLE);
                hostRed.setText(String.valueOf(item.getHostRedCard()));
            } else {
                hostRed.setVisibility(View.GONE);
            }
            if (item.getGuestRedCard() > 0) {
                guestRed.setVisibility(View.VISIBLE);
                guestRed.setText(String.valueOf(item.getGuestRedCard()));
            } else {
                guestRed.setVisibility(View.GONE);
            }
            // An empty corners string puts "-" in both corner views with the muted colour;
            // otherwise the detail reads host-guest, so 5 and 3 give "5-3".
            if (TextUtils.isEmpty(item.getCorners())) {
                cornerScore.setText("-");
                cornerDetail.setText("-");
                cornerScore.setTextColor(-3421237);
            } else {
                cornerScore.setText(item.getCorners());
                cornerDetail.setText(item.getHostCorner() + "-" + item.getGuestCorner());
                cornerScore.setTextColor(-10066330);
            }
        } else {
            start.setVisibility(View.VISIBLE);
            scoreTxt.setVisibility(View.GONE);
            halfScore.setVisibility(View.GONE);
            hostRed.setVisibility(View.GONE);
            guestRed.setVisibility(View.GONE);
            // Ranks of zero or below count as absent; a rank of 7 is shown as "[7]".
            int ht = item.getHostTeamRank();
            int gt = item.getGuestTeamRank();
            if (ht > 0) {
                hostRank.setText("[" + ht + "]");
                hostRank.setVisibility(View.VISIBLE);
            } else {
                hostRank.setVisibility(View.GONE);
            }
            if (gt > 0) {
                guestRank.setText("[" + gt + "]");
                guestRank.setVisibility(View.VISIBLE);
            } else {
                guestRank.setVisibility(View.GONE);
            }

            // Before state 2 the corners are always placeholders, reset here so recycled rows
            // don't keep old values.
            cornerScore.setText("-");
            cornerDetail.setText("-");
            cornerScore.setTextColor(-3421237);

        }

        // clickListener is read at tap time, so a listener set after binding still gets taps;
        // formPosition is the position captured when the row was bound.
        lay.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemClick(formPosition);
            }
        });
    }

    /**
     * Compares the normal-time scores and returns one colour when the host leads, another when the
     * guest leads and a third on a tie. The catch returns the tie colour if a getter throws.
     * scoreTxt is not read.
     */
    private int getScoreColor(ScheduleMatch item, TextView scoreTxt) {
        try {
            int ht = item.getHostTeamNormalScore();
            int gt = item.getGuestTeamNormalScore();
            if (ht > gt) {
                return -64251;
            } else if (ht < gt) {
                return -3367423;
            }
            return -16738048;
        } catch (Exception e) {
            return -16738048;
        }
    }

    /**
     * Builds "h-g" with h from the guest score and g from the host score, then colours just the
     * leading number when h is larger, or from the first occurrence of g's digits to the end when
     * h is smaller. Equal scores get a zero-length span. With h=3 and g=10 the text is "3-10" and
     * the span runs from index 2 to 4.
     */
    private void setBasketballScoreColor(ScheduleMatch item, TextView scoreTxt) {

        int h = item.getGuestTeamScore();
        int g = item.getHostTeamScore();
        String text = h + "-" + g;
        int start, end;//字体变色 开始,结束
        start = end = 0;
        String hs = String.valueOf(h);
        String gs = String.valueOf(g);
        if (h > g) {
            start = 0;
            end = hs.length();

        } else if (h < g) {
            start = text.indexOf(gs);
            end = text.length();
        }

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(-64251), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreTxt.setText(spannableString);


    }

    /**
     * Returns the muted colour when rate is empty or "-" or result is empty. In state 3 it maps
     * result to a colour by matching the AppConstants result codes, and unmatched codes stay
     * muted; every other state gets one neutral colour.
     */
    private int getRateColor(String rate, String result, int matchState) {
        if (TextUtils.isEmpty(rate) || TextUtils.equals("-", rate) || TextUtils.isEmpty(result)) {
            return -3421237;
        }
        if (matchState == 3) {
            if (AppConstants.RED_RESULT.equals(result) || AppConstants.RED_RESULT_ALT.equals(result)) {
                return -64251;
            } else if (AppConstants.BLUE_RESULT.equals(result) || AppConstants.BLUE_RESULT_ALT.equals(result)) {
                return -12483073;
            } else if (AppConstants.GREEN_RESULT.equals(result)) {
                return -16738048;
            } else {
                return -3421237;
            }
        }
        return -10066330;

    }

    /**
     * TextUtils.isEmpty treats null as empty, so null, "" and the literal "null" all become "-";
     * any other text passes through unchanged.
     */
    private String isEmptyText(String rate) {
        if (TextUtils.isEmpty(rate) || "null".equals(rate)) {
            return "-";
        }
        return rate;
    }


    /**
     * Values other than 1 and 2 keep the current weight; rows already bound are not refreshed
     * here.
     */
    public void setSportType(int position) {
        this.sportType = position;
        if (position == 1) {
            scoreWeight = 1.0f;
        } else if (position == 2) {
            scoreWeight = 1.4f;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap handling off.
     */
    public void setOnMatchItemClickListener(OnMatchItemClickListener l) {
        clickListener = l;
    }

    /**
     * Receives the position captured when the tapped row was bound.
     */
    public interface OnMatchItemClickListener {
        public void itemClick(int position);
    }
}
