/*
 * Keeps baseball rows of a schedule list in step with live event-bus pushes. register subscribes
 * three observers. Status events update the tracked row's play time and status. Score events are
 * compared against the reminder overlay before the row is rewritten and redrawn. Node pushes
 * become a set label plus score posted on another bus channel. Rows are reached through soft
 * references keyed by match id from the base class, so an event for an untracked or collected row
 * is dropped, and clearAll undoes register and releases the held views.
 */
package app.schedule;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.im.entity.BaseballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsScoreTennis;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.SingleNodeBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import app.push.ScoreOverlay;

public class BaseballScoreManager extends BaseScoreManager {
    private static BaseballScoreManager instance;
    /**
     * Must be set through setReminder before a score event that passes the comparison step
     * arrives, since onBaseballScore calls it without a null check.
     */
    protected ScoreOverlay scoreReminder;

    private boolean enabled = true;
    /**
     * Holds the latest payload per match under "BaseballScore_" plus match id for score events and
     * "PushScore_" plus match id for node pushes. The getter hands out this same map.
     */
    private HashMap<String, Object> scoreCache = new HashMap<>();

    public HashMap<String, Object> getScoreCache() {
        return scoreCache;
    }

    public void register() {
        subscribeObservers();
    }

    public void setReminder(ScoreOverlay scoreReminder) {
        this.scoreReminder = scoreReminder;
    }

    private BaseballScoreManager() {

    }

    /**
     * Kept as fields so unsubscribeObservers can pass the identical observer instances that were
     * subscribed; a fresh method reference would not be removed.
     */
    private Observer<PsStatus> statusObserver = this::handleStatus;
    private Observer<BaseballScore> scoreObserver = this::handleScore;

    private void subscribeObservers() {
        LiveEventBus
                .get("status_baseball", PsStatus.class)
                .observeForever(statusObserver);
        LiveEventBus
                .get("baseballScore", BaseballScore.class)
                .observeForever(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(nodeObserver);

    }

    /**
     * Lazily creates the single instance with a double null check around a synchronized block.
     */
    public static BaseballScoreManager getInstance() {
        if (instance == null) {
            synchronized (FootballScoreManager.class) {
                if (instance == null) {
                    instance = new BaseballScoreManager();
                }
            }
        }
        return instance;
    }


    /**
     * 根据状态码生成盘数描述并发送比分详情
     */
    private void postScoreDetail(SingleNodeBean bean) {
        String statusBar = "";
        SingleNodeBean.SingleNodeStatusCode statusCode = bean.statusCode;
        if (statusCode != null && (statusCode.code == 301 || statusCode.code == 302 || statusCode.code == 303 || statusCode.code == 304 || statusCode.code == 305 || statusCode.code == 306 || statusCode.code == 307 || statusCode.code == 308 || statusCode.code == 309 || statusCode.code == 310
                || statusCode.code == 311 || statusCode.code == 312 || statusCode.code == 313 || statusCode.code == 314 || statusCode.code == 315 || statusCode.code == 316
                || statusCode.code == 317 || statusCode.code == 318 || statusCode.code == 319 || statusCode.code == 320 || statusCode.code == 100)) {
            switch (statusCode.code) {
                case 301:
                    statusBar = "第一盘";
                    break;
                case 302:
                    statusBar = "第二盘";
                    break;
                case 303:
                    statusBar = "第三盘";
                    break;
                case 304:
                    statusBar = "第四盘";
                    break;
                case 305:
                    statusBar = "第五盘";
                    break;
                case 306:
                    statusBar = "第六盘";
                    break;
                case 307:
                    statusBar = "第七盘";
                    break;
                case 308:
                    statusBar = "第八盘";
                    break;
                case 309:
                    statusBar = "第九盘";
                    break;
                case 310:
                    statusBar = "第十盘";
                    break;
                case 311:
                    statusBar = "第十一盘";
                    break;
                case 312:
                    statusBar = "第十二盘";
                    break;
                case 313:
                    statusBar = "第十三盘";
                    break;
                case 314:
                    statusBar = "第十四盘";
                    break;
                case 315:
                    statusBar = "第十五盘";
                    break;
                case 316:
                    statusBar = "第十六盘";
                    break;
                case 317:
                    statusBar = "第十七盘";
                    break;
                case 318:
                    statusBar = "第十八盘";
                    break;
                case 319:
                    statusBar = "第十九盘";
                    break;
                case 320:
                    statusBar = "第二十盘";
                    break;
                case 100:
                    statusBar = "比赛结束";
                    break;
            }
        }
        if (statusCode == null) {
            return;
        }
        // Guest name and score are passed ahead of host name and score.
        PsScore psScore = new PsScore(
                statusCode.guestTeamName,
                statusCode.hostTeamName,
                statusCode.guestTeamScore,
                statusCode.hostTeamScore,
                bean.matchId
        );
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class).post(new PsScoreTennis(psScore, statusBar));
    }

    private void unsubscribeObservers() {
        LiveEventBus
                .get("status_baseball", PsStatus.class)
                .removeObserver(statusObserver);
        LiveEventBus
                .get("baseballScore", BaseballScore.class)
                .removeObserver(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(nodeObserver);

    }

    private boolean statusChanged=false;

    /***
     * 棒球比分
     *
     */
    private void onBaseballScore(BaseballScore score) {
        // The payload is cached only after a live row exists for its match id, so scores for
        // matches not on screen are not kept.
        if (score == null || getItemRefs() == null) {
            return;
        }

        SoftReference<MatchScheduleListItemBean> softRef = getItemRefs().get(score.getMatchId());
        if (softRef == null) {
            return;
        }

        MatchScheduleListItemBean bean = softRef.get();
        if (bean == null) {
            return;
        }
        getScoreCache().put("BaseballScore_" + score.matchId, score);
        if (bean.matchId != score.getMatchId()) {
            return;
        }

        int currentHostScore = MatchScheduleUtils.getCurrentScore(bean, true);
        int currentGuestScore = MatchScheduleUtils.getCurrentScore(bean, false);

        // The four encoded current-set/score pairs (row host, pushed host, row guest, pushed
        // guest) are reduced to a list. Index 2 is a change level, and indexes 0 and 1 are the two
        // scores used for the reminder.
        List<Integer> scores = MatchScheduleUtils.pickScoresAsList(
                ScoreOverlay.encodeKeyPair(bean.getHostCurrentDisk(), currentHostScore),
                ScoreOverlay.encodeKeyPair(score.getHostCurrentDisk(), score.getHostTeamScore()),
                ScoreOverlay.encodeKeyPair(bean.getGuestCurrentDisk(), currentGuestScore),
                ScoreOverlay.encodeKeyPair(score.getGuestCurrentDisk(), score.getGuestTeamScore())
        );
        if (scores == null || scores.size() < 3) {
            return;
        }
        boolean isScoreChanged = false;
        int level = scores.get(2);

        // A positive level marks the score as changed whether or not a reminder is shown. A
        // reminder is skipped once the row's status is 3 or its status code is 100.
        if (level > 0) {
            isScoreChanged = true;

            if ((bean.getStatus() != 3 && bean.getStatusCode() != 100) && scoreReminder.isBelowThreshold(scores.get(0) + scores.get(1), bean.getMatchId(), getSportType(), false)) {

                PsScore psScore = new PsScore(scores.get(0), scores.get(1), bean.getMatchId(), level == 1, scores.get(0) + scores.get(1));
                // Reminder mode from storage, default 0. Mode 0 always reminds with the flag true.
                // Mode 1 reminds with the flag set only for a focused row. Any other mode shows
                // nothing, but the row update below still happens.
                int type = MmkvStore.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                if (type == 1) {
                    //智能
                    scoreReminder.onBaseballScore(psScore, bean.focus == 1);
                }
                if (type == 0) {
                    //全部
                    scoreReminder.onBaseballScore(psScore, true);
                }
            }

        } else {
            // With no level, the reminder overlay's own comparison decides; a positive result
            // counts as a change, and a result of 1 marks the score as the first kind, like level
            // 1 above.
            int result = scoreReminder.compareScore(scores.get(0), scores.get(1), bean.getMatchId(), getSportType(), false);
            if (result > 0 && bean.getStatus() != 3 && bean.getStatusCode() != 100) {
                isScoreChanged = true;
                // Scores are passed here as index 1 then index 0, the reverse of the level branch.
                PsScore psScore = new PsScore(scores.get(1), scores.get(0), bean.getMatchId(), result == 1, scores.get(1) + scores.get(0));
                int type = MmkvStore.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                if (type == 1) {
                    //智能
                    scoreReminder.onBaseballScore(psScore, bean.focus == 1);
                }
                if (type == 0) {
                    //全部
                    scoreReminder.onBaseballScore(psScore, true);
                }

            }
        }

        // Unchanged scores leave the row untouched and trigger no redraw.
        if (!isScoreChanged) {
            return;
        }
        int hostCurrentDiskScore = scores.get(3);
        // Row fields are copied from the push only when index 3 is positive. The row is redrawn
        // either way once a change was detected. Empty game scores are stored as "".
        if (hostCurrentDiskScore > 0) {
            bean.setHostTeamScore(score.getHostTeamScore());
            bean.setGuestTeamScore(score.getGuestTeamScore());
            String hostGameScore = score.getHostGameScore();
            String guestGameScore = score.getGuestGameScore();
            bean.isScorePush = true;
            bean.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
            bean.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);
            bean.setGuestCurrentDisk(score.getGuestCurrentDisk());
            bean.setHostCurrentDisk(score.getHostCurrentDisk());
            bean.setSide(score.getSide());
            bean.setStatusCode(score.getStatusCode());
        }
        notifyItemChanged(bean, false);
    }

    private Observer nodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean singleNodeBean) {
            // A stored switch, on by default, can turn off all node-push handling.
            boolean isOpenScore = MmkvStore.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
            if (singleNodeBean != null && isOpenScore) {
                onPushScore(singleNodeBean);
            }
        }
    };

    /***
     * 推送比分
     *
     */
    private void onPushScore(SingleNodeBean singleNodeBean) {
        // Only pushes whose sport id equals getSportType are handled, and they are cached before
        // the row lookup, so unlike score events they are kept even with no visible row.
        if (singleNodeBean.sportId != getSportType() || getItemRefs() == null) {
            return;
        }
        getScoreCache().put("PushScore_" + singleNodeBean.matchId, singleNodeBean);
        SoftReference<MatchScheduleListItemBean> softRef = getItemRefs().get(singleNodeBean.matchId);
        if (softRef == null) {
            return;
        }

        MatchScheduleListItemBean bean = softRef.get();
        if (bean == null) {
            return;
        }

        // Same reminder mode as score events: mode 0 posts for every row, mode 1 only for focused
        // rows, and other modes post nothing.
        int type = MmkvStore.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        if (type == 1 && bean.focus == 1) {
            postScoreDetail(singleNodeBean);
        }
        if (type == 0) {
            postScoreDetail(singleNodeBean);
        }
    }

    private void onStatusChanged(PsStatus status) {
        if (status == null || getItemRefs() == null) {
            return;
        }
        if (status.getSportId() != getSportType()) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softRef = getItemRefs().get(status.getMatchId());
        if (softRef == null) {
            return;
        }

        MatchScheduleListItemBean bean = softRef.get();
        if (bean == null) {
            return;
        }
        if (bean.matchId != status.getMatchId()) {
            return;
        }
        // Only a push with play time equal to or later than the row's is applied. For example, a
        // row at 120 accepts 120 or 150 but ignores 90, so out-of-order events cannot roll the
        // clock back.
        Long timePlayed = (long) bean.getTimePlayed();
        if ((timePlayed != null ? timePlayed : 0L) <= status.getTimePlayed()) {
            bean.setTimePlayed(status.getTimePlayed());
            bean.setStatusCode(status.getStatusCode());
            bean.setStatusLable(status.getStatusDesc());
            notifyItemChanged(bean, true);
        }

        if (bean.getStatus() != status.getStatus()) {
            if (!statusChanged) {
                statusChanged = true;
            }
        }
    }

    /**
     * Unsubscribes first so no event reaches the row maps or adapter after they are cleared and
     * nulled. register must be called again to resume updates.
     */
    public void clearAll() {
        unsubscribeObservers();
        if (getItemRefs() != null) {
            getItemRefs().clear();
        }
        if (getPendingItems() != null) {
            getPendingItems().clear();
        }
        this.adapter = null;
        this.recyclerView = null;
        this.context = null;
        this.lifecycleOwner = null;
    }

    @Override
    public int getSportType() {
        // Compared with the sport id of incoming status and node events and passed to the reminder
        // overlay.
        return 3;
    }

    private void handleStatus(PsStatus status) {
        onStatusChanged(status);
    }


    private void handleScore(BaseballScore score) {
        onBaseballScore(score);
    }
}
