/*
 * Contract for one odds-index tab: a title, an adapter factory that takes the match category, a
 * loader that delivers a list to a ResultConsumer, and a filter over received indexes.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.content.Context;

import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.y.adapter.IndexSubAdapter;

import java.util.List;

public interface IndexProvider {
    String getTitle();

    IndexSubAdapter createSubAdapter(Context context, int matchCategory);

    void loadIndexes(List<MatchIndex> oldIndexList, ResultConsumer<List<MatchIndex>> listResultConsumer);

    List<MatchIndex> filterIndexes(List<MatchIndex> newIndexes);
}
