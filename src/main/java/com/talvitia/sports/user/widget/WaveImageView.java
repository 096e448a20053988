/*
 * Scrolls an image sideways in an endless loop while the view is attached to a window. The
 * constructor builds a wider bitmap by placing a copy of the image's last screen-width of pixels
 * in front of the full image. Scrolling runs from that strip's right end toward its left end, and
 * at the left end it jumps back to the right end. Both ends show the same pixels, so the jump does
 * not show.
 */
package com.talvitia.sports.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvitia.sports.user.R;

public class WaveImageView extends ImageView {
    Bitmap waveBitmap;
    int scrollInterval = 4;
    int screenWidth;

    public WaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zcb);
        // Takes the rightmost screenWidth columns. createBitmap requires a non-negative x, so the
        // image must be at least as wide as the screen.
        Bitmap headBitmap = Bitmap.createBitmap(originBitmap, originBitmap.getWidth() - screenWidth, 0, screenWidth, originBitmap.getHeight());
        // For example, a 3000-pixel image on a 1080-pixel screen gives a 4080-wide strip. Columns
        // 0 to 1079 repeat original columns 1920 to 2999.
        waveBitmap = Bitmap.createBitmap(originBitmap.getWidth() + headBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        canvas.drawBitmap(headBitmap, 0, 0, null);
        canvas.drawBitmap(originBitmap, headBitmap.getWidth(), 0, null);
        setImageBitmap(waveBitmap);
        // Starts at scrollX 3000 in the example, which shows strip columns 3000 to 4079. These are
        // the same original columns that scrollX 0 shows.
        scrollTo(waveBitmap.getWidth() - screenWidth, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every pending message stops the self-rescheduling loop that onAttachedToWindow
        // started.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Moves scrollX down by 2 pixels every scrollInterval milliseconds. When it
                // reaches 0 or below it resets to the right end, and the loop continues in either
                // branch.
                scrollBy(-2, 0);
                if (getScrollX() <= 0) {
                    scrollTo(waveBitmap.getWidth() - screenWidth, 0);
                    sendEmptyMessageDelayed(0, scrollInterval);
                } else {
                    sendEmptyMessageDelayed(0, scrollInterval);
                }
            }
        }
    };

}
