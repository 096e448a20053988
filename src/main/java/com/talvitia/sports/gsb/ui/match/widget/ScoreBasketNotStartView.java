/*
 * Adds handicap and total odds to a basketball list row, on top of the shared parts bound by the
 * superclass. bindExtra forwards to bindOdds, which returns early on a closed config gate, a null
 * bean or a disabled odds flag. bindOdds picks entries through pickOdds and then does one of two
 * things: it fills the pre-match odds and totals fields, or it writes host and guest change values
 * whose colors come from the BasketballItemCallback. The same callback, held by a detach listener,
 * resets the change views when the row leaves the window.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config2.NumberFormatter;
import feature.OddsFeatures;
import app.ids.ConfigGate;
import app.ids.IdCodes;
import app.log.Logger;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;
import com.talvitia.sports.gsb.ui.hotmatch.BaseHotMatchProvider;

public class ScoreBasketNotStartView extends ScoreBasketHostStartView {
    public ScoreBasketNotStartView(Context context) {
        super(context);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutRes() {
        return R.layout.zse;
    }

    /**
     * Each index type maps to a pair of entries: 1 to get_121/get_1, 2 to get_128/get_2, 3 to
     * get_122/get_3. With matchState 2 only the first entry of the pair is used, and it may be
     * null; otherwise the first is preferred and the second is the fallback. For example, type 1
     * at state 1 with get_121 null returns get_1, while state 2 returns null. Null ods or an
     * unknown type returns null.
     */
    private MatchOdsItemBean pickOdds(MatchOdsBean ods, int indexType, int matchState) {
        if (ods == null) {
            return null;
        }
        if (indexType == 1) {
            if (matchState == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (indexType == 2) {
            if (matchState == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (indexType == 3) {
            if (matchState == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        }
        return null;
    }

    private void bindOdds(MatchScheduleListItemBean bean, int displayType, BasketballItemCallback onChangeCallback) {
        // Each of these three early returns leaves every odds view as it was, including text,
        // color and the detach listener.
        if(!ConfigGate.isAllowed(IdCodes.getOddsCode())){
            return;
        }
        if (bean == null) {
            return;
        }
        boolean showOdds = OddsFeatures.isOddsEnabled();
        if (!showOdds) {
            return;
        }
        // A null callback is replaced by a new instance, so the color and detach calls below
        // always have one.
        if (onChangeCallback == null) {
            onChangeCallback = new BasketballItemCallback();
        }
        //大小
        TextView tvCombinedSpread1 = findViewById(R.id.s5j);
        //大小
        TextView tvCombinedSpread2 = findViewById(R.id.s5l);
        //大小
        TextView tvCombinedSpread1_3 = findViewById(R.id.s51);
        //大小
        TextView tvCombinedSpread2_3 = findViewById(R.id.s5q);
        TextView tvHomeOdds1 = findViewById(R.id.scx);
        TextView tvHomeOddsChange = findViewById(R.id.scy);
        TextView tvGuestOddsChange = findViewById(R.id.scg);
        TextView tvGuestOdds1 = findViewById(R.id.scv);
        //主队盘口
        TextView tv_hostChange = findViewById(R.id.sbe);
        //客队盘口
        TextView tv_guestChange = findViewById(R.id.sb4);
        // onChangeCallback is reassigned above, so it is not effectively final; this copy lets the
        // anonymous listener capture it.
        BasketballItemCallback captured = onChangeCallback;
        // On detach, the host and guest change views are reset through the callback. The listener
        // of an earlier bind is removed first, so a recycled view keeps one.
        BaseHotMatchProvider.setDetachListener(this, new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger.info("0xmatchhPush", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger.info("0xmatchhPush", "onViewDetachedFromWindow");
                if (captured != null) {
                    captured.resetTextView(tv_hostChange);
                    captured.resetTextView(tv_guestChange);
                }
            }
        });
        String hChange = "";
        // displayType 2 first clears the eight pre-match fields, so a row whose odds are missing
        // or unusable shows blanks instead of values from a recycled row.
        if (displayType == 2) {
            tvCombinedSpread1.setText("");
            tvCombinedSpread1_3.setText("");
            tvCombinedSpread2.setText("");
            tvCombinedSpread2_3.setText("");
            tvHomeOdds1.setText("");
            tvHomeOddsChange.setText("");
            tvGuestOddsChange.setText("");
            tvGuestOdds1.setText("");
        }
        MatchOdsItemBean odsItemBean;
        String gChange;
        int stateType = bean.getStatus();
        // The type 1 entry drives the host and guest change values; the type 3 totals entry is
        // read only for the pre-match fields.
        odsItemBean = pickOdds(bean.getOds(), 1, stateType);
        if (odsItemBean != null) {
            // An active value of "0" puts the "封" marker on both sides and skips the number
            // branches.
            if (!"0".equals(odsItemBean.getActive())) {
                // For status 2, 3 or 4 with displayType 1, a positive value goes to the host side
                // and the guest gets an empty string. Otherwise the value goes to the guest and
                // hChange stays empty. Status 2 uses getOvalue; statuses 3 and 4 use ovalue0Slash.
                if ((stateType == 2 || stateType == 3 || stateType == 4) && displayType == 1) {///走地
                    if (NumberFormatter.isPositiveNumber(odsItemBean.getOvalue())) {
                        hChange = stateType == 2 ? odsItemBean.getOvalue() : odsItemBean.ovalue0Slash;
                        gChange = "";
                    } else if (stateType == 2) {
                        gChange = odsItemBean.getOvalue();
                    } else {
                        gChange = odsItemBean.ovalue0Slash;
                    }
                } else {
                    // Only status 1 with displayType 2 fills the pre-match fields: a positive
                    // value goes to tvHomeOdds1 and any other to tvHomeOddsChange. Both totals
                    // fields use the same ovalue, one prefixed with "大" and the other with "小".
                    if (stateType == 1 && displayType == 2) {
                        if (NumberFormatter.isPositiveNumber(odsItemBean.getOvalue())) {
                            tvHomeOdds1.setText(NumberFormatter.normalizeNumber(odsItemBean.getOvalue()));
                            tvHomeOddsChange.setText("");
                        } else {
                            tvHomeOdds1.setText("");
                            tvHomeOddsChange.setText(NumberFormatter.normalizeNumber(odsItemBean.getOvalue()));
                        }
                        tvGuestOddsChange.setText(odsItemBean.getValueForType1());
                        tvGuestOdds1.setText(odsItemBean.getValueForType2());
                        MatchOdsItemBean totalOdsBean = pickOdds(bean.getOds(), 3, stateType);
                        if (totalOdsBean != null) {
                            tvCombinedSpread1.setText("大" + totalOdsBean.getOvalue());
                            tvCombinedSpread2.setText("小" + totalOdsBean.getOvalue());
                            tvCombinedSpread1_3.setText(totalOdsBean.getValueForType1());
                            tvCombinedSpread2_3.setText(totalOdsBean.getValueForType2());
                        }
                    }
                    // Every active entry outside the live case returns here, so the change views,
                    // their colors and recordColors are untouched on this path.
                    return;
                }
            } else {
                gChange = "封";
                hChange = "封";
            }
        } else {
            // When no type 1 entry is found, both change strings stay empty.
            gChange = "";
        }
        // Both change views must exist in the layout; otherwise the coloring and the callback
        // calls are skipped.
        if (tv_hostChange != null && tv_guestChange != null) {

            if ("封".equals(hChange)) {// 封盘显示黑色，其余显示橙色
                tv_hostChange.setTextColor(AppUtils.getColor2(R.color.black));
            } else {
                tv_hostChange.setTextColor(AppUtils.getColor2(R.color.color_fe9100));
            }
            if ("封".equals(gChange)) {
                tv_guestChange.setTextColor(AppUtils.getColor2(R.color.black));
            } else {
                tv_guestChange.setTextColor(AppUtils.getColor2(R.color.color_fe9100));
            }
            tv_hostChange.setText(NumberFormatter.normalizeNumber(hChange));
            tv_guestChange.setText(NumberFormatter.normalizeNumber(gChange));
            // computeColors receives the match id, index 1, the host value, "0" and the guest
            // value. Element 0 colors the host view and element 2 the guest view, while element 1
            // is only logged.
            int[] results = onChangeCallback.computeColors(bean.getMatchId(), 1, hChange, "0", gChange);
            onChangeCallback.applyColor(tv_hostChange, results[0]);
            onChangeCallback.applyColor(tv_guestChange, results[2]);
            Logger.info("0xmatchhPush",
                    "/gName=" + ValueUtils.nonNullString(bean.getGuestTeamName())
                            + "/hName=" + ValueUtils.nonNullString(bean.getHostTeamName())
                            + "/color1=" + results[0]
                            + "/color2=" + results[1]
                            + "/color3=" + results[2]
            );
            // recordColors receives the same five arguments as computeColors and runs after the
            // colors are applied.
            onChangeCallback.recordColors(bean.getMatchId(), 1, hChange, "0", gChange);
        }
    }

    /**
     * Only displayType and the callback are used here; the holder and gameType are ignored.
     */
    @Override
    protected void bindExtra(MatchScheduleListItemBean bean, BaseViewHolder holder, int gameType, int displayType, BasketballItemCallback onChangeCallback) {
        bindOdds(bean, displayType, onChangeCallback);
    }
}
