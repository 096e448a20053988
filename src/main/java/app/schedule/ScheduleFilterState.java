/*
 * Holds process-wide schedule screen state behind a lazily created singleton. The state is a
 * pending and a saved league filter, each with its own timestamp, plus a mode value, a ready flag,
 * and a settings bean whose sport status, match date and sport type the setters edit in place. It
 * also converts the selected score tab to and from an integer kept in MmkvStore under one key.
 */
package app.schedule;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.MmkvStore;

public class ScheduleFilterState {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object;
     * the second null check inside the lock stops concurrent first calls from creating two.
     */
    private static volatile ScheduleFilterState instance;

    /**
     * 筛选联赛 非保存状态
     */
    private MatchFilterConfig pendingFilter;
    private long pendingFilterTime;


    /**
     * 筛选联赛
     */
    private MatchFilterConfig savedFilter;
    private long savedFilterTime;

    private int mode = 0;

    /**
     * 设置
     */
    private CurrMatchBean settings;

    private boolean ready = false;

    public static ScheduleFilterState getInstance() {
        if (instance == null) {
            synchronized (ScheduleFilterState.class) {
                if (instance == null) {
                    instance = new ScheduleFilterState();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults are sport status 0, today's date string from DateUtils2, and sport type 1.
     */
    private ScheduleFilterState() {
        settings = new CurrMatchBean();
        settings.sportStatus = 0;
        settings.matchDate = DateUtils2.getTodayDateStr7();
        settings.sportType = 1;//足球
    }

    public int getSettingsType() {
        return settings.sportType;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Returns the live bean, so a caller's changes alter the shared state.
     */
    public CurrMatchBean getSettings() {
        return settings;
    }

    public MatchFilterConfig getSavedFilter() {
        return savedFilter;
    }

    public long getSavedFilterTime() {
        return savedFilterTime;
    }

    public MatchFilterConfig getPendingFilter() {
        return pendingFilter;
    }

    public long getPendingFilterTime() {
        return pendingFilterTime;
    }

    public void setPendingFilter(MatchFilterConfig pendingFilter, long time) {
        this.pendingFilter = pendingFilter;
        this.pendingFilterTime = time;
    }

    public void setSavedFilter(MatchFilterConfig savedFilter, long time) {
        this.savedFilter = savedFilter;
        this.savedFilterTime = time;
    }


    public void setSettingsValue(int value) {
        this.settings.sportStatus = value;
    }

    public void setSettingsTime(String time) {
        this.settings.matchDate = time;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setSettingsType(int value) {
        this.settings.sportType = value;
    }

    /**
     * A stored 0, or no stored value, gives 1; 1 gives -2; 2 gives 2. Any other stored value, such
     * as the -1 that saveSelectedSport writes for an unrecognised label, is returned unchanged.
     */
    public int loadSelectedSport() {
        int parseInt = MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (parseInt == 0) {
            return 1;//足球
        } else if (parseInt == 1) {
            return -2;//电竞
        } else if (parseInt == 2) {
            return 2;//篮球
        }
        return parseInt;
    }

    /**
     * Labels must match exactly; null or any other label stores -1.
     */
    public static void saveSelectedSport(String sport) {
        if ("足球".equals(sport)) {
            MmkvStore.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        } else if ("电竞".equals(sport)) {
            MmkvStore.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 1);
        } else if ("篮球".equals(sport)) {
            MmkvStore.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 2);
        } else {
            MmkvStore.putInt("KEY_MAIN_SCORE_TBA_SELECTED", -1);
        }
    }

}
