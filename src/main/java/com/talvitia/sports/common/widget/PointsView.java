/*
 * Compound view that inflates its layout through view binding and hands out two RateBarView bars
 * and five text views through away/home getters. Callers fill these views without knowing the
 * layout ids. The only attribute it reads is a title, which goes into valueView.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.databinding.ViewPointsBinding;

public class PointsView extends ConstraintLayout {

    private final ViewPointsBinding viewBinding;

    public PointsView(@NonNull Context context) {
        this(context, null);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        viewBinding = ViewPointsBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointsView);
        String title = a.getString(R.styleable.PointsView_title);
        // An empty or absent title leaves valueView with the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            viewBinding.valueView.setText(title);
        }
        a.recycle();
    }

    /**
     * Getter names and binding names differ: away maps to rateBarFirst and home to rateBarSecond,
     * and the text getters follow the same mismatch. Go by the getter, not the id.
     */
    public RateBarView getAwayRateBar() {
        return viewBinding.rateBarFirst;
    }

    public RateBarView getHomeRateBar() {
        return viewBinding.rateBarSecond;
    }

    public TextView getTvAway() {
        return viewBinding.unitView;
    }

    public TextView getTvDuplicateSeqLeft() {
        return viewBinding.subtitleView;
    }

    public TextView getTvDuplicateSeqRight() {
        return viewBinding.titleView;
    }

    public TextView getTvHome() {
        return viewBinding.noteView;
    }

    public TextView getTvName() {
        return viewBinding.valueView;
    }
}
