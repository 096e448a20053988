package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb3.model.dota.EconomicXp;

import java.util.ArrayList;
import java.util.List;

/**
 * Economy and experience curve of a Dota/LoL game: the host's gold lead (and xp lead) over the
 * minutes, above the middle line when the host leads, below when the away team does. The team
 * names are drawn at the top and bottom edge.
 */
public class CurveView extends View {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint xpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<EconomicXp> dataList = new ArrayList<>();
    private String hostName = "";
    private String awayName = "";

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#FFE3E6EC"));
        axisPaint.setStrokeWidth(density);
        goldPaint.setColor(Color.parseColor("#FFFFB400"));
        goldPaint.setStyle(Paint.Style.STROKE);
        goldPaint.setStrokeWidth(2 * density);
        xpPaint.setColor(Color.parseColor("#FF1E88E5"));
        xpPaint.setStyle(Paint.Style.STROKE);
        xpPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#FF999999"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<EconomicXp> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        invalidate();
    }

    public void clear() {
        dataList.clear();
        invalidate();
    }

    public void setTeamNames(String hostName, String awayName) {
        this.hostName = hostName == null ? "" : hostName;
        this.awayName = awayName == null ? "" : awayName;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float mid = height / 2f;
        canvas.drawLine(0, mid, width, mid, axisPaint);
        canvas.drawText(hostName, 0, textPaint.getTextSize(), textPaint);
        canvas.drawText(awayName, 0, height - textPaint.descent(), textPaint);
        if (dataList.size() < 2) {
            return;
        }
        int maxTime = 1;
        int maxLead = 1;
        for (EconomicXp point : dataList) {
            maxTime = Math.max(maxTime, point.getTime());
            maxLead = Math.max(maxLead, Math.max(Math.abs(point.getGoldDiff()), Math.abs(point.getXpDiff())));
        }
        Path gold = new Path();
        Path xp = new Path();
        for (int i = 0; i < dataList.size(); i++) {
            EconomicXp point = dataList.get(i);
            float x = width * point.getTime() / maxTime;
            float goldY = mid - (mid * 0.9f) * point.getGoldDiff() / maxLead;
            float xpY = mid - (mid * 0.9f) * point.getXpDiff() / maxLead;
            if (i == 0) {
                gold.moveTo(x, goldY);
                xp.moveTo(x, xpY);
            } else {
                gold.lineTo(x, goldY);
                xp.lineTo(x, xpY);
            }
        }
        canvas.drawPath(xp, xpPaint);
        canvas.drawPath(gold, goldPaint);
    }
}
