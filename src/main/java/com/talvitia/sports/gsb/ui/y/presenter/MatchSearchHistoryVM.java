/*
 * Keeps a local search history of at most ten HotSearch entries, stored as one JSON string in
 * MmkvStore, and loads hot-follow tournament names from MatchApi. getHistory and updateHistory
 * read the stored list in a task run through RxAsyncHelper, and updateHistory also rewrites it;
 * both publish the result to historyData. clearHistory empties the stored string directly. getHot
 * converts the server's strings into HotSearch items for hotData. Every publish is a Resource, and
 * an empty history is reported as an error with code -1 rather than as an empty success.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.utils.MmkvStore;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public class MatchSearchHistoryVM extends BaseViewModel {
    /**
     * A single key holds the whole history list as JSON, and all reads and writes go through it.
     */
    private static final String KEY_SEARCH_MATCH_HISTORY = "KEY_SEARCH_MATCH_HISTORY__";
    private MatchApi api = new MatchApi();

    public MatchSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<HotSearch>>> historyData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<HotSearch>>> hotData = new MutableLiveData<>();

    /**
     * Always returns a new mutable list. It is empty when the stored value is missing or blank,
     * parses to null, or throws; otherwise it holds the parsed entries in stored order.
     */
    private List<HotSearch> getLocalHistory() {
        List<HotSearch> historyList = new ArrayList<>();
        String historyJson = MmkvStore.getStringOrDefault(KEY_SEARCH_MATCH_HISTORY, "");
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic element type, so Gson builds HotSearch
                // objects for the list.
                List<HotSearch> searchHistories = gson.fromJson(historyJson, new TypeToken<List<HotSearch>>() {
                }.getType());
                if (searchHistories != null)
                    historyList.addAll(searchHistories);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return historyList;
    }

    public void clearHistory() {
        // Writing an empty string makes getLocalHistory return an empty list next time. The error
        // resource published below is the same empty-history signal that getHistory sends.
        MmkvStore.putString(KEY_SEARCH_MATCH_HISTORY, "");
        Resource<List<HotSearch>> errorResource = new Resource<>();
        errorResource.error(-1, "网络异常,请稍后再试");
        historyData.setValue(errorResource);
    }

    public void updateHistory(HotSearch hotSearch) {
        // A null entry, or one with an empty or null name, is ignored and nothing is published.
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            RxAsyncHelper.runAsync(new SubThreadTask<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    List<HotSearch> historyList = getLocalHistory();

                    try {
                        // Removes every stored entry with the same name, duplicates included,
                        // before re-adding, so a repeated search moves to the front instead of
                        // appearing twice. Example: [A, B, C] updated with B becomes [B, A, C].
                        Iterator<HotSearch> iterator = historyList.iterator();
                        while (iterator.hasNext()) {
                            HotSearch cache = iterator.next();
                            if (cache != null && hotSearch.getName().equals(cache.getName())) {
                                iterator.remove();
                            }
                        }
                        historyList.add(0, hotSearch);
                        int size = historyList.size();
                        // Keeps the ten newest entries: with ten stored and a new name the list
                        // reaches 11, and the last, oldest item is dropped. The subList view is
                        // what gets serialized and returned.
                        if (size > 10) {
                            historyList = historyList.subList(0, 10);
                        }

                        MmkvStore.putString(KEY_SEARCH_MATCH_HISTORY, new Gson().toJson(historyList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return historyList;
                }
            }, new ResultConsumer<List<HotSearch>>() {
                @Override
                public void accept(@NonNull List<HotSearch> searchHistory) {
                    Resource<List<HotSearch>> historyResource = new Resource<>();
                    // An empty or null result publishes an error with code -1 and the
                    // network-error text instead of an empty success.
                    if (searchHistory != null && !searchHistory.isEmpty()) {
                        historyResource.success(searchHistory);
                    } else {
                        historyResource.error(-1, "网络异常,请稍后再试");
                    }
                    historyData.setValue(historyResource);
                }
            });
        }

    }

    public void getHistory() {
        RxAsyncHelper.runAsync(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                // No network call here; the task only loads what was last stored.
                return getLocalHistory();

            }
        }, new ResultConsumer<List<HotSearch>>() {
            @Override
            public void accept(@NonNull List<HotSearch> searchHistory) {
                Resource<List<HotSearch>> historyResource = new Resource<>();
                if (searchHistory != null && !searchHistory.isEmpty()) {
                    historyResource.success(searchHistory);
                } else {
                    historyResource.error(-1, "网络异常,请稍后再试");
                }
                historyData.setValue(historyResource);
            }
        });

    }

    public void getHot() {
        api.fetchHotFollowTournaments(new ApiCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> data) {
                Resource<List<HotSearch>> resource = new Resource<>();
                // A null list is routed through onFailed with an empty message, so it gets the
                // fallback text.
                if (data == null) {
                    onFailed(-1, "");
                    return;
                } else if (data.isEmpty()) {
                    // An empty list counts as a valid success here, unlike in the history paths.
                    resource.success(new ArrayList<>());
                } else {
                    List<HotSearch> searchList = new ArrayList<>();
                    for (String str : data) {
                        // Null or empty names are skipped, so the published list can be shorter
                        // than data.
                        if (!TextUtils.isEmpty(str)) {
                            searchList.add(new HotSearch(str));
                        }
                    }
                    resource.success(searchList);
                }


                hotData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Resource<List<HotSearch>> resource = new Resource<>();
                // The server code is discarded, and every failure is published with -1.
                resource.error(-1, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);
                hotData.setValue(resource);
            }
        });
    }
}
