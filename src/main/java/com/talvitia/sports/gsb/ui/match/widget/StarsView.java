/*
 * Draws a regular star polygon centred in the view. The number of points, colour, line width and
 * fill or stroke style come from attributes. onMeasure settles the size, onSizeChanged derives the
 * outer and inner radii from the shorter side, and onDraw rebuilds the path from those values on
 * each draw.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

/**
 * 星形绘制图形
 */

public class StarsView extends View {

  //样式
  private int style;

  //颜色
  private int color;
  //边的粗细
  private float edgeLineWidth;
  //星角的个数
  private int starCount;
  //内外切圆半径
  private float outerRadius, innerRadius;

  private int viewWidth;
  private int viewHeight;

  private Paint paint;
  private Path path;
  /**
   * 2 selects stroke; style 1 selects fill.
   */
  private static int defaultStyle = 2;

  public StarsView(Context context) {
    this(context, null);
  }

  public StarsView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context, attrs, defStyleAttr);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;

    // Outer points sit at 95% of half the shorter side and inner points at 50%. For example, a
    // 100×80 view gives radii of 38 and 20.
    outerRadius = Math.min(viewWidth, viewHeight) / 2.0f * 0.95f;
    innerRadius = Math.min(viewWidth, viewHeight) / 2.0f * 0.5f;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = measureSize(widthMeasureSpec);
    int height = measureSize(heightMeasureSpec);

    setMeasuredDimension(width, height);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    //移动元坐标
    canvas.translate(viewWidth / 2, viewHeight / 2);
    //开始画五角星
    drawStars(canvas);
  }

  /**
   * 画五角星
   *
   * @param canvas 画布
   */
  private void drawStars(Canvas canvas) {
    //依次计算外圈大点与内圈小点
    float interval = 360.0f / starCount;
    //初始位置
    float offset = 90.0f;
    // Outer points are interval degrees apart, and each inner point lies halfway between two
    // neighbouring outer points.
    float detal = 180f / starCount;
    //大点位置
    Point point1 = new Point();
    Point point2 = new Point();

    if (path == null) {
      path = new Path();
    }
    //清除所有路径
    path.reset();
    for (int i = 0; i < starCount; i++) {

      int a = 2 * i;
      // The outer angle is offset + (i - 1) * interval. With 5 points, i = 0 gives 18° and i = 1
      // gives 90°, which is the top because y is negated for screen coordinates.
      float angle = i * interval + offset - interval;
      point1.x = (int) (Math.cos(toRadians(angle)) * outerRadius);
      point1.y = (int) -(Math.sin(toRadians(angle)) * outerRadius);
      // The inner angle is offset + (2i - 1) * detal. With 5 points detal is 36, so i = 0 gives
      // 54°, between the outer points at 18° and 90°.
      angle = a * detal + offset - detal;
      point2.x = (int) (Math.cos(toRadians(angle)) * innerRadius);
      point2.y = (int) -(Math.sin(toRadians(angle)) * innerRadius);

      if (i == 0) {
        // The int fields of Point truncate coordinates to whole pixels.
        path.moveTo(point1.x, point1.y);
      }
      path.lineTo(point1.x, point1.y);
      path.lineTo(point2.x, point2.y);
    }
    // close joins the last inner point back to the first outer point.
    path.close();
    canvas.drawPath(path, paint);
  }

  private double toRadians(float angle) {
    return angle / 180f * Math.PI;
  }

  private void initPaint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

    initAttributes(context, attrs, defStyleAttr);

    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    paint = new Paint();
    paint.setAntiAlias(true);

    // Any other style value leaves the Paint at its default style.
    if (style == 1) {
      paint.setStyle(Paint.Style.FILL);
    } else if (style == defaultStyle) {
      paint.setStyle(Paint.Style.STROKE);
    }

    paint.setColor(color);
    paint.setStrokeWidth(edgeLineWidth);
  }

  private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    //默认颜色
    int defaultColor = Color.argb(0xff, 0x00, 00, 00);
    float defaultEdgeLineWidth = dpToPx(context, 1.0f);
    int defaultStyle = StarsView.defaultStyle;
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarsView, defStyleAttr, 0);

      color = typedArray.getColor(R.styleable.StarsView_stv_color, defaultColor);
      int count = typedArray.getInt(R.styleable.StarsView_stv_num, 5);
      // Counts below 2 are raised to 2; when there are no attributes the count is 5.
      starCount = count > 2 ? count : 2;
      edgeLineWidth = typedArray.getDimension(R.styleable.StarsView_stv_edge_line_width, defaultEdgeLineWidth);
      style = typedArray.getInt(R.styleable.StarsView_stv_style, defaultStyle);
      typedArray.recycle();
    } else {
      color = defaultColor;
      edgeLineWidth = defaultEdgeLineWidth;
      style = defaultStyle;
      starCount = 5;
    }
  }

  private int measureSize(int spec) {
    int mode = MeasureSpec.getMode(spec);
    int val = MeasureSpec.getSize(spec);
    int result;
    switch (mode) {
      case MeasureSpec.AT_MOST:
        // AT_MOST is capped at 100px, UNSPECIFIED falls back to 100px, and EXACTLY uses the given
        // size.
        result = Math.min(val, 100);
        break;
      case MeasureSpec.EXACTLY:
        result = val;
        break;
      case MeasureSpec.UNSPECIFIED:
      default:
        result = 100;
    }
    return result;
  }

  public static int dpToPx(Context context, float dpValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 rounds to the nearest pixel; for example, 1dp at density 2.75 gives (int)3.25 =
    // 3.
    return (int) (dpValue * scale + 0.5f);
  }
}
