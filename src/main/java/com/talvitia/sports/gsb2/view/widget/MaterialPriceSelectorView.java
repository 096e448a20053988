/*
 * Combines a three-tab selector with three price grids. Tabs 0 and 1 each show their own qz grid
 * and tab 2 shows the qp grid, each with a matching hint. Switching tabs clears all three grids,
 * so getPrice reads only the visible grid and returns "" until the user picks again. getPayType
 * derives a code from the tab and the price, and setPublishRule applies the rule's limits to each
 * grid before returning to tab 0.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishRule;

import app.config.AppConstants;

/**
 * 发布页 价格三个数值的选择器 3合1
 */

public class MaterialPriceSelectorView extends LinearLayout {

    private MaterialPriceSelector selector;
    private MaterialPriceQzSelectorView qzSelectorOne;
    private MaterialPriceQzSelectorView qzSelectorTwo;
    private MaterialPriceQpSelectorView qpSelector;
    private TextView hintText;
    private TextView infoText;
    private TextView titleText;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.z2m, this, true);
        selector = (MaterialPriceSelector) findViewById(R.id.l53);
        qzSelectorOne = (MaterialPriceQzSelectorView) findViewById(R.id.l5u);
        qzSelectorTwo = (MaterialPriceQzSelectorView) findViewById(R.id.l5o);
        qpSelector = (MaterialPriceQpSelectorView) findViewById(R.id.l5n);
        hintText = (TextView) findViewById(R.id.nc);
        infoText = (TextView) findViewById(R.id.l5k);
        titleText = (TextView) findViewById(R.id.l5r);
        titleText.setText(AppConstants.PRICE_TITLE_TEXT);
        selector.bindClickListeners();
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 and 1 use separate qz grids with different hints. Any other position
                // falls through to the qp grid.
                if (position == 0) {
                    qzSelectorOne.setVisibility(VISIBLE);
                    qzSelectorTwo.setVisibility(GONE);
                    qpSelector.setVisibility(GONE);
                    hintText.setText(AppUtils.getString2(R.string.ko));
                } else if (position == 1) {
                    qzSelectorOne.setVisibility(GONE);
                    qzSelectorTwo.setVisibility(VISIBLE);
                    qpSelector.setVisibility(GONE);
                    hintText.setText(AppConstants.SECOND_PRICE_HINT_TEXT);
                } else {
                    qzSelectorOne.setVisibility(GONE);
                    qzSelectorTwo.setVisibility(GONE);
                    qpSelector.setVisibility(VISIBLE);
                    hintText.setText(AppUtils.getString2(R.string.kn));
                }
                // Every grid is cleared, not just the hidden ones, so a tab change always discards
                // the current pick.
                qzSelectorOne.clearSelection();
                qzSelectorTwo.clearSelection();
                qpSelector.clearSelection();
            }
        });

        // Sets the initial tab after the listener is registered, so any callback this call fires
        // reaches the listener.
        selector.setSelectItem(0);
    }

    /**
     * An empty or "0" price gives "0" whatever the tab. Otherwise tab 0 maps to "2", tab 1 to "3"
     * and any other tab to "1". Example: tab 1 with "58" selected returns "3", and tab 2 with
     * nothing selected returns "0".
     */
    public String getPayType() {
        String price = getPrice();
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            return "0";
        }
        if (selector.getCurrentSelected() == 0) {
            return "2";
        } else if (selector.getCurrentSelected() == 1) {
            return "3";
        }
        return "1";
    }

    public String getPrice() {
        int currentSelected = selector.getCurrentSelected();
        if (currentSelected == 0) {
            return qzSelectorOne.getSelectedPrice();
        } else if (currentSelected == 1) {
            return qzSelectorTwo.getSelectedPrice();
        }
        return qpSelector.getSelectedPrice();
    }

    /**
     * publishRule must not be null. Both limits are parsed to longs; the qp limit goes to the qp
     * grid and the qz limit to both qz grids.
     */
    public void setPublishRule(MaterialPublishRule publishRule) {
        long qzLimit = ParseUtils.parseLong(publishRule.getQzLimit());
        long qpLimit = ParseUtils.parseLong(publishRule.getQpLimit());
        qpSelector.setMaxInput(qpLimit);
        qzSelectorOne.setMaxInput(qzLimit);
        qzSelectorTwo.setMaxInput(qzLimit);
        qzSelectorOne.createPriceList();
        qzSelectorOne.setNewData(publishRule);
        qzSelectorTwo.createPriceList();
        qzSelectorTwo.setNewData(publishRule);
        // Ending on tab 0 puts the view back on its initial tab after the lists are rebuilt.
        selector.setSelectItem(0);
    }

}
