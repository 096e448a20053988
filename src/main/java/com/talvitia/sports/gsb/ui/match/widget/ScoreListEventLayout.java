package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.match.MatchEventBean;

import java.util.List;

/**
 * Event timeline under a live football row: a 90-minute axis, the part already played filled in,
 * and one mark per event at its minute (host events above the axis, guest events below).
 * timePlayed comes in seconds, as the schedule rows keep it; event times are minutes.
 */
public class ScoreListEventLayout extends FrameLayout {
    private static final int FULL_TIME_MINUTES = 90;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hostPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String hostTeamLogo;
    private String guestTeamLogo;
    private int matchId;
    private long timePlayed;
    private MatchEventBean eventData;

    public ScoreListEventLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ScoreListEventLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreListEventLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#FFE3E6EC"));
        axisPaint.setStrokeWidth(2 * density);
        playedPaint.setColor(Color.parseColor("#FF4CAF50"));
        playedPaint.setStrokeWidth(2 * density);
        hostPaint.setColor(Color.parseColor("#FFF26161"));
        guestPaint.setColor(Color.parseColor("#FF1E88E5"));
        setMinimumHeight((int) (16 * density));
    }

    /**
     * Shows the events of one match; timePlayed is how far the match has got, in seconds. Null events
     * leave just the axis.
     */
    public void setEventData(String hostTeamLogo, String guestTeamLogo, int matchId, long timePlayed, MatchEventBean eventData) {
        this.hostTeamLogo = hostTeamLogo;
        this.guestTeamLogo = guestTeamLogo;
        this.matchId = matchId;
        this.timePlayed = timePlayed;
        this.eventData = eventData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float centerY = getHeight() / 2f;
        float perMinute = width / (float) FULL_TIME_MINUTES;
        canvas.drawLine(left, centerY, left + width, centerY, axisPaint);
        float played = Math.min(FULL_TIME_MINUTES, Math.max(0, timePlayed / 60f)) * perMinute;
        if (played > 0) {
            canvas.drawLine(left, centerY, left + played, centerY, playedPaint);
        }
        if (eventData == null) {
            return;
        }
        float radius = Math.max(2f, getHeight() / 8f);
        drawEvents(canvas, eventData.hostEvents, left, perMinute, centerY - radius * 2, radius, hostPaint);
        drawEvents(canvas, eventData.guestEvents, left, perMinute, centerY + radius * 2, radius, guestPaint);
    }

    private void drawEvents(Canvas canvas, List<MatchEventBean.EventBean> events, float left, float perMinute,
                            float y, float radius, Paint paint) {
        if (events == null) {
            return;
        }
        for (MatchEventBean.EventBean event : events) {
            if (event == null) {
                continue;
            }
            int minute = Math.min(FULL_TIME_MINUTES, Math.max(0, event.time));
            canvas.drawCircle(left + minute * perMinute, y, radius, paint);
        }
    }
}
