/*
 * Shows a full-width dialog anchored to the bottom, listing the entries from buildItems and
 * returning the tapped one through OnItemSelectListener. onCreate sets the content view and window
 * layout, then calls initViews. initViews finds the list and cancel views and builds the adapter
 * before binding listeners, because bindListeners uses both. Tapping an entry's m0 child or the
 * cancel view dismisses the dialog, and a touch outside it cancels it.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗
 */

public class BottomSheetDialog2 extends Dialog {

    private TextView cancelView;

    /**
     * List entry whose key is its loop index as a string and whose title comes from a string
     * resource.
     */
    public static class Item2 {
        public String key;
        public String title;
    }

    private Context context;

    public BottomSheetDialog2(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private BottomSheetAdapter adapter;

    private void bindListeners() {
        //列表item点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        //取消点击事件
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * With a loop bound of 1 the result holds a single item, with key "0" and the bb title; the i
     * == 1 branch does not run.
     */
    public static List<Item2> buildItems() {
        List<Item2> items = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            Item2 item = new Item2();
            item.key = String.valueOf(i);
            if (i == 0) {
                item.title = AppUtils.getString2(R.string.bb);
            } else if (i == 1) {
                item.title = AppUtils.getString2(R.string.ru);
            }
            items.add(item);
        }
        return items;
    }

    private void initViews() {

        RecyclerView recyclerView = findViewById(R.id.pr);
        cancelView = findViewById(R.id.pu);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<Item2> items = buildItems();
        adapter = new BottomSheetAdapter(items);
        recyclerView.setAdapter(adapter);

        //绑定监听器
        bindListeners();
    }

    /**
     * Reports a tap only for the m0 child, only when its item is an Item2 and only when a listener
     * is set, but dismisses the dialog after any child click.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.m0) {
            Object model = adapter.getItem(position);
            if (model instanceof Item2) {
                if (listener != null) {
                    listener.onItemSelected(((Item2) model));
                }
            }
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw);

        // Window setup and view binding share one try block; an exception is printed and skips
        // every step after the one that threw.
        try {
            this.setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            window.setWindowAnimations(R.style.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onCancelClick(View v) {
        this.dismiss();
    }

    public interface OnItemSelectListener {
        void onItemSelected(Item2 item2);
    }

    private OnItemSelectListener listener;

    /**
     * Must be set before an item is tapped to receive the choice; while null, taps only dismiss
     * the dialog.
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
