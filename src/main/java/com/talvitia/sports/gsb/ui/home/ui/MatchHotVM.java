/*
 * Backs the match search screen: local search history, hot search terms, hot schedules and search
 * results, each published through LiveData. History lives in MMKV as a JSON array of up to 20
 * HotSearch entries, newest first, and is read and written through getLocalHistory on a worker
 * thread. startSearch runs a live search, turns each MatchInfo into a HotMatchScoreBean, looks up
 * followed matches in FollowCache by user id or device id, marks each focus flag, sorts by match
 * time and publishes to getMatchSearchListResult. History and hot results are wrapped in Resource
 * objects, and an empty history is published as an error.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.api.entity.HotSchedule;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.match.SearchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;

import app.config.ApiClient;

import app.data.cache.FollowCache;

import callback.ApiCallback;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public class MatchHotVM extends BaseViewModel {

    /**
     * MMKV key under which the history JSON is stored.
     */
    private static final String KEY_SEARCH_MATCH_HISTORY = "KEY_SEARCH_MATCH_HISTORY__";

    private MatchApi api = new MatchApi();

    /**
     * LiveDataWrap results are set with setData or setError; historyData and hotData instead carry
     * Resource objects built by hand.
     */
    public LiveDataWrap<List<HotSchedule>> getHotScheduleListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<HotMatchScoreBean>> getMatchSearchListResult = new LiveDataWrap<>();
    public MutableLiveData<Resource<List<HotSearch>>> historyData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<HotSearch>>> hotData = new MutableLiveData<>();

    public MatchHotVM(@NonNull Application application) {
        super(application);
    }

    public void clearHistory(){
        // An empty string is what getLocalHistory treats as no history; the error Resource posted
        // here is the same state an empty history produces in getHistory.
        MmkvStore.putString(KEY_SEARCH_MATCH_HISTORY, "");
        Resource<List<HotSearch>> b = new Resource<>();
        b.setError(-1, "网络异常,请稍后再试");
        historyData.setValue(b);
    }

    public void updateHistory(HotSearch hotSearch){
        // A null term or blank name leaves the stored history untouched.
        if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
            return;
        }

        //第二个是异步回调
        RxAsyncHelper.runAsync(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                // Runs on the worker thread: read, remove duplicates, insert at the front, cap the
                // size, persist.
                List<HotSearch> local = getLocalHistory();
                try {

                    // Drops every stored entry with the same name, so the term appears once:
                    // ["a","b","c"] plus "b" becomes ["b","a","c"].
                    Iterator<HotSearch> iterator = local.iterator();
                    while (iterator.hasNext()) {

                        HotSearch hS = iterator.next();
                        if (hS != null && hotSearch.getName().equals(hS.getName())) {
                            iterator.remove();
                        }
                    }
                    local.add(0, hotSearch);
                    // With 21 entries only the first 20 are kept, which drops the oldest.
                    if (local.size() > 20) {
                        local = local.subList(0, 20);
                    }

                    MmkvStore.putString(KEY_SEARCH_MATCH_HISTORY, new Gson().toJson(local));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return local;
            }
        }, new ResultConsumer<List<HotSearch>>() {

            @Override
            public void accept(@NonNull List<HotSearch> hotSearches) {

                Resource<List<HotSearch>> r = new Resource<>();
                // An empty history is published as an error Resource, not as empty data.
                if (hotSearches == null || hotSearches.isEmpty()) {

                    r.setError(-1, "网络异常,请稍后再试");
                } else {
                    r.setData(hotSearches);
                }
                historyData.setValue(r);
            }
        });
    }

    public void getHistory() {
        //第二个是异步回调
        RxAsyncHelper.runAsync(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                // Reads MMKV and parses the JSON off the main thread.
                return getLocalHistory();
            }
        }, new ResultConsumer<List<HotSearch>>() {

            @Override
            public void accept(@NonNull List<HotSearch> hotSearches) {

                Resource<List<HotSearch>> r = new Resource<>();
                if (hotSearches == null || hotSearches.isEmpty()) {

                    r.setError(-1, "网络异常,请稍后再试");
                } else {
                    r.setData(hotSearches);
                }
                historyData.setValue(r);

            }
        });
    }

    public void getHot() {

        api.fetchHotFollowTournaments(new ApiCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> strings1) {
                Resource<List<HotSearch>> r = new Resource<>();
                // A null list is sent to onFailed with an empty message, which falls back to the
                // default text. An empty list succeeds with empty data, and blank terms are
                // skipped.
                if (strings1 != null) {
                    if (strings1.isEmpty()) {
                        r.setData(new ArrayList<>());
                    } else {
                        List<HotSearch> list = new ArrayList<>();
                        for (String s : strings1) {
                            if (TextUtils.isEmpty(s)) {
                                continue;
                            }
                            HotSearch h = new HotSearch(s);
                            list.add(h);
                        }
                        r.setData(list);
                    }
                    hotData.setValue(r);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<HotSearch>> b = new Resource<>();
                // The code is always -1, whatever the server sent; the message falls back to a
                // fixed text when empty.
                b.setError(-1, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                hotData.setValue(b);
            }
        });
    }

    public void getHotScheduleList() {

        // The request is handed to onScopeStart, and its result maps directly to data or to an
        // error code and message.
        onScopeStart(api.fetchHotSchedules(new ResultCallback<List<HotSchedule>>() {
            @Override
            public void onSuccess(List<HotSchedule> hotSchedules) {
                getHotScheduleListResult.setData(hotSchedules);
            }

            @Override
            public void onFailed(int code, String msg) {
                getHotScheduleListResult.setError(code, msg);
            }
        }));

    }

    public void getHotSearchResultList(String searchText) {

        // Publishes the server list as is, with no follow lookup or sorting, unlike startSearch.
        onScopeStart(api.searchHotMatches(searchText, new ResultCallback<List<HotMatchScoreBean>>() {
            @Override
            public void onSuccess(List<HotMatchScoreBean> list) {
                getMatchSearchListResult.setData(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                getMatchSearchListResult.setError(code, msg);
            }
        }));

    }

    public void startSearch(String searchText) {
        // The search is sent with the fixed arguments "4" and null, and the request is handed to
        // onScopeStart.
        onScopeStart(api.searchLive(searchText, "4", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch searchResponse) {
                if (searchResponse != null) {
                    List<MatchInfo> list = searchResponse.getMatchList();
                    int size = list.size();
                    if (size > 0) {

                        for (int i = 0; i < size; i++) {
                            MatchInfo matchInfo = list.get(i);
                            // matchTime is parsed as a long timestamp and stored back on each
                            // MatchInfo as a yyyy-MM-dd date.
                            matchInfo.setMatchDate(DateUtils.formatTimestamp(
                                    ParseUtils.parseLong(matchInfo
                                            .getMatchTime()), "yyyy-MM-dd"));
                        }
                    }

                    List<SearchScheduleListItemBean> scheduleListItemBeans = new ArrayList<>();
                    for (MatchInfo matchInfo : list) {
                        scheduleListItemBeans.add(new SearchScheduleListItemBean(matchInfo));
                    }

                    List<HotMatchScoreBean> listBeans = new ArrayList<>();
                    ArrayList<Integer> matchIds = new ArrayList<>();
                    // Beans and matchIds are built in the same order; matchIds is the key list for
                    // the follow lookup.
                    for (SearchScheduleListItemBean item : scheduleListItemBeans) {
                        listBeans.add(new HotMatchScoreBean(item));
                        matchIds.add(item.matchId);
                    }


                    String deviceId = null;
                    String uid = null;
                    // A logged-in user is looked up by user id; otherwise the device id is used.
                    if (null != UserSession.getUserInfo()) {
                        uid = ApiClient.loadUserId();
                    } else {
                        deviceId = ApiClient.getDeviceId();
                    }

                    // An empty uid, including from a logged-in session, falls through to the
                    // device-id lookup.
                    if (!TextUtils.isEmpty(uid)) {


                        FollowCache.queryFollowedMapByIds(matchIds, uid, new SportsDataRepository.QueryCallback<HashMap<Integer, FollowedEntity>>() {

                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                                processMatchData(listBeans, result);
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed lookup still publishes the list, with every focus set
                                // to 0.
                                processMatchData(listBeans, null);
                            }
                        });

                    } else {

                        FollowCache.queryFollowedMap(matchIds, deviceId, new SportsDataRepository.QueryCallback<HashMap<Integer, FollowedEntity>>() {

                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                                processMatchData(listBeans, result);
                            }

                            @Override
                            public void onError(Exception e) {
                                processMatchData(listBeans, null);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server code and message are passed through unchanged on the search result
                // LiveData.
                Resource<List<HotMatchScoreBean>> b = new Resource<>();
                b.setError(code, msg);
                getMatchSearchListResult.setValue(b);
            }
        }));
    }

    private void processMatchData(List<HotMatchScoreBean> listBeans, HashMap<Integer, FollowedEntity> followedMap) {
        if (listBeans != null) {
            for (HotMatchScoreBean b : listBeans) {

                if (null != b.match) {
                    // Focus becomes 1 when the match id is a key in the map and 0 otherwise; with
                    // keys {12} and ids 12, 15 the flags are 1 and 0. A null map sets every flag
                    // to 0.
                    if (followedMap != null && followedMap.containsKey(b.match.matchId)) {
                        b.match.focus = 1;
                    } else {
                        b.match.focus = 0;
                    }
                }
            }
        }

        //时间排序
        if(listBeans!=null){
            // Sorts ascending by match time, so times 200 and 100 end up ordered 100, 200.
            Collections.sort(listBeans, new Comparator<HotMatchScoreBean>() {
                @Override
                public int compare(HotMatchScoreBean listItem, HotMatchScoreBean listItem2) {
                    return (int) (listItem.getMatchTime() - listItem2.getMatchTime());
                }
            });
        }

        getMatchSearchListResult.setData(listBeans);
    }

    private List<HotSearch> getLocalHistory() {
        List<HotSearch> localList = new ArrayList<>();

        // A missing key gives "" and so an empty list; malformed JSON is caught and also gives an
        // empty list.
        String historyStr = MmkvStore.getStringOrDefault(KEY_SEARCH_MATCH_HISTORY, "");
        if (!TextUtils.isEmpty(historyStr)) {
            List<HotSearch> history = null;
            try {
                history = new Gson().fromJson(historyStr, new TypeToken<List<HotSearch>>() {
                }.getType());
                if (history != null) {
                    // Copied into a fresh ArrayList, which is what lets updateHistory remove and
                    // insert entries in place.
                    localList.addAll(history);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return localList;
    }
}
