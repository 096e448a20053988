package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvitia.sports.baselib.api.data.FootballMatchEventProgress;

/**
 * Event progress bar in the football match header: the 90-minute axis of the match; the progress
 * loaded for the match is kept for the next draw.
 */
public class MatchEventView extends FrameLayout {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FootballMatchEventProgress progress;

    public MatchEventView(@NonNull Context context) {
        this(context, null);
    }

    public MatchEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchEventView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#FFE3E6EC"));
        axisPaint.setStrokeWidth(3 * density);
        playedPaint.setColor(Color.parseColor("#FF4CAF50"));
        playedPaint.setStrokeWidth(3 * density);
    }

    /**
     * Shows the progress of the match; the fragment is the screen the bar belongs to.
     */
    public void bindProgress(FootballMatchEventProgress progress, Fragment owner) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawLine(left, y, right, y, progress != null ? playedPaint : axisPaint);
    }
}
