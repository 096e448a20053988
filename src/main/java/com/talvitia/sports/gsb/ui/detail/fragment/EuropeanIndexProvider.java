/*
 * Supplies an odds-index tab with a fixed title and a EuropeanIndexAdpater. loadIndexes passes the
 * caller's existing list straight back to the consumer without fetching anything. filterIndexes
 * returns a new list that drops null entries and those flagged by isMaxBookId, isAvgBookId or
 * isMinBookId.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.content.Context;

import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.y.adapter.EuropeanIndexAdpater;
import com.talvitia.sports.gsb.ui.y.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EuropeanIndexProvider implements IndexProvider {

    @Override
    public String getTitle() {
        return "历史同赔";
    }

    @Override
    public IndexSubAdapter createSubAdapter(Context context, int matchCategory) {
        return new EuropeanIndexAdpater(context, matchCategory);
    }

    @Override
    public void loadIndexes(List<MatchIndex> oldIndexList, ResultConsumer<List<MatchIndex>> listResultConsumer) {
        // A null consumer leaves nothing to deliver to, so the call does nothing.
        if (listResultConsumer == null) {
            return;
        }
        listResultConsumer.accept(oldIndexList);
    }

    @Override
    public List<MatchIndex> filterIndexes(List<MatchIndex> indexes) {
        // A fresh list is returned even for null input, so callers never get null; for example [A,
        // null, avgEntry, B] gives [A, B] and the input list is left unchanged.
        final List<MatchIndex> newIndexs = new ArrayList<>();
        if (indexes == null) {
            return newIndexs;
        }

        //复制，防止修改之前的元素
        newIndexs.addAll(indexes);
        if (newIndexs.size() > 0) {
            final Iterator<MatchIndex> indexatator = newIndexs.iterator();
            while (indexatator.hasNext()) {
                final MatchIndex data = indexatator.next();
                if (data == null || data.isMaxBookId() || data.isAvgBookId() || data.isMinBookId()) {
                    indexatator.remove();
                }
            }
        }
        return newIndexs;
    }
}
