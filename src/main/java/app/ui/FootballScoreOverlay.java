package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.ScoreBean;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.MatchFollowManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config2.AppConfig;
import app.push.ScoreOverlay;
import app.route.MatchRouter;
import skin.ColorUtils2;

/**
 * Football score overlay of the score list (FootballIndexFragment hands it to FootballScoreManager).
 * Red cards go through the shared overlay; goal pushes show the football goal card (layout zs6)
 * on the same layer. Sport item 1 is football.
 */
public class FootballScoreOverlay extends ScoreOverlay {

    private static final int FOOTBALL = 1;

    private final Activity activity;

    private final Map<Integer, ScoreBean> shownEventScores = new HashMap<>();

    public FootballScoreOverlay(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * True when the recorded total of the match is below total, or nothing is recorded yet.
     */
    public boolean isTotalBelow(int total, int matchId, int item, boolean isGoal) {
        return isBelowThreshold(total, matchId, item, isGoal);
    }

    /**
     * Called for every football score push. A push that repeats the recorded score shows nothing.
     * The card shows only when scanCard is set, the alert may show on the current screen and the
     * display mode allows the match (mode 1 followed matches only, mode 2 none). The scoring side
     * is highlighted; the card leaves after 5 s (the score stays recorded) and a tap opens the match.
     */
    public void onScoreUpdate(PsScore psScore, boolean isHostScore, boolean scanCard) {
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!scanCard) return;
        int matchId = psScore.getMatchId();
        if (hostScores.get(matchId) != null
                && compareScore(psScore.getHostTeamScore(), psScore.getGuestTeamScore(), matchId, FOOTBALL, false) == 0) {
            return;
        }
        int displayMode = AppConfig.book.getDisplayMode();
        if (displayMode == 2 || (displayMode == 1 && !isFollowedMatch(matchId))) return;
        if (!canShow(matchId, FOOTBALL, false, activity)) return;
        // Pushes arrive on a worker thread; the card is built on the main thread.
        AppUtils.postDelayed(() -> showGoalCard(psScore, isHostScore), 0);
    }

    private void showGoalCard(PsScore psScore, boolean isHostScore) {
        View cardView = activity.getLayoutInflater().inflate(R.layout.zs6, null);
        cardView.findViewById(R.id.sh2).setBackground(ColorUtils2.getDrawable(activity, R.drawable.zw8));
        int highlight = activity.getResources().getColor(R.color.color_fcff00);
        TextView scorer = cardView.findViewById(isHostScore ? R.id.lhd : R.id.shs);
        TextView scorerScore = cardView.findViewById(isHostScore ? R.id.sh0 : R.id.she);
        scorer.setTextColor(highlight);
        scorerScore.setTextColor(highlight);
        bindFootballCard(psScore, cardView);
        cardView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                MatchRouter.openMatchTabDefault(activity, psScore.getMatchId(), FOOTBALL);
            }
        });
        AppUtils.postDelayed(() -> dismissView(cardView), 5000L);
        addVisibleView(cardView);
    }

    /**
     * Shows a match event card from the match page (scanCard as in onEventUpdate) and records its
     * score as the last one shown for the match, so a reopened page does not announce it again.
     */
    public void showEvent(EventBean eventBean, boolean scanCard) {
        shownEventScores.put(eventBean.matchId, new ScoreBean(eventBean.homeNum, eventBean.awayNum));
        onEventUpdate(eventBean, scanCard);
    }

    /** The last event score shown for the match through showEvent, or null. */
    public ScoreBean getPenaltyScore(int matchId) {
        return shownEventScores.get(matchId);
    }

    /** Forgets the event score recorded for the match once its page closes. */
    public void removeMatch(int matchId) {
        shownEventScores.remove(matchId);
    }

    private boolean isFollowedMatch(int matchId) {
        List<MatchItem> followed = MatchFollowManager.getInstance().getMatchList(FOOTBALL);
        if (followed == null) return false;
        for (MatchItem item : followed) {
            if (String.valueOf(matchId).equals(item.getMatchId())) return true;
        }
        return false;
    }
}
