/*
 * Draws one statistic row: a title, a left and right figure, and two bars whose widths split a
 * total width in proportion to the two scores. Each bindData call removes the current child and
 * inflates a fresh row, so the view holds one row and calls can repeat. The inflating constructor
 * fills it at once with the view's tag as title and zero scores, which shows only the title.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;

/**
 * 赛事统计
 */
public class LeftRightProgressView extends LinearLayout {

    public LeftRightProgressView(Context context) {
        super(context);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tag must be set on the view, for example through the layout's android:tag; its string
        // form is the initial title.
        setData(0, getTag().toString(), 0, 0);
    }

    /**
     * Shortcut that shows the scores themselves as the side texts.
     */
    public void setData(int progress, String title, int leftScore, int rightScore) {
        bindData(progress, title, leftScore, rightScore, null, null);
    }

    public void bindData(int progress, String title, int leftScore, int rightScore, String leftTeamCount, String rightTeamCount) {
        removeAllViews();
        View techView = LayoutInflater.from(getContext()).inflate(R.layout.z00, this, false);
        TextView nameView = techView.findViewById(R.id.yx);
        nameView.setText(title);
        // When both scores are 0 only the title is filled; the side texts and bars stay as the
        // layout defines them.
        if (leftScore != 0 || rightScore != 0) {
            // When both team count strings are given they replace the numeric scores as displayed
            // text, but the bar widths still come from the scores.
            if (leftTeamCount != null && rightTeamCount != null) {
                TextView tvPtLeft = techView.findViewById(R.id.zui);
                tvPtLeft.setText("" + leftTeamCount);
                TextView tvPtRight = techView.findViewById(R.id.zuz);
                tvPtRight.setText("" + rightTeamCount);
            } else {
                TextView tvPtLeft = techView.findViewById(R.id.zui);
                tvPtLeft.setText("" + leftScore);
                TextView tvPtRight = techView.findViewById(R.id.zuz);
                tvPtRight.setText("" + rightScore);
            }

            View tvPtProgressLeft = techView.findViewById(R.id.s3k);
            View tvPtProgressRight = techView.findViewById(R.id.s3r);
            // progress is the total width in pixels shared by both bars; 0 leaves the bars as
            // inflated.
            if (progress != 0) {
                float p1 = 0;
                float p2 = 0;
                if (leftScore != 0 || rightScore != 0) {
                    p1 = (float) leftScore / (leftScore + rightScore);
                    p2 = (float) rightScore / (leftScore + rightScore);
                }
                // The total is halved and then scaled by each side's share: progress 400 with
                // scores 3 and 1 gives 200, so the left bar is 150 px and the right 50 px; the int
                // casts round widths down.
                progress = progress / 2;
                RelativeLayout.LayoutParams plParams = new RelativeLayout.LayoutParams((int) (progress * p1),
                        DisplayUtils.dipToPx(4.0F));
                tvPtProgressLeft.setLayoutParams(plParams);
                // A side whose width works out to zero keeps the layout's background instead of
                // the colored fill.
                if ((progress * p1) != 0) {
                    tvPtProgressLeft.setBackground(tvPtProgressLeft.getContext().getDrawable(R.drawable.xe));
                }
                RelativeLayout.LayoutParams prParams = new RelativeLayout.LayoutParams((int) (progress * p2),
                        DisplayUtils.dipToPx(4.0F));
                tvPtProgressRight.setLayoutParams(prParams);
                if ((progress * p2) != 0) {
                    tvPtProgressRight.setBackground(tvPtProgressLeft.getContext().getDrawable(R.drawable.xa));
                }

            }
        }
        addView(techView);
    }
}
