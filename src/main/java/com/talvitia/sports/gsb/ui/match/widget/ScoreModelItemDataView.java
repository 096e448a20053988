/*
 * Binds one match row of the score list: team names and ranks, round label, follow button, live
 * event strip, anchor badge, red and yellow card counts and both scores. It also binds the nested
 * odds grid when the score model flag is on. Views are looked up by id on every bind rather than
 * cached. Bind sets text and visibility on the views it handles, so a recycled row does not show
 * another match's values there. Follow clicks go to the listener set through
 * setOnFollowedClickListener. Red cards and scores animate only for pushed updates.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config2.AppConfig;
import app.config2.PrefsHolder;
import feature.FeatureFlags;
import app.helper.DisplayTextUtils;
import app.route.MatchRouter;
import app.schedule.MatchEventCache;

import com.talvitia.sports.baselib.data.match.MatchEventBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;
import com.talvitia.sports.baselib.utils.DensityUtils;

import skin.ColorUtils2;

public class ScoreModelItemDataView extends LinearLayout {
    /**
     * Read when the follow button is clicked, not when the row is bound, so setting it after bind
     * still takes effect.
     */
    private OnFollowedClickListener listener;

    public ScoreModelItemDataView(Context context) {
        super(context);
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.zs3, this);
    }

    /**
     * Maps null and -1 to an empty string: 3 gives "3", -1 gives "".
     */
    private String toText(Integer value) {
        return value == null || value == -1 ? "" : String.valueOf(value);
    }

    /**
     * Hides the view for zero or negative counts; the old text stays in the view but is not
     * visible.
     */
    private void setCountView(int id, int value) {
        boolean show = value > 0;
        if (show) {
            ((TextView) findViewById(id)).setText(value + "");
        }
        findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // 显示红卡和动画
    private void setRedCardView(int id, int value, MatchScheduleListItemBean m) {
        // The old text is read before it is overwritten, so the animation compares against what
        // the row showed. A hidden view, or empty or unparsable text, counts as 0, so going from
        // nothing to 1 red card can animate.
        TextView textView = findViewById(id);
        String preValue = textView.getText().toString();
        int preValueInt = textView.getVisibility() == View.VISIBLE
                ? ParseUtils.parseIntOrDefault(preValue, 0) : 0;
        boolean show = value > 0;
        if (show) {
            textView.setText(String.valueOf(value));

            // 推送更新且进行中
            if (m.isScorePush && 2 == m.getStatus()) {
                // 比之前的值大才显示动画
                if (value > preValueInt) {
                    ScoreListViewHelper.playScorePushAnimation(textView, m);
                }
            }
        }
        findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void safeSetText(String text, TextView tv) {
        try {
            tv.setText(text);
        } catch (Exception e) {
            tv.setText(text);
        }
    }

    /**
     * position is also passed to ScoreModelDataView.bind as its scoreType, and the value 3 hides
     * the follow button.
     */
    public void bind(MatchScheduleListItemBean m, int position) {
        ShineButton followedView = findViewById(R.id.s5u);
        TextView guestTeamView = findViewById(R.id.sj0);
        TextView hostTeamView = findViewById(R.id.sjt);
        TextView fGuestScoreView = findViewById(R.id.sjc);
        TextView fHostScoreView = findViewById(R.id.sj4);
        ImageView sportIconView = findViewById(R.id.sjr);
        TextView jCRoundView = findViewById(R.id.lcu);
        TextView guestTeamRankView = findViewById(R.id.sja);
        TextView hostTeamRankView = findViewById(R.id.sjs);
        ScoreModelDataView mScoreModeDataView = findViewById(R.id.s5n);

        // INVISIBLE rather than GONE keeps the grid's space, so the row layout does not shift when
        // the flag is off.
        if (FeatureFlags.isScoreModelEnabled()) {
            mScoreModeDataView.setVisibility(View.VISIBLE);
            mScoreModeDataView.bind(m, position);
        } else {
            mScoreModeDataView.setVisibility(View.INVISIBLE);
        }

        //客队排名
        boolean show_rank = AppConfig.bookConfig.isShowRank();
        // An empty rank, or the rank setting turned off, clears the text instead of hiding the
        // view; a rank of "5" shows as "[5]".
        if (TextUtils.isEmpty(m.guestTeamRank) || !show_rank) {
            guestTeamRankView.setText("");
        } else {
            guestTeamRankView.setText("[" + m.guestTeamRank + "]");
        }
        //主队排名
        if (TextUtils.isEmpty(m.hostTeamRank) || !show_rank) {
            hostTeamRankView.setText("");
        } else {
            hostTeamRankView.setText("[" + m.hostTeamRank + "]");
        }
        // When the round is empty the view is hidden; its old text is kept but not shown.
        boolean show_jc_round = !TextUtils.isEmpty(m.getJcRound());
        if (show_jc_round) {
            jCRoundView.setText(m.getJcRound());
        }
        jCRoundView.setVisibility(show_jc_round ? View.VISIBLE : View.GONE);

        safeSetText(DisplayTextUtils.pickDisplayText(
                PrefsHolder.holder.getMode(),
                m.hostTeamName,
                m.tcHostTeamName,
                m.enHostTeamName,
                1,
                0
        ), hostTeamView);

        safeSetText(DisplayTextUtils.pickDisplayText(
                PrefsHolder.holder.getMode(),
                m.guestTeamName,
                m.tcGuestTeamName,
                m.enGuestTeamName,
                1,
                0
        ), guestTeamView);

        // Only focus 1 counts as followed; the same check gates the event strip below.
        boolean isFav = m.focus == 1;

        followedView.setChecked(isFav);
        // Position 3 hides the follow button and, when the team block's params are RelativeLayout
        // params, sets its left margin to 12 dp.
        if (position == 3) {
            followedView.setVisibility(View.GONE);
            LinearLayout llTeam = findViewById(R.id.sju);
            if (llTeam != null && llTeam.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) llTeam.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12.0F);
            }
        } else {
            followedView.setVisibility(View.VISIBLE);
        }
        // A new listener each bind captures this row's match, so a recycled row reports the match
        // bound last.
        followedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowedClick(v, m);
                }
            }
        });

        // 添加进球
        ScoreListEventLayout scoreListEventLayout = findViewById(R.id.sjy);

        // The layout may not contain this view, so the event strip is optional.
        if (null != scoreListEventLayout) {
            // f_Axis 为 true才显示比赛事件
            boolean f_axis = MmkvStore.getBooleanOrDefault("f_Axis", true);
            // The f_Axis preference defaults to true when unset, so events show for playing,
            // followed matches unless it has been turned off.
            if (m.isPlaying() && m.focus == 1 && f_axis) {
                // The cached event, possibly null, is also stored on the match bean before being
                // passed to the layout.
                MatchEventBean event = MatchEventCache.getInstance().get(m.matchId);
                m.matchEventBean = event;
                scoreListEventLayout.setVisibility(View.VISIBLE);
                scoreListEventLayout.setEventData(m.hostTeamLogo, m.guestTeamLogo, m.matchId,  m.timePlayed, event);
            } else {
                scoreListEventLayout.setVisibility(View.GONE);
            }
        }

        ScoreListViewHelper.loadSportIcon(m, sportIconView, getContext());

        ScoreAnchorView anchorView = findViewById(R.id.zgc);
        boolean showAnchor = FeatureFlags.isAnchorEnabled();
        // The anchor badge and sport icon share a slot: when an anchor image exists the icon is
        // INVISIBLE, otherwise the badge is, so the row keeps its width either way.
        if (showAnchor) {
            String anchorImg = m.getAnchorImg();
            boolean exitAnchor = m.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            anchorView.setVisibility(exitAnchor ? VISIBLE : INVISIBLE);
            if (exitAnchor) {
                anchorView.setAnchor(anchorImg);
            }
            if (2 == m.getStatus()) {
                anchorView.stopAnimation(true);
            }
            if (exitAnchor) {
                sportIconView.setVisibility(INVISIBLE);
            } else {
                sportIconView.setVisibility(VISIBLE);
            }
            //锚点被点击
            anchorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchRouter.openMatchTab(getContext(), m.matchId, 1, "直播");
                }
            });
        }

        MatchScheduleTodayStatsResponseItemBean penalty = m.penalty;
        // Without penalty data, or with penalties turned off, all four counts go through
        // setCountView with 0. That hides them, and the red card animation is skipped.
        if (penalty != null && AppConfig.bookConfig.isShowPenalty()) {
            setRedCardView(R.id.sjo, penalty.getHostRed(), m);
            setCountView(R.id.sjn, penalty.getHostYellow());
            setRedCardView(R.id.sjf, penalty.getGuestRed(), m);
            setCountView(R.id.sji, penalty.getGuestYellow());
        } else {
            setCountView(R.id.sjo, 0);
            setCountView(R.id.sjn, 0);
            setCountView(R.id.sjf, 0);
            setCountView(R.id.sji, 0);
        }

        // Per getStatus, status 1 or 4 shows a grey "-" in both branches. Otherwise, status 4 or
        // statusCode 41 or 42 shows "0" for both teams, and all other matches show the computed
        // scores.
        boolean isnull = (4 == m.status || 41 == m.statusCode || 42 == m.statusCode);
        if (!isnull) {
            if (m.getStatus() == 1 || m.getStatus() == 4) {
                fHostScoreView.setText("-");
                fGuestScoreView.setText("-");
                fHostScoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
                fGuestScoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
            } else {
                // A score that is null or -1 shows blank through toText.
                fHostScoreView.setText(toText(ScoreListViewHelper.getTeamScore(true, m)));
                fGuestScoreView.setText(toText(ScoreListViewHelper.getTeamScore(false, m)));
                fHostScoreView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_skin_match_item_txt));
                fGuestScoreView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_skin_match_item_txt));
            }
        } else {
            if (m.getStatus() == 1 || m.getStatus() == 4) {
                fHostScoreView.setText("-");
                fGuestScoreView.setText("-");
                fHostScoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
                fGuestScoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
            } else {
                fHostScoreView.setText("0");
                fGuestScoreView.setText("0");
                fHostScoreView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_skin_match_item_txt));
                fGuestScoreView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_skin_match_item_txt));
            }
        }

        // Only pushed updates on matches with status 2 highlight the scores; other binds keep the
        // colors set above.
        if (m.status == 2 && m.isScorePush) {
            ScoreListViewHelper.highlightChangedScores(fHostScoreView, fGuestScoreView, m);
        }
    }

    /**
     * The item argument is the match captured when the row was last bound.
     */
    public interface OnFollowedClickListener {
        void onFollowedClick(View view, MatchScheduleListItemBean item);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding of follow clicks.
     */
    public void setOnFollowedClickListener(OnFollowedClickListener listener) {
        this.listener = listener;
    }
}
