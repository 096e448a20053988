package app.schedule;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.im.entity.PsStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest status (status, status code, time played, update time) of each match, from the
 * status pushes of the score channels and from the rows the lists and detail screens load.
 * Once loaded it also ticks once a second and re-posts the status of every live match (status 2)
 * on that match's time event key, so open screens can move their clocks on.
 */
public class PsStatusCache {
    public static final PsStatusCache INSTANCE = new PsStatusCache();
    public static final PsStatusCache instance = INSTANCE;

    private static final String[] STATUS_KEYS = {
            "status_football", "status_basketball", "status_baseball", "status_tennisball"};
    private static final long TICK_MILLIS = 1000L;

    private final ConcurrentHashMap<String, PsStatus> statuses = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    private final Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status != null) {
                put(status);
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            List<PsStatus> live = new ArrayList<>();
            for (PsStatus status : statuses.values()) {
                if (status.getStatus() == 2) {
                    live.add(status);
                }
            }
            for (PsStatus status : live) {
                LiveEventBus.get(getTimeEventKey(status.getMatchId()), PsStatus.class).post(status);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    private PsStatusCache() {
    }

    /**
     * Starts listening to the status pushes and the one-second tick. Later calls do nothing.
     */
    public synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String key : STATUS_KEYS) {
            LiveEventBus.get(key, PsStatus.class).observeForever(statusObserver);
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public String getKey(int matchId) {
        return "PsStatus_" + matchId;
    }

    public String toKey(int matchId) {
        return getKey(matchId);
    }

    public String getCacheKey(int matchId) {
        return getKey(matchId);
    }

    /**
     * The bus key on which the status of this match is re-posted every second while it is live.
     */
    public String getTimeEventKey(Integer matchId) {
        return "KEY_PS_STATUS_TIME_" + matchId;
    }

    public PsStatus getStatus(String key) {
        return key == null ? null : statuses.get(key);
    }

    public PsStatus getCachedStatus(String key) {
        return getStatus(key);
    }

    /**
     * Keeps the newer of the cached status and this one (by update time).
     */
    public void put(PsStatus status) {
        String key = getKey(status.getMatchId());
        PsStatus cached = statuses.get(key);
        if (cached == null || cached.getUpdateTimestamp() <= status.getUpdateTimestamp()) {
            statuses.put(key, status);
        }
    }

    /**
     * Stores the status a loaded row carries.
     */
    public void updateStatus(MatchScheduleListItemBean item) {
        if (item == null) {
            return;
        }
        PsStatus status = new PsStatus(item.matchId, item.sportType, item.status, item.statusCode, item.statusLable, item.timePlayed);
        status.setUpdateTimestamp(item.updateTimestamp);
        put(status);
    }

    /**
     * Stores the status a loaded match detail carries; the sport of an already cached entry is
     * kept.
     */
    public void updateStatus(int matchId, long timePlayed, int status, int statusCode, long updateTimestamp) {
        PsStatus cached = statuses.get(getKey(matchId));
        int sportId = cached != null ? cached.getSportId() : 0;
        String desc = cached != null ? cached.getStatusDesc() : "";
        PsStatus next = new PsStatus(matchId, sportId, status, statusCode, desc, (int) timePlayed);
        next.setUpdateTimestamp(updateTimestamp);
        put(next);
    }
}
