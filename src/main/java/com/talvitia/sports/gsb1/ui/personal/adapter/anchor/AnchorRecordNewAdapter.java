/*
 * Binds a list of dated record groups, each row showing a date above a horizontal nested list of
 * that group's records drawn by AnchorRecordSubAdapter. convert first sets row spacing, then
 * setView fills the row. The nested RecyclerView's layout manager, adapter and click listener are
 * created the first time a row view is bound and reused on later binds. Each nested item click is
 * passed on to this adapter's item-child click listener.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.anchor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorRecordGroup;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的->主播->主播记录
 */
public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {
    /**
     * Pixel sizes read once in the constructor from dimension resources. topMargin goes on the
     * first row's inner view and bottomPadding on the last row.
     */
    private int topMargin;
    private int bottomPadding;
    private Context context;

    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.vd, data);
        this.context = context;
        topMargin = (int) context.getResources().getDimension(R.dimen.dp_20);
        bottomPadding = (int) context.getResources().getDimension(R.dimen.dp_8);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorRecordGroup item, int position) {
        View v = holder.getView(R.id.ms);
        if (v != null) {
            // The cast assumes the view's parent is a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            // The margin is set back to 0 for every other position because a recycled view may
            // still carry the first row's margin.
            if (position == 0)
                lp.topMargin = topMargin;
            else
                lp.topMargin = 0;
            v.setLayoutParams(lp);
        }

        // Padding is reset to 0 on non-last rows for the same recycling reason. The left, top and
        // right padding are kept as they are.
        if (getItemCount() > 0 && position == getItemCount() - 1) {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), bottomPadding);
        } else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), 0);
        }

        setView(holder, item, position);
    }

    private void setView(BaseViewHolder holder, AnchorRecordGroup item, int position) {
        if (item == null)
            return;

        holder.setText(R.id.z3d, item.getDate());
        RecyclerView recyclerView = holder.getView(R.id.p5);
        // Created only when missing, so rebinding a recycled row reuses its existing manager and
        // adapter.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        AnchorRecordSubAdapter subAdapter;
        if (recyclerView.getAdapter() == null) {
            subAdapter = new AnchorRecordSubAdapter(context, new ArrayList<>());
            recyclerView.setAdapter(subAdapter);
        } else
            subAdapter = (AnchorRecordSubAdapter) recyclerView.getAdapter();

        // Added only once per nested adapter. It passes on the nested adapter and the nested
        // position, so the receiver gets an index into that group's list, not into this adapter's
        // list.
        if (subAdapter.getOnItemClickListener() == null) {
            subAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getOnItemChildClickListener() != null)
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                }
            });
        }

        // Replaces the nested list on every bind so a recycled row shows only the current group's
        // records.
        subAdapter.setNewData(item.getList());
        subAdapter.notifyDataSetChanged();
    }


    public Context getContext() {
        return context;
    }
}
