/*
 * Runs the combined live search, which fills six result sections from one request. startSearch
 * calls api.searchLive with "1" and newsHandler. On success it splits the response into one
 * LiveData per section and gives each match a formatted date. On failure it posts the same error
 * to all six. Each search also stores the query, in the background, at the front of a deduplicated
 * history of at most 25 entries kept in MmkvStore. Following and unfollowing share one
 * LiveDataWrap exposed through attentionDelete. getHotAnchorId sorts anchors by heat.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.LiveApi;
import callback.ApiCallback;
import app.news2.NewsFilter;
import resource.Resource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.talvitia.sports.baselib.data.live.data.entity.Teams;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultComplexVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    private String search;

    /**
     * Each section has its own LiveData, so the screen can observe and render the sections
     * independently.
     */
    public MutableLiveData<Resource<List<LiveSearchAnchor>>> anchorData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<LiveSearchLive>>> liveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchInfo>>> matchData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> newsData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommunityPost>>> postData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<Teams>>> teamData = new MutableLiveData<>();

    // 关注或取消关注结果
    private LiveDataWrap<String> attention = new LiveDataWrap<>();

    public LiveSearchResultComplexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Only this model passes a NewsFilter to searchLive; the single-section models pass null.
     */
    private NewsFilter newsHandler = new NewsFilter();

    /**
     * 按照热度对主播进行排序，返回热度最高的主播id
     */
    public String getHotAnchorId(List<AnchorInfo2> anchorInfos) {
        // Sorts the caller's list in place, highest heat first. The list must not be empty, or
        // get(0) throws.
        Collections.sort(anchorInfos, hotComparator);
        return anchorInfos.get(0).getAnchorId();
    }


    /**
     * Orders by descending heat using only the sign of the difference. For example, with heats
     * "120" and "80" the difference is 40, so the comparator returns -1 and 120 comes first.
     */
    private Comparator hotComparator = (o1, o2) -> {

        AnchorInfo2 first = (AnchorInfo2) o1;
        AnchorInfo2 second = (AnchorInfo2) o2;

        long ret = ParseUtils.parseLong(first.getAnchorHot()) - ParseUtils.parseLong(second.getAnchorHot());
        if (ret > 0) return -1;
        else if (ret < 0) return 1;
        else {
            return 0;
        }
    };

    /**
     * 开始搜索
     */
    public void startSearch() {
        // Uses "1" as the second argument and passes newsHandler, unlike the single-section
        // models.
        onScopeStart(api.searchLive(search, "1", newsHandler, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null body posts to none of the six LiveData.
                if (liveSearch == null) return;

                // 主播
                List<LiveSearchAnchor> anchors = liveSearch.getAnchors();

                Resource<List<LiveSearchAnchor>> resourceAnchor = new Resource<>();
                resourceAnchor.setData(anchors);
                anchorData.setValue(resourceAnchor);

                // 直播
                List<LiveSearchLive> lives = liveSearch.getLiveRooms();

                Resource<List<LiveSearchLive>> resourceLive = new Resource<>();
                resourceLive.setData(lives);
                liveData.setValue(resourceLive);

                // 赛事
                List<MatchInfo> matchInfos = liveSearch.getMatchList();
                // Gives each match a display date built from its matchTime, parsed as a long and
                // formatted as "yyyy-MM-dd".
                final int size = matchInfos.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        MatchInfo matchInfo = matchInfos.get(i);
                        matchInfo.setMatchDate(DateUtils.formatTimestamp(ParseUtils.parseLong(matchInfo.getMatchTime()), "yyyy-MM-dd"));
                    }
                }


                Resource<List<MatchInfo>> resourceMatch = new Resource<>();
                resourceMatch.setData(matchInfos);
                matchData.setValue(resourceMatch);

                // 新闻
                List<InfoNews> infoNewsList = liveSearch.getNewsList();

                Resource<List<InfoNews>> resourceNews = new Resource<>();
                resourceNews.setData(infoNewsList);
                newsData.setValue(resourceNews);

                // 帖子
                List<CommunityPost> posts = liveSearch.getPostList();

                Resource<List<CommunityPost>> resourcePost = new Resource<>();
                resourcePost.setData(posts);
                postData.setValue(resourcePost);

                // 球队
                List<Teams> teams = liveSearch.getTeamList();

                Resource<List<Teams>> resourceTeam = new Resource<>();
                resourceTeam.setData(teams);
                teamData.setValue(resourceTeam);
            }

            @Override
            public void onFailed(int code, String error) {
                // The same code and message go to every section, so each observer can show its own
                // error state.
                Resource<List<LiveSearchAnchor>> resourceAnchor = new Resource<>();
                resourceAnchor.setError(code, error);
                anchorData.setValue(resourceAnchor);

                Resource<List<LiveSearchLive>> resourceLive = new Resource<>();
                resourceLive.setError(code, error);
                liveData.setValue(resourceLive);

                Resource<List<MatchInfo>> resourceMatch = new Resource<>();
                resourceMatch.setError(code, error);
                matchData.setValue(resourceMatch);

                Resource<List<InfoNews>> resourceNews = new Resource<>();
                resourceNews.setError(code, error);
                newsData.setValue(resourceNews);

                Resource<List<CommunityPost>> resourcePost = new Resource<>();
                resourcePost.setError(code, error);
                postData.setValue(resourcePost);

                Resource<List<Teams>> resourceTeam = new Resource<>();
                resourceTeam.setError(code, error);
                teamData.setValue(resourceTeam);
            }
        }));

        // 存储搜索记录
        saveSearchHistory();
    }


    /**
     * 存储搜索历史最多保存25条
     */
    private void saveSearchHistory() {
        //异步执行
        RxAsyncHelper.runAsync(() -> {
            // The new query goes first and older entries follow. For example, with stored
            // ["a","b","c"] and a search for "b", the result is ["b","a","c"].
            List<String> list = new ArrayList<>();
            //搜索内容添加到list
            list.add(search);
            List<String> dbList = null;

            //构建gson,用于序列化
            Gson gson = new Gson();
            //获取本地存储
            String defzt = MmkvStore.getStringOrDefault("key_live_search_history", "");

            //历史搜索记录非空
            if (!TextUtils.isEmpty(defzt)) {
                //反序列化
                dbList = null;
                try {
                    // Unreadable JSON is printed and treated as no history, so only the new query
                    // is stored, which overwrites the old value.
                    dbList = gson.fromJson(defzt, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //原有记录非空
                if (dbList != null && dbList.size() > 0) {
                    //遍历原有记录,去重.本次搜内容已记录,删除原有记录
                    for (String history : dbList) {
                        if (search.equals(history)) {
                            // Breaking right after removing avoids a
                            // ConcurrentModificationException from the for-each loop. Only the
                            // first match is removed.
                            dbList.remove(history);
                            break;
                        }
                    }
                    //拼接剩余记录
                    if (dbList.size() > 0) {
                        list.addAll(dbList);
                    }
                }
            }

            //最多保存25条
            if (list.size() > 25)
                list = list.subList(0, 25);

            //存储记录
            MmkvStore.putString("key_live_search_history", gson.toJson(list));
            // The returned list goes to an empty callback, so nothing uses it.
            return list;
        }, ret -> {
        });
    }

    /**
     * 关注主播
     *
     * @param targetId 目标ID
     */
    public void attention(long groupId, String targetId) {
        api.follow(targetId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("");
            }

            @Override
            public void onFailed(int code, String message) {
                // Falls back to "关注失败" when the message is empty.
                attention.setError(code, TextUtils.isEmpty(message) ? "关注失败" : message);
            }
        });
    }

    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    /**
     * 取消关注主播
     *
     * @param targetId ID
     */
    public void deleteAttention(long groupId, String targetId) {
        api.cancelFollow(targetId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("");
            }

            @Override
            public void onFailed(int code, String message) {
                // Falls back to "取消关注失败" when the message is empty.
                attention.setError(code, TextUtils.isEmpty(message) ? "取消关注失败" : message);
            }
        });
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
