package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in place with three box-blur passes in each direction, which comes close to a
 * Gaussian blur of the same radius. Plain Java, so it runs on any device.
 */
public class BlurHelper {

    /**
     * Returns the blurred bitmap: the same one when it is mutable, otherwise a mutable copy. A
     * radius below 1 leaves the pixels as they are.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = target.getWidth();
        int height = target.getHeight();
        if (width == 0 || height == 0) {
            return target;
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, reading src and writing dst. Edge
     * pixels are repeated beyond the border.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = src[index(line, clamp(i, length), width, horizontal)];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                int out = src[index(line, clamp(i - radius, length), width, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
