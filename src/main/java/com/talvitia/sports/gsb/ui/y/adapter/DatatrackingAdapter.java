/*
 * Binds one settings row per DataTrackingBean. A master check box opens or closes the item and
 * shows or hides its filter panel, and three sub check boxes select the item's first three
 * filters. Every user change writes into the bean and then saves the whole adapter list through
 * FootballDataTracking.saveTrackingConfig. The boxes drive each other: checking the master selects
 * all three filters, and clearing the last selected filter unchecks the master.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.DataTrackingBean;
import com.talvitia.sports.baselib.api.data.DataTrackingFilterBean;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.r.ui.football.FootballDataTracking;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.List;

public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {
    public DatatrackingAdapter(List<DataTrackingBean> dataList) {
        super(R.layout.zmc, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {
        helper.setText(R.id.h, item.getFilterTitle());
        ((CheckBox) helper.getView(R.id.lx1)).setOnCheckedChangeListener(null);
        // The listener was removed just before this, so restoring the bean's state on a recycled
        // view cannot fire a listener left from an earlier bind and rewrite that earlier item.
        helper.setChecked(R.id.lx1, item.isOpen());
        View llfilter = helper.getView(R.id.l8h);
        if (item.isOpen()) {
            llfilter.setVisibility(View.VISIBLE);
        } else {
            llfilter.setVisibility(View.GONE);
        }
        CheckBox checkBox = (CheckBox) helper.getView(R.id.lx1);
        // Filter indexes 0 to 2 are read without bounds checks here and below, so each item's
        // filter list needs at least three entries. Checking also pushes true into the three sub
        // boxes, whose listeners are attached by then, so any box that changes runs its own
        // listener as well.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            TouchVibrationManager.instance.vibrate();
            item.setOpen(isChecked);
            if (isChecked) {
                llfilter.setVisibility(View.VISIBLE);
            } else {
                llfilter.setVisibility(View.GONE);
            }
            if (isChecked) {
                item.getFilterList().get(0).setSelect(true);
                item.getFilterList().get(1).setSelect(true);
                item.getFilterList().get(2).setSelect(true);
                helper.setChecked(R.id.sm2, item.getFilterList().get(0).isSelect());
                helper.setChecked(R.id.smj, item.getFilterList().get(1).isSelect());
                helper.setChecked(R.id.sml, item.getFilterList().get(2).isSelect());
            }else {
                item.getFilterList().get(0).setSelect(false);
                item.getFilterList().get(1).setSelect(false);
                item.getFilterList().get(2).setSelect(false);
            }
            // The save comes after the open flag and all filter flags are updated, so the stored
            // list reflects this toggle.
            FootballDataTracking.INSTANCE.saveTrackingConfig(getData());
        });

        helper.setText(R.id.sm2,item.getFilterList().get(0).getFilterDesc());
        helper.setText(R.id.smj,item.getFilterList().get(1).getFilterDesc());
        helper.setText(R.id.sml,item.getFilterList().get(2).getFilterDesc());
        ((CheckBox) helper.getView(R.id.sm2)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.smj)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.sml)).setOnCheckedChangeListener(null);
        // This uses the same order as the master box: listeners are detached before setChecked, so
        // binding is not taken as a user change.
        helper.setChecked(R.id.sm2,item.getFilterList().get(0).isSelect());
        helper.setChecked(R.id.smj,item.getFilterList().get(1).isSelect());
        helper.setChecked(R.id.sml,item.getFilterList().get(2).isSelect());

        CheckBox check1 = (CheckBox) helper.getView(R.id.sm2);
        CheckBox check2 = (CheckBox) helper.getView(R.id.smj);
        CheckBox check3 = (CheckBox) helper.getView(R.id.sml);
        // When this change leaves all three filters unselected, unchecking lx1 fires the master
        // listener, which marks the item closed, hides the panel and saves. Example: with only
        // filter 0 selected, unchecking check1 leaves filters 0, 1 and 2 all false, so the item
        // ends up closed.
        check1.setOnCheckedChangeListener((v, c) -> {
            item.getFilterList().get(0).setSelect(c);
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.lx1, false);
                llfilter.setVisibility(View.GONE);
            }
            FootballDataTracking.INSTANCE.saveTrackingConfig(getData());
        });
        check2.setOnCheckedChangeListener((v, c) -> {
            item.getFilterList().get(1).setSelect(c);
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.lx1, false);
                llfilter.setVisibility(View.GONE);
            }
            FootballDataTracking.INSTANCE.saveTrackingConfig(getData());
        });
        check3.setOnCheckedChangeListener((v, c) -> {
            item.getFilterList().get(2).setSelect(c);
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.lx1, false);
                llfilter.setVisibility(View.GONE);
            }
            FootballDataTracking.INSTANCE.saveTrackingConfig(getData());
        });
    }
}
