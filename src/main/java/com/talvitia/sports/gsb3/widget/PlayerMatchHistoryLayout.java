/*
 * Lists a player's match records in a vertical RecyclerView and hides itself when there are none.
 * setData reuses one adapter created on the first call and clears its data every time. It then
 * either adds the new records and shows the view, or notifies the cleared adapter and hides the
 * view.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PlayerDetailInfoData;
import com.talvitia.sports.gsb3.model.PlayerDetailMatchRecord;
import com.talvitia.sports.gsb3.ui.adapter.PlayerMatchRecordAdapter;

import java.util.List;

/**
 * 选手详情-赛事布局
 */
public class PlayerMatchHistoryLayout extends RelativeLayout {
    private RecyclerView recyclerView;
    private PlayerMatchRecordAdapter matchRecordAdapter;

    public PlayerMatchHistoryLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bw, this);
        recyclerView = findViewById(R.id.zuu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setData(PlayerDetailInfoData t) {
        if (t == null) {
            t = new PlayerDetailInfoData();
        }
        List<PlayerDetailMatchRecord> list = t.matchRecord;
        // The adapter is created lazily on the first call and kept for all later calls.
        if (matchRecordAdapter == null) {
            matchRecordAdapter = new PlayerMatchRecordAdapter();
            recyclerView.setAdapter(matchRecordAdapter);
        }
        // Clearing first makes each call replace the records rather than append to them.
        matchRecordAdapter.getData().clear();
        if (list != null && !list.isEmpty()) {
            setVisibility(VISIBLE);
            matchRecordAdapter.addData(list);
        } else {
            // The cleared data is announced to the adapter here because no addData call follows to
            // refresh it.
            matchRecordAdapter.notifyDataSetChanged();
            setVisibility(GONE);
        }
    }
}
