/*
 * A singleton that keeps the tennis rows of the schedule list in step with live pushes arriving on
 * LiveEventBus channels. init subscribes four forever-observers, and release must be called to
 * unsubscribe them and drop the caches held in BaseScoreManager. A handler that touches a row
 * first drops events whose sport id is not 5, or that arrive when there is no main cache. It then
 * finds the row through a soft reference keyed by match id. Score pushes are compared with the
 * row's stored values to decide whether to raise a ScoreOverlay reminder and whether to overwrite
 * the row and call notifyItemChanged. Status pushes update the row only when the reported play
 * time has not gone backwards, and set-status codes become a labelled score posted back on the
 * bus.
 */
package app.schedule;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsScoreTennis;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.SingleNodeBean;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisballScore;
import com.talvitia.sports.common.utils.MmkvStore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import app.push.ScoreOverlay;
import request.DeleteRequest;

public class TennisLiveScoreManager extends BaseScoreManager {
    private static TennisLiveScoreManager instance;

    private TennisLiveScoreManager() {
    }



    /**
     * Lazily creates the single instance, checking it twice around a lock on the DeleteRequest
     * class object so that concurrent first callers do not each create one.
     */
    public static TennisLiveScoreManager getInstance() {
        if (instance == null) {
            synchronized (DeleteRequest.class) {
                if (instance == null) {
                    instance = new TennisLiveScoreManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getSportType() {
        // Every handler compares the event's sport id with this value and ignores mismatches.
        return 5;
    }

    /**
     * The observers are kept in fields so that unregisterObservers removes the very instances that
     * registerObservers added. New lambdas would not match.
     */
    private Observer<PsStatus> statusObserver = this::onStatus;
    private Observer<TennisballScore> scoreObserver = this::onTennisballScore;
    private Observer<TennisMatchScore> matchScoreObserver = this::onMatchScore;
    private Observer statusCodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean item) {
            // The push switch is read from MMKV on each event and defaults to on. When it is off,
            // status-code events are ignored entirely.
            boolean isOpenPush = MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true);
            if(item!=null&&isOpenPush){
                pushStatusCode(item);
            }
        }
    };

    private boolean enabled=true;


    /**
     * Must be set through setReminder before score pushes arrive, because onTennisScore calls it
     * without a null check.
     */
    protected ScoreOverlay reminder;
    /**
     * Holds the latest raw push per match under "PushScore_" + id and "TennisballScore_" + id, so
     * a newer event for the same match replaces the older one.
     */
    private HashMap<String,Object> cache = new HashMap<String,Object>();

    private void onMatchScore(TennisMatchScore jsonBean) {
        if(jsonBean!=null) {
            // An event whose first set is missing or 0:0 goes no further.
            if(isZeroScore(jsonBean)) return;
            checkMatchScore(jsonBean);
        }

    }
    /**
     * Returns true when period1 is null or both sides have 0 in it. For example, 0:0 gives true
     * and 1:0 gives false.
     */
    private boolean isZeroScore(TennisMatchScore jsonBean) {
        TennisMatchScore.PeriodBean period1 = jsonBean.getPeriod1();
        if (period1 == null) return true;

        int team1 = period1.getTeam1();
        int team2 = period1.getTeam2();

        return team1 == 0 && team2 == 0;
    }



    private void onStatus(PsStatus item) {
        if (item != null) updateMatchStatus(item);
    }
    private void onTennisballScore(TennisballScore item) {
        if (item != null)onTennisScore(item);
    }


    private boolean statusChanged;

    public HashMap<String,Object> getCache() {
        return cache;
    }

    private void checkMatchScore(TennisMatchScore jsonBean){
        if(jsonBean!=null) {

            if(jsonBean.getSportId() != getSportType()){
                return;
            }

            if(getCurrentMainCache()==null){
                return;
            }
        }
    }


    /**
     * The event is cached before the row lookup, so it is recorded even when the row is gone. A
     * reminder is posted only when the row exists. Remind type 1 posts only for followed rows
     * (focus 1), type 0 posts for every row, and any other type posts nothing.
     */
    private void pushStatusCode(SingleNodeBean ensrure){

        if(ensrure.sportId!=getSportType()){
            return;
        }

        if(getCurrentMainCache()==null){
            return;
        }

        getCache().put("PushScore_" + ensrure.matchId, ensrure);
        SoftReference<MatchScheduleListItemBean> matchListItemSoftReference = getCurrentMainCache().get(ensrure.matchId);
        if(matchListItemSoftReference!=null) {
            MatchScheduleListItemBean matchListItemSoftReferenceBaseBean = matchListItemSoftReference.get();
            // A soft reference may be cleared by the garbage collector under memory pressure. The
            // event is then dropped without any update.
            if (matchListItemSoftReferenceBaseBean == null) return;
            int type = MmkvStore.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
            if(type==1){ //关注提醒
                if(matchListItemSoftReferenceBaseBean.focus == 1){
                    postOrientationChanged(ensrure);
                }
            }
            if(type==0){ //全部提醒
                postOrientationChanged(ensrure);
            }

        }
    }

    /**
     * Codes 501 to 507 become the label for the first through seventh set, and 100 becomes the
     * match-over label. Any other code posts an empty label. A null statusCode posts nothing.
     */
    private void postOrientationChanged(SingleNodeBean ensrure) {
        String phaseName = "";
        SingleNodeBean.SingleNodeStatusCode statusCode = ensrure.statusCode;
        if(statusCode!=null){
            switch (statusCode.code){
                case 501:phaseName = "第一盘";break;
                case 502:phaseName = "第二盘";break;
                case 503:phaseName = "第三盘";break;
                case 504:phaseName = "第四盘";break;
                case 505:phaseName = "第五盘";break;
                case 506:phaseName = "第六盘";break;
                case 507:phaseName = "第七盘";break;
                case 100:phaseName = "比赛结束";break;
            }
        }

        if(statusCode==null) return;
        // Names and scores are passed guest first, then host, followed by the match id.
        PsScore allScore = new PsScore(statusCode.guestTeamName,statusCode.hostTeamName,statusCode.guestTeamScore,statusCode.hostTeamScore,ensrure.matchId);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS",PsScoreTennis.class)
                .post(new PsScoreTennis(allScore,phaseName));
    }

    /**
     * The row is overwritten only when notify ends up true, so a push that is rejected leaves the
     * row's stored scores as the baseline for the next push.
     */
    private void onTennisScore(TennisballScore item) {
        if(item!=null) {
            if(getCurrentMainCache()==null){
                return;
            }
            if(item.getSportId()!=getSportType()){
                return;
            }

            getCache().put("TennisballScore_" + item.matchId, item);
            SoftReference<MatchScheduleListItemBean> matchListItemSoftReference = getCurrentMainCache().get(item.getMatchId());
            if(matchListItemSoftReference!=null){
                MatchScheduleListItemBean matchListItemSoftReferenceBaseBean = matchListItemSoftReference.get();
                if(matchListItemSoftReferenceBaseBean==null) return;

                // Guards against a cache entry that is stored under one id but holds a bean with
                // another.
                if(matchListItemSoftReferenceBaseBean.matchId==(item.getMatchId())){

                    // Each side's old and new values are folded into one comparable key by
                    // ScoreOverlay.encodeKey, host first, then guest. The result is {host key,
                    // guest key, scorer}.
                    int[] array = compareScores(
                            ScoreOverlay.encodeKey(matchListItemSoftReferenceBaseBean.hostGameScore,matchListItemSoftReferenceBaseBean.hostCurrentDisk,matchListItemSoftReferenceBaseBean.hostTeamScore),
                            ScoreOverlay.encodeKey(item.getHostGameScore(),item.getHostCurrentDisk(),item.getHostTeamScore()),
                            ScoreOverlay.encodeKey(matchListItemSoftReferenceBaseBean.guestGameScore,matchListItemSoftReferenceBaseBean.guestCurrentDisk,matchListItemSoftReferenceBaseBean.guestTeamScore),
                            ScoreOverlay.encodeKey(item.getGuestGameScore(),item.getGuestCurrentDisk(),item.getGuestTeamScore()));

                    boolean notify = false;
                    // A scorer found by compareScores always marks the row for refresh. Finished
                    // matches (status 3 or statusCode 100) only skip the reminder.
                    if (array[2] > 0) {
                        if(matchListItemSoftReferenceBaseBean.status==3 || matchListItemSoftReferenceBaseBean.statusCode==100){
                        }else{
                            // The reminder fires only when ScoreOverlay accepts the sum of the two
                            // keys for this match. Which side scored is sent as scorer == 1.
                            if (reminder.isBelowThreshold(array[0] + array[1], matchListItemSoftReferenceBaseBean.matchId, getSportType(), false)) {
                                // PsScore takes the guest key first, then the host key.
                                PsScore allScore = new PsScore(array[1], array[0], matchListItemSoftReferenceBaseBean.matchId, array[2] == 1, array[0] + array[1]);
                                int type = MmkvStore.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                                if(type==1){ //关注提醒
                                    reminder.onTennisScore(allScore, matchListItemSoftReferenceBaseBean.focus == 1);
                                }
                                if(type==0){ //全部提醒
                                    reminder.onTennisScore(allScore, true);
                                }


                            }
                        }
                        notify = true;

                    } else {
                        // With no scorer from compareScores, ScoreOverlay's own comparison
                        // decides. Here the row is refreshed only when a scorer is reported and
                        // the match is not finished.
                        int winCame = reminder.compareScore(array[0], array[1], matchListItemSoftReferenceBaseBean.matchId, getSportType(), false);
                        if (winCame > 0) {
                                if(matchListItemSoftReferenceBaseBean.status==3 || matchListItemSoftReferenceBaseBean.statusCode==100){
                            }else{
                                PsScore allScore = new PsScore(array[1], array[0], matchListItemSoftReferenceBaseBean.matchId, winCame == 1, array[1] + array[0]);
                                int type = MmkvStore.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                                if(type==1){ //关注提醒
                                    reminder.onTennisScore(allScore, matchListItemSoftReferenceBaseBean.focus == 1);
                                }
                                if(type==0){ //全部提醒
                                    reminder.onTennisScore(allScore, true);
                                }

                                notify = true;
                            }
                        }
                    }
                    // Copies the whole pushed state onto the shared bean and then asks for a
                    // redraw with false, unlike the status path, which passes true.
                    if (notify) { // 通知更新
                        //刷新数据
                        matchListItemSoftReferenceBaseBean.hostTeamScore = item.getHostTeamScore();
                        matchListItemSoftReferenceBaseBean.guestTeamScore = item.getGuestTeamScore();
                        // Stored as "host:guest" game scores, for example 3 and 2 give "3:2".
                        matchListItemSoftReferenceBaseBean.gameScore = item.getHostGameScore() + ":" + item.getGuestGameScore();

                        matchListItemSoftReferenceBaseBean.hostGameScore = item.getHostGameScore();
                        matchListItemSoftReferenceBaseBean.guestGameScore = item.getGuestGameScore();
                        matchListItemSoftReferenceBaseBean.isScorePush = true;

                        matchListItemSoftReferenceBaseBean.guestCurrentDisk = item.getGuestCurrentDisk();
                        matchListItemSoftReferenceBaseBean.hostCurrentDisk = item.getHostCurrentDisk();
                        matchListItemSoftReferenceBaseBean.side = item.getSide();
                        matchListItemSoftReferenceBaseBean.statusCode = item.getStatusCode();
                        this.notifyItemChanged(matchListItemSoftReferenceBaseBean,false);
                    }
                }
            }

        }
    }

    /**
     * A status is applied only when the stored timePlayed is at most the pushed one, so an
     * out-of-order older status is ignored. An equal time is still applied.
     */
    private void updateMatchStatus(PsStatus item){
        if(item!=null){
            if(getCurrentMainCache()==null){
                return;
            }
            if(item.getSportId()!=getSportType()){
                return;
            }
            SoftReference<MatchScheduleListItemBean> matchListItemSoftReference = getCurrentMainCache().get(item.getMatchId());
            if(matchListItemSoftReference!=null){

                MatchScheduleListItemBean matchListItemSoftReferenceBaseBean = matchListItemSoftReference.get();
                if(matchListItemSoftReferenceBaseBean==null) return;

                if(matchListItemSoftReferenceBaseBean.matchId==item.getMatchId()){
                    if(matchListItemSoftReferenceBaseBean.timePlayed<=item.getTimePlayed()){
                        matchListItemSoftReferenceBaseBean.timePlayed = item.getTimePlayed();
                        matchListItemSoftReferenceBaseBean.statusCode = item.getStatusCode();
                        matchListItemSoftReferenceBaseBean.statusLable = item.getStatusDesc();
                        matchListItemSoftReferenceBaseBean.status = item.getStatus();
                        notifyItemChanged(matchListItemSoftReferenceBaseBean,true);
                    }
                    // Right after an applied update the statuses match, so this flag is set only
                    // when the update above was skipped and the statuses differ. Once set, it is
                    // never reset here.
                    if (matchListItemSoftReferenceBaseBean.status != item.getStatus()) {
                        if (!statusChanged) {
                            statusChanged = true;
                        }
                    }
                }

            }
        }

    }

    /**
     * Must be paired with release. observeForever keeps these observers, and this instance,
     * subscribed until they are removed.
     */
    public void init() {
        registerObservers();
    }


    public void setReminder(ScoreOverlay reminder) {
        this.reminder = reminder;
    }

    /**
     * Channels: status changes, point scores, set scores and set-status codes. They must stay
     * identical to the keys used in unregisterObservers.
     */
    private void registerObservers() {
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("tennisScore" , TennisballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observeForever(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCodeObserver);



    }

    private void unregisterObservers() {
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("tennisScore" , TennisballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).removeObserver(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCodeObserver);

    }

    /**
     * Unsubscribes first, then empties and nulls both caches and lists. After this, handlers that
     * are still called would return early on the missing main cache.
     */
    public void release() {
        unregisterObservers();
        if(getCurrentMainCache()!=null){
            getCurrentMainCache().clear();
        }
        if(getCurrentExtraCache()!=null){
            getCurrentExtraCache().clear();
        }
        mainCache=null;
        extraCache = null;
        mainList = null;
        extraList = null;
    }

    // 返回 {主队分, 客队分, 得分方(0 无, 1 主队, 2 客队)}
    private int[] compareScores(int oldMain, int updateMain, int oldCame, int updateCame) {

        // Trace with host old→new and guest old→new. Host 5→6 with guest 3→3 gives {6,3,1}. Host
        // 5→5 with guest 3→4 gives {5,4,2}. Host 5→4 gives {5,3,0}. Unchanged 5 and 3 gives
        // {5,3,1}.
        int main = oldMain, came = oldCame, winCame = 0;

        // If either side goes down, the old values are returned with scorer 0, whatever the other
        // side did.
        if(updateMain<oldMain||updateCame<oldCame)
        {
            return new int[]{main,came,winCame};
        }

        if(updateMain>oldMain)
        {
            main=updateMain;
            came=updateCame;
            winCame=1;
        }else if(updateMain<=oldMain)
        {
            if(updateCame>oldCame)
            {
                main=updateMain;
                came=updateCame;
                winCame=2;
            }else
            {
                // Both sides are unchanged here. The scorer still becomes 1 if the host key is
                // positive, otherwise 2 if the guest key is positive, and 0 only when both are 0.
                if(updateMain>0)
                {
                    winCame=1;
                }else if(updateCame>0)
                {
                    winCame=2;
                }

            }
        }

        return new int[]{main,came,winCame};
    }



}
