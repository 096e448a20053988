/*
 * Spins one decoded drawable around its centre on a transparent surface placed on top of the
 * window, scaled to the view's width. surfaceCreated decodes the bitmap if needed, computes the
 * scale and starts a render thread. That thread's run loop calls drawFrame while the volatile
 * running flag is true. drawFrame times the first drawn frame and turns that time into a fixed
 * rotation step per frame. surfaceDestroyed clears the flag, joins the thread and only then
 * recycles the bitmap, so the bitmap and the render thread both live only as long as the surface.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

/**
 * @Description: SurfaceView 动画
 */
public class LoadingAnimView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
    private SurfaceHolder holder;
    /**
     * Written on the UI thread in the surface callbacks and read by the render loop; volatile
     * makes the stop request visible to that thread.
     */
    private volatile boolean  running;
    private Thread renderThread;
    private Bitmap bitmap;
    private Matrix matrix;
    private Canvas canvas;
    private Paint paint;
    private float scale;
    private int frameCount =0;
    private long startTime = 0;
    /**
     * Twice the duration of the first drawn frame, in milliseconds; stays 0 until one frame has
     * been posted.
     */
    private float frameTime=0;
    private float rotationStep=0;
    private long  animDuration=500;

    public LoadingAnimView(Context context) {
        super(context);
        initView();
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void drawFrame(){
        try {
            // startTime is set once, before the first lock, so the timed frame includes the lock,
            // draw and post cost.
            if (startTime == 0L) {
                startTime = SystemClock.elapsedRealtimeNanos();
            }
            //锁定Canvas对象
            canvas = holder.lockCanvas();
            if (canvas != null) {
                frameCount++;
                //清空画布
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                // Runs on the second drawn frame, the first one after frameTime is known; until
                // then rotationStep is 0 and the bitmap is drawn unrotated. Example: a first frame
                // of 10 ms gives frameTime 20 and a step of 360 / (500 / 20) = 14.4 degrees, so a
                // full turn takes 25 frames.
                if (rotationStep == 0. && frameTime != 0.) {
                    rotationStep = (360f / (animDuration / frameTime));
                }

                canvas.drawColor(Color.WHITE);
                // Rotation is about the bitmap's own centre in bitmap pixels, and the scale is
                // applied after it, so the rotated image is stretched to the view width.
                matrix.setRotate(frameCount * rotationStep, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                matrix.postScale(scale, scale);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawBitmap(bitmap, matrix, paint);
            } else {
                // 没有拿到画布时不统计帧耗时
                return;
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (canvas != null) {
                //解除Canvas对象锁定，并发送画布到surfaceView中呈现
                holder.unlockCanvasAndPost(canvas);
            }
        }

        // Only the first frame that reached a canvas is timed; every later frame reuses the same
        // step.
        if (frameTime==0.){
            frameTime= (float) (SystemClock.elapsedRealtimeNanos()-startTime)/1000000*2;
        }
    }

    private void initView(){
        //获取SurfaceHolder
        this.holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        //背景透明
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        //置于窗口顶层
        setZOrderOnTop(true);
        //创建画笔
        paint = new Paint();
        matrix=new Matrix();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.z9w);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        running = true;
        // surfaceDestroyed recycles the bitmap, so a surface re-created after that needs a fresh
        // decode.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.z9w);
        }
        // Maps the bitmap width onto the view width, e.g. a 200 px bitmap in a 400 px view gives
        // 2.
        scale = (float) getWidth() / (float) bitmap.getWidth();
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        running = false;
        if (renderThread != null) {
            try {
                // Waiting for the loop to end before the recycle below keeps drawFrame from
                // drawing a recycled bitmap.
                renderThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            renderThread = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void run() {
        // Each iteration draws and posts one frame, with no delay between iterations.
        while (running) {
            drawFrame();
        }
    }


}
