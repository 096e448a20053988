/*
 * Encodes a string with ZXing to learn its module count, then derives pixel geometry for drawing
 * that code into a square of the given size. The results are the integer pixels per module, the
 * centering offset and rectangles around the finder corners. create does all of the computation
 * and hands the results to a private constructor that only stores them in final fields.
 */
package com.talvitia.sports.utils;

import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeBounds {

  public final int scale;
  public final int margin;
  public final int marginPixels;
  public final int finderSize;
  public final int offsetX;
  public final int offsetY;
  public final Rect outerBounds;
  public final Rect topFinderBounds;
  public final Rect bottomFinderBounds;
  public final int codeSize;
  public final int moduleSize;
  public final int qrWidth;

  public static QrCodeBounds create(String contents,
      int size,
      ErrorCorrectionLevel level,
      int margin) throws Exception {
    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    hints.put(EncodeHintType.ERROR_CORRECTION, level);
    hints.put(EncodeHintType.MARGIN, margin);

    // The matrix holds one cell per module, so its width is the number of modules per side.
    // Encoding failures propagate out of create.
    ByteMatrix input = Encoder.encode(contents, level, hints).getMatrix();
    int qrWidth = input.getWidth();
    // The scale is the number of whole pixels per module that fit the code plus margin modules on
    // each side, and it is at least 1. For example, size 300, qrWidth 25 and margin 2 give 300/29
    // = 10.
    int scale = Math.max(1, size / (qrWidth + 2 * margin));
    int finderSize = 9 * scale;
    // Centres the code, margin excluded: (300 - 25*10)/2 = 25 in the same example. If the scale is
    // forced up to 1 and the code is wider than size, the offset is negative.
    int offsetXY = (size - qrWidth * scale) / 2;

    // The left edge is 7 modules in from the right edge of the code. The right edge equals offset
    // + scale*qrWidth, since scale*(qrWidth-9) + 9*scale reduces to that. In the example the
    // rectangle spans x 205 to 275 and y 25 to 115.
    Rect topFinderBounds = new Rect(
        offsetXY + scale * (qrWidth - 7),
        offsetXY,
        offsetXY + scale * (qrWidth - 9) + finderSize,
        offsetXY + finderSize);

    // The top rectangle with x and y swapped: x 25 to 115 and y 205 to 275 in the example.
    Rect bottomFinderBounds = new Rect(
        offsetXY,
        offsetXY + scale * (qrWidth - 7),
        offsetXY + finderSize,
        offsetXY + scale * (qrWidth - 9) + finderSize);

    // The arguments are positional. The fifth, 7*scale, is stored in finderSize, and the seventh,
    // 9*scale, is stored in codeSize. moduleSize receives scale, and outerBounds is the 9-module
    // square at the top-left corner.
    return new QrCodeBounds(scale, qrWidth, margin, margin * scale, 7 * scale, scale,
        finderSize, offsetXY, offsetXY,
        new Rect(offsetXY, offsetXY, offsetXY + finderSize, offsetXY + finderSize),
        topFinderBounds,
        bottomFinderBounds);
  }

  private QrCodeBounds(int scale, int qrWidth, int margin, int marginPixels, int innerSize,
      int moduleSize,
      int finderSize, int offsetX, int offsetY, Rect outerBounds, Rect topFinderBounds,
      Rect bottomFinderBounds) {
    this.scale = scale;
    this.qrWidth = qrWidth;
    this.margin = margin;
    this.marginPixels = marginPixels;
    this.finderSize = innerSize;
    this.moduleSize = moduleSize;
    this.codeSize = finderSize;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.outerBounds = outerBounds;
    this.topFinderBounds = topFinderBounds;
    this.bottomFinderBounds = bottomFinderBounds;
  }
}
