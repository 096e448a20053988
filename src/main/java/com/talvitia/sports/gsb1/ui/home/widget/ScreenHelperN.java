package com.talvitia.sports.gsb1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The progress dialog shown while a video is saved: a horizontal bar and the percentage under it.
 * Progress set before the dialog is shown is kept and applied when it appears.
 */
public class ScreenHelperN extends Dialog {

    private ProgressBar progressBar;
    private TextView percentText;
    private int progress;

    public ScreenHelperN(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getContext().getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(padding * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
        percentText = new TextView(getContext());
        percentText.setGravity(Gravity.CENTER);
        root.addView(percentText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateProgress(progress);
    }

    /**
     * Clamps to 0..100.
     */
    public void updateProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (progressBar != null) {
            progressBar.setProgress(this.progress);
        }
        if (percentText != null) {
            percentText.setText(this.progress + "%");
        }
    }
}
