/*
 * Shows a slide-in banner for live football match events on a left or right panel, with matching
 * sound and vibration. setup stores the match id, reads alert preferences from MmkvStore, loads
 * the per-type icons and subscribes to the "eventPhrase" bus bound to the owner's lifecycle. Each
 * incoming event is checked against the match and the five known type ids, turned into a title and
 * detail, and shown on the side chosen by team. The event then restarts that side's five-second
 * hide timer and plays its sound. setup must run before events arrive, or matchId stays 0 and no
 * icons are loaded.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.config2.AppConfig;
import app.log.Logger;
import app.ui.ViewAnimHelper;

public class FootBallEventView extends LinearLayout {

    View rootView;
    Button triggerButton;
    LinearLayout slideLayout;
    private TextView nameView;
    private TextView detailView;
    private ImageView iconView;

    boolean cornerKickWarn; //角球场次告警
    boolean yellowCardWarn;//标准赛时-黄牌-全场

    boolean goalVibration;//标准赛时-进球震动
    boolean redCardVoice;
    boolean redCardVibration;
    String scoreVoiceType;

    /**
     * One handler serves both sides; pending hides are told apart only by the per-side token
     * passed to postAtTime.
     */
    Handler handler = new Handler();
    int matchId = 0;
    /**
     * Keyed by event type id and filled in setup; before that, get returns null and the icon
     * background is cleared.
     */
    Map<Integer, Drawable> eventIcons = new HashMap<>();

    private MatchApi apiHelper = new MatchApi();

    public FootBallEventView(Context context) {
        super(context);
        initViews();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // With attachToRoot true, inflate returns this view itself, so rootView and this are the
        // same object.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.zj5, this, true);

        // Raises both slide panels above their siblings so a banner moving in over other children
        // draws on top.
        rootView.findViewById(R.id.lrl).bringToFront();
        rootView.findViewById(R.id.lrm).bringToFront();

        triggerButton = rootView.findViewById(R.id.lrs);
        triggerButton.setOnClickListener(v -> onButtonClick(v));
    }

    /**
     * Preferences are read once here, so later changes to them take effect only when setup is
     * called again.
     */
    public void setup(LifecycleOwner owner, int matchId) {
        this.matchId = matchId;
        scoreVoiceType = MmkvStore.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        AppConfig.Companion appConfig = AppConfig.Companion;
        goalVibration = MmkvStore.getBooleanOrDefault("FOOTBALL_GOAL_VIBRATION", appConfig.defaultGoalVibration());
        redCardVoice = MmkvStore.getBooleanOrDefault("FOOTBALL_RED_VOICE", appConfig.defaultRedVoice());
        redCardVibration = MmkvStore.getBooleanOrDefault("FOOTBALL_RED_VIBRATION", appConfig.defaultRedVibration());
        cornerKickWarn = MmkvStore.getBooleanOrDefault("f_cornerkick_warn", appConfig.defaultCornerKickWarn());
        yellowCardWarn = MmkvStore.getBooleanOrDefault("f_yellow_card_warn", appConfig.defaultYellowCardWarn());

        eventIcons.put(30, getResources().getDrawable(R.mipmap.ej));//角球
        eventIcons.put(18, getResources().getDrawable(R.mipmap.sf));//黄牌
        eventIcons.put(21, getResources().getDrawable(R.mipmap.e0));//红黄牌
        eventIcons.put(22, getResources().getDrawable(R.mipmap.su));
        eventIcons.put(9, getResources().getDrawable(R.mipmap.la));//进球

        // The observer is tied to owner, so delivery follows that lifecycle and needs no manual
        // removal.
        LiveEventBus.get("eventPhrase", EventPhraseBean.class).observe(owner, this::onEventPhrase);
    }

    private void onEventPhrase(EventPhraseBean data) {
        handleEvent(data);
    }

    // Test trigger: simulates a corner kick event for a random team
    private void onButtonClick(View view) {
        EventPhraseBean eBean = new EventPhraseBean();
        eBean.setMatchId(matchId);
        eBean.setContent("角球第4球");
        // Epoch seconds mod 2 gives 0 or 1, e.g. 1700000001 gives 1 and shows on the left, while 0
        // shows on the right.
        eBean.setTeam((int) ((new Date().getTime() / 1000) % 2));
        eBean.setTypeId(30);
        handleEvent(eBean);
    }

    private void handleEvent(EventPhraseBean eBean) {
        // Events for another match, or a null event, are dropped before any display or sound.
        if (eBean == null || eBean.getMatchId() != matchId) return;

        int team = eBean.getTeam();
        int typeId = eBean.getTypeId();
        // Only corner, yellow, red-yellow, red and goal ids go on; any other type is ignored here.
        if (typeId != 30 && typeId != 18 && typeId != 21 && typeId != 22 && typeId != 9)
            return;
        Logger.debug(" 读取到足球推送事件", eBean);
        //显示text
        String title = "角球";
        String detail = "";
        Drawable icon = eventIcons.get(typeId);
        if (typeId == 30) {
            // Detail is the content with the phrase removed, e.g. "角球第4球" becomes "第4球". The
            // warning flag is checked afterwards, so a disabled alert shows nothing and plays no
            // sound.
            detail = eBean.getContent().replace("角球", "");
            if (!cornerKickWarn) return;
        } else if (typeId == 18) {
            detail = eBean.getContent().replace("黄牌，全场", "");
            if (!yellowCardWarn) return;
            title = "黄牌";
        } else if (typeId == 21) {
            // Red-yellow and red cards have no display preference and are always shown.
            detail = eBean.getContent().replace("黄牌，全场", "");
            title = "红黄牌";
        } else if (typeId == 22) {
            detail = eBean.getContent().replace("红牌，全场", "");
            title = "红牌";
        } else if (typeId == 9) {//进球
            // 3-0
            String sss[] = eBean.getContent2().split("-");
            long home = Long.parseLong(sss[0]);
            long guest = Long.parseLong(sss[1]);
            detail = String.valueOf(home + guest);
            title = "进球";
        } else {
            title = "";
        }
        showEventInfo(team, title, detail, icon);
        //播放声音
        playEventSound(typeId);
    }

    private void showEventInfo(int team, String title, String detail, Drawable icon) {
        // Team 1 uses the left views; every other value falls through to the right views. The view
        // fields are repointed on each event.
        if (team == 1) {
            nameView = rootView.findViewById(R.id.lrb);
            detailView = rootView.findViewById(R.id.lr1);
            iconView = rootView.findViewById(R.id.lrq);
        } else {
            nameView = rootView.findViewById(R.id.lrt);
            detailView = rootView.findViewById(R.id.lr8);
            iconView = rootView.findViewById(R.id.lrp);
        }

        nameView.setText(title);
        detailView.setText(detail);
        iconView.setBackground(icon);

        //执行slide 显示
        animateSlide(team, 1);

        //5s后隐藏
        Object sideToken = rootView.findViewById(team == 1 ? R.id.lrl : R.id.lrm);
        handler.removeCallbacksAndMessages(sideToken);
        // Clearing the pending callback for this side means a new event restarts its 5 s hide
        // timer. A hide pending for the other side is kept.
        handler.postAtTime(() -> resetSide(team), sideToken, SystemClock.uptimeMillis() + 5000);
    }

    //team=1:left slide
    private void animateSlide(int team, int type) { //1:slide in,2: slide out
        // Offsets are in dp. The defaults give the left slide-out from 0 to -102, and any type
        // other than 1 counts as slide-out.
        float fromX = 0, toX = -102;
        if (team == 1) {
            slideLayout = rootView.findViewById(R.id.lrl);
            if (type == 1) { //slide in
                fromX = -102;
                toX = 0;
            }
        } else {
            slideLayout = rootView.findViewById(R.id.lrm);
            if (type == 1) {
                fromX = 102;
                toX = 0;
            } else {
                fromX = 0;
                toX = 102;
            }
        }

        // Converts dp to pixels; at density 3, a left slide-in runs from -305.5 to 0.5, since 0.5
        // is added to both ends.
        float densityScale = getContext().getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(slideLayout, "translationX", new float[]{fromX * densityScale + 0.5f, toX * densityScale + 0.5f});

        AnimatorSet animatorSet = new AnimatorSet();
        // Both slide-in and slide-out take 600 ms.
        animatorSet.setDuration(600);
        animatorSet.play(animator);
        animatorSet.start();
    }

    //播放声音与震动
    private void playEventSound(int typeId) {
        // Corner, yellow and red-yellow share one sound and play it unconditionally, because their
        // display gates already ran in handleEvent.
        if (typeId == 30) { //角球
            ViewAnimHelper.playSound(R.raw.f_goal_corners);
        } else if (typeId == 18) { //黄牌
            ViewAnimHelper.playSound(R.raw.f_goal_corners);
        } else if (typeId == 21) { //红黄牌
            ViewAnimHelper.playSound(R.raw.f_goal_corners);
        } else if (typeId == 22) { //红牌
            // Red card voice and vibration are separate preferences, so either can fire alone.
            if (redCardVoice)
                ViewAnimHelper.playSound(R.raw.f_goal_redcard);
            if (redCardVibration)
                ViewAnimHelper.vibrate4();
        } else if (typeId == 9) { //进球
            int resId = ViewAnimHelper.getVoiceResId(scoreVoiceType);
            // A voice type that maps to resource 0 plays no goal sound, but vibration still
            // follows its own preference.
            if (resId != 0)
                ViewAnimHelper.playSound(resId);
            if (goalVibration)
                ViewAnimHelper.vibrate4();
        }
    }

    /**
     * Runs from the handler five seconds after the side's last event and slides that panel back
     * out.
     */
    private void resetSide(int team) {
        //执行slide 隐藏
        animateSlide(team, 2);
    }

    /**
     * Only delegates to super, so drawing is the same as in LinearLayout.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Only delegates to super, so measurement is the same as in LinearLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
