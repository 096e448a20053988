/*
 * Draws a two-team statistics comparison. Two horizontal bars are split by each team's share of
 * attacks and of danger attacks, each with a title and counts above it. On each side sit three
 * icon columns with counts underneath. setContrastSoccerBean copies counts from a
 * FootballStatisticsSoccer into int fields and requests a redraw, and onDraw reads only those
 * fields plus the paints and icons built once in initPaints. Team 1 is drawn on the left and team
 * 2 on the right throughout. applySkin only redraws, because onDraw resolves most colors through
 * ColorUtils2 on every pass.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import skin.SkinAware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.im.entity.FootballStatisticsSoccer;
import com.talvitia.sports.gsb.R;
import skin.ColorUtils2;

public class FootballMatchContrastSoccerView extends View implements SkinAware {

    private Paint linePaint;
    private Paint textPaint;
    private Paint bitmapPaint;

    private Rect textBounds;

    private int spareValue1 = 0;
    private int spareValue2 = 0;
    private int spareValue3 = 0;

    private int attackTeam1 = 0;
    private int attackTeam2 = 0;
    private int dangerAttackTeam1 = 0;
    private int dangerAttackTeam2 = 0;
    private int yellowCardsTeam1 = 0;
    private int yellowCardsTeam2 = 0;
    private int redCardsTeam1 = 0;
    private int redCardsTeam2 = 0;
    private int cornerKicksTeam1 = 0;
    private int cornerKicksTeam2 = 0;

    /**
     * Decoded once in initPaints; applySkin does not reload them.
     */
    private Bitmap attackIcon;
    private Bitmap dangerIcon;
    private Bitmap cardIcon;

    public FootballMatchContrastSoccerView(Context context) {
        this(context, null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Adds 0.5 px after scaling and keeps the fraction, so 65 dp at density 1 yields 65.5 px.
     */
    private float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    private float sp2px(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(4));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        // Initial color only, because onDraw sets the text color again before each piece of text.
        textPaint.setColor(getResources().getColor(R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        textBounds = new Rect();


        attackIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.q5);
        dangerIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.zo);
        cardIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.zf);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The origin moves to the view center. The attack bar lies on y = 0 and the danger bar 30
        // dp below it, and the icons and the count row are placed from the same origin.
        canvas.translate(getWidth() / 2, getHeight() / 2);

        //画进攻
        String title = "进攻";
        // The title is measured with the paint as the previous steps left it, before its style is
        // reset below. Its width sets how far the counts sit from the centered title.
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        int titleWidth = textBounds.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, 0, -dp2px(5), textPaint);

        // Counts of zero or below are shown as "0".
        String valueLeft = "0";
        String valueRight = "0";
        if (attackTeam1 > 0) {
            valueLeft = String.valueOf(attackTeam1);
        }
        if (attackTeam2 > 0) {
            valueRight = String.valueOf(attackTeam2);
        }
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_4c3b00));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Counts sit 18 dp outside the title edges. The left one is right-aligned and the right
        // one left-aligned, so they grow outward.
        canvas.drawText(valueLeft, -titleWidth / 2 - dp2px(18), -dp2px(5), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(valueRight, titleWidth / 2 + dp2px(18), -dp2px(5), textPaint);

        // The split point divides the 130 dp bar by team 1's share. At density 1 with 30 to 10,
        // startX is -65.5 and dp2px(130) is 130.5, so centerX = -65.5 + 130.5 * 0.75 ≈ 32.4. The
        // guard keeps the divisor from being zero when both counts are zero.
        if (attackTeam1 > 0 || attackTeam2 > 0) {
            float top = 0;
            float startX = -dp2px(65);
            float centerX = startX + dp2px(130) * 1f * attackTeam1 / (attackTeam1 + attackTeam2);
            float endX = dp2px(65);
            // The leading team's segment is colored and the other segment grey. The colored one is
            // drawn second, so its round cap covers the join. A tie goes to the else branch and
            // colors the left side.
            if (attackTeam1 < attackTeam2) {
                linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX, top, centerX, top, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                canvas.drawLine(centerX, top, endX, top, linePaint);
            } else {
                linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(centerX, top, endX, top, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX, top, centerX, top, linePaint);
            }
        } else {
            // With no counts, both halves are grey and meet near the center.
            float top = 0;
            float startX = -dp2px(65);
            float centerX = startX + dp2px(130) * 1f / 2;
            float endX = dp2px(65);
            linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX, top, centerX, top, linePaint);
            linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(centerX, top, endX, top, linePaint);
        }


        //画危险进攻
        title = AppUtils.getString2(R.string.ah);
        // The second row sits 30 dp lower, and this one offset moves both its text and its bar.
        float offset = dp2px(30);
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        titleWidth = textBounds.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, 0, -dp2px(5) + offset, textPaint);

        valueLeft = "0";
        valueRight = "0";
        if (dangerAttackTeam1 > 0) {
            valueLeft = String.valueOf(dangerAttackTeam1);
        }
        if (dangerAttackTeam2 > 0) {
            valueRight = String.valueOf(dangerAttackTeam2);
        }
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_4c3b00));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Here the counts sit only 7 dp from the title edges.
        canvas.drawText(valueLeft, -titleWidth / 2 - dp2px(7), -dp2px(5) + offset, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(valueRight, titleWidth / 2 + dp2px(7), -dp2px(5) + offset, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_802c2a29_e6ffffff));

        if (dangerAttackTeam1 > 0 || dangerAttackTeam2 > 0) {
            float top = offset;
            float startX = -dp2px(65);
            float centerX = startX + dp2px(130) * 1f * dangerAttackTeam1 / (dangerAttackTeam1 + dangerAttackTeam2);
            float endX = dp2px(65);
            if (dangerAttackTeam1 < dangerAttackTeam2) {
                linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX, top, centerX, top, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                canvas.drawLine(centerX, top, endX, top, linePaint);
            } else {
                linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(centerX, top, endX, top, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX, top, centerX, top, linePaint);
            }
        } else {
            float top = offset;
            float startX = -dp2px(65);
            float centerX = startX + dp2px(130) * 1f / 2;
            float endX = dp2px(65);
            linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX, top, centerX, top, linePaint);
            linePaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(centerX, top, endX, top, linePaint);
        }

        // Added to a 22 dp gap below, so the count row starts 30 dp under the center, beneath the
        // icons.
        float iconHeight = dp2px(8);

        //画icon
        //左边绘制
        canvas.drawBitmap(cardIcon, -dp2px(90) - cardIcon.getWidth() / 2, -cardIcon.getHeight() / 2, bitmapPaint);
        // Each icon is centered horizontally on its column, 90, 120 or 150 dp from the center, and
        // vertically on y = 0. The icon at 150 dp is raised a further 1 dp, and the right side
        // mirrors the left at positive x.
        canvas.drawBitmap(dangerIcon, -dp2px(120) - dangerIcon.getWidth() / 2, -dangerIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(attackIcon, -dp2px(150) - attackIcon.getWidth() / 2, -attackIcon.getHeight() / 2 - dp2px(1), bitmapPaint);

        //右边绘制
        canvas.drawBitmap(cardIcon, dp2px(90) - cardIcon.getWidth() / 2, -cardIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(dangerIcon, dp2px(120) - dangerIcon.getWidth() / 2, -dangerIcon.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(attackIcon, dp2px(150) - attackIcon.getWidth() / 2, -attackIcon.getHeight() / 2 - dp2px(1), bitmapPaint);

        //画文字
        float toffset = dp2px(22) + iconHeight;
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_74829B_99FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Each count string falls back to "0" when its field is zero or negative.
        String yellow1 = "0";
        String yellow2 = "0";
        String red1 = "0";
        String red2 = "0";
        String corner1 = "0";
        String corner2 = "0";

        if (yellowCardsTeam1 > 0) {
            yellow1 = String.valueOf(yellowCardsTeam1);
        }

        if (redCardsTeam1 > 0) {
            red1 = String.valueOf(redCardsTeam1);
        }

        if (cornerKicksTeam1 > 0) {
            corner1 = String.valueOf(cornerKicksTeam1);
        }

        if (yellowCardsTeam2 > 0) {
            yellow2 = String.valueOf(yellowCardsTeam2);
        }

        if (redCardsTeam2 > 0) {
            red2 = String.valueOf(redCardsTeam2);
        }

        if (cornerKicksTeam2 > 0) {
            corner2 = String.valueOf(cornerKicksTeam2);
        }

        // The text height of one count per side sets the baseline for that whole side, placing
        // each number about half its height below toffset.
        textPaint.getTextBounds(yellow1, 0, yellow1.length(), textBounds);
        int yellowHeight = textBounds.height();

        textPaint.getTextBounds(yellow2, 0, yellow2.length(), textBounds);
        int yellowHeight2 = textBounds.height();

        // The count columns line up with the icons above them: the yellow count under the icon at
        // 90 dp, the red count under the one at 120 dp and the corner count under the one at 150
        // dp.
        canvas.drawText(yellow1, -dp2px(90), toffset + yellowHeight / 2, textPaint);
        canvas.drawText(red1, -dp2px(120), toffset + yellowHeight / 2, textPaint);
        canvas.drawText(corner1, -dp2px(150), toffset + yellowHeight / 2, textPaint);

        canvas.drawText(yellow2, dp2px(90), toffset + yellowHeight2 / 2, textPaint);
        canvas.drawText(red2, dp2px(120), toffset + yellowHeight2 / 2, textPaint);
        canvas.drawText(corner2, dp2px(150), toffset + yellowHeight2 / 2, textPaint);
    }

    /**
     * bean must not be null, since it is dereferenced at once. A missing section or a null team
     * value leaves the field's previous value in place rather than resetting it to 0, so counts
     * from an earlier bean can remain. Each value is unboxed only after its null check.
     */
    public void setContrastSoccerBean(FootballStatisticsSoccer bean) {
        FootballStatisticsSoccer.FootballStatisticData attack = bean.getAttack();
        if (null != attack) {
            if (null != attack.getTeam1()) {
                this.attackTeam1 = attack.getTeam1();
            }

            if (null != attack.getTeam2()) {
                this.attackTeam2 = attack.getTeam2();
            }
        }

        FootballStatisticsSoccer.FootballStatisticData dangerAttack = bean.getDangerAttack();
        if (null != dangerAttack) {
            if (null != dangerAttack.getTeam1()) {
                this.dangerAttackTeam1 = dangerAttack.getTeam1();
            }

            if (null != dangerAttack.getTeam2()) {
                this.dangerAttackTeam2 = dangerAttack.getTeam2();
            }
        }

        FootballStatisticsSoccer.FootballStatisticData yellowCards = bean.getYellowCards();
        if (null != yellowCards) {
            if (null != yellowCards.getTeam1()) {
                this.yellowCardsTeam1 = yellowCards.getTeam1();
            }

            if (null != yellowCards.getTeam2()) {
                this.yellowCardsTeam2 = yellowCards.getTeam2();
            }
        }

        FootballStatisticsSoccer.FootballStatisticData redCards = bean.getRedCards();
        if (null != redCards) {
            if (null != redCards.getTeam1()) {
                this.redCardsTeam1 = redCards.getTeam1();
            }

            if (null != redCards.getTeam2()) {
                this.redCardsTeam2 = redCards.getTeam2();
            }
        }

        FootballStatisticsSoccer.FootballStatisticData cornerKicks = bean.getCornerKicks();
        if (null != cornerKicks) {
            if (null != cornerKicks.getTeam1()) {
                this.cornerKicksTeam1 = cornerKicks.getTeam1();
            }

            if (null != cornerKicks.getTeam2()) {
                this.cornerKicksTeam2 = cornerKicks.getTeam2();
            }
        }

        // A single invalidate runs after all fields are set, so the next draw sees the whole
        // updated set of counts.
        invalidate();
    }

    @Override
    public void applySkin() {
        // Only redraws. Text and grey colors are resolved through ColorUtils2 on each draw, while
        // the icons and the colors read through getResources stay as they were.
        postInvalidate();
    }
}
