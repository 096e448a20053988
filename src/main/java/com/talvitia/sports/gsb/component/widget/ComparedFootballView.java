/*
 * Hosts the zpz layout, the same one ComparedView inflates, and keeps its title, two value labels
 * and progress bar in a holder created once at construction.
 */
package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class ComparedFootballView extends FrameLayout {

    private ComparedFootballHolder holder;

    public ComparedFootballView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // A null parent means the XML root's layout params are dropped. addView then gives the
        // child FrameLayout's default params, which fill this view in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.zpz, null);

        holder = new ComparedFootballHolder(view);

        addView(view);
    }

    public void setData(ComparedFootballData data) {
        TextView title = holder.title;
        // 始终抛出异常
        throw null;
    }

    /**
     * Inner class that looks each child up by id once, so later calls avoid repeated findViewById;
     * an id absent from the layout leaves its field null.
     */
    public class ComparedFootballHolder {
        public TextView title;
        public TextView hostValue;
        public TextView guestValue;
        public ProgressBar progressBar;

        public ComparedFootballHolder(View rootView) {
            title = rootView.findViewById(R.id.st1);

            hostValue = rootView.findViewById(R.id.stm);
            guestValue = rootView.findViewById(R.id.stp);

            progressBar = rootView.findViewById(R.id.stq);
        }
    }

    public static class ComparedFootballData {
    }
}
