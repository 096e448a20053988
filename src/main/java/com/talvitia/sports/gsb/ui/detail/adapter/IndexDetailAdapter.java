/*
 * Lists MatchIndex entries whose row text comes from a pluggable IndexDetailStrategy. The strategy
 * gets each item together with the item after it, which lets it compare neighbouring entries. When
 * no strategy is set, convert returns early and the row is left unbound.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.y.adapter.IndexDetailStrategy;

import app.helper.MatchIndexHelper;

import java.util.ArrayList;

/**
 * 指数详情
 */
public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {

    private IndexDetailStrategy strategy;
    boolean isShow = false;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(R.layout.zp1, new ArrayList());
        this.strategy = strategy;
    }

    /**
     * Returns the following item, or a new empty MatchIndex for the last row, so the strategy is
     * never passed null.
     */
    private MatchIndex getNext(int position) {
        MatchIndex next = null;
        if (position < getItemCount() - 1) {
            next = getItem(position + 1);
        }
        if (next == null) {
            next = new MatchIndex();
        }
        return next;
    }

    /**
     * Swapping the strategy resets isShow; this method does not rebind any rows itself.
     */
    public void setStrategy(IndexDetailStrategy strategy) {
        isShow = false;
        this.strategy = strategy;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIndex item, int position) {
        if (strategy == null) {
            return;
        }
        // Formats the current item before the strategy reads it. The next item is passed to the
        // strategy as it is.
        MatchIndexHelper.formatIndexValues(item);

        MultTextView textView = helper.getView(R.id.spp);
        TextView arrowIcon = helper.getView(R.id.zmw);
        textView.setTexts(strategy.getValue(item, getNext(position)));

        if (item.isShowIcon()) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }
    }
}
