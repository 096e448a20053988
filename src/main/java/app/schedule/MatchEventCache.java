/*
 * A process-wide store of the latest event bean per match id. It is created lazily through
 * double-checked locking on a volatile field and backed by a ConcurrentHashMap, so threads can
 * read and write it without extra locking.
 */
package app.schedule;

import com.talvitia.sports.baselib.data.match.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 类描述：赛程比赛事件缓存
 */
public class MatchEventCache {
    private volatile static MatchEventCache instance = null;

    private ConcurrentHashMap<Integer, MatchEventBean> events = new ConcurrentHashMap<>();

    private MatchEventCache() {
    }

    public static MatchEventCache getInstance() {
        if (instance == null) {
            synchronized (MatchEventCache.class) {
                if (instance == null) {
                    instance = new MatchEventCache();
                }
            }
        }
        return instance;
    }

    public MatchEventBean get(int matchId) {
        return events.get(matchId);
    }

    /**
     * Null beans are ignored. A second bean for the same match replaces the first, and nothing is
     * ever evicted.
     */
    public void put(MatchEventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        events.put(eventBean.matchId, eventBean);
    }
}
