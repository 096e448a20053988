package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks odds that moved since the last bind of the same match and odds type: each of the three
 * odds cells gets 1 when its value rose, 2 when it fell and 0 otherwise. A marked cell is tinted
 * (red up, green down) for a short while and then gets its own colour back; a cell that leaves
 * the window is reset at once.
 * <p>
 * The list rows call it under several names (computeColors/getOddsColors/getOddsValues,
 * applyColor/applyOddsColor/bindOddsText, saveOds/saveOdds/recordColors/reportScore/updateOdds,
 * releaseViews/release/resetTextView/clearView/recycleView); each pair is one operation.
 */
public class BasketballItemCallback {

    public static final int UNCHANGED = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;

    private static final int COLOR_UP = Color.parseColor("#FFF04848");
    private static final int COLOR_DOWN = Color.parseColor("#FF2DB55D");
    private static final long MARK_MILLIS = 3000L;

    private final Map<String, String[]> lastOdds = new HashMap<>();
    private final Map<TextView, ColorStateList> ownColors = new HashMap<>();
    private final Map<TextView, Runnable> pendingResets = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static String key(long matchId, int type) {
        return matchId + "_" + type;
    }

    /**
     * Compares the three values with the ones saved for this match and type. Values that are not
     * numbers, and a match seen for the first time, count as unchanged.
     */
    public int[] computeColors(long matchId, int type, String value0, String value1, String value2) {
        int[] result = new int[]{UNCHANGED, UNCHANGED, UNCHANGED};
        String[] old = lastOdds.get(key(matchId, type));
        if (old == null) {
            return result;
        }
        String[] now = new String[]{value0, value1, value2};
        for (int i = 0; i < 3; i++) {
            result[i] = compare(old[i], now[i]);
        }
        return result;
    }

    public int[] getOddsColors(long matchId, int type, String value0, String value1, String value2) {
        return computeColors(matchId, type, value0, value1, value2);
    }

    public int[] getOddsValues(long matchId, int type, String value0, String value1, String value2) {
        return computeColors(matchId, type, value0, value1, value2);
    }

    private static int compare(String oldValue, String newValue) {
        Float o = toNumber(oldValue);
        Float n = toNumber(newValue);
        if (o == null || n == null) {
            return UNCHANGED;
        }
        if (n > o) {
            return UP;
        }
        if (n < o) {
            return DOWN;
        }
        return UNCHANGED;
    }

    private static Float toNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Remembers the values shown for this match and type, for the next comparison. */
    public void saveOds(long matchId, int type, String value0, String value1, String value2) {
        lastOdds.put(key(matchId, type), new String[]{value0, value1, value2});
    }

    public void saveOdds(long matchId, int type, String value0, String value1, String value2) {
        saveOds(matchId, type, value0, value1, value2);
    }

    public void recordColors(long matchId, int type, String value0, String value1, String value2) {
        saveOds(matchId, type, value0, value1, value2);
    }

    public void reportScore(long matchId, int type, String value0, String value1, String value2) {
        saveOds(matchId, type, value0, value1, value2);
    }

    public void updateOdds(long matchId, int type, String value0, String value1, String value2) {
        saveOds(matchId, type, value0, value1, value2);
    }

    /**
     * Tints the cell for a rise or fall and restores its own colour after a short while. An
     * unchanged cell keeps the colour the row gave it.
     */
    public void applyColor(final TextView view, int state) {
        if (view == null || state == UNCHANGED) {
            return;
        }
        cancelReset(view);
        if (!ownColors.containsKey(view)) {
            ownColors.put(view, view.getTextColors());
        }
        view.setTextColor(state == UP ? COLOR_UP : COLOR_DOWN);
        Runnable reset = new Runnable() {
            @Override
            public void run() {
                pendingResets.remove(view);
                restore(view);
            }
        };
        pendingResets.put(view, reset);
        handler.postDelayed(reset, MARK_MILLIS);
    }

    public void applyOddsColor(TextView view, int state) {
        applyColor(view, state);
    }

    public void bindOddsText(TextView view, int state) {
        applyColor(view, state);
    }

    /** Drops a pending tint of a cell that left the window and gives it its own colour back. */
    public void releaseViews(TextView view) {
        if (view == null) {
            return;
        }
        cancelReset(view);
        restore(view);
    }

    public void release(TextView view) {
        releaseViews(view);
    }

    public void resetTextView(TextView view) {
        releaseViews(view);
    }

    public void clearView(TextView view) {
        releaseViews(view);
    }

    public void recycleView(TextView view) {
        releaseViews(view);
    }

    private void cancelReset(TextView view) {
        Runnable pending = pendingResets.remove(view);
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }

    private void restore(TextView view) {
        ColorStateList own = ownColors.remove(view);
        if (own != null) {
            view.setTextColor(own);
        }
    }
}
