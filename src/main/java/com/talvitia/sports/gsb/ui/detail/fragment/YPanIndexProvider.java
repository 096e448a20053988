/*
 * Default odds-index provider. Its title comes from AppConstants, and its YPanAdapter is built
 * with getColumnCount columns: 1 here, 3 and 9 in the subclasses shown. loadIndexes echoes the
 * given list to the consumer, and filterIndexes copies the list and drops null entries and those
 * flagged by isMaxBookId, isMinBookId or isAvgBookId.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.content.Context;

import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.y.adapter.IndexSubAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.YPanAdapter;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YPanIndexProvider implements IndexProvider {
    @Override
    public String getTitle() {
        return AppConstants.YPAN_TITLE;
    }

    @Override
    public IndexSubAdapter createSubAdapter(Context context, int matchCategory) {
        return new YPanAdapter(context, matchCategory, this.getColumnCount());
    }

    @Override
    public void loadIndexes(List<MatchIndex> oldIndexList, ResultConsumer<List<MatchIndex>> listResultConsumer) {
        // Without a consumer there is nowhere to deliver the list, so nothing happens.
        if(listResultConsumer == null){
            return;
        }
        listResultConsumer.accept(oldIndexList);
    }

    @Override
    public List<MatchIndex> filterIndexes(List<MatchIndex> newIndexes) {
        // Returns a new list even for null input; removal only happens on the copy, so the
        // caller's list keeps its entries and order.
        final List<MatchIndex> newIndexs = new ArrayList<>();
        if (newIndexes==null) {
            return newIndexs;
        }

        //复制，防止修改之前的元素
        newIndexs.addAll(newIndexes);
        if (newIndexs.size() > 0) {
            final Iterator<MatchIndex> indexatator = newIndexs.iterator();
            while (indexatator.hasNext()) {
                final MatchIndex data = indexatator.next();
                if (data == null || data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
                    indexatator.remove();
                }
            }
        }
        return newIndexs;
    }

    /**
     * Read once when the adapter is created, so the count is fixed for that adapter.
     */
    public int getColumnCount() {
        return 1;
    }
}
