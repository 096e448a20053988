// Stand-in for the empty row view of BaseQuickAdapter2 / BaseMultiItemQuickAdapter2 (a local
// addition to BaseRecyclerViewAdapterHelper 2.x): a row with no content and no size, shown where
// the adapter has nothing to inflate. Adapters check for it and bind nothing.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

public class MyTempView extends View {

    public MyTempView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
