/*
 * Builds one round group picture from up to five member avatars and hands it to a callback.
 * composeAsync checks the list, then runs a task on BackgroundTaskExecutor. Inside that task,
 * loadBitmaps gets one bitmap per item through loadAvatar. Each comes from the weak-reference URL
 * cache, from a one-character text disk, or from a blocking Glide load with a placeholder
 * fallback, and each gets a white ring. composeBitmap then draws the set onto a 50dp canvas
 * through drawAvatarsLayout. That method stretches and shrinks each avatar, places it with
 * computeOffset and cuts an overlap notch with clipCircle. The static bitmapCache is the only
 * state shared between calls.
 */
package com.talvitia.sports.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionItem;
import com.talvitia.sports.baselib.utils.DensityUtils;

import app.context.AppHolder;
import app.threading.BackgroundTaskExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers only; the one piece of mutable state is the static bitmapCache.
 */
@SuppressWarnings({"unused"})
public class ListHelperT {

    /**
     * 旋转角度
     */
    private static final float[][] rotationAngles = new float[][]{{360},
            {45, 360},
            {120, 0, -120},
            {360, 360, 360, 360},
            {144, 72, 0, -72, -144}};
    // Row count-1 is used for a group of count avatars. Element 0 is each avatar's size as a
    // fraction of the canvas side. Element 1 is a second ratio that computeOffset uses for
    // spacing. For example, two avatars use {0.5, 0.65}.
    private static final float[][] scaleFactors = new float[][]{{0.9f, 0.9f},
            {0.5f, 0.65f},
            {0.45f, 0.8f},
            {0.45f, 0.91f},
            {0.38f, 0.8f}};

    /**
     * 绘制圆形头像
     *
     * @param bitmap 原来的Bitmap
     * @param angle  切割角度
     * @param ratio  间隙比率 0.0 ~1.0 的值
     */
    public static final Bitmap clipCircle(Bitmap bitmap, int width, int height, int angle, float ratio) {
        // ARGB_8888 keeps the parts outside the circle, and the notch, transparent in the result.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);

        // The mask circle is centred at (px, px) with radius px, so only width sets its size. For
        // example, a width of 51 gives Math.round(25.5) = 26.
        final int px = Math.round(width / 2.0f);
        canvas.drawCircle(px, px, px, paint);

        // SRC_IN keeps bitmap pixels only where the white disk was drawn, which gives a circular
        // crop.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // An angle of 360 means "no notch": the avatar stays a full circle.
        if (angle != 360) {
            Matrix matrix = new Matrix();
            // The rotation is about the bitmap centre (integer halves), so the notch turns around
            // the avatar to face its neighbour.
            matrix.setRotate(angle, width / 2, height / 2);
            canvas.setMatrix(matrix);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // CLEAR erases a circle of the same radius centred to the right at x =
            // width*(1.5-ratio). For width 100 and ratio 0.15, the centre is x 135 with radius 50.
            // That removes a crescent from x 85 to 100, so the notch is ratio of the width deep.
            canvas.drawCircle(width * (1.5f - ratio), px, px, paint);
        }
        return outBitmap;
    }

    // Draws text in white on a coloured disk. num is the group size passed by loadAvatar.
    public static Bitmap createTextAvatar(String text, int num) {
        int size;
        // A single avatar gets a 50dp bitmap; any other num gets 20dp.
        if (num == 1) {
            size = 50;
        }else {
            size = 20;
        }
        int startWidth = DensityUtils.getPx(2);
        Bitmap bitmap = Bitmap.createBitmap(DensityUtils.getPx(size),
                DensityUtils.getPx(size),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true); //取消锯齿
        paint.setDither(true); //防抖动
        DensityUtils.getPx(10);
        int textSize;
        // For groups, a white disk is drawn first and then a coloured disk 2dp smaller on top,
        // which leaves a 2dp white ring.
        if (num > 1) {
            textSize = DensityUtils.getPx(10);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2, bitmap.getWidth()/2, paint);
            paint.setColor(Color.parseColor("#e3ac72"));
            canvas.drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2, bitmap.getWidth()/2-startWidth, paint);
        }else {
            textSize = DensityUtils.getPx(25);
            paint.setColor(Color.parseColor("#e3ac72"));
            canvas.drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2, bitmap.getWidth()/2, paint);
        }
        //  设置字体大小
        paint.setTextSize(textSize);
        // x is moved left by half the text size and the baseline is moved down by a third of it,
        // which roughly centres one glyph. For a 40px bitmap and 20px text: x = 20-10 = 10 and y =
        // 20+6 = 26 (integer division).
        float textX = (bitmap.getWidth() / 2) - (textSize  / 2);
        float textY = bitmap.getHeight() / 2 + (textSize / 3);
        paint.setColor(Color.parseColor("#ffffff"));
        //   画字符串
        canvas.drawText(text, textX, textY, paint);
        return bitmap;
    }

    // Values 2 to 5 choose zc2; every other value chooses zby. downloadBitmap passes the item's
    // type here.
    private static int getPlaceholderResId(int num) {
        return num > 1 && num < 6 ? R.drawable.zc2 : R.drawable.zby;
    }

    /**
     * 在后台加载头像并合成为一张图片,完成后回调
     */
    public static void composeAsync(List<SuspensionItem> items, int width, int height, Utils.BitmapCallback<Bitmap> callback) {
        // A null or empty list throws at once on the caller's thread, before any task is queued.
        if (items == null || items.size() <= 0) {
            throw new IllegalArgumentException("url不能为空");
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The loading and drawing steps include blocking Glide get() calls, so they run
                // inside the task, not on the caller's thread.
                ArrayList<Bitmap> bitmaps = loadBitmaps(items, items.size());
                // The callback only fires when at least one avatar loaded and the composite was
                // built. Otherwise nothing is reported.
                if (bitmaps != null && bitmaps.size() > 0 && callback != null) {
                    Bitmap bitmap = composeBitmap(bitmaps, width, height);
                    if (bitmap != null) {
                        callback.onCall(bitmap);
                    }
                }
            }
        };
        BackgroundTaskExecutor.getInstance().execute(task);
    }

    // Maps an avatar URL to its Glide-loaded, circle-cropped bitmap before the ring is added. The
    // weak references let the GC clear entries. Only downloadBitmap writes to it; only
    // getCachedBitmap reads it.
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * 绘制圆形头像
     *
     * @param length 绘制大小
     * @param list   待绘制头像
     */
    public static final void drawAvatars(Canvas canvas, int length, List<Bitmap> list) {
        if (list == null) {
            return;
        }
        // Capped at 5 because the angle and scale tables have five rows. Items past the fifth are
        // not drawn.
        int count = Math.min(list.size(), 5);
        drawAvatarsScaled(canvas, length, list, count, getScaleFactors(count));
    }

    /**
     * 按比例绘制圆形头像
     *
     * @param length       绘制大小
     * @param list         待绘制头像
     * @param scaleFactors 缩放因子
     */
    public static final void drawAvatarsScaled(Canvas canvas, int length, List<Bitmap> list, int count, float[] scaleFactors) {
        // A fixed gap ratio of 0.15 makes each notch 15% of an avatar's width deep.
        drawAvatarsLayout(canvas, length, list, count, scaleFactors, 0.15f);
    }

    /**
     * 按自定义的布局绘制圆形头像
     *
     * @param length       绘制大小
     * @param list         待绘制头像
     * @param scaleFactors 缩放因子
     */
    public static final void drawAvatarsLayout(Canvas canvas, int length, List<Bitmap> list, int count, float[] scaleFactors, float ratio) {
        if (list == null) {
            return;
        }
        // The angle is used per index; 360 entries leave that avatar uncut.
        float[] angles = getRotationAngles(count);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Matrix scaleMatrix = new Matrix();
        // This shared matrix shrinks every avatar to scaleFactors[0] of length.
        scaleMatrix.postScale(scaleFactors[0], scaleFactors[0]);
        // The outer save/restore returns the canvas to its state from before the whole group was
        // drawn.
        canvas.save();

        for (int i = 0; i < count; i++) {
            Bitmap bmp = list.get(i);
            Matrix matrix = new Matrix();
            // First each bitmap is stretched to exactly length × length, then shrunk. For example,
            // length 100, an 80×80 bitmap and three avatars give a scale of 1.25 and then 0.45, so
            // the result is 45×45 px.
            float scaleW = length / (float) bmp.getWidth();
            float scaleH = length / (float) bmp.getHeight();
            matrix.postScale(scaleW, scaleH);
            // The per-avatar save, paired with the restore below, makes each translate start from
            // the origin instead of adding to the last one.
            canvas.save();
            matrix.postConcat(scaleMatrix);

            float[] offset = computeOffset(count, i, length, scaleFactors);
            canvas.translate(offset[0], offset[1]);
            // Filtering is on (true) so the resized bitmap is smoothed.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            if (count == 4) {
                // clipCircle makes the bitmap round and cuts the notch facing the angle for index
                // i.
                canvas.drawBitmap(clipCircle(bmp, bmp.getWidth(), bmp.getHeight(), (int) angles[i], ratio),
                        0,
                        0,
                        paint);
            } else {
                canvas.drawBitmap(clipCircle(bmp, bmp.getWidth(), bmp.getHeight(), (int) angles[i], ratio),
                        0,
                        0,
                        paint);
            }

            canvas.restore();
        }
        canvas.restore();
    }

    // Returns the rotationAngles row for count, in degrees: {360}, {45,360}, {120,0,-120}, four
    // 360s, or {144,72,0,-72,-144}. A count outside 1 to 5 gives null.
    public static float[] getRotationAngles(int count) {
        if (count <= 0 || count > rotationAngles.length) {
            return null;
        }
        return rotationAngles[count - 1];
    }

    // Returns the scale row for count; a count outside 1 to 5 gives null.
    public static float[] getScaleFactors(int count) {
        if (count <= 0 || count > scaleFactors.length) {
            return null;
        }
        return scaleFactors[count - 1];
    }

    private static Bitmap loadAvatar(SuspensionItem item, int width, int height, int num) {
        Bitmap bitmap = null;
        String accountUrl = item.getAvatarUrl();
        // Cached bitmaps are stored without a ring, so a cache hit adds one here, matching the
        // download path.
        bitmap = getCachedBitmap(accountUrl);
        if (bitmap != null) {
            return addRingBorder(bitmap, width);
        }
        try {
            // A string of exactly one character that does not start with "http" is drawn as a text
            // avatar, such as an initial. A null URL falls through to the download path.
            if (accountUrl != null && !accountUrl.startsWith("http") && accountUrl.length() == 1) {
                bitmap = ListHelperT.createTextAvatar(accountUrl, num);
                return bitmap;
            }else {
                int size;
                // Downloads are requested at 40dp for a single avatar and 20dp for a group.
                if (num == 1) {
                    size = DensityUtils.getPx(40);
                }else {
                    size = DensityUtils.getPx(20);
                }
                bitmap = downloadBitmap(accountUrl, size, size, item.getType());
                return bitmap;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static ArrayList<Bitmap> loadBitmaps(List<SuspensionItem> items, int num) {
        ArrayList<Bitmap> list = new ArrayList<>();
        for (SuspensionItem item : items) {
            // items.size() sets each avatar's size mode. Null results are dropped, so the list can
            // be shorter than items, and that changes which layout is drawn.
            Bitmap bitmap = loadAvatar(item, DensityUtils.getPx(50), DensityUtils.getPx(50), items.size());
            if (bitmap != null) {
                list.add(bitmap);
            }
        }
        return list;
    }

    // Returns null when the URL was never cached or the GC has cleared the bitmap.
    private static Bitmap getCachedBitmap(String url) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(url);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    private static Bitmap addRingBorder(Bitmap bitmap, int num) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ringWidth = DensityUtils.getPx(4);
        // The output is a square of the smaller side plus 4dp. For a 40×40 bitmap with a 4dp ring
        // of 8px, it is 48×48 with the bitmap drawn at (4, 4).
        int min = Math.min(width, height) + ringWidth;
        Bitmap newBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, (min - width) / 2, (min - height) / 2, null);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.WHITE);
        // The stroke is centred on radius min/2, so half of it falls outside the canvas. With
        // radius 24 and stroke 8, it spans 20 to 28, and the visible band 20 to 24 surrounds the
        // bitmap edge.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, min / 2, paint);
        return newBitmap;
    }

    /**
     * 将头像列表合成为一张 50dp 大小的 Bitmap
     *
     * @param bitmaps 待合成的头像
     * @return 返回 Bitmap 对象
     */
    private static Bitmap composeBitmap(ArrayList<Bitmap> bitmaps, int width, int height) {
        if (bitmaps.size() < 1 && bitmaps.size() > 9) {
            return null;
        }
        // A null first entry gives no result.
        if (bitmaps.get(0) == null) {
            return null;
        }
        // The output is always a 50dp square, whatever width and height are passed.
        int dstWidth = DisplayUtils.dpToPx(50);
        int dstHeight = DisplayUtils.dpToPx(50);
        Bitmap outBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        drawAvatars(canvas, Math.min(dstWidth, dstHeight), bitmaps);
        return outBitmap;
    }

    private static Bitmap downloadBitmap(String accountUrl, int width, int height, int num) {
        Bitmap bitmap = null;
        try {
            // get() blocks until Glide finishes. circleCrop returns a round bitmap of the
            // requested size.
            bitmap = Glide.with(AppHolder.getContext()).asBitmap().load(accountUrl)
                      .error(getPlaceholderResId(num))
                      .circleCrop()
                      .into(width, height)
                      .get();
            // Only a successful load is cached, keyed by URL, before the ring is added.
            if (bitmap != null) {
                bitmapCache.put(accountUrl, new WeakReference<Bitmap>(bitmap));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the load failed or the URL is empty, the placeholder drawable's bitmap is used.
            // If that drawable is not a BitmapDrawable, bitmap stays null, addRingBorder throws,
            // the exception is caught and null is returned.
            if (bitmap == null || TextUtils.isEmpty(accountUrl)) {
                Drawable drawable = AppHolder.getContext()
                              .getResources()
                              .getDrawable(getPlaceholderResId(num));
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            // Every bitmap returned from here, including placeholders, gets the white ring.
            bitmap = addRingBorder(bitmap, width);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 计算头像的偏移值,数组对应分别对应 [left, top]
     *
     * @param length       绘制区域的大小
     * @param scaleFactors 缩放因子
     */
    public static float[] computeOffset(int count, int index, float length, float[] scaleFactors) {
        // Each result is the top-left translation, in canvas pixels, for avatar index of a
        // count-avatar group. A count outside 1 to 5 gives (0, 0).
        switch (count) {
            case 1:
                return computeOffset1(index, length, scaleFactors);
            case 2:
                return computeOffset2(index, length, scaleFactors);
            case 3:
                return computeOffset3(index, length, scaleFactors);
            case 4:
                return computeOffset4(index, length, scaleFactors);
            case 5:
                return computeOffset5(index, length, scaleFactors);
            default:
                return new float[]{0f, 0f};
        }
    }

    // Centres one avatar. With length 100 and factor 0.9, the avatar is 90 and the offset is (5,
    // 5).
    private static float[] computeOffset1(int index, float length, float[] scaleFactors) {
        float middleLen = length * scaleFactors[0];
        float padding = (length - middleLen) / 2f;
        return new float[]{padding, padding};
    }

    // r1 is the avatar size and r2 is the horizontal step. With length 100: r1 = 50, r2 = 32.5,
    // distance = 8.75. That places index 0 at (8.75, 23.75) and index 1 at (41.25, 23.75), so the
    // two overlap by 17.5.
    private static float[] computeOffset2(int index, float length, float[] scaleFactors) {
        float r1 = length * scaleFactors[0];
        float v = 0.0f;
        float r2 = r1 * scaleFactors[1];
        Log.d("offset2", "x1:" + v + "/y1:" + r2);
        Log.d("offset2", "x2:" + r2 + "/y2:" + r2);
        float distance = (length - r1 - r2) / 2f;
        switch (index) {
            case 0:
                return new float[]{v + distance, r2 - distance};
            case 1:
                return new float[]{r2 + distance, r2 - distance};
            default:
                return new float[]{0f, 0f};
        }
    }

    // One avatar goes on top and two sit below. x1 uses 1/√3 of r1. With length 100: maxLen = 45,
    // r1 = 36, x1 = 15.22, x2 = 56.78, top = 9.5, left = -8.5. The offsets are (27.5, 9.5), (6.72,
    // 45.5) and (48.28, 45.5), which is symmetric about x 50.
    private static float[] computeOffset3(int index, float length, float[] scaleFactors) {
        float maxLen = length * scaleFactors[0];
        float r1 = maxLen * scaleFactors[1];
        float y1 = r1;
        float x1 = y1 - y1 / 1.732050f;
        float x2 = 2f * r1 - x1;
        float top = (length - maxLen - y1) / 2f;
        float left = (length - maxLen) / 2f - r1;
        switch (index) {
            case 0:
                return new float[]{left + r1, top};
            case 1:
                return new float[]{left + x1, top + y1};
            case 2:
                return new float[]{left + x2, top + y1};
            default:
                return new float[]{0f, 0f};
        }
    }

    // A diamond of left, top, right and bottom; top and bottom are shifted right by a fixed 4px.
    // With length 100: r1 = 45, r2 = 40.95, padding = 7.025, padding2 = -13.45. The offsets are
    // (7.03, 33.93), (31.5, 14.05), (47.98, 33.93) and (31.5, 55).
    private static float[] computeOffset4(int index, float length, float[] scaleFactors) {
        float r1 = length * scaleFactors[0];
        float r2 = r1 * scaleFactors[1];
        Log.d("offset4_2", "x1:" + 0.0f + "/y1:" + r2);
        Log.d("offset4_2", "x2:" + r2 + "/y2:" + r2);
        float padding = (length - r1 - r2) / 2f;
        float padding2 = (length - r1) / 2f - r2;
        switch (index) {
            case 0:
                return new float[]{0.0f + padding, r2 - padding};
            case 1:
                return new float[]{r2 + padding2 + 4f, padding * 2f};
            case 2:
                return new float[]{r2 + padding, r2 - padding};
            case 3:
                return new float[]{padding2 + r2 + 4f, r2 + padding * 2f};
            default:
                return new float[]{0f, 0f};
        }
    }

    // offsetHeight, and so radius, is negative: with length 100, maxLen = 38 and offsetHeight =
    // -30.4. The signs below put index 1 up-left, index 2 down-left, index 3 down-right and index
    // 4 up-right, around index 0, which sits above the centre.
    private static float[] computeOffset5(int index, float length, float[] scaleFactors) {
        float maxLen = length * scaleFactors[0];
        float offsetHeight = -maxLen * scaleFactors[1];
        double radius = offsetHeight;
        //<editor-fold desc="半径">
        float x1 = (float) (Math.cos(0.3316125578789226) * radius);
        float y1 = (float) (Math.sin(0.3141592653589793) * radius);
        float x2 = (float) (radius * Math.cos(0.9424777960769379));
        double reverseRadius = -offsetHeight;
        float y2 = (float) (reverseRadius * Math.sin(0.9424777960769379));
        float x3 = (float) (Math.cos(0.9424777960769379) * reverseRadius);
        float y3 = (float) (Math.sin(0.9424777960769379) * reverseRadius);
        float x4 = (float) (reverseRadius * Math.cos(0.3316125578789226));
        float y4 = (float) (Math.sin(0.3141592653589793) * radius);
        //</editor-fold>
        float padding = (length - maxLen - y2 - offsetHeight) / 2f;
        // left = 31 for length 100, so index 0 is centred horizontally.
        float left = (length - maxLen) / 2f;
        switch (index) {
            case 0:
                return new float[]{left + 0.0f, offsetHeight + padding};
            case 1:
                return new float[]{x1 + left, y1 + padding};
            case 2:
                return new float[]{x2 + left, y2 + padding};
            case 3:
                return new float[]{x3 + left, y3 + padding};
            case 4:
                return new float[]{x4 + left, y4 + padding};
            default:
                return new float[]{0f, 0f};
        }
    }

}
