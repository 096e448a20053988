package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.api.data.BasketballPromotionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play-off chart of a basketball season: the entry whose parentId is 0 (or none) is the final (the root), and
 * each entry's two children (by parentId, in lineOrder) are the ties that fed it, linked as top and
 * bottom. A tie shows the games each team won in the series (its BoScore), or else its score. The
 * earliest round is drawn in the left column and the final in the right one; each tie
 * is a box with both teams and their scores, joined to the tie it leads to.
 */
public class PromotionChartBasketballView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Map<BasketballPromotionEntity, float[]> centers = new HashMap<>();

    private BasketballPromotionEntity rootNode;
    private int maxRoundOrder;
    private int chartWidth;
    private int chartHeight;

    public PromotionChartBasketballView(Context context) {
        this(context, null);
    }

    public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setColor(Color.parseColor("#F5F5F5"));
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(11 * density);
    }

    /** The size the chart lays itself out at, in px. */
    public void setSize(int width, int height) {
        chartWidth = width;
        chartHeight = height;
        requestLayout();
    }

    /** Builds the tree from the parentId links and draws it over maxRoundOrder columns. */
    public void setPromotionData(List<BasketballPromotionEntity> list, int maxRoundOrder) {
        this.maxRoundOrder = maxRoundOrder;
        rootNode = null;
        if (list != null) {
            for (BasketballPromotionEntity entity : list) {
                List<BasketballPromotionEntity> children = new ArrayList<>();
                for (BasketballPromotionEntity other : list) {
                    if (other != entity && other.getParentId() != null && other.getParentId().equals(entity.getId())) {
                        children.add(other);
                    }
                }
                Collections.sort(children, (a, b) -> lineOrder(a) - lineOrder(b));
                entity.top = children.size() > 0 ? children.get(0) : null;
                entity.bottom = children.size() > 1 ? children.get(1) : null;
                if ((entity.getParentId() == null || entity.getParentId() == 0) && rootNode == null) {
                    rootNode = entity;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (chartWidth > 0 && chartHeight > 0) {
            setMeasuredDimension(chartWidth, chartHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootNode == null || maxRoundOrder <= 0) {
            return;
        }
        int leaves = countLeaves(rootNode);
        float top = getPaddingTop();
        float slot = (getHeight() - top) / (float) Math.max(leaves, 1);
        float column = getWidth() / (float) maxRoundOrder;
        centers.clear();
        place(rootNode, new int[]{0}, top, slot, column);
        float boxWidth = column * 0.8f;
        float boxHeight = Math.min(slot * 0.9f, textPaint.getTextSize() * 4f);
        for (Map.Entry<BasketballPromotionEntity, float[]> e : centers.entrySet()) {
            float[] c = e.getValue();
            for (BasketballPromotionEntity child : new BasketballPromotionEntity[]{e.getKey().top, e.getKey().bottom}) {
                float[] cc = child == null ? null : centers.get(child);
                if (cc != null) {
                    float midX = (cc[0] + boxWidth / 2 + c[0] - boxWidth / 2) / 2;
                    canvas.drawLine(cc[0] + boxWidth / 2, cc[1], midX, cc[1], linePaint);
                    canvas.drawLine(midX, cc[1], midX, c[1], linePaint);
                    canvas.drawLine(midX, c[1], c[0] - boxWidth / 2, c[1], linePaint);
                }
            }
        }
        for (Map.Entry<BasketballPromotionEntity, float[]> e : centers.entrySet()) {
            BasketballPromotionEntity n = e.getKey();
            float[] c = e.getValue();
            rect.set(c[0] - boxWidth / 2, c[1] - boxHeight / 2, c[0] + boxWidth / 2, c[1] + boxHeight / 2);
            canvas.drawRoundRect(rect, 8, 8, boxPaint);
            float pad = textPaint.getTextSize() / 2;
            drawLine(canvas, n.getTeam1Name(), n.getTeam1BoScore() != null ? n.getTeam1BoScoreNum() : valueOf(n.getTeam1Score()), rect, c[1] - pad / 2, pad);
            drawLine(canvas, n.getTeam2Name(), n.getTeam2BoScore() != null ? n.getTeam2BoScoreNum() : valueOf(n.getTeam2Score()), rect, c[1] + textPaint.getTextSize(), pad);
        }
    }

    private void drawLine(Canvas canvas, String name, int score, RectF box, float y, float pad) {
        String text = TextUtils.isEmpty(name) ? "-" : name;
        String value = String.valueOf(score);
        float valueWidth = textPaint.measureText(value);
        CharSequence shown = TextUtils.ellipsize(text, new android.text.TextPaint(textPaint),
                box.width() - valueWidth - pad * 3, TextUtils.TruncateAt.END);
        canvas.drawText(shown.toString(), box.left + pad, y, textPaint);
        canvas.drawText(value, box.right - pad - valueWidth, y, textPaint);
    }

    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }

    private static int lineOrder(BasketballPromotionEntity entity) {
        return valueOf(entity.getLineOrder());
    }

    private int countLeaves(BasketballPromotionEntity node) {
        if (node.top == null && node.bottom == null) {
            return 1;
        }
        return (node.top == null ? 0 : countLeaves(node.top)) + (node.bottom == null ? 0 : countLeaves(node.bottom));
    }

    /** Puts leaves in the next free slot and each parent halfway between its children. */
    private float place(BasketballPromotionEntity node, int[] nextSlot, float top, float slot, float column) {
        float y;
        if (node.top == null && node.bottom == null) {
            y = top + slot * (nextSlot[0]++ + 0.5f);
        } else {
            float sum = 0;
            int n = 0;
            if (node.top != null) {
                sum += place(node.top, nextSlot, top, slot, column);
                n++;
            }
            if (node.bottom != null) {
                sum += place(node.bottom, nextSlot, top, slot, column);
                n++;
            }
            y = sum / n;
        }
        int col = Math.max(0, Math.min(maxRoundOrder - 1, maxRoundOrder - valueOf(node.getRoundOrder())));
        centers.put(node, new float[]{column * (col + 0.5f), y});
        return y;
    }
}
