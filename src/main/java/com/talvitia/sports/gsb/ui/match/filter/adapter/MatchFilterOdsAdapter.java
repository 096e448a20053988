/*
 * Lists odds groups, each with an optional title over a fixed three-column grid of odds rows shown
 * by MatchEventOdsFilterItemAdapter. Each holder creates its nested RecyclerView, child adapter
 * and decoration once in onBindView. onBindData only sets the title and hands the group's result
 * list to the child adapter. refreshType goes from the constructor to every child adapter, which
 * puts it on each posted event.
 */
package com.talvitia.sports.gsb.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.talvitia.sports.baselib.base.recycler.BaseViewHolder;
import com.talvitia.sports.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchFilterOdsTitleListBean;

public class MatchFilterOdsAdapter extends BaseRecyclerAdapter<MatchFilterOdsTitleListBean> {

    class OdsListHolder extends BaseViewHolder<MatchFilterOdsTitleListBean> {

        MatchEventOdsFilterItemAdapter itemAdapter;

        public OdsListHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        /**
         * Builds cell spacing for clsCount columns. It is only called with false here, so the
         * column gap is 4 dp after the cast truncates 4.5.
         */
        private GridItemCustomDecoration createDecoration(boolean isLive) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(clsCount);
            decoration.setMidHeight(DensityUtils.dp2px(5));
            decoration.setMidWidth(DensityUtils.dp2px(isLive ? (int) 2.5F : (int) 4.5F));
            decoration.setTopBottomMargin(DensityUtils.dp2px(10));
            decoration.setStartEndMargin(DensityUtils.dp2px(5));
            return decoration;
        }

        @Override
        public void onBindData(MatchFilterOdsTitleListBean item) {
            // A non-empty title is shown at size 14; an empty one hides sb5.
            if (!TextUtils.isEmpty(item.getTitle())) {
                setText(R.id.sb5, item.getTitle());
                setViewTextSize(R.id.sb5, 14F);
                findView(R.id.sb5).setVisibility(View.VISIBLE);
            } else {
                setGone(R.id.sb5);
            }
            itemAdapter.setData(item.getResultList());
        }

        /**
         * Changes only TextViews and does nothing if the id is missing.
         * TextView.setTextSize(float) reads the value as sp.
         */
        public void setViewTextSize(int id, Float px) {
            View view = findView(id);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setTextSize(px);
            }
        }

        @Override
        protected void onBindView(Context context) {
            super.onBindView(context);

            RecyclerView recyclerView = (RecyclerView) findView(R.id.p5);
            // Creates one child adapter per holder with this list's refreshType. The child's data
            // is then replaced on each bind.
            itemAdapter = new MatchEventOdsFilterItemAdapter(context, refreshType);
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, clsCount));
            recyclerView.addItemDecoration(createDecoration(false));
        }
    }

    /**
     * Fixed at three columns for both the grid span and the decoration.
     */
    private final int clsCount = 3;
    private int refreshType;

    public MatchFilterOdsAdapter(Context context, int refreshType) {
        super(context);
        this.refreshType = refreshType;
    }

    @Override
    public BaseViewHolder<MatchFilterOdsTitleListBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new OdsListHolder(getContext(), parent, R.layout.zqs);
    }
}
