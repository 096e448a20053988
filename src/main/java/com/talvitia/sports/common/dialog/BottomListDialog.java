/*
 * Shows a list of strings in a full-width sheet at the bottom of the window, with a cancel button
 * under it. onCreate sets up the window and then initViews builds the RecyclerView adapter and
 * binds listeners, so cancelButton and adapter stay null until the dialog is first created.
 * Tapping a row recolors its text, waits 200 ms, sets a second color and then reaches onItemClick,
 * which forwards the row text and position to the ItemClickCallback. Choosing an item does not
 * dismiss the dialog; cancel calls the callback's onStart and then dismisses.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择弹窗
 */
public class BottomListDialog extends Dialog {
    /**
     * Replaced by the constructor's list; the adapter is built from whichever list is held when
     * initViews runs.
     */
    private List<String> items = new ArrayList<>();
    private ItemClickCallback<String> listener;

    private Context context;
    private TextView cancelButton;
    private ListAdapter adapter;

    public BottomListDialog(@NonNull Context context, List<String> items) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.items = items;
    }

    private void bindListeners() {
        // ListAdapter's row handler in convert reads this listener back through
        // getOnItemClickListener and calls it after its delay.
        adapter.setOnItemClickListener(this::onItemClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void initViews() {
        // These lookups need the layout set in onCreate, so initViews must run after
        // setContentView.
        RecyclerView recyclerList = findViewById(R.id.pr);
        cancelButton = findViewById(R.id.pu);
        recyclerList.setLayoutManager(new LinearLayoutManager(context));
        recyclerList.setAdapter(adapter = new ListAdapter(items));
        bindListeners();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (listener != null) {
            // The item is read back from the adapter by position, so it is the string at that
            // index of the list the adapter was built with.
            listener.onItemChosen((String) baseQuickAdapter.getItem(position), position);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            // Cancel is reported through onStart; the dismiss that follows runs even with no
            // listener set.
            listener.onStart();
        }
        dismiss();
    }

    /**
     * Recolors the cancel button. Before onCreate cancelButton is null and the call does nothing;
     * an exception from resolving the color is caught and ignored.
     */
    public void setTitleColor(@ColorRes int colorRes) {
        if (cancelButton != null) {
            try {
                cancelButton.setTextColor(ContextCompat.getColor(context, colorRes));
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sz);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible around the
        // sheet.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initViews();
    }

    /**
     * Set item click listener
     */
    public void setListener(ItemClickCallback<String> listener) {
        this.listener = listener;
    }

    static class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ListAdapter(@Nullable List<String> data) {
            super(R.layout.yq, data);
        }

        /**
         * Runs after the delay: sets the final text color, then calls the dialog's listener with
         * the position captured when the row was bound.
         */
        private void performItemClick(TextView textView, OnItemClickListener listener, View view, int position) {
            textView.setTextColor(textView.getResources().getColor(R.color.skin_3C4A63_CCFFFFFF));
            listener.onItemClick(ListAdapter.this, view, position);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item, int position) {
            TextView optionTitle = baseViewHolder.getView(R.id.m4);
            optionTitle.setText(item);
            // Each bind sets a new click listener on the row's text view, replacing the one left
            // by a recycled holder.
            optionTitle.setOnClickListener(v -> {
                OnItemClickListener listener = getOnItemClickListener();
                // With no item listener set, a tap does nothing, not even the color change.
                if (listener != null) {
                    optionTitle.setTextColor(optionTitle.getResources().getColor(R.color.color_theme_text_color));
                    //delay the listener execution for the color change to be visible
                    optionTitle.postDelayed(() -> performItemClick(optionTitle, listener, v, position), 200);
                }
            });
        }
    }
}
