/*
 * Hosts a Selector with four rank-type items, three icons and an indicator view. Picking an item
 * changes which icons are visible, shifts the indicator's left margin by a fixed step per
 * position, and then passes the position to an optional outside listener. Every constructor calls
 * initView, which looks the views up once, so the fields are non-null afterwards as long as the
 * inflated layout contains those ids.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

public class MaterialRankTab extends FrameLayout {

    private Selector typeSelector;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView indicator;
    /**
     * Outside listener; it may stay null, and then clicks only update the icons and the indicator.
     */
    private Selector.OnItemClickListener itemClickListener;

    public MaterialRankTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(
                        R.layout.z23,
                        this,
                        true
                );

        typeSelector = findViewById(R.id.ldc);
        firstIcon = findViewById(R.id.q9);
        secondIcon = findViewById(R.id.qx);
        thirdIcon = findViewById(R.id.ld5);
        indicator = findViewById(R.id.ld4);

        // Only the first icon is hidden up front; the other two start with whatever visibility the
        // inflated layout declares.
        firstIcon.setVisibility(GONE);
        // Item 0 takes its label from a string resource and items 1 to 3 from constants, so valid
        // positions run from 0 to 3.
        typeSelector.setItems(
                AppUtils.getString2(R.string.tr)
                , AppConstants.RANK_TYPE_SECOND
                , AppConstants.RANK_TYPE_THIRD
                , AppConstants.RANK_TYPE_FOURTH
        );
        typeSelector.setSelectItem(0);
        // Icon pattern per position: 0 shows the second and third icons, 1 shows the second only,
        // 2 shows the first only, and 3 shows the first and third; any other position hides all
        // three.
        typeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                if (pos == 0) {
                    firstIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(View.VISIBLE);
                    secondIcon.setVisibility(View.VISIBLE);
                } else if (pos == 1) {
                    secondIcon.setVisibility(View.VISIBLE);
                    thirdIcon.setVisibility(GONE);
                    firstIcon.setVisibility(GONE);
                } else if (pos == 2) {
                    firstIcon.setVisibility(View.VISIBLE);
                    thirdIcon.setVisibility(GONE);
                    secondIcon.setVisibility(GONE);
                } else if (pos == 3) {
                    secondIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(View.VISIBLE);
                    firstIcon.setVisibility(View.VISIBLE);
                } else {
                    firstIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(GONE);
                    secondIcon.setVisibility(GONE);
                }
                // move the indicator under the selected item
                setLayoutMargin(
                        (int) (AppUtils.getDimension2(R.dimen.dp_40) * pos)
                );
                // The indicator margin is pos times the dp_40 dimension, so position 2 sits two
                // steps right of position 0. The outside listener runs only after the widget's own
                // icons and indicator are updated.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos);
                }
            }

        });
    }


    private void setLayoutMargin(int marginLeft) {

        if (this.indicator != null) {
            // Assumes the indicator's params are FrameLayout.LayoutParams, or the cast fails;
            // setLayoutParams is called again so that the new margin triggers a relayout.
            LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            indicator.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the selector's own current position instead of tracking clicks here.
     */
    public int getTypeSelected() {
        return typeSelector.getCurrentSelected();
    }

    public void setOnItemClickListener(Selector.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
