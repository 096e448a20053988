/*
 * Supplies the fixed three-option price list for the QP type. Selection, layout and limits all
 * come from the base selector.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb2.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页 价格三个数值的选择器 QP类型
 */

public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {


    /**
     * Returns a new list on every call. Price "0" comes first, followed by two entries whose price
     * is a placeholder text rather than a number; all three are enabled and typed "QP".
     * setMaxInput calls this again, so each call must build fresh objects.
     */
    @Override
    protected List<MaterialPublishPrice> createPriceList() {
        List<MaterialPublishPrice> dataList = new ArrayList<>();
        MaterialPublishPrice materialPublishPrice01 = new MaterialPublishPrice();
        materialPublishPrice01.setPrice("0");
        materialPublishPrice01.setEnable(true);
        materialPublishPrice01.setType("QP");

        MaterialPublishPrice materialPublishPrice02 = new MaterialPublishPrice();
        materialPublishPrice02.setPrice("输入0-");
        materialPublishPrice02.setEnable(true);
        materialPublishPrice02.setType("QP");

        MaterialPublishPrice materialPublishPrice03 = new MaterialPublishPrice();
        materialPublishPrice03.setPrice("输入0-");
        materialPublishPrice03.setEnable(true);
        materialPublishPrice03.setType("QP");

        dataList.add(materialPublishPrice01);
        dataList.add(materialPublishPrice02);
        dataList.add(materialPublishPrice03);

        return dataList;
    }

    public MaterialPriceQpSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here and on to the base class, whose initView calls createPriceList.
     */
    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
