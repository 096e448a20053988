/*
 * Inflates a layout holding two option groups that act as a toggle pair. Tapping one flips its
 * selected state and deselects the other, so at most one is selected. After each tap the listener
 * receives the code from getCurrentSelect: 2 for the first option, 3 for the second and 1 when
 * neither is selected.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

public class MatchLibFilterView extends FrameLayout {

    private ViewGroup optionOne;
    private ViewGroup optionTwo;

    private OnSelectListener selectListener;

    /**
     * Both option groups share this handler, and it casts v to ViewGroup, so it must only be set
     * on those groups.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping an option that is already selected deselects it, which leaves neither option
            // selected.
            setOptionSelected((ViewGroup) v, !v.isSelected());
            if (v == optionOne) {
                setOptionSelected(optionTwo, false);
            } else if (v == optionTwo) {
                setOptionSelected(optionOne, false);
            }

            if (selectListener != null) {
                selectListener.onSelect(getCurrentSelect());
            }
        }
    };

    public MatchLibFilterView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MatchLibFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchLibFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.qz, this, true);

        optionOne = findViewById(R.id.r6);
        optionTwo = findViewById(R.id.rx);

        optionOne.setOnClickListener(clickListener);
        optionTwo.setOnClickListener(clickListener);
    }

    /**
     * Copies the selected state onto the group and its r9 and ni children, so all three report the
     * same state.
     */
    private void setOptionSelected(ViewGroup optionOne, boolean isSelected) {
        if (optionOne != null) {
            optionOne.setSelected(isSelected);
            View viewById = optionOne.findViewById(R.id.r9);
            viewById.setSelected(isSelected);
            optionOne.findViewById(R.id.ni).setSelected(isSelected);
        }
    }

    public int getCurrentSelect() {
        // The first option is checked first; the click handler never leaves both selected.
        if (optionOne.isSelected()) {
            return 2;
        } else if (optionTwo.isSelected()) {
            return 3;
        }
        return 1;
    }

    public void setSelectedChangeListener(OnSelectListener optionChangeListener) {
        this.selectListener = optionChangeListener;
    }

    public interface OnSelectListener {
        void onSelect(int type);
    }
}
