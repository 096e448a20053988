/*
 * Draws a QR code into a new ARGB bitmap. ZXing encodes the content into a BitMatrix already
 * scaled to the requested size. The background is filled, and each set bit outside the three
 * finder regions is painted as a square cell. The finders are then painted as rounded squares,
 * using geometry that QrCodeBounds computes for the same content, size, level and margin. An
 * optional logo is drawn last over a background-coloured square in the centre. Any failure is
 * logged and yields null.
 */
package com.talvitia.sports.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeGenerator {

    /**
     * 生成带圆角定位符的二维码，可在中间绘制 Logo
     */
    public static Bitmap generateQRCode(
            String content,
            int size,
            ErrorCorrectionLevel ecLevel,
            Bitmap logo,
            @ColorInt int finderColor,
            @ColorInt int dotColor,
            @ColorInt int bgColor) {
        // Null or empty content returns null without logging.
        if (content == null || content.isEmpty()) return null;

        try {
            // 1. 参数准备
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ecLevel);
            // A margin of one module. The same 1 is passed to QrCodeBounds.create so its finder
            // positions line up with the matrix.
            hints.put(EncodeHintType.MARGIN, 1);

            // 计算定位符的几何参数
            QrCodeBounds localBounds = QrCodeBounds.create(content, size, ecLevel, 1);

            // 2. 生成数据矩阵
            MultiFormatWriter writer = new MultiFormatWriter();
            // With size 300 the matrix is normally 300 wide, one bit per pixel. It is wider only
            // when size cannot hold the code's modules plus the margin.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int matrixSize = bitMatrix.getWidth();

            // 3. 创建 Canvas
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint finderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            finderPaint.setColor(finderColor);
            finderPaint.setStyle(Paint.Style.FILL);

            Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(dotColor);
            dotPaint.setStyle(Paint.Style.FILL);

            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(bgColor);
            bgPaint.setStyle(Paint.Style.FILL);

            // Pixels per matrix bit. This is usually 1.0 because the matrix already has the
            // bitmap's width. It falls below 1 when the matrix is wider, which shrinks the code to
            // fit the size-by-size bitmap.
            float cellSize = (float) size / matrixSize;

            // The background goes first, so unset bits, the skipped finder regions and the margin
            // all show bgColor.
            canvas.drawRect(0, 0, size, size, bgPaint);

            // --- 绘制数据点（跳过三个定位符区域） ---
            for (int y = 0; y < matrixSize; y++) {
                for (int x = 0; x < matrixSize; x++) {
                    int limit = localBounds.codeSize;
                    // Three tests against QrCodeBounds: the top-left block below codeSize on both
                    // axes, the top band from the top-right finder's left edge, and the left band
                    // from the bottom-left finder's top edge. Bits there stay background so the
                    // rounded finders drawn later are not overlapped by square cells.
                    boolean isFinderArea = (x < limit && y < limit) ||
                            (x >= localBounds.topFinderBounds.left && y < limit) ||
                            (x < limit && y >= localBounds.bottomFinderBounds.top);

                    if (!isFinderArea && bitMatrix.get(x, y)) {
                        float left = x * cellSize;
                        float top = y * cellSize;
                        canvas.drawRect(left, top, left + cellSize, top + cellSize, dotPaint);
                    }
                }
            }

            // --- 绘制定位符 (使用 localBounds) ---
            drawFinderPattern(canvas, finderPaint, bgPaint, localBounds.outerBounds.left, localBounds.outerBounds.top, localBounds.finderSize, localBounds, FinderPatternPosition.TOP_LEFT);
            // The finders are drawn after the data, each at its bounds' top-left corner with the
            // shared finderSize.
            drawFinderPattern(canvas, finderPaint, bgPaint, localBounds.topFinderBounds.left, localBounds.topFinderBounds.top, localBounds.finderSize, localBounds, FinderPatternPosition.TOP_RIGHT);
            drawFinderPattern(canvas, finderPaint, bgPaint, localBounds.bottomFinderBounds.left, localBounds.bottomFinderBounds.top, localBounds.finderSize, localBounds, FinderPatternPosition.BOTTOM_LEFT);

            // 4. 绘制 Logo
            if (logo != null) {
                // The logo is drawn after everything else, so its backing square hides the modules
                // beneath it. The code then has to decode through its error correction.
                drawLogo(canvas, logo, size, bgPaint);
            }

            return bitmap;

        } catch (Exception e) {
            Log.e("QRCodeGenerator", "generateQRCode: ", e);
            // Encoding fails, for example, when the content is too long for the chosen level. The
            // caller then gets null.
            return null;
        }
    }

    /**
     * 绘制 Logo：在中间画一个背景色方块，再把 Logo 绘制在方块内
     */
    private static void drawLogo(Canvas canvas, Bitmap logo, int totalWidth, Paint bgPaint) {
        float logoSizeRatio = 0.22f;    // Logo 显示大小占整个宽度的比例
        float borderSizeRatio = 0.02f;  // 方块比 Logo 大出来的边框比例
        float logoPadding = totalWidth * borderSizeRatio; // Logo 与方块边缘的总间距

        // 计算正方形区域大小
        float squareSize = totalWidth * logoSizeRatio + totalWidth * borderSizeRatio;

        // 计算正方形在 Canvas 中的位置 (居中)
        float squareLeft = (totalWidth - squareSize) / 2;
        float squareTop = (totalWidth - squareSize) / 2;
        float squareRight = squareLeft + squareSize;
        float squareBottom = squareTop + squareSize;

        // With totalWidth 300: logoPadding is 6, and the square is 66 + 6 = 72 wide at left and
        // top 114. The icon is 66 wide at 117, leaving a 3 px background border on each side.
        RectF squareRect = new RectF(squareLeft, squareTop, squareRight, squareBottom);

        // 1. 绘制背景色方块，遮盖中间的二维码点
        canvas.drawRect(squareRect,bgPaint);

        // 2. 绘制 Logo 图标
        // 计算 Logo 图标区域：正方形区域减去内边距
        float iconSize = squareSize - logoPadding;
        float iconLeft = squareLeft + logoPadding / 2;
        float iconTop = squareTop + logoPadding / 2;

        RectF iconRect = new RectF(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);

        // A null source rect draws the whole logo scaled into iconRect, so a non-square logo is
        // stretched to a square. A null paint draws it with default settings.
        canvas.drawBitmap(logo, null, iconRect, null);
    }

    /**
     * 快捷方式：高容错级别，黑色定位符和数据点，白色背景
     */
    public static Bitmap generateQRCodeWithLogo(String content, Bitmap logo, int size) {
        // Level H gives the most error correction, which leaves room for the centre square that
        // the logo covers.
        return generateQRCode(content, size, ErrorCorrectionLevel.H, logo, Color.BLACK, Color.BLACK, Color.WHITE);
    }

    /**
     * Chooses which outer corner of a finder stays square: the top-right for TOP_LEFT, the
     * top-left for TOP_RIGHT and the bottom-right for BOTTOM_LEFT. The other corners are rounded.
     */
    private enum FinderPatternPosition {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT
    }

    /**
     * 绘制圆角定位符：外框、背景色镂空、中心点
     */
    private static void drawFinderPattern(Canvas canvas, Paint finderPaint, Paint bgPaint,
                                          float left, float top, float size,
                                          QrCodeBounds bounds, FinderPatternPosition position) {
        // Each finder is three concentric rounded squares: the full size in finderColor, a
        // 5-module hole in bgColor, and a 3-module centre in finderColor. They are painted in that
        // order, so each covers the one before. With size 70 and scale 10, the hole is 50 wide at
        // offset 10 and the centre is 30 wide at offset 20. The radii are 28% of each side: 19.6,
        // 14 and 8.4.
        Path outerPath = new Path();
        Path innerPath = new Path();
        Path centerPath = new Path();

        if (position == FinderPatternPosition.TOP_LEFT) {
            // 外部方块：左上、左下、右下圆角
            float outerRadius = size * 0.28f;
            // Radii run clockwise from the top-left as x,y pairs. The zero pair here is the second
            // one, the top-right corner.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size),
                    new float[]{outerRadius, outerRadius, 0f, 0f, outerRadius, outerRadius, outerRadius, outerRadius},
                    Path.Direction.CW);
            canvas.drawPath(outerPath, finderPaint);

            // 中间镂空：5 格，使用背景色
            float innerSize = bounds.scale * 5;
            float innerOffset = (size - innerSize) / 2;
            float iLeft = left + innerOffset;
            float iTop = top + innerOffset;
            float innerRadius = innerSize * 0.28f;
            innerPath.addRoundRect(new RectF(iLeft, iTop, iLeft + innerSize, iTop + innerSize),
                    new float[]{innerRadius, innerRadius, 0f, 0f, innerRadius, innerRadius, innerRadius, innerRadius},
                    Path.Direction.CW);
            // Painting in bgColor punches the hole. The ring comes from drawing order, not from
            // path subtraction.
            canvas.drawPath(innerPath, bgPaint);

            // 中心点：3 格
            float centerSize = bounds.scale * 3;
            float centerOffset = (size - centerSize) / 2;
            float cLeft = left + centerOffset;
            float cTop = top + centerOffset;
            float centerRadius = 0.28f * centerSize;
            centerPath.addRoundRect(new RectF(cLeft, cTop, cLeft + centerSize, cTop + centerSize),
                    new float[]{centerRadius, centerRadius, 0f, 0f, centerRadius, centerRadius, centerRadius, centerRadius},
                    Path.Direction.CW);
            canvas.drawPath(centerPath, finderPaint);
        } else if (position == FinderPatternPosition.TOP_RIGHT) {
            // 外部方块：右上、左下、右下圆角
            float outerRadius = size * 0.28f;
            // The zero pair comes first, so the top-left corner is square.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size),
                    new float[]{0f, 0f, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius},
                    Path.Direction.CW);
            canvas.drawPath(outerPath, finderPaint);

            // 中间镂空：5 格，使用背景色
            float innerSize = bounds.scale * 5;
            float innerOffset = (size - innerSize) / 2;
            float iLeft = left + innerOffset;
            float iTop = top + innerOffset;
            float innerRadius = innerSize * 0.28f;
            innerPath.addRoundRect(new RectF(iLeft, iTop, iLeft + innerSize, iTop + innerSize),
                    new float[]{0f, 0f, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius},
                    Path.Direction.CW);
            canvas.drawPath(innerPath, bgPaint);

            // 中心点：3 格
            float centerSize = bounds.scale * 3;
            float centerOffset = (size - centerSize) / 2;
            float cLeft = left + centerOffset;
            float cTop = top + centerOffset;
            float centerRadius = 0.28f * centerSize;
            centerPath.addRoundRect(new RectF(cLeft, cTop, cLeft + centerSize, cTop + centerSize),
                    new float[]{0f, 0f, centerRadius, centerRadius, centerRadius, centerRadius, centerRadius, centerRadius},
                    Path.Direction.CW);
            canvas.drawPath(centerPath, finderPaint);
        } else if (position == FinderPatternPosition.BOTTOM_LEFT) {
            // 外部方块：左上、右上、左下圆角
            float outerRadius = size * 0.28f;
            // The zero pair comes third, so the bottom-right corner is square.
            outerPath.addRoundRect(new RectF(left, top, left + size, top + size),
                    new float[]{outerRadius, outerRadius, outerRadius, outerRadius, 0f, 0f, outerRadius, outerRadius},
                    Path.Direction.CW);
            canvas.drawPath(outerPath, finderPaint);

            // 中间镂空：5 格，使用背景色
            float innerSize = bounds.scale * 5;
            float innerOffset = (size - innerSize) / 2;
            float iLeft = left + innerOffset;
            float iTop = top + innerOffset;
            float innerRadius = innerSize * 0.28f;
            innerPath.addRoundRect(new RectF(iLeft, iTop, iLeft + innerSize, iTop + innerSize),
                    new float[]{innerRadius, innerRadius, innerRadius, innerRadius, 0f, 0f, innerRadius, innerRadius},
                    Path.Direction.CW);
            canvas.drawPath(innerPath, bgPaint);

            // 中心点：3 格
            float centerSize = bounds.scale * 3;
            float centerOffset = (size - centerSize) / 2;
            float cLeft = left + centerOffset;
            float cTop = top + centerOffset;
            float centerRadius = 0.28f * centerSize;
            centerPath.addRoundRect(new RectF(cLeft, cTop, cLeft + centerSize, cTop + centerSize),
                    new float[]{centerRadius, centerRadius, centerRadius, centerRadius, 0f, 0f, centerRadius, centerRadius},
                    Path.Direction.CW);
            canvas.drawPath(centerPath, finderPaint);
        }
    }

}
