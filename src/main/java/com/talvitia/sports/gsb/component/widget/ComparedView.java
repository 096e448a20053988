/*
 * Shows one labelled comparison between a host score and a guest score: a title, two value texts
 * and a progress bar whose filled part belongs to whichever side leads. The layout is inflated
 * once into a holder, and setData redraws everything from a ComparedData. MatchDataLayout reuses
 * this view as its list row.
 */
package com.talvitia.sports.gsb.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class ComparedView extends FrameLayout {

    private ComparedViewHolder holder;

    public ComparedView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zpz, null);

        holder = new ComparedViewHolder(view);

        addView(view);
    }

    /**
     * A non-null plain title takes precedence over the spannable one.
     */
    public void setData(ComparedData data) {
        if (data.title == null) {
            holder.title.setText(data.spannableTitle);
        } else {
            holder.title.setText(data.title);
        }

        holder.hostValue.setText(data.hostValueText);
        holder.guestValue.setText(data.guestValueText);

        // A zero or negative total would leave no valid range. The bar falls back to max 1 with
        // full secondary progress, no primary progress and the l2a drawable, and neither label is
        // selected.
        if (data.hostScore + data.guestScore <= 0) {
            holder.progressBar.setMax(1);
            holder.progressBar.setSecondaryProgress(1);
            holder.progressBar.setProgress(0);
            setBarDrawable(holder.progressBar, R.drawable.l2a);
            holder.guestValue.setSelected(false);
            holder.hostValue.setSelected(false);
            return;
        }

        // Secondary progress covers the whole track, and primary progress is the leader's score.
        // Example: host 3 and guest 5 give max 8, the l2a drawable, progress 5 and a selected
        // guest label. A 4–4 tie takes the else branch with l20 and progress 4, leaving both
        // labels unselected.
        holder.progressBar.setMax(data.hostScore + data.guestScore);
        holder.progressBar.setSecondaryProgress(data.hostScore + data.guestScore);

        if (data.guestScore > data.hostScore) {
            setBarDrawable(holder.progressBar, R.drawable.l2a);
            holder.progressBar.setProgress(data.guestScore);

        } else {
            setBarDrawable(holder.progressBar, R.drawable.l20);
            holder.progressBar.setProgress(data.hostScore);
        }

        holder.guestValue.setSelected(data.guestScore > data.hostScore);
        holder.hostValue.setSelected(data.guestScore < data.hostScore);
    }

    @SuppressLint("NewApi")
    public static void setBarDrawable(@NonNull ProgressBar bar, @DrawableRes int drawableId) {
        bar.setProgressDrawableTiled(bar.getResources().getDrawable(drawableId));
    }

    public class ComparedViewHolder {

        public TextView title;
        public TextView hostValue;
        public TextView guestValue;
        public ProgressBar progressBar;

        public ComparedViewHolder(View rootView) {
            title = rootView.findViewById(R.id.st1);

            hostValue = rootView.findViewById(R.id.stm);
            guestValue = rootView.findViewById(R.id.stp);

            progressBar = rootView.findViewById(R.id.stq);
        }
    }

    public static class ComparedData {
        // 能力标题名称
        public String title;
        public SpannableString spannableTitle;
        // 主、客队显示文本
        public String hostValueText;
        public String guestValueText;
        // 主、客对应值
        public int hostScore;
        public int guestScore;
    }
}
