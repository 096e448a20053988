/*
 * Extends Selector with a list of blocked child positions. Tapping the current item does nothing,
 * tapping a listed position shows a toast, and any other tap goes to the base click handling.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class MaterialPriceSelector extends Selector {

    /**
     * Child indices that are refused on click. A null or empty list blocks nothing.
     */
    private List<Integer> canSelectItems = new ArrayList<>();

    public MaterialPriceSelector(Context context) {
        this(context, null);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanSelectItems(List<Integer> canSelectItems) {
        this.canSelectItems = canSelectItems;
    }

    @Override
    public void onClick(View v) {

        int childPos = indexOfChild(v);

        // Re-tapping the selected child returns early, so no toast is shown and the base handler
        // is never reached.
        View curSelectView = getChildAt(getCurrentSelected());
        if (curSelectView != null)
            if (v == curSelectView) {
                return;
            }

        if (canSelectItems != null && !canSelectItems.isEmpty()) {
            for (int i = 0; i < canSelectItems.size(); i++) {
                if (childPos == canSelectItems.get(i)) {
                    ToastUtils.show(AppUtils.getString2(R.string.ku));
                    return;
                }
            }
        }
        // Reached only for a new position that is not in the list.
        super.onClick(v);

    }

}
