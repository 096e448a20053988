/*
 * Basketball variant of the league filter that reuses all the selection, confirm and undo logic of
 * MaterialAllView and changes only the tab entries and which group list each tab shows.
 * getTabFilters maps positions 0, 1 and 2 to the all, hot and jc lists, and returns an empty list
 * for any other position or while no group is set.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MaterialBasketballView extends MaterialAllView {
    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // Three entries carry the ids empty, 9 and 6 in that order, and only the first starts
        // selected and confirmed.
        List<MaterialFilter> materialList = new ArrayList<>();
        MaterialFilter allAll = new MaterialFilter(AppUtils.getString(R.string.kt));
        allAll.setSelected(true);
        allAll.setLastSelected(true);
        allAll.setLeagueId("");

        MaterialFilter allHot = new MaterialFilter(AppUtils.getString(R.string.km));
        allHot.setLeagueId("9");

        MaterialFilter allFive = new MaterialFilter(AppConstants.getLeagueName());
        allFive.setLeagueId("6");

        materialList.add(allAll);
        materialList.add(allHot);
        materialList.add(allFive);

        return materialList;
    }

    @Override
    protected List<MaterialFilter> getTabFilters(int position) {
        if (filterGroup == null) {
            return new ArrayList<>();
        }
        if (position == 0) {
            return filterGroup.getAll();
        } else if (position == 1) {
            return filterGroup.getHot();
        } else if (position == 2) {
            return filterGroup.getJc();
        }
        return new ArrayList<>();
    }
}
