package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表底部弹窗：标题和若干选项，当前选中的高亮；点击一项回调其位置并关闭。
 */
public class SelectDialog extends Dialog {

    private final LinearLayout panel;
    private final TextView titleView;
    private final LinearLayout itemsLayout;
    private final List<String> items = new ArrayList<>();
    private int selectPosition = -1;
    private OnItemClickListener listener;

    public SelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = SheetViews.panel(context);
        titleView = SheetViews.title(context);
        panel.addView(titleView);
        ScrollView scrollView = new ScrollView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemsLayout);
        panel.addView(scrollView);
        panel.addView(SheetViews.divider(context, 8));
        TextView cancel = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        panel.addView(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(panel);
        setCanceledOnTouchOutside(true);
        SheetViews.bottomWindow(this);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The highlighted item; -1 for none.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        buildItems();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        buildItems();
    }

    public void setItemOnclickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void buildItems() {
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = SheetViews.row(getContext(),
                    i == selectPosition ? SheetViews.COLOR_SELECTED : SheetViews.COLOR_TEXT, 15);
            row.setText(items.get(i));
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            itemsLayout.addView(row);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
