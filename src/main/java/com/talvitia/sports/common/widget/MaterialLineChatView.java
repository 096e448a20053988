package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvitia.sports.gsb2.entity.MaterialLineChatViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 有料走势折线图：横轴为日期，纵轴为命中率（type "win"）或回报率（type "RES"），数值按百分比
 * 标在各点上方，纵轴范围取 0 到数据最大值。
 */
public class MaterialLineChatView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public MaterialLineChatView(Context context) {
        this(context, null);
    }

    public MaterialLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#3888FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        dotPaint.setColor(Color.parseColor("#3888FF"));
        axisPaint.setColor(Color.parseColor("#E5E8EE"));
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#959DB0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setData(MaterialLineChatViewData data) {
        labels.clear();
        values.clear();
        if (data != null) {
            List<String> series = MaterialLineChatViewData.SHOW_TYPE_WIN.equals(data.getType())
                    ? data.getWinList() : data.getResponseList();
            List<String> dates = data.getDateList();
            int count = series == null ? 0 : series.size();
            for (int i = 0; i < count; i++) {
                float value;
                try {
                    value = Float.parseFloat(series.get(i));
                } catch (RuntimeException e) {
                    value = 0f;
                }
                values.add(value);
                labels.add(dates != null && i < dates.size() ? dates.get(i) : "");
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = values.size();
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 24 * density;
        float right = getWidth() - getPaddingRight() - 24 * density;
        float top = getPaddingTop() + 24 * density;
        float bottom = getHeight() - getPaddingBottom() - 24 * density;
        if (right <= left || bottom <= top) return;
        float max = 0f;
        for (float v : values) max = Math.max(max, v);
        if (max <= 0f) max = 1f;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        float step = count > 1 ? (right - left) / (count - 1) : 0f;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? left + i * step : (left + right) / 2f;
            float y = bottom - (bottom - top) * Math.max(0f, values.get(i)) / max;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? left + i * step : (left + right) / 2f;
            float y = bottom - (bottom - top) * Math.max(0f, values.get(i)) / max;
            canvas.drawCircle(x, y, 3 * density, dotPaint);
            canvas.drawText(formatValue(values.get(i)) + "%", x, y - 6 * density, textPaint);
            canvas.drawText(labels.get(i), x, bottom + 16 * density, textPaint);
        }
    }

    private static String formatValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
