/*
 * Supports the index sub-page in three ways: it requests same-odds history totals into
 * allHistoryData, turns a provider's loaded indexes into indexData, and offers helpers that pick a
 * default company, build company wheel entries, test whether a bookId is present and find the
 * first history total not marked same-league. The helpers read only their arguments. Only
 * getIndexHistoryAll and wrapData emit LiveData, and both use setValue, so their callbacks are
 * expected on the main thread.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.CompanyWheel;
import com.talvitia.sports.gsb.data.IndexHistoryTotal;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexProvider;

import app.config.AppConstants;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class IndexSubVM extends BaseViewModel {
    MatchApi api = new MatchApi();
    public MutableLiveData<Resource<List<IndexHistoryTotal>>> allHistoryData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchIndex>>> indexData = new MutableLiveData<>();

    public IndexSubVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the first non-null entry whose isSameLeague is anything but "1", including null. For
     * example, flags ["1", "0"] yield the second entry. Null or empty input, or input where every
     * entry is "1", gives null.
     */
    public IndexHistoryTotal getAllIndex(List<IndexHistoryTotal> data) {
        IndexHistoryTotal result = null;
        if (data != null && !data.isEmpty()) {
            for (IndexHistoryTotal indexHistoryTotal : data) {
                if (indexHistoryTotal != null) {
                    String isSameLeague = indexHistoryTotal.getIsSameLeague();
                    if (!"1".equals(isSameLeague)) {
                        result = indexHistoryTotal;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds one wheel entry per non-null index in input order and keeps duplicates. Null input
     * gives an empty list.
     */
    public List<CompanyWheel> getCompanyWhells(List<MatchIndex> data) {
        List<CompanyWheel> list = new ArrayList<>();
        if (data != null) {
            for (MatchIndex match : data) {
                if (match != null) {
                    list.add(new CompanyWheel(match.getBookName(), match.getBookId()));
                }
            }
        }
        return list;
    }

    /**
     * Picks the first index whose bookName equals AppConstants.lableListLetterUrl, comparing both
     * upper-cased so case is ignored. If none matches, it falls back to element 0, which may
     * itself be null. Null or empty input returns null.
     */
    public MatchIndex getDefaultCompany(List<MatchIndex> originalData) {
        String build = AppConstants.lableListLetterUrl.toUpperCase();
        MatchIndex result = null;
        if (originalData != null && !originalData.isEmpty()) {
            for (MatchIndex matchIndex : originalData) {
                if (matchIndex != null) {
                    if (!TextUtils.isEmpty(matchIndex.getBookName())) {
                        if (matchIndex.getBookName().toUpperCase().equals(build)) {
                            result = matchIndex;
                            break;
                        }
                    }
                }
            }
            //默认取第一个公司
            if (result == null) {
                result = originalData.get(0);
            }
        }
        return result;
    }

    public List<MatchIndex> getRawData(List<MatchIndex> data, IndexProvider indexProvider) {
        // A null provider yields a fresh empty list instead of null.
        return indexProvider != null ? indexProvider.filterIndexes(data) : new ArrayList<>();
    }

    /**
     * Returns true only when newBookId is non-empty and some non-null index has exactly that
     * bookId. A null list, an empty list or an empty id gives false.
     */
    public boolean hadCurrentCompany(String newBookId, List<MatchIndex> originalData) {
        boolean had_current = false;
        if (!TextUtils.isEmpty(newBookId)) {
            if (originalData != null && !originalData.isEmpty()) {
                for (MatchIndex matchIndex : originalData) {
                    if (matchIndex != null && newBookId.equals(matchIndex.getBookId())) {
                        had_current = true;
                        break;
                    }
                }
            }
        }
        return had_current;
    }


    public void getIndexHistoryAll(String matchId, String bookId, int type) {
        // type is sent as text, and an empty error message is replaced by R.string.ic.
        api.fetchHistorySameOddInfo(matchId, bookId, "" + type, new ApiCallback<List<IndexHistoryTotal>>(this) {
            @Override
            public void onSuccess(List<IndexHistoryTotal> data) {
                Resource<List<IndexHistoryTotal>> resource = new Resource<>();
                resource.setData(data);
                allHistoryData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<IndexHistoryTotal>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.ic) : msg);
                allHistoryData.setValue(resource);
            }
        });
    }


    public void wrapData(List<MatchIndex> originalData, IndexProvider indexProvider) {
        // With no provider nothing is loaded and indexData keeps its previous value. Otherwise the
        // provider's result is published as a data-only Resource.
        if (indexProvider == null) return;
        indexProvider.loadIndexes(originalData, new ResultConsumer<List<MatchIndex>>() {
            @Override
            public void accept(@NonNull List<MatchIndex> data) {
                if (indexData == null) return;
                Resource<List<MatchIndex>> resource = new Resource<>();
                resource.setData(data);
                indexData.setValue(resource);
            }
        });
    }

}
