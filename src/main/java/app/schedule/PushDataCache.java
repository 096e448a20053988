/*
 * Holds per-match baseline snapshots for push alerts: the score, red card counts and corner counts
 * of each match, each in its own LruMap capped at 300 entries. addTask seeds all three from a
 * schedule item while the match is playing, the put methods replace an entry with a pushed value,
 * and the getters return what was stored last. The single instance is built on the first
 * getInstance call through a holder class. Its constructor registers an app state listener that
 * sets pushEnabled back to true whenever the app returns to the foreground.
 */
package app.schedule;

import android.util.Log;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.manager.AppStateNotifier;

public class PushDataCache {
    /**
     * LruMap keeps insertion order, so adding a 301st match id drops the one inserted earliest,
     * even if it was read recently. Putting an existing id again does not move it.
     */
    private LruMap<Integer, PsScore> scoreCache = new LruMap<>(300);
    private LruMap<Integer, EventBean> redCardCache = new LruMap<>(300);
    private LruMap<Integer, EventBean> cornerCache = new LruMap<>(300);

    /**
     * Set back to true on each return to the foreground; nothing here sets it to false.
     */
    public boolean pushEnabled = true;

    /**
     * Does nothing unless boo is true and the item reports it is playing. The score entry is
     * always written, but the red card and corner entries are written only when the item has
     * penalty stats.
     */
    public void addTask(MatchScheduleListItemBean matchInfo, boolean boo) {
        if (!boo) {
            return;
        }

        if (!matchInfo.isPlaying()) {
            return;
        }

        try {
            PsScore psScore = new PsScore();
            psScore.matchId = matchInfo.matchId;
            psScore.setHostTeamNormalTimeScore(matchInfo.hostTeamScore);//主队比分
            psScore.setGuestTeamNormalTimeScore(matchInfo.guestTeamScore);//客队比分
            psScore.hostTeamName = matchInfo.hostTeamName;//中文主队名
            psScore.enHostTeamName = matchInfo.enHostTeamName;//英文主队名
            psScore.guestTeamName = matchInfo.guestTeamName;//中文客队名
            psScore.enGuestTeamName = matchInfo.enGuestTeamName;//英文客队名
            psScore.matchTime = matchInfo.matchTime;
            psScore.tcHostTeamName = matchInfo.getTcHostTeamName();
            psScore.tcGuestTeamName = matchInfo.getTcGuestTeamName();
            // The total is the sum of the two normal-time scores set just above, e.g. 2 and 1 give
            // 3.
            psScore.setTotalScore(psScore.hostTeamNormalTimeScore + psScore.guestTeamNormalTimeScore);
            scoreCache.put(psScore.matchId, psScore);


            MatchScheduleTodayStatsResponseItemBean mStats = matchInfo.penalty;
            if (mStats != null) {
                //初始化红牌数据缓存
                EventBean mReds = new EventBean();
                mReds.matchId = matchInfo.matchId;
                mReds.homeNum = mStats.hostRed;
                mReds.awayNum = mStats.guestRed;

                mReds.homeTeamName = matchInfo.hostTeamName;//中文主队名
                mReds.enHomeTeamName = matchInfo.enHostTeamName;//英文主队名
                mReds.awayTeamName = matchInfo.guestTeamName;//中文客队名
                mReds.enAwayTeamName = matchInfo.enGuestTeamName;//英文客队名
                mReds.matchTime = matchInfo.matchTime;
                mReds.tcHostTeamName = matchInfo.getTcHostTeamName();
                mReds.tcAwayTeamName = matchInfo.getTcGuestTeamName();


                // Example: 1 host red card and 2 guest red cards give a total of 3.
                mReds.totalNum = mReds.homeNum + mReds.awayNum;
                redCardCache.put(mReds.matchId, mReds);

                //初始化角球数据缓存
                EventBean mCorners = new EventBean();
                mCorners.matchId = matchInfo.matchId;
                mCorners.totalNum = mStats.hostCorner + mStats.guestCorner;
                mCorners.homeNum = mStats.hostCorner;
                mCorners.awayNum = mStats.guestCorner;

                mCorners.homeTeamName = matchInfo.hostTeamName;//中文主队名
                mCorners.enHomeTeamName = matchInfo.enHostTeamName;//英文主队名
                mCorners.awayTeamName = matchInfo.guestTeamName;//中文客队名
                mCorners.enAwayTeamName = matchInfo.enGuestTeamName;//英文客队名
                mCorners.matchTime = matchInfo.matchTime;
                mCorners.tcHostTeamName = matchInfo.getTcHostTeamName();
                mCorners.tcAwayTeamName = matchInfo.getTcGuestTeamName();

                cornerCache.put(mCorners.matchId, mCorners);

            }
            Log.i("test_push", String.format("addTask: matchMap size is %s, matchRedcards size is %s, matchCorners size is %s", scoreCache.size(), redCardCache.size(), cornerCache.size()));
        } catch (Exception e) {
            // A failure partway is logged, and the entries already put stay in place.
            Log.e("test_push", "addTask: ", e);
        }
    }

    /**
     * Replaces the baseline score stored for the push's match id.
     */
    public void putPushScore(PsScore musciOdspsScore) {
        try {
            scoreCache.put(musciOdspsScore.matchId, musciOdspsScore);
        } catch (Exception e) {
            Log.e("test_push", "putPushScore: ", e);
        }
    }

    /**
     * Drops the match from all three caches; an id that is not present changes nothing.
     */
    public void remove(int matchId) {
        try {
            Log.e("test_push", "remove: " + matchId);
            scoreCache.remove(matchId);
            redCardCache.remove(matchId);
            cornerCache.remove(matchId);

        } catch (Exception e) {
            Log.e("test_push", "remove: ", e);
        }
    }

    /**
     * Clears only the corner baseline, leaving the score and red card entries.
     */
    public void removeCorners(int matchId) {
        try {
            Log.e("test_push", "removeCorners: " + matchId);
            cornerCache.remove(matchId);
        } catch (Exception e) {
            Log.e("test_push", "remove: ", e);
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, the first time getInstance touches this class,
     * with no explicit locking.
     */
    private static final class InstanceHolder {
        static final PushDataCache INSTANCE = new PushDataCache();
    }

    private PushDataCache() {
        // Registered once, when the single instance is built; onBack does nothing.
        AppStateNotifier.getInstance().registerListener(new AppStateNotifier.AppStateListener() {

            @Override
            public void onFront() {
                Log.i("test_push", "app切回前台，重新初始化推送数据");
                pushEnabled = true;

            }

            @Override
            public void onBack() {


            }
        });
    }

    public static PushDataCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public EventBean getCorner(int matchId) {
        return cornerCache.get(matchId);
    }

    public PsScore getScore(int matchId) {
        return scoreCache.get(matchId);
    }

    public EventBean getRedCard(int matchId) {
        return redCardCache.get(matchId);
    }

    /**
     * The entry is keyed by the bean's own matchId and replaces any earlier one.
     */
    public void putCorner(EventBean matchInfo) {
        cornerCache.put(matchInfo.matchId, matchInfo);
    }

    public void putRedCard(EventBean eventBean) {
        redCardCache.put(eventBean.matchId, eventBean);
    }
}
