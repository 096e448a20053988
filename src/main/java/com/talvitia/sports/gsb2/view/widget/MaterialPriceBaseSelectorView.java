/*
 * Shows a three-column grid of price options and keeps at most one of them selected. Subclasses
 * supply the options through createPriceList. initView binds that list to the adapter and routes
 * taps to onItemSelected, which stores the chosen item and mirrors it in the items' flags.
 * setMaxInput swaps in a fresh list with prices above a limit disabled, and clearSelection resets
 * both pieces of state.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishPrice;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialPublishPriceAdapter;

import java.util.List;

/**
 * 发布页 价格三个数值的选择器 通用基类
 */

public abstract class MaterialPriceBaseSelectorView extends LinearLayout {


    public MaterialPublishPriceAdapter priceAdapter;
    private MaterialPublishPrice selectedPrice; //当前选中的值

    /**
     * Called from initView during the base constructor, before the subclass constructor body runs,
     * so an override must not rely on subclass fields. setMaxInput calls it again.
     */
    protected abstract List<MaterialPublishPrice> createPriceList();


    public MaterialPriceBaseSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.z2j, this, true);
        RecyclerView priceRecycler = (RecyclerView) findViewById(R.id.l5c);
        priceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        float dimen_1_unit = getResources().getDimension(R.dimen.dp_1);   //1dp的单位
        float dimen_middle_width = dimen_1_unit * 24;       //间距宽度
        float dimen_grid_width = dimen_1_unit * 318;         //Grid的总宽度
        float space_side_width = ScreenUtils.getScreenWidth(getContext());//屏幕总宽度
        // Centres the 318dp grid plus 24dp of spacing and gives each side half of the rest. For
        // example, with dp_1 at 3 px on a 1080 px screen: (1080 - 954 - 72) / 2 = 27 px.
        space_side_width = (int) ((space_side_width - (dimen_grid_width + dimen_middle_width)) / 2);// 把剩余宽度平均分到屏幕两边就是边距了
        int margin = (int) (dimen_1_unit * 12);
        priceRecycler.addItemDecoration(new BaseFilterView.GridSpaceItemDecoration(3, margin, (int) space_side_width));//12dp的间距
        priceRecycler.setAdapter(priceAdapter = new MaterialPublishPriceAdapter(createPriceList()));

        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemSelected(adapter, view, position);
        });
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        List<MaterialPublishPrice> data = priceAdapter.getData();
        MaterialPublishPrice price = data.get(position);
        // A tap on a disabled price changes nothing, so the previous choice stays.
        if (!price.isEnable()) {
            return;
        }
        //全部置为未选中
        for (MaterialPublishPrice materialPublishPrice : data) {
            materialPublishPrice.setSelected(false);
        }
        //只有当前的是选中的
        selectedPrice = data.get(position);
        selectedPrice.setSelected(true);
        priceAdapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        List<MaterialPublishPrice> data = priceAdapter.getData();
        // The item flags and selectedPrice are both reset here.
        for (MaterialPublishPrice materialPublishPrice : data) {
            materialPublishPrice.setSelected(false);
        }
        selectedPrice = null;
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the empty string when nothing is selected. MaterialPriceSelectorView's getPayType
     * treats that like a zero price.
     */
    public String getSelectedPrice() {
        if (selectedPrice != null) {
            return selectedPrice.getPrice();
        }
        return "";
    }

    public void setMaxInput(long maxInput) {
        // Builds a new list from createPriceList. A raised limit therefore re-enables items, and
        // selection flags on the old items are dropped.
        List<MaterialPublishPrice> data = createPriceList();
        for (int i = 0; i < data.size(); i++) {
            MaterialPublishPrice price = data.get(i);
            // Example: with maxInput 50, a price of "88" parses to 88 and is disabled, while "30"
            // stays enabled.
            if (ParseUtils.parseInt(price.getPrice()) > maxInput) {
                price.setEnable(false);
            }
        }
        priceAdapter.setNewData(data);
        priceAdapter.notifyDataSetChanged();
    }


}
