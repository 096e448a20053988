/*
 * FrameLayout that reports the first vertical drag of each gesture to OnScrollListener and still
 * passes every event through normal dispatch. dispatchTouchEvent records the y position and resets
 * a flag on ACTION_DOWN. The first ACTION_MOVE more than 10 pixels away vertically then fires
 * onScroll once for that gesture.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollFramelayout extends FrameLayout {
    public ScrollFramelayout(@NonNull Context context) {
        super(context);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
/**
 * Y of the most recent ACTION_DOWN, in this view's coordinates.
 */
float downY;
    /**
     * True once onScroll has fired for the current gesture; reset on each ACTION_DOWN.
     */
    private boolean scrollTriggered ;
    public interface OnScrollListener{
        public void onScroll();
    }
    private OnScrollListener scrollListener;
    public void setScollerListener(OnScrollListener scollerListener){
        scrollListener=scollerListener;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                scrollTriggered = false;
                downY = ev.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x=ev.getX();
                float y=ev.getY();


                // Only vertical distance counts: a move from y 100 to 111 fires, while 100 to 109
                // does not, whatever the horizontal movement.
                if ( Math.abs(y- downY)>10){
                    // With no listener set, the flag stays false, so a listener set partway
                    // through a gesture still gets one call.
                    if(scrollListener!=null && !scrollTriggered){
                        scrollTriggered  =true;
                        scrollListener.onScroll();
                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP: {

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                break;
            }

            default: {
                break;
            }
        }


        // Dispatch continues in every case, so children still receive the whole gesture.
        return super.dispatchTouchEvent(ev);
    }
}
