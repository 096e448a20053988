/*
 * Shows match-event cards that pop in one at a time and then fly away on their own. addEvents
 * queues events and, if the queue was empty, schedules showNext. showNext shows the head event and
 * schedules itself again every 500 ms until the queue is empty. showEvent builds a card with
 * createItemView, keeps at most four cards on screen, sends taps to the newest event's match
 * screen, and may play a sound and vibrate. Each card starts its own delayed exit animation when
 * it is built.
 */
package com.talvitia.sports.gsb3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.AchieveEnum;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.BraleRiaEvent;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.manager.NoticeConfigManager;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

import app.ui2.MatchResources;

import app.context.AppHolder;

public class BraleRiaAnimView extends FrameLayout {

    /**
     * Pending events, oldest first; addEvents appends and showNext consumes from index 0.
     */
    private List<BraleRiaEvent> events;
    /**
     * Built in init without a Looper argument, so it posts to the Looper of the thread that
     * creates the view; release sets it to null, after which addEvents returns early.
     */
    private Handler handler;
    private LinearLayout container;
    private Runnable showNextRunnable;
    /**
     * Constructor context, used only to start match activities on click; sound and vibration use
     * AppUtils.getContext().
     */
    private Context context;

    public BraleRiaAnimView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BraleRiaAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BraleRiaAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The achieving side is chosen by event.getTeam(): 1 means the host, any other value means the
     * away team, and the opposite side's name and score are dimmed. The exit animation starts
     * here, so the card's 3.9 s lifetime counts from creation.
     */
    private View createItemView(BraleRiaEvent event) {
        View itemView = View.inflate(getContext(), R.layout.item_match_push, null);
        ImageView mMatchTypeIconView = itemView.findViewById(R.id.push_iv_match_type);
        TextView mHostNameView = itemView.findViewById(R.id.push_tv_host_name);
        TextView mAwayNameView = itemView.findViewById(R.id.push_tv_away_name);
        TextView mHostScoreView = itemView.findViewById(R.id.push_tv_host_score);
        TextView mAwayScoreView = itemView.findViewById(R.id.push_tv_away_score);
        ImageView mAchieveIconView = itemView.findViewById(R.id.push_iv_achieve);
        TextView mAchieveNameView = itemView.findViewById(R.id.push_tv_achieve_name);
        TextView mAchieveBadgeTeamNameView = itemView.findViewById(R.id.push_tv_achieve_team);
        TextView vsTextView = itemView.findViewById(R.id.push_tv_vs);
        LinearLayout mContainer = itemView.findViewById(R.id.push_ll_container);
        ImageView mHostIconView = itemView.findViewById(R.id.push_iv_host_icon);
        ImageView mAwayIconView = itemView.findViewById(R.id.push_iv_away_icon);

        mContainer.setBackground(ColorUtils2.getDrawable(getContext(), R.drawable.bg_match_push));
        mHostIconView.setImageDrawable(ColorUtils2.getDrawable(getContext(), R.drawable.ic_match_push_team));
        mAwayIconView.setImageDrawable(ColorUtils2.getDrawable(getContext(), R.drawable.ic_match_push_team));
        vsTextView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_skin_push));
        mHostNameView.setText(event.getHostName());
        mAwayNameView.setText(event.getAwayName());
        mHostScoreView.setText(String.valueOf(event.getHostScore()));
        mAwayScoreView.setText(String.valueOf(event.getAwayScore()));

        final int matchType = event.getMatchType();
        final int achieveType = event.getType();
        final int team = event.getTeam();

        MatchEnum matchEnum = MatchEnum.typeOfValue(event.getMatchType());
        // Only these four match types set an icon; any other type keeps the layout's default
        // image.
        switch (matchEnum) {
            case DOTA -> mMatchTypeIconView.setImageResource(R.drawable.ic_match_type_dota);
            case CS -> mMatchTypeIconView.setImageResource(R.drawable.ic_match_type_cs);
            case LOL -> mMatchTypeIconView.setImageResource(R.drawable.ic_match_type_lol);
            case KOG -> mMatchTypeIconView.setImageResource(R.drawable.ic_match_type_kog);
        }

        final int achieveResId = MatchResources.getAchieveBadge(matchType, achieveType);
        // A non-positive id means this match type has no badge for the achievement, so the icon is
        // removed from the layout.
        if (achieveResId > 0) mAchieveIconView.setImageResource(achieveResId);
        else mAchieveIconView.setVisibility(GONE);

        mAchieveNameView.setText(AchieveEnum.getDesc(achieveType));

        // Example: team 1 with host "A" and away "B" shows "A" next to the achievement and dims
        // "B" and its score.
        if (team == 1) {
            mAchieveBadgeTeamNameView.setText(event.getHostName());
            mAwayNameView.setTextColor(0x80FFFFFF);
            mAwayScoreView.setTextColor(0x80FFFFFF);
        } else {
            mAchieveBadgeTeamNameView.setText(event.getAwayName());
            mHostNameView.setTextColor(0x80FFFFFF);
            mHostScoreView.setTextColor(0x80FFFFFF);
        }

        animateOut(itemView);
        return itemView;
    }

    /**
     * The default LayoutTransition makes cards added or removed by showEvent and animateOut
     * animate instead of jumping.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_match_push_anim, this, true);
        container = view.findViewById(R.id.push_ll_list);

        LayoutTransition transition = new LayoutTransition();
        container.setLayoutTransition(transition);

        events = new ArrayList<>();
        handler = new Handler();
        showNextRunnable = () -> showNext();
    }

    /**
     * Shows and drops the head event, then posts itself again, even after the last event; the next
     * run finds the list empty and ends the chain. Example: three events queued at once appear at
     * 0.5 s, 1.0 s and 1.5 s, and the run at 2.0 s stops.
     */
    private void showNext() {
        if (events != null && !events.isEmpty()) {
            BraleRiaEvent event = events.get(0);
            showEvent(event);
            events.remove(0);
            handler.postDelayed(showNextRunnable, 500);
        }
    }

    private void playGoalSound() {
        try {
            // create() returns null if no player can be made, so the check skips playback; each
            // call builds a new player that releases itself on completion.
            MediaPlayer mediaPlayer = android.media.MediaPlayer.create(AppUtils.getContext(), R.raw.f_goal_);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
                mediaPlayer.start(); // no need to call prepare(); create() does that for you
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a 3.5 s delay, the card shrinks horizontally to 30% and slides 400 px up over 400 ms,
     * then removes itself. The set is stored as the view's tag so showEvent can cancel it when it
     * evicts the card early.
     */
    private void animateOut(View view) {

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.3f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "translationY", -400f);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(3500);

        set.setDuration(400);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (container != null) container.removeView(view);
            }
        });

        set.playTogether(scaleAnim, translateAnim);
        set.start();

        view.setTag(set);
    }


    private void showEvent(BraleRiaEvent event) {
        if (event == null || container == null) return;

        View view = createItemView(event);

        final int childCount = container.getChildCount();
        // Caps the list at four cards: before a fifth is added, the oldest one at index 0 is
        // removed and its pending exit animation cancelled.
        if (childCount >= 4) {
            View child = container.getChildAt(0);
            container.removeView(child);

            Object tag = child.getTag();
            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }
        container.addView(view);

        // The listener sits on the whole container and is replaced on every event, so a tap
        // anywhere opens the match of the latest event. A type other than the four listed starts
        // nothing.
        container.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = null;
                if (event.getMatchType() == MatchEnum.CS.code) {
                    intent = new Intent(context, LikeHistoryActivity.class);
                } else if (event.getMatchType() == MatchEnum.DOTA.code) {
                    intent = new Intent(context, MAnchorActivity.class);
                } else if (event.getMatchType() == MatchEnum.KOG.code) {
                    intent = new Intent(context, MatLActivity.class);
                } else if (event.getMatchType() == MatchEnum.LOL.code) {
                    intent = new Intent(context, AnAWebActivity.class);
                }

                if (intent != null) {
                    intent.putExtra("matchId", event.getMatchId());
                    intent.putExtra("battleId", "");
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        // The card is shown either way; sound and vibration follow only when
        // AppHolder.isLaunched() is true and the matching NoticeConfigManager setting is on.
        if (!AppHolder.isLaunched()) {
            return;
        }

        if (NoticeConfigManager.isSoundEnabled()) {
            playGoalSound();
        }
        if (NoticeConfigManager.isVibrateEnabled()) {
            vibrate2();
        }
    }

    /**
     * Vibrates for 300 ms; any exception, including a missing service, is printed and ignored.
     */
    @SuppressLint("MissingPermission")
    private void vibrate2() {
        try {
            Vibrator vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each event in order. A run is scheduled only when an event brings the size to 1,
     * meaning the queue was empty; otherwise a showNext run is already posted and will reach the
     * new events.
     */
    public void addEvents(List<BraleRiaEvent> es) {
        if (es == null || es.isEmpty()) return;
        if (events == null || handler == null || showNextRunnable == null) return;

        for (BraleRiaEvent event : es) {
            events.add(event);
            if (events.size() == 1) {
                handler.removeCallbacks(showNextRunnable);
                handler.postDelayed(showNextRunnable, 500);
            }
        }
    }

    /**
     * Clears the queue and cancels the next showNext; cards already on screen still finish their
     * exit animations.
     */
    public void release() {
        if (events != null) {
            events.clear();
        }
        if (handler != null) {
            handler.removeCallbacks(showNextRunnable);
            handler = null;
            showNextRunnable = null;
        }
    }
}
