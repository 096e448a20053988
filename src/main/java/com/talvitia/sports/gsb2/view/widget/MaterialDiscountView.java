/*
 * Supplies a deprecated filter grid with four columns and a fixed list of five options for its
 * base filter view. The first option starts selected with an empty league id, and the others carry
 * ids "0" to "3".
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConstants;

import com.talvitia.sports.gsb2.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MaterialDiscountView extends BaseFilterView {

    public MaterialDiscountView(@NonNull final Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getColumnCount() {
        // Column count read by the base filter view.
        return 4;
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        final List<MaterialFilter> list = new ArrayList<>();
        // Only this first entry is marked both selected and last-selected, so it is the default
        // choice.
        final MaterialFilter whole = new MaterialFilter("全部");
        whole.setSelected(true);
        whole.setLastSelected(true);
        whole.setLeagueId("");
        final MaterialFilter free = new MaterialFilter("免费");
        free.setLeagueId("0");
        final MaterialFilter lottery = new MaterialFilter("球票");
        lottery.setLeagueId("1");
        final MaterialFilter union = new MaterialFilter("球钻");
        union.setLeagueId("2");
        // The fifth label comes from a shared constant, not a literal like the others.
        final MaterialFilter match = new MaterialFilter(AppConstants.FILTER_LABEL);
        match.setLeagueId("3");
        list.add(whole);
        list.add(free);
        list.add(lottery);
        list.add(union);
        list.add(match);
        return list;
    }
}
