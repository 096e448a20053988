/*
 * Keeps a search history of MaterialSpecialSearch entries and a remote list of hot entries, and
 * publishes both to observers through two LiveData fields. The history is stored in MmkvStore as a
 * single JSON array string, and getLocalHistory turns it back into a list. updateHistory and
 * getHistory read that list on a worker thread through RxAsyncHelper, and their consumers post the
 * outcome to historyData. clearHistory does its work synchronously. getHot asks ProphecyApi for
 * the hot list and reports success or failure to hotData.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

import app.prophecy.api.ProphecyApi;

public class MaterialSpecialSearchHistoryVM extends BaseViewModel {
    /**
     * MmkvStore key that holds the whole history as one JSON string. getLocalHistory reads it, and
     * updateHistory and clearHistory overwrite it, so all three must use the same key.
     */
    private static final String KEY_SEARCH_MATERIAL_SPECIAL_HISTORY = "KEY_SEARCH_MATERIAL_SPECIAL_HISTORY";
    private ProphecyApi api = new ProphecyApi();
    /**
     * An error Resource here means there is no history, either because it was cleared or because
     * nothing is stored. A success Resource carries the entries with the newest first.
     */
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> historyData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> hotData = new MutableLiveData<>();

    /**
     * Always returns a new, mutable ArrayList, so callers such as updateHistory can remove and
     * insert entries. The list is empty when nothing is stored, when the stored string is empty,
     * when parsing throws, or when Gson returns null.
     */
    private List<MaterialSpecialSearch> getLocalHistory() {
        List<MaterialSpecialSearch> list = new ArrayList<>();
        String tempStr = MmkvStore.getStringOrDefault(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        if (!TextUtils.isEmpty(tempStr)) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // MaterialSpecialSearch objects for the list.
                List<MaterialSpecialSearch> loadList = gson.fromJson(tempStr, new TypeToken<List<MaterialSpecialSearch>>() {
                }.getType());
                if (loadList != null) {
                    list.addAll(loadList);
                }
            } catch (Exception ex) {
                // Malformed JSON is only logged and gives an empty history. The bad string stays
                // stored until updateHistory or clearHistory overwrites it.
                ex.printStackTrace();
            }
        }
        return list;
    }

    public MaterialSpecialSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Storing an empty string makes getLocalHistory report no history. The error Resource with
     * code -1 and an empty message is the same signal updateHistory sends for an empty list.
     * Because this uses LiveData.setValue directly, it must be called on the main thread.
     */
    public void clearHistory() {
        MmkvStore.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        Resource<List<MaterialSpecialSearch>> response = new Resource<>();
        response.error(-1, "");
        historyData.setValue(response);
    }

    /**
     * Does nothing for a null keyword or one with an empty nickname. Example: with [A, B, C]
     * stored and keyword B, B is removed to give [A, C], then reinserted at the front to give [B,
     * A, C]. With ten entries stored and a new keyword, the list reaches 11 and is cut back to the
     * first ten, which drops the oldest entry.
     */
    public void updateHistory(MaterialSpecialSearch keyword) {
        if (keyword != null && !TextUtils.isEmpty(keyword.getNickname())) {
            RxAsyncHelper.runAsync(new SubThreadTask<List<MaterialSpecialSearch>>() {
                                       @Override
                                       public List<MaterialSpecialSearch> onSubThread() {
                                           List<MaterialSpecialSearch> list = getLocalHistory();
                                           try {
                                               Iterator<MaterialSpecialSearch> iterator = list.iterator();
                                               while (iterator.hasNext()) {
                                                   MaterialSpecialSearch temp = iterator.next();
                                                   // Null entries are skipped, not removed, so they
                                                   // stay in the saved list.
                                                   if (temp == null) {
                                                       continue;
                                                   }
                                                   /*如果已经存在本条记录则先删除原来保存的，再插入进去*/
                                                   if (keyword.getNickname().equals(temp.getNickname())) {
                                                       // Removing through the iterator avoids a
                                                       // ConcurrentModificationException during the loop.
                                                       // Every entry with an equal nickname is dropped, not
                                                       // just the first one.
                                                       iterator.remove();
                                                   }
                                               }
                                               list.add(0, keyword);
                                               if (list.size() > 10) {
                                                   // subList returns a view over the first ten
                                                   // elements. That view is both serialized and
                                                   // returned to the consumer.
                                                   list = list.subList(0, 10);
                                               }
                                               MmkvStore.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, new Gson().toJson(list));
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           return list;
                                       }
                                   }

                    , new ResultConsumer<List<MaterialSpecialSearch>>() {
                        @Override
                        public void accept(@NonNull List<MaterialSpecialSearch> allRecords) {
                            Resource<List<MaterialSpecialSearch>> response = new Resource<>();
                            // An empty result is reported in the same way as clearHistory, as
                            // error -1 with an empty message.
                            if (allRecords == null || allRecords.isEmpty()) {
                                response.error(-1, "");
                            } else {
                                response.success(allRecords);
                            }
                            historyData.setValue(response);
                        }
                    });
        }
    }

    /**
     * Reads only local storage, not the network, yet an empty history is reported as an error
     * whose message is a network-error text. Observers have to treat that error as "no history".
     */
    public void getHistory() {
        RxAsyncHelper.runAsync(new SubThreadTask<List<MaterialSpecialSearch>>() {
                                   @Override
                                   public List<MaterialSpecialSearch> onSubThread() {
                                       return getLocalHistory();
                                   }
                               }

                , new ResultConsumer<List<MaterialSpecialSearch>>() {
                    @Override
                    public void accept(@NonNull List<MaterialSpecialSearch> allRecords) {
                        Resource<List<MaterialSpecialSearch>> response = new Resource<>();
                        if (allRecords == null || allRecords.isEmpty()) {
                            response.error(-1, "网络异常,请稍后再试");
                        } else {
                            response.success(allRecords);
                        }
                        historyData.setValue(response);
                    }
                });
    }

    /**
     * The request object returned by the API is handed to onScopeStart. A null list is sent
     * through onFailed with an empty message so the default text is used. An empty but non-null
     * list counts as success.
     */
    public void getHot() {
        onScopeStart(api.getSpecialSearchList(new ResultCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onSuccess(List<MaterialSpecialSearch> list) {
                Resource<List<MaterialSpecialSearch>> response = new Resource<>();
                if (list != null) {
                    response.success(list);
                    hotData.setValue(response);
                    return;
                }
                onFailed(-1, "");
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<MaterialSpecialSearch>> response = new Resource<>();
                // A missing message is replaced with a default connection-failure text. The
                // incoming code is kept unchanged.
                if (TextUtils.isEmpty(message)) {
                    message = "网络出小差，连接失败～";
                }
                response.error(code, message);
                hotData.setValue(response);
            }
        }));
    }
}
