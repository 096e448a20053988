/*
 * Shows a bottom-anchored share sheet whose grid holds a single entry with id 6, and passes the id
 * of a tapped entry to a registered listener. The constructor only stores state. onCreate sets the
 * layout and positions the window, then initViews builds the items and adapter and wires the
 * clicks, so click handling exists only once the dialog has been created. Any child click, and the
 * cancel button, dismisses the dialog.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

public class FootballBattleShareDialog extends Dialog {

    private TextView cancelButton;
    private FootballBattleShareAdapter adapter;
    private Context context;
    private String title;
    private FootballShareItemListener listener;
    private ToastShareListener shareHelper;
    public FootballBattleShareDialog(@NonNull Activity activity,String title) {
        super(activity, R.style.common_dialog);
        this.context =  activity;
        this.title = title;
        shareHelper = new ToastShareListener(activity);
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Builds a one-entry list in which only itemId 6 is set, so the entry has icon resource 0 and
     * getText returns an empty string.
     */
    private List<ShareItem> buildItems() {
        List<ShareItem> list = new ArrayList<>();
        ShareItem item2 = new ShareItem();
        item2.setItemId(6);
        list.add(item2);
        return list;
    }

    private void initViews() {
        RecyclerView recyclerView = findViewById(R.id.nm);
        cancelButton = findViewById(R.id.q7);
        // Five columns per row; with one entry, only the first cell is used.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<ShareItem> shareItemList = buildItems();
        adapter = new FootballBattleShareAdapter(shareItemList);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    /**
     * Forwards the entry's id only when the clicked child is R.id.m0 and the adapter item is a
     * ShareItem. The dialog is dismissed after every child click, matched or not, so with no
     * listener set a tap just closes it.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.m0) {
            Object item = adapter.getItem(position);
            if (item instanceof ShareItem) {
                ShareItem shareItem = (ShareItem) item;
                int itemId = shareItem.getItemId();
                if (listener != null) {
                    listener.onItemClick(itemId);
                }
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sw);
        // An exception while styling the window or building the views is printed and swallowed, so
        // the dialog stays up with only the steps before the failure applied.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity, full width and a transparent background make the dialog a full-width
            // sheet along the screen bottom, animated with the dialog_bottom style.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);
            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * A later call replaces the earlier listener; it must be set before a tap for that tap to be
     * reported.
     */
    public void setOnItemClickListener(FootballShareItemListener listener) {
        this.listener = listener;
    }

    public interface FootballShareItemListener {
        public void onItemClick(int itemId);
    }
}
