/*
 * Shows the package queue as a RecyclerView list with manage and close buttons that forward codes
 * 3 and 0 to the listener. The adapter starts with an empty list; setNewData replaces its data,
 * and refreshList redraws it after the shown list changes in place.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.LuckyPkgListAdapter;

import java.util.ArrayList;
import java.util.List;

import activities.register.LuckyPkgController;

/**
 * 球钻-列表view
 */
public class LuckyPkgListView extends RelativeLayout {

    private LuckyPkgController.LuckyPkgActionListener listener;

    private TextView manageButton;// 管理

    private ImageView closeIcon;// 关闭

    private RecyclerView recyclerView;// 列表

    private LuckyPkgListAdapter adapter;// 适配器

    private Context context;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and listener setup
     * happen in one place.
     */
    public LuckyPkgListView(Context context) {
        this(context, null);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews because inflation reads it from this field.
        this.context = context;
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        manageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(3);
                }
            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(0);
                }
            }
        });
    }

    private void initViews() {
        // Passing true attaches the inflated layout to this RelativeLayout, so findViewById on
        // this finds its children.
        LayoutInflater.from(context).inflate(R.layout.dg, this, true);// 把布局添加到view中
        manageButton = findViewById(R.id.zsk);
        closeIcon = findViewById(R.id.lp);
        recyclerView = findViewById(R.id.zsr);

        // 适配器
        adapter = new LuckyPkgListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Redraws the current data without replacing it, for when the shown list has changed in place.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setNewData(List<LuckyPkg> data) {
        // A null list is ignored, so the previous data stays on screen.
        if (data == null) {
            return;
        }

        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * The listener may stay null; each click checks it before sending a code.
     */
    public void setOnViewClickListener(LuckyPkgController.LuckyPkgActionListener listener) {
        this.listener = listener;
    }
}
