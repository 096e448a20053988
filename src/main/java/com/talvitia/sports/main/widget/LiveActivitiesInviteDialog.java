/*
 * Centered, full-width dialog that lists LiveActivitiesInvite entries and forwards taps to three
 * optional listeners: row child views, the content text and the share text. The invites list is
 * created with the dialog and handed to the adapter in initViews, so setInvites fills that same
 * list and only needs to refresh the adapter. setInvites therefore works both before and after
 * onCreate. Listeners are read at click time, so their setters can be called at any point, and a
 * tap with no listener set does nothing. Tapping outside does not close the dialog; the view
 * R.id.ym does.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.LiveActivitiesInviteAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInviteDialog extends Dialog {

    private LiveActivitiesInviteAdapter adapter;
    private List<LiveActivitiesInvite> invites = new ArrayList();
    private ItemChildClickListener itemChildClickListener;
    private DetailClickListener detailClickListener;
    private ShareClickListener shareClickListener;

    public LiveActivitiesInviteDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Both texts are drawn fake-bold through their Paint. The adapter receives the invites field
     * itself, which is what lets setInvites change the rows later.
     */
    private void initViews() {
        TextView tv_content = findViewById(R.id.zlj);
        tv_content.getPaint().setFakeBoldText(true);

        TextView tv_share = findViewById(R.id.k0);
        tv_share.getPaint().setFakeBoldText(true);

        adapter = new LiveActivitiesInviteAdapter(invites);
        RecyclerView recyclerView = findViewById(R.id.p5);
        recyclerView.setAdapter(adapter);
        // Child clicks are passed on unchanged, with adapter, view and position, so the host finds
        // the clicked entry from them.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailClickListener != null) {
                    detailClickListener.onClick();
                }
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onClick();
                }
            }
        });

        findViewById(R.id.ym).setOnClickListener(this::onCloseClick);
    }

    /**
     * Replaces the entries only when the new list is non-empty; a null or empty list keeps the old
     * entries and only refreshes. Old entries are cleared in place, so the adapter keeps its list,
     * and the new ones are copied in with addAll. Example: [a, b] with [c] becomes [c], while [a,
     * b] with [] stays [a, b].
     */
    public void setInvites(List<LiveActivitiesInvite> invites) {
        try {
            if (invites != null && !invites.isEmpty()) {
                if (this.invites == null) {
                    this.invites = new ArrayList();
                } else {
                    this.invites.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                this.invites.addAll(invites);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ri);

        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
            // initViews runs after setContentView and the window setup because it looks up views
            // in layout ri. A failure in this block is printed rather than thrown.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setOnDetailClickListener(DetailClickListener listener) {
        detailClickListener = listener;
    }

    public void setOnItemChildClickListener(ItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void setOnShareClickListener(ShareClickListener listener) {
        shareClickListener = listener;
    }

    public interface DetailClickListener {

        public void onClick();
    }

    public interface ItemChildClickListener {

        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface ShareClickListener {

        public void onClick();
    }
}
