/*
 * Shows one statistic as three top labels, a left and right value and two progress bars, filled
 * from a TechProgressBean. The constructor inflates the layout once and caches its views;
 * setProgressDetailData then copies the bean's texts and picks a side. Only one bar is visible at
 * a time, chosen by isShowLeft, and the chosen side's text gets color_4a4a4a while the other
 * side's gets color_FF999999.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.TechProgressBean;
import com.talvitia.sports.gsb.R;

/**
 * 赛事文本进度
 */
public class IndexMatchTechProgressView extends RelativeLayout {

    private Context context;
    private TextView leftText;
    private TextView rightText;
    private ProgressBar leftProgress;
    private ProgressBar rightProgress;
    private TextView topLeftText;
    private TextView topCenterText;
    private TextView topRightText;

    public IndexMatchTechProgressView(Context context) {
        this(context, null);
    }

    /**
     * The context is kept for the color lookups in setProgressDetailData; the one-argument
     * constructor forwards here with null attrs.
     */
    public IndexMatchTechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clearing first, then inflating with attachToRoot false and adding the result, leaves the
        // layout root as the only child.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.zpw, this, false);
        addView(view);
        topLeftText = view.findViewById(R.id.st8);
        topCenterText = view.findViewById(R.id.sts);
        topRightText = view.findViewById(R.id.st0);
        leftText = view.findViewById(R.id.ste);
        rightText = view.findViewById(R.id.sta);
        leftProgress = view.findViewById(R.id.st4);
        rightProgress = view.findViewById(R.id.stc);
    }

    /**
     * item must not be null, since every getter is called without a check.
     */
    public void setProgressDetailData(TechProgressBean item) {
        topLeftText.setText(item.getTopLeft());
        topCenterText.setText(item.getTopCenter());
        topRightText.setText(item.getTopRight());
        leftText.setText(item.getLeft());
        rightText.setText(item.getRight());
        if (item.isShowLeft()) {
            leftProgress.setVisibility(View.VISIBLE);
            rightProgress.setVisibility(View.GONE);
            leftText.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            rightText.setTextColor(context.getResources().getColor(R.color.color_FF999999));
        } else {
            rightProgress.setVisibility(View.VISIBLE);
            leftProgress.setVisibility(View.GONE);
            rightText.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            leftText.setTextColor(context.getResources().getColor(R.color.color_FF999999));
        }
        // Both bars use a 0 to 100 scale, so a left progress of 65 fills 65 percent of the left
        // bar. The hidden bar's progress is set as well, so its value is current if a later call
        // shows it.
        leftProgress.setMax(100);
        leftProgress.setProgress(item.getLeftProgress());
        rightProgress.setMax(100);
        rightProgress.setProgress(item.getRightProgress());
    }

}
