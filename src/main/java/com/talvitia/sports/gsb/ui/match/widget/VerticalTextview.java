/*
 * A TextSwitcher that cycles through a list of strings, sliding each new line up into place.
 * setAnimTime installs this view as the factory that builds the TextViews, so it must run before
 * any text is shown. setTextStillTime then starts a Handler loop that shows the next string and
 * reschedules itself until the view detaches. Clicks report the index of the string currently
 * shown.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直滚动文本
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * makeView builds its TextViews with this context.
     */
    private Context context;
    //点击事件
    private OnItemClickListener listener;
    //内部文本大小
    private float textSize = 10;
    //字体颜色
    private int textColor = Color.BLACK;
    private int maxLines = 2;
    //内边距
    private int padding = 5;
    //当前展示的文本下标
    private int currentIndex = -1;
    //展示的文本集合
    private ArrayList<String> textList;
    private Handler handler;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }


    public interface OnItemClickListener {
        void onItemClick(int index);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setClickable(true);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // currentIndex stays -1 until the first tick, so clicks before any text appears
                // are ignored. The modulo maps the ever-growing counter back into the list.
                if (listener != null && textList.size() > 0 && currentIndex != -1) {
                    listener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return textView;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removing every pending message stops the self-rescheduling loop, so it does not keep
            // running after the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    //设置自动播放文本的时间间隔
    public void setTextStillTime(final long time) {
        // Clearing the old handler's messages before replacing it keeps two loops from advancing
        // the text at once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            // The counter keeps growing: with 3 strings, ticks 0, 1, 2 and 3 show
                            // items 0, 1, 2 and 0.
                            currentIndex++;
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        // The tick is rescheduled even when the list is empty, so the text starts
                        // cycling once setTextList fills it.
                        handler.sendEmptyMessageDelayed(0, time);
                        break;

                    // Message 1 stops the rotation by removing the pending tick.
                    case 1:
                        handler.removeMessages(0);
                        break;
                }
            }
        };
        // The first tick is sent immediately, so the first string appears without waiting one
        // interval.
        handler.sendEmptyMessage(0);

    }

    //设置动画间隔
    public void setAnimTime(long time) {
        setFactory(this);
        // time serves both as the duration in ms and as the slide distance in pixels: 300 brings
        // the new line in from 300px below over 300ms, and the old line leaves 300px upward.
        Animation inAnimation = new TranslateAnimation(0, 0, time, 0);
        inAnimation.setDuration(time);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        Animation outAnimation = new TranslateAnimation(0, 0, 0, -time);
        outAnimation.setDuration(time);
        outAnimation.setInterpolator(new AccelerateInterpolator());
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }


    //设置滚动的内容
    public void setTextList(ArrayList<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // Resetting to -1 makes the next tick show the first string; the text already on screen
        // stays until that tick.
        currentIndex = -1;
    }
}
