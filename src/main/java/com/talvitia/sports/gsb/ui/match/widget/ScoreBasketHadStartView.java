/*
 * Binds the started-match row of a basketball schedule list on top of a base row view, and
 * supplies that row's layout. bindExtra takes each side's total and shows the difference and the
 * sum. It then picks one odds entry, writes its value into one of two fields with a color and
 * reports it through the callback. Last, it hands the item to the embedded period grid and updates
 * the big score fields. Those fields are compared with their previous text before being
 * overwritten, and that comparison is what triggers a blink on a live score push.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;
import com.talvitia.sports.gsb.ui.hotmatch.BaseHotMatchProvider;

import app.config2.NumberFormatter;
import app.log.Logger;

public class ScoreBasketHadStartView extends ScoreBasketHostStartView {
    public ScoreBasketHadStartView(Context context) {
        super(context);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutRes() {
        return R.layout.zs0;
    }

    /**
     * Chooses the odds entry for type ot 1, 2 or 3. While status is 2 only the _121, _128 or _122
     * entry is used, and it may be null; for other statuses that entry is preferred, with _1, _2
     * or _3 as the fallback. Any other type gives null.
     */
    private MatchOdsItemBean getOdsItem(final MatchOdsBean ods, final int ot, final int status) {
        if (ods == null) return null;
        if (ot == 1) {
            if (status == 2) return ods.get_121();
            return ods.get_121() != null ? ods.get_121() : ods.get_1();
        } else if (ot == 2) {
            if (status == 2) return ods.get_128();
            return ods.get_128() != null ? ods.get_128() : ods.get_2();
        } else if (ot == 3) {
            if (status == 2) return ods.get_122();
            return ods.get_122() != null ? ods.get_122() : ods.get_3();
        }
        return null;
    }

    /**
     * The larger of the current period score and the item's own score for the chosen side, and 0
     * for a null bean, by the same rule the period grid uses.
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

    private String scoreText(Integer value) {
        return (value == null || value == -1) ? "0" : String.valueOf(value);
    }

    /**
     * Until the new totals are written, sl3 and slo still hold the last shown score, and text that
     * does not parse counts as 0. For a pushed item with status 2, the host side blinks if its
     * total rose, otherwise the guest side blinks if that rose, so at most one side blinks per
     * call.
     */
    private void updateScores(final MatchScheduleListItemBean bean, final BaseViewHolder holder, final int hostScore, final int guestScore) {
        TextView sl3 = findViewById(R.id.sl3);
        TextView slo = findViewById(R.id.slo);
        if (bean.isScorePush && 2 == bean.getStatus()) {
            int finalHost = ParseUtils.parseIntOrDefault(sl3.getText().toString(), 0);
            int finalGuest = ParseUtils.parseIntOrDefault(slo.getText().toString(), 0);
            TextView lhi = findViewById(R.id.lhi);
            TextView lh6 = holder.getView(R.id.lh6);
            if (hostScore > finalHost) {
                ScoreListViewHelper.startScoreBlink(lhi, bean, 4);
                ScoreListViewHelper.playBlinkAnimation(holder.getView(R.id.sl3));
            } else if (guestScore > finalGuest) {
                ScoreListViewHelper.startScoreBlink(lh6, bean, 4);
                ScoreListViewHelper.playBlinkAnimation(holder.getView(R.id.slo));
            }
        }
        // Written after the comparison above, which depends on reading the old text.
        sl3.setText(scoreText(hostScore));
        slo.setText(scoreText(guestScore));
    }

    private void updateDiffAndTotal(final MatchScheduleListItemBean bean, final BaseViewHolder holder, final int hostScore, final int guestScore) {
        // The difference is host minus guest, so it can be negative: 80 against 88 shows 分差-8 and
        // 总分168. Other statuses hide the block through the holder.
        if (bean.getStatus() == 2 || bean.getStatus() == 3) {
            View al = findViewById(R.id.al);
            TextView l3w = findViewById(R.id.l3w);
            TextView l39 = findViewById(R.id.l39);
            DensityUtils.styleHelper.setVisible(al, true);
            l3w.setText("分差" + (hostScore - guestScore));
            l39.setText("总分" + (hostScore + guestScore));
        } else {
            holder.setVisibleGone(R.id.al, false);
        }
    }

    @Override
    protected void bindExtra(MatchScheduleListItemBean bean, BaseViewHolder holder, int position, int mode, final BasketballItemCallback callback) {
        int hostScore = getTeamScore(true, bean);
        int guestScore = getTeamScore(false, bean);
        updateDiffAndTotal(bean, holder, hostScore, guestScore);
        TextView sbe = findViewById(R.id.sbe);
        TextView sb4 = findViewById(R.id.sb4);
        // Releases sbe and sb4 through the callback when the view leaves the window. The listener
        // of an earlier bind is removed first, so a recycled view keeps one.
        BaseHotMatchProvider.setDetachListener(this, new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Logger.info("0xmatchhPush", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Logger.info("0xmatchhPush", "onViewDetachedFromWindow");
                if (callback != null) {
                    callback.releaseViews(sbe);
                    callback.releaseViews(sb4);
                }
            }
        });
        int matchStatus = bean.getStatus();

        String sbeStr = "";
        String sb4Str = "";
        MatchOdsBean ods = bean.getOds();
        final MatchOdsItemBean mOdsItem1 = getOdsItem(ods, 1, matchStatus);

        if (mOdsItem1 != null) {
            if (!"0".equals(mOdsItem1.getActive())) {
                // An active odds entry goes on only for status 2, 3 or 4 with mode 1; otherwise
                // the method returns here, before the colors, the period grid and updateScores.
                if ((matchStatus != 2 && matchStatus != 3 && matchStatus != 4) || mode != 1) {
                    return;
                }
                // A positive value goes to sbe and anything else to sb4, so at most one field gets
                // text. Status 2 shows getOvalue and other statuses show ovalue0Slash, while the
                // sign test reads getOvalue in both cases.
                if (NumberFormatter.isPositiveNumber(mOdsItem1.getOvalue())) {
                    sbeStr = matchStatus == 2 ? mOdsItem1.getOvalue() : mOdsItem1.ovalue0Slash;
                    sb4Str = "";
                } else {
                    sb4Str = matchStatus == 2 ? mOdsItem1.getOvalue() : mOdsItem1.ovalue0Slash;
                    sbeStr = "";
                }
            } else {
                // inactive odds are shown as closed
                sbeStr = sb4Str = "封";
            }
        }

        // The closed marker is drawn black and any other value, empty included, in the orange
        // color; callback.applyColor is called on both fields afterwards.
        if ("封".equals(sbeStr)) {
            sbe.setTextColor(AppUtils.getColor2(R.color.black));
        } else {
            sbe.setTextColor(AppUtils.getColor2(R.color.color_fe9100));
        }

        if ("封".equals(sb4Str)) {
            sb4.setTextColor(AppUtils.getColor2(R.color.black));
        } else {
            sb4.setTextColor(AppUtils.getColor2(R.color.color_fe9100));
        }

        sbe.setText(NumberFormatter.normalizeNumber(sbeStr));
        sb4.setText(NumberFormatter.normalizeNumber(sb4Str));

        // computeColors gets both strings with "0" between them; colors[0] goes to sbe and
        // colors[2] to sb4, while colors[1] is only logged. A missing odds entry leaves both
        // strings empty.
        int[] colors = callback.computeColors(bean.getMatchId(), 1, sbeStr, "0", sb4Str);
        callback.applyColor(sbe, colors[0]);
        callback.applyColor(sb4, colors[2]);
        int color1 = colors[0];
        int color2 = colors[1];
        int color3 = colors[2];
        Logger.info("0xmatchhPush", "/gName=" + ValueUtils.nonNullString(bean.getGuestTeamName()) + "/hName=" + ValueUtils.nonNullString(bean.getHostTeamName()) +
                "/color1=" + color1 + "/color2=" + color2 + "/color3=" + color3);
        // Reports the same three values that were used for the colors.
        callback.reportScore(bean.getMatchId(), 1, sbeStr, "0", sb4Str);
        ScoreBasketGoingQuarterSView quarter = findViewById(R.id.sck);
        // position lands in the matchStatus parameter of bindScores and mode in its position
        // parameter, so the grid's dashes for a waiting match depend on mode being 1.
        quarter.bindScores(bean, holder, position, mode);
        updateScores(bean, holder, hostScore, guestScore);
    }
}
