/*
 * Shows a three-by-three grid of odds for one match row. It picks which odds entries and which
 * value fields to read from the match's odds bean by book level and by whether the match is
 * playing or waiting. For a level 1 match that is playing or waiting, bind first looks up the odds
 * last bound for the same match id in a static cache. It passes old and new cell text to
 * setTextWithCompare, which recolors and resizes a changed numeric cell and restores it five
 * seconds later. At its end, bind stores the new odds in the cache, so the next bind for that
 * match compares against them.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config2.AppConfig;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ScoreModelDataView extends LinearLayout {
    /**
     * Shared by every instance and keyed by match id, so a recycled row still finds the odds last
     * shown for its match. Each bind replaces the entry, and a null odds value is stored too.
     */
    static Map<Integer, MatchOdsBean> matchCache = new HashMap<>();
    /**
     * Prints at most two decimals and drops trailing zeros: 2.0f gives "2" and 2.50f gives "2.5".
     * It is static, so all instances share one formatter.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");
    private TextView oddsTop0, oddsTop1, oddsTop2, oddsMid0, oddsMid1, oddsMid2, oddsBottom0, oddsBottom1, oddsBottom2;
    /**
     * Odds of the match passed to the latest bind. getDX92 and getDX130 read this field instead of
     * taking a parameter, so they only give data after bind has set it.
     */
    private MatchOdsBean odds;

    public ScoreModelDataView(Context context) {
        super(context);
        initViews(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Keeps every cell string non-null, so setText and the equality test in setTextWithCompare
     * never receive null.
     */
    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }

    /**
     * Each row builder returns exactly three strings (left, middle, right), and three empty
     * strings for a null item, so callers can index 0 to 2 without checks.
     */
    private String[] getXRow(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.valueForType1), nullToEmpty(data.valueForTypeX), nullToEmpty(data.valueForType2)};
        }
        return strings;
    }

    /**
     * Same shape as getXRow but reads the value0 fields; bind uses it for matches that are neither
     * playing nor waiting.
     */
    private String[] getValue0XRow(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.value0ForType1), nullToEmpty(data.value0ForTypeX), nullToEmpty(data.value0ForType2)};
        }
        return strings;
    }

    /**
     * The middle cell comes from a float, so it is formatted rather than copied; for example, 0.0f
     * shows "0" rather than a blank.
     */
    private String[] getNumRow(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.valueForType1), formatFloat(data.ovalueNum), nullToEmpty(data.valueForType2)};
        }
        return strings;
    }

    private String[] getOvalue0Row(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.value0ForType1), nullToEmpty(data.ovalue0), nullToEmpty(data.value0ForType2)};
        }
        return strings;
    }

    private String[] getSlashRow(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.valueForType1), nullToEmpty(data.ovalueSlash), nullToEmpty(data.valueForType2)};
        }
        return strings;
    }

    private String[] getValue0SlashRow(MatchOdsItemBean data) {
        String[] strings = new String[]{"", "", ""};
        if (data != null) {
            strings = new String[]{nullToEmpty(data.value0ForType1), nullToEmpty(data.ovalue0Slash), nullToEmpty(data.value0ForType2)};
        }
        return strings;
    }

    private String[] getDx92FromBean(MatchOdsBean matchOdsBean) {
        String[] strings = new String[]{"", "", ""};
        if (matchOdsBean != null) {
            MatchOdsItemBean value = matchOdsBean._9;
            if (value != null) {
                strings = new String[]{nullToEmpty(value.valueForType1),
                        formatFloat(value.ovalueNum),
                        nullToEmpty(value.valueForType2)};
            }
        }
        return strings;
    }

    /**
     * Reads _9 from the bound odds using the value0 fields and ovalue0Num; bind uses it for level
     * 2 matches that are neither playing nor waiting.
     */
    private String[] getDX92() {
        String[] strings = new String[]{"", "", ""};
        if (odds != null) {
            MatchOdsItemBean value = odds._9;
            if (value != null) {
                strings = new String[]{nullToEmpty(value.value0ForType1), formatFloat(value.ovalue0Num),
                        nullToEmpty(value.value0ForType2)};
            }
        }
        return strings;
    }

    /**
     * Returns an empty string instead of throwing if formatting fails, so a bad value blanks one
     * cell rather than breaking the bind.
     */
    public static String formatFloat(float f) {
        try {
            return decimalFormat.format(f);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Level 2 counterpart for playing or waiting matches: reads _130 with the non-value0 fields.
     */
    private String[] getDX130() {
        String[] strings = new String[]{"", "", ""};
        if (odds != null) {
            MatchOdsItemBean ods130Value = odds._130;
            if (ods130Value != null) {
                strings = new String[]{
                        nullToEmpty(ods130Value.valueForType1),
                        formatFloat(ods130Value.ovalueNum),
                        nullToEmpty(ods130Value.valueForType2)};

            }
        }
        return strings;
    }

    /**
     * Inflates the layout into this view and caches the nine cells. For each of the top, middle
     * and bottom rows, cells 0, 1 and 2 take indexes 0 to 2 of the row arrays. The context
     * argument is not used; getContext() supplies the inflater.
     */
    private void initViews(Context context) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.zsc, this);
        oddsTop0 = rootView.findViewById(R.id.s5p);
        oddsTop1 = rootView.findViewById(R.id.s5t);
        oddsTop2 = rootView.findViewById(R.id.s58);

        oddsMid0 = rootView.findViewById(R.id.s5s);
        oddsMid1 = rootView.findViewById(R.id.s50);
        oddsMid2 = rootView.findViewById(R.id.s5e);

        oddsBottom0 = rootView.findViewById(R.id.s5a);
        oddsBottom1 = rootView.findViewById(R.id.s54);
        oddsBottom2 = rootView.findViewById(R.id.s5c);

    }

    /**
     * Only level 1 with a playing or waiting match compares and highlights; the other cases set
     * text directly. A level other than 1 or 2 leaves the cells as they were but still updates the
     * cache.
     */
    public void bind(MatchScheduleListItemBean matchEntity, int scoreType) {
        odds = matchEntity.matchOds;
        // Read before the put at the end of the method, so it holds the odds from the previous
        // bind of this match id, or null on the first bind.
        MatchOdsBean oldData = matchCache.get(matchEntity.getMatchId());
        if (AppConfig.bookConfig.getLevel() == 1) {
            if (matchEntity.isPlaying() || matchEntity.isWaiting()) {
                // _128 is preferred and _2 is the fallback. The same choice is applied to the
                // cached odds, so old and new cells come from the same entry whenever both exist.
                String[] top = getXRow(odds == null ? null : odds._128 != null ? odds._128 : odds._2);

                MatchOdsItemBean oldTopOds = oldData == null ? null : oldData._128 != null ? oldData._128 : oldData._2;
                String[] oldTop = getXRow(oldTopOds);

                setTextWithCompare(oddsTop0, oldTop[0], top[0]);
                setTextWithCompare(oddsTop1, oldTop[1], top[1]);
                setTextWithCompare(oddsTop2, oldTop[2], top[2]);

                String[] mid = getSlashRow(odds == null ? null : odds._121 != null ? odds._121 : odds._1);
                MatchOdsItemBean oldMidOds = oldData == null ? null : oldData._121 != null ? oldData._121 : oldData._1;
                String[] oldMid = getSlashRow(oldMidOds);
                setTextWithCompare(oddsMid0, oldMid[0], mid[0]);
                setTextWithCompare(oddsMid1, oldMid[1], mid[1]);
                setTextWithCompare(oddsMid2, oldMid[2], mid[2]);

                String[] bot = getNumRow(odds == null ? null : odds._122 != null ? odds._122 : odds._3);
                MatchOdsItemBean oldBotOds = oldData == null ? null : oldData._122 != null ? oldData._122 : oldData._3;
                String[] oldBot = getNumRow(oldBotOds);
                setTextWithCompare(oddsBottom0, oldBot[0], bot[0]);
                setTextWithCompare(oddsBottom1, oldBot[1], bot[1]);
                setTextWithCompare(oddsBottom2, oldBot[2], bot[2]);
            } else {
                // Plain setText with no comparison, reading the value0 fields of _2, _1 and _3
                // only, with no _128/_121/_122 preference.
                String[] top = getValue0XRow(odds == null ? null : odds._2);
                oddsTop0.setText(top[0]);
                oddsTop1.setText(top[1]);
                oddsTop2.setText(top[2]);

                String[] mid = getValue0SlashRow(odds == null ? null : odds._1);
                oddsMid0.setText(mid[0]);
                oddsMid1.setText(mid[1]);
                oddsMid2.setText(mid[2]);

                String[] bot = getOvalue0Row(odds == null ? null : odds._3);
                oddsBottom0.setText(bot[0]);
                oddsBottom1.setText(bot[1]);
                oddsBottom2.setText(bot[2]);
            }
        } else if (AppConfig.bookConfig.getLevel() == 2) {
            if (matchEntity.isPlaying() || matchEntity.isWaiting()) {
                // Level 2 fills only the middle row; top and bottom are blanked so a recycled view
                // drops text from an earlier match.
                oddsTop0.setText("");
                oddsTop1.setText("");
                oddsTop2.setText("");

                String[] mid = getDX130();
                oddsMid0.setText(mid[0]);
                oddsMid1.setText(mid[1]);
                oddsMid2.setText(mid[2]);

                oddsBottom0.setText("");
                oddsBottom1.setText("");
                oddsBottom2.setText("");
            } else {
                oddsTop0.setText("");
                oddsTop1.setText("");
                oddsTop2.setText("");

                String[] mid = getDX92();
                oddsMid0.setText(mid[0]);
                oddsMid1.setText(mid[1]);
                oddsMid2.setText(mid[2]);

                oddsBottom0.setText("");
                oddsBottom1.setText("");
                oddsBottom2.setText("");
            }
        }
        // Stored even when odds is null, so the next bind sees no old data and skips highlighting.
        matchCache.put(matchEntity.getMatchId(), odds);
    }

    /**
     * Always shows newStr. It highlights only when the old text is non-empty, differs from the new
     * text, and both parse as floats.
     */
    void setTextWithCompare(TextView textView, String oldStr, String newStr) {
        if (oldStr == null) {
            oldStr = "";
        }
        if (newStr == null) {
            newStr = "";
        }

        // Text is set before the comparison, so a parse failure below still leaves the new value
        // shown.
        textView.setText(newStr);
        if (!TextUtils.isEmpty(oldStr) && !oldStr.equals(newStr)) {
            try {
                // Non-numeric text such as "-" throws NumberFormatException here; it is caught and
                // logged, and the style is left untouched.
                Float value0 = Float.parseFloat(oldStr);
                Float value = Float.parseFloat(newStr);
                // The tag stores the style the view had before its first highlight as
                // "color,size", with size in pixels. Later highlights read the tag, not the
                // current style, so repeated changes within five seconds do not keep shrinking or
                // growing the text.
                if (textView.getTag() == null) {
                    String styleTag = textView.getCurrentTextColor() + "," + textView.getTextSize();
                    textView.setTag(styleTag);
                }
                String colorText = textView.getTag().toString();
                int color = Integer.parseInt(colorText.split(",")[0]);
                float sizeF = Float.parseFloat((colorText.split(",")[1]));
                // A drop (e.g. 1.95 to 1.80) turns green and 2 px smaller. Any other difference
                // turns red and 2 px larger. Equal strings never reach here, but "1.9" against
                // "1.90" does, and counts as a rise.
                if (value0 > value) {//变小
                    textView.setTextColor(Color.GREEN);
                    textView.setTextSize(DisplayUtils.pxToSp(sizeF - 2));
                } else {
                    textView.setTextColor(Color.RED);
                    textView.setTextSize(DisplayUtils.pxToSp(sizeF + 2));
                }

                // The Handler is bound to the calling thread's looper. After 5000 ms it restores
                // the color and size read from the tag, not whatever style the cell has then.
                Handler mHandler = new Handler();
                mHandler.postDelayed(() -> {
                    restoreTextStyle(textView, color, sizeF);
                }, 1000 * 5);

            } catch (Exception e) {
                Log.d("ScoreModeDataView", e.getMessage());
            }

        }

    }

    /**
     * getTextSize gives pixels while setTextSize(float) takes sp, so the stored size is converted
     * back before being applied.
     */
    private static void restoreTextStyle(TextView textView, int color, float size) {
        textView.setTextColor(color);
        textView.setTextSize(DisplayUtils.pxToSp(size));
    }
}
