/*
 * Fills a five-column basketball period grid, with a host and a guest score per column, from a
 * schedule list item. bindScores first reads each side's total through getTeamScore. It then lets
 * ensurePeriods fill in or correct the period objects on the bean itself, so the bean's period
 * data is changed in place and later binds see those changes. Each of the first four columns shows
 * its period, and the column whose place matches the count of present periods is raised so the
 * periods add up to the total. The fifth column shows Period5, or else an overtime score that
 * comes from the data or, for a finished game level after regulation, is worked out from the
 * totals.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.gsb.R;

public class ScoreBasketGoingQuarterSView extends SkinCompatFrameLayout {
    public ScoreBasketGoingQuarterSView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates R.layout.zsa into this view itself; every findViewById in bindScores looks up its
     * ten score fields in that layout, so each constructor has to run it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.zsa, this);
    }

    /**
     * Acts only when status is 2. The statusCode picks how many leading periods must exist: 11 the
     * first, 12 the first two, 13 three, 14 four, and 20 four plus Overtime. A missing period is
     * created with default values; an existing one has corrector() called on it instead.
     */
    private void ensurePeriods(final MatchScheduleListItemBean bean) {
        if (bean.status != 2) {
            return;
        }
        // A new period bean is stored on the item only if a listed statusCode reaches the end; any
        // other code returns before that and leaves bean.period as it was, null included.
        MatchScheduleTodayPeriodBean core = bean.period != null ? bean.period : new MatchScheduleTodayPeriodBean();
        int status = bean.statusCode;
        switch (status) {
            case 11:
                if (core.Period1 == null) core.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period1.corrector();
                break;
            case 12:
                if (core.Period1 == null) core.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period1.corrector();
                if (core.Period2 == null) core.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period2.corrector();
                break;
            case 13:
                if (core.Period1 == null) core.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period1.corrector();
                if (core.Period2 == null) core.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period2.corrector();
                if (core.Period3 == null) core.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period3.corrector();
                break;
            case 14:
                if (core.Period1 == null) core.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period1.corrector();
                if (core.Period2 == null) core.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period2.corrector();
                if (core.Period3 == null) core.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period3.corrector();
                if (core.Period4 == null) core.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period4.corrector();
                break;
            case 20:
                if (core.Period1 == null) core.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period1.corrector();
                if (core.Period2 == null) core.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period2.corrector();
                if (core.Period3 == null) core.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period3.corrector();
                if (core.Period4 == null) core.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else core.Period4.corrector();
                if (core.Overtime == null) core.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                else core.Overtime.corrector();
                break;
            default:
                return;
        }
        // Writes the object back so a period bean created above replaces a null bean.period;
        // bindScores reads bean.period right after this call.
        bean.period = core;
    }

    /**
     * True for status 3, or for status 2 with statusCode 20, the code that ensurePeriods treats as
     * four periods plus overtime; for example (2, 14) gives false and (2, 20) gives true.
     */
    public boolean isEndedStatus(int status, int statusCode) {
        return status == 3 || (status == 2 && statusCode == 20);
    }

    /**
     * Returns the larger of the current period score for the chosen side and the item's own host
     * or guest score, so either source can raise the total but not lower it; a null bean gives 0.
     * For example a current score of 45 against hostTeamScore 48 gives 48.
     */
    private int getTeamScore(boolean first, MatchScheduleListItemBean bean) {
        int overview = 0;
        if (bean == null) return 0;
        final MatchScheduleTodayPeriodBean p = bean.getPeriod();
        if (p != null && p.getCurrent() != null) {
            final MatchScheduleTodayPeriodItemScoreBean cur = p.getCurrent();
            overview = first ? cur.getTeam1() : cur.getTeam2();
        }
        int base = first ? bean.hostTeamScore : bean.guestTeamScore;
        if (overview < base) return base;
        return overview;
    }

    /**
     * Shows a null score and the value -1 alike as "0".
     */
    private String scoreText(Integer value) {
        return (value == null || value == -1) ? "0" : String.valueOf(value);
    }

    /**
     * position is only compared with 1, to put dashes in the first column of a waiting match. Each
     * pair's visibility is set on every call that has period data, so a recycled view hides the
     * columns the new match lacks.
     */
    public void bindScores(final MatchScheduleListItemBean bean, final BaseViewHolder holder, final int matchStatus, final int position) {
        final int hostScore = getTeamScore(true, bean);
        final int guestScore = getTeamScore(false, bean);
        TextView sl_h1_0 = findViewById(R.id.slh);
        TextView sl_h1_1 = findViewById(R.id.slu);

        TextView sl_h2_0 = findViewById(R.id.scu);
        TextView sl_h2_1 = findViewById(R.id.sci);

        TextView sl_h3_0 = findViewById(R.id.sco);
        TextView sl_h3_1 = findViewById(R.id.scz);

        TextView sl_h4_0 = findViewById(R.id.scn);
        TextView sl_h4_1 = findViewById(R.id.scw);

        TextView sl_h5_0 = findViewById(R.id.scf);
        TextView sl_h5_1 = findViewById(R.id.sc9);

        // These dashes are overwritten below when Period1 has a score.
        if (bean.isWaiting() && position == 1) {
            sl_h1_0.setText("-");
            sl_h1_1.setText("-");
        }

        // Must run before bean.period is read, since for a live match it may create the period
        // bean and its periods.
        ensurePeriods(bean);

        MatchScheduleTodayPeriodBean core = bean.period;
        // Without period data every field is emptied and the method ends, so visibility stays as
        // the previous bind left it.
        if (core == null) {
            sl_h1_0.setText("");
            sl_h1_1.setText("");
            sl_h2_0.setText("");
            sl_h2_1.setText("");
            sl_h3_0.setText("");
            sl_h3_1.setText("");
            sl_h4_0.setText("");
            sl_h4_1.setText("");
            sl_h5_0.setText("");
            sl_h5_1.setText("");
            return;
        }
        MatchScheduleTodayPeriodItemBean p1 = core.Period1;
        MatchScheduleTodayPeriodItemBean p2 = core.Period2;
        MatchScheduleTodayPeriodItemBean p3 = core.Period3;
        MatchScheduleTodayPeriodItemBean p4 = core.Period4;
        MatchScheduleTodayPeriodItemBean p5 = core.Period5;//加时赛
        MatchScheduleTodayPeriodItemScoreBean normalT = core.Normaltime;//常规时间
        MatchScheduleTodayPeriodItemScoreBean overtime = core.Overtime;//加时赛
        // cnt counts the periods present, not the ones with scores; the column whose place equals
        // cnt is the one that absorbs the gap between the sum of the periods and the total.
        int cnt = 0;
        if (p1 != null) cnt++;
        if (p2 != null) cnt++;
        if (p3 != null) cnt++;
        if (p4 != null) cnt++;
        if (p5 != null) cnt++;
        // A column is shown only when its period exists and at least one side has a non-null
        // score.
        boolean bP1 = p1 != null && (p1.team1 != null || p1.team2 != null);
        boolean bP2 = p2 != null && (p2.team1 != null || p2.team2 != null);
        boolean bP3 = p3 != null && (p3.team1 != null || p3.team2 != null);
        boolean bP4 = p4 != null && (p4.team1 != null || p4.team2 != null);
        boolean bP5 = p5 != null && (p5.team1 != null || p5.team2 != null);
        if (p1 != null && bP1) {
            sl_h1_0.setText(scoreText(p1.team1));
            sl_h1_1.setText(scoreText(p1.team2));
        }
        // With a single period present, the period can't show less than the total: for example
        // hostScore 12 against p1.team1 9 gives sc 3, and the column shows 12.
        if (cnt == 1 && bP1) {
            if (p1.team1 != null && hostScore > p1.team1) {
                int sc = hostScore - p1.team1;
                sl_h1_0.setText(scoreText(p1.team1 + sc));
            }
            if (guestScore > p1.team2) {
                int sc = guestScore - p1.team2;
                sl_h1_1.setText(scoreText(p1.team2 + sc));
            }
        }
        DensityUtils.styleHelper.setVisible(sl_h1_0, bP1);
        DensityUtils.styleHelper.setVisible(sl_h1_1, bP1);

        if (p2 != null && bP2) {
            sl_h2_0.setText(scoreText(p2.team1));
            sl_h2_1.setText(scoreText(p2.team2));
        }
        // Raises the second period by the amount the total exceeds the first two: with hostScore
        // 50, p1.team1 20 and p2.team1 25, sum is 45, sc is 5 and the column shows 30. A total at
        // or below the sum leaves the period as it is.
        if (cnt == 2 && bP2 && p1 != null) {
            int sum = p1.team1 + p2.team1;
            if (hostScore > sum) {
                int sc = hostScore - sum;
                sl_h2_0.setText(scoreText(p2.team1 + sc));
            }
            int sum1 = p1.team2 + p2.team2;
            if (guestScore > sum1) {
                int sc = guestScore - sum1;
                sl_h2_1.setText(scoreText(p2.team2 + sc));
            }
        }
        DensityUtils.styleHelper.setVisible(sl_h2_0, bP2);
        DensityUtils.styleHelper.setVisible(sl_h2_1, bP2);

        if (p3 != null && bP3) {
            sl_h3_0.setText(scoreText(p3.team1));
            sl_h3_1.setText(scoreText(p3.team2));
        }
        // Same top-up for three periods; it also checks p1 and p2, since cnt alone does not say
        // which three periods exist.
        if (cnt == 3 && bP3 && p1 != null && p2 != null) {
            int sum = p1.team1 + p2.team1 + p3.team1;
            if (hostScore > sum) {
                int sc = hostScore - sum;
                sl_h3_0.setText(scoreText(p3.team1 + sc));
            }
            int sum1 = p1.team2 + p2.team2 + p3.team2;
            if (guestScore > sum1) {
                int sc = guestScore - sum1;
                sl_h3_1.setText(scoreText(p3.team2 + sc));
            }
        }
        DensityUtils.styleHelper.setVisible(sl_h3_0, bP3);
        DensityUtils.styleHelper.setVisible(sl_h3_1, bP3);

        if (p4 != null && bP4) {
            sl_h4_0.setText(scoreText(p4.team1));
            sl_h4_1.setText(scoreText(p4.team2));
        }
        // Four-period top-up, skipped when an Overtime score exists, so that a surplus over the
        // four periods is not added to the fourth column.
        if (cnt == 4 && bP4 && overtime == null) {
            int sum = p1.team1 + p2.team1 + p3.team1 + p4.team1;
            if (hostScore > sum) {
                int sc = hostScore - sum;
                sl_h4_0.setText(scoreText(p4.team1 + sc));
            }
            int sum1 = p1.team2 + p2.team2 + p3.team2 + p4.team2;
            if (guestScore > sum1) {
                int sc = guestScore - sum1;
                sl_h4_1.setText(scoreText(p4.team2 + sc));
            }
        }
        DensityUtils.styleHelper.setVisible(sl_h4_0, bP4);
        DensityUtils.styleHelper.setVisible(sl_h4_1, bP4);

        // Period5 is shown exactly as given, with no top-up.
        if (p5 != null && bP5) {
            sl_h5_0.setText(scoreText(p5.team1));
            sl_h5_1.setText(scoreText(p5.team2));
        }
        DensityUtils.styleHelper.setVisible(sl_h5_0, bP5);
        DensityUtils.styleHelper.setVisible(sl_h5_1, bP5);

        //加时计算
        int matchStatusCode = bean.status;
        int statusCode = bean.statusCode;
        boolean isEndedStatus = isEndedStatus(matchStatusCode, statusCode);
        // Overtime is derived only when exactly two or four periods are present.
        boolean isStatus2OrStatus4Show = cnt == 2 || cnt == 4;

        // Derives overtime as total minus regulation when regulation ended level: for example a
        // 90–90 Normaltime with totals of 98 and 95 gives an overtime of 8–5.
        if (normalT != null && overtime == null && isEndedStatus && isStatus2OrStatus4Show) {
            int hostScoreR = getTeamScore(true, bean);
            int guestScoreR = getTeamScore(false, bean);
            // True when one side's total passes its regulation score and the other side's total
            // has at least reached it.
            boolean hostOvertime = (hostScoreR > normalT.team1 && guestScoreR >= normalT.team1) || (guestScoreR > normalT.team2 && hostScoreR >= normalT.team1);
            if (hostOvertime && normalT.team1.equals(normalT.team2) && normalT.team1 > 0) {
                // 加时赛 = 全场-常规时间
                if (normalT.team1 > 0 || normalT.team2 > 0) {
                    // This replaces core.Overtime and the local overtime that the display below uses.
                    core.Overtime = new MatchScheduleTodayPeriodItemScoreBean(hostScoreR - normalT.team1, guestScoreR - normalT.team2);
                    overtime = core.Overtime;
                }
            }
        }

        //加时设置
        boolean ot = overtime != null && (overtime.team1 != null || overtime.team2 != null);
        // The fifth column shows the overtime score only when there is no Period5; when Period5 is
        // present, its display from above stays whether or not an overtime score exists.
        if (overtime != null && ot) {
            if (p5 == null) {
                sl_h5_0.setText(scoreText(overtime.team1));
                sl_h5_1.setText(scoreText(overtime.team2));
                DensityUtils.styleHelper.setVisible(sl_h5_0, ot);
                DensityUtils.styleHelper.setVisible(sl_h5_1, ot);
            }
        } else {
            // With neither Period5 nor an overtime score, the fifth column is hidden.
            if (p5 == null) {
                DensityUtils.styleHelper.setVisible(sl_h5_0, false);
                DensityUtils.styleHelper.setVisible(sl_h5_1, false);
            }
        }
    }
}
