/*
 * Implements a three-state sort toggle. State 0 is the initial state, and each tap moves 0 to 1, 1
 * to 2 and 2 back to 1, so state 0 comes back only through setState(0). setState swaps the icon
 * background and notifies the listener only for states 1 and 2. The view installs its own click
 * handler through super and discards any click listener set from outside.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

public class MatchLibSortView extends FrameLayout {

    private int state = 0;
    private ImageView icon;
    private OnStateChangedListener stateListener;

    public MatchLibSortView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MatchLibSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchLibSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.qx, this, true);
        icon = findViewById(R.id.ni);

        // Must go through super, because this class's own setOnClickListener does nothing.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    setState(1);
                } else if (state == 1) {
                    setState(2);
                } else if (state == 2) {
                    setState(1);
                }
            }
        });
    }

    /**
     * Values other than 0, 1 and 2 are ignored and leave the state unchanged. Setting 0 resets the
     * icon without calling the listener.
     */
    public void setState(int type) {
        if (type == 0) {
            this.state = type;
            icon.setBackgroundResource(R.drawable.r0);
        } else if (type == 1) {
            this.state = type;
            icon.setBackgroundResource(R.drawable.ra);
            if (stateListener != null) {
                stateListener.onChanged(state);
            }
        } else if (type == 2) {
            this.state = type;
            icon.setBackgroundResource(R.drawable.re);
            if (stateListener != null) {
                stateListener.onChanged(state);
            }
        }
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

    }

    public void setStateChangedListener(OnStateChangedListener commonSortView1) {
        this.stateListener = commonSortView1;
    }

    public interface OnStateChangedListener {
        /**
         * 监听值
         *
         * @param type type
         */
        void onChanged(int type);
    }
}
