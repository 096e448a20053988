/*
 * Wraps the score, live and user-center HTTP endpoints for following matches, fetching anchor
 * picks and loading mission data, turning each into an Rx chain that reports to a caller-supplied
 * callback. Follow and unfollow share one PUT builder per direction, keyed by either the device ID
 * or the logged-in user ID. On a 200 code they update FollowCache before the callback runs, so
 * code reacting to the callback sees the new state. matchAttention has no callback: it fetches the
 * followed list and reconciles FollowCache with it, adding missing entries, saving the returned ID
 * list, or clearing follows when the list is null. Request methods return the Disposable so the
 * caller can stop the call.
 */
package com.talvitia.sports.gsb.data;

import response.ApiResponse;

import android.text.TextUtils;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.DomainManager;
import app.config.ErrorConsumer;
import app.config2.NumberFormatter;
import app.data.cache.FollowCache;
import app.http2.RxHttp;

import com.google.gson.Gson;
import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;
import com.talvitia.sports.common.data.bean.MissionBaseBean;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.mission.ShareLink;
import com.talvitia.sports.mission.WalletInfo;

import com.rxjava.rxlife.RxLife;

import http.HttpCallback;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class FollowedHttpApi extends ApiClient {

    /**
     * Two live-server paths, both appended to DomainManager's live base URL at call time; the
     * second one is used by getAnchorHomeGuidInfo1.
     */
    private static final String RANDOM_ANCHOR_URL = "/v1/find/random/anchor";
    private static final String RANDOM_ANCHOR_URL1 = "/v1/find/random/realanchor";

    /**
     * Base for the score-service paths below; the same full paths are the keys of getApiMap.
     */
    static final String PREFIX = AppConstants.API_PREFIX + "-score";

    public static final String MATCH_FOLLOWED_ADD = PREFIX + "/user/match/followed/add";
    public static final String MATCH_FOLLOWED_CANCEL = PREFIX + "/user/match/followed/cancel";
    public static final String MATCH_ATTENTION = PREFIX + "/v9/match/att";


    /**
     * User-center and news paths, passed to RxHttp as given, unlike the anchor paths that are
     * prefixed with the live base URL.
     */
    private static final String MISSION_URL = AppConstants.API_PREFIX + "-usercenter/usercheckin/checkInAndGetInfo170";
    private static final String MISSION_LIST_URL = AppConstants.API_PREFIX + "-usercenter/taskconfig/findList";
    private static final String MISSION_ADD_FRIEND_URL = AppConstants.API_PREFIX + "-news/shorturl";
    private static final String MISSION_AUTHOR_LIST = AppConstants.API_PREFIX + "-usercenter/app/taskconfig/getReleaseAuthorList";

    /**
     * Builds the cache record for a device-scoped follow: userId is left empty and deviceId
     * filled, and the numeric ids become strings, e.g. matchId 123 is stored as "123".
     */
    private FollowedEntity buildFollowed4Device(int matchId, int matchType, String deviceId, String leagueId) {
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setSportType(matchType + "");
        followedEntity.setUserId("");
        followedEntity.setDeviceId(deviceId);
        followedEntity.setLeagueId(leagueId);
        followedEntity.setMatchId(matchId + "");
        return followedEntity;
    }

    /**
     * Counterpart of buildFollowed4Device for a logged-in user: deviceId is empty and userId
     * filled, with the same string conversion of matchId and matchType.
     */
    private FollowedEntity buildFollowed4User(int matchId, int matchType, String userId, String leagueId) {
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setSportType(matchType + "");
        followedEntity.setUserId(userId);
        followedEntity.setDeviceId("");
        followedEntity.setLeagueId(leagueId);
        followedEntity.setMatchId(matchId + "");
        return followedEntity;
    }


    /**
     * Fills only userId and matchId; the null check keeps a missing uid as an empty string, since
     * concatenating null would give the text "null".
     */
    private static FollowedEntity buildFollowedEntity(int matchId, int matchType, int leagueId) {
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setUserId(getUid() == null ? "" : getUid() + "");
        followedEntity.setMatchId(matchId + "");
        return followedEntity;
    }

    /**
     * Returns a new map on each call from every score endpoint path to a readable label, so
     * callers can modify it freely.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> result = new HashMap<>();
        result.put(MATCH_FOLLOWED_ADD, "赛事关注");
        result.put(MATCH_FOLLOWED_CANCEL, "赛事关注取消");
        result.put(MATCH_ATTENTION, "赛事关注列表");
        return result;
    }

    // 更新 设备关注赛事
    public Disposable addFollowed4Device(int matchId, int matchType, String leagueId, HttpCallback<ApiResponse<List<String>>> callback) {
        // The device ID is read once and reused for both the request and the cache write, so both
        // use the same key.
        String deviceId = getDeviceId();
        // Not bound to a lifecycle, so the returned Disposable is the only way to stop this
        // request. Code 200 writes the follow to FollowCache before onSuccess; any other code
        // forwards the server code and message; a null response is reported as -1 with an empty
        // message.
        return buildAddObservable(deviceId, matchId, matchType).subscribe(apiResponse -> {
            if (apiResponse != null && apiResponse.getCode() == 200) {
                FollowCache.followMatch(buildFollowed4Device(matchId, matchType, deviceId, leagueId), deviceId);
                callback.onSuccess(apiResponse);
                return;
            } else if (apiResponse != null) {
                callback.onFailed(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                callback.onFailed(-1, "");
            }
        }, (ErrorConsumer) throwable -> {
            // Errors reach onFailed with the code and message exposed by ErrorConsumer.
            callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
        });
    }

    // 更新 用户关注赛事
    public Disposable addFollowed4User(int matchId, int matchType, String leagueId, HttpCallback<ApiResponse<List<String>>> callback) {
        // Same flow as addFollowed4Device but keyed by the user ID and bound through RxLife to the
        // callback's lifecycle owner, so results are delivered on the main thread and dropped once
        // that owner's lifecycle ends.
        String userId = loadUserId();
        return buildAddObservable(userId, matchId, matchType).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(apiResponse -> {
                    if (apiResponse != null && apiResponse.getCode() == 200) {
                        FollowCache.followMatchForUser(buildFollowed4User(matchId, matchType, userId, leagueId), userId);
                        callback.onSuccess(apiResponse);
                    } else if (apiResponse != null) {
                        callback.onFailed(apiResponse.getCode(), apiResponse.getMsg());
                    } else {
                        callback.onFailed(-1, "");
                    }
                },
                (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    /**
     * Builds, but does not start, the PUT that follows a match; uuid goes under the "userId" key
     * whether it holds a user or a device ID, and the JSON text is attached through setTag.
     */
    public Observable<ApiResponse> buildAddObservable(String uuid, int matchId, int matchType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", uuid);
            jsonObject.put("matchType", matchType);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the request still goes out with only the
            // fields added before the failure.
            e.printStackTrace();
        }
        return getApi(RxHttp.newPut(MATCH_FOLLOWED_ADD))
                .setTag(jsonObject.toString())
                .setMainThread()
                .asClass(ApiResponse.class);
    }


    /**
     * Same body shape as buildAddObservable, sent to the cancel path; the three unfollow methods
     * below all share it.
     */
    public Observable<ApiResponse> buildCancelObservable(String uuid, int matchId, int matchType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", uuid);
            jsonObject.put("matchType", matchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.newPut(MATCH_FOLLOWED_CANCEL))
                .setTag(jsonObject.toString())
                .setMainThread()
                .asClass(ApiResponse.class);
    }

    // 取消 设备关注赛事
    public Disposable cancelFollowed4Device(int matchId, int matchType, HttpCallback<ApiResponse<String>> callback) {
        // Unfollow keyed by device ID; on code 200 FollowCache.removeUserFollow drops the record
        // before onSuccess, and other codes or a null response reach onFailed as in the follow
        // methods.
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, matchType).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(apiResponse -> {
            if (apiResponse != null && apiResponse.getCode() == 200) {
                FollowCache.removeUserFollow(matchId, deviceId, matchType);
                callback.onSuccess(apiResponse);
                return;
            } else if (apiResponse != null) {
                callback.onFailed(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                callback.onFailed(-1, "");
            }
        }, (ErrorConsumer) throwable -> {
            callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
        });
    }

    // 取消 用户关注赛事
    public Disposable cancelFollowed4User(int matchId, int matchType, HttpCallback<ApiResponse<String>> callback) {
        // User-keyed counterpart; the cache entry is removed through removeMatchFollow with the
        // same matchId, user ID and matchType that were sent.
        String userId = loadUserId();
        return buildCancelObservable(userId, matchId, matchType).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(apiResponse -> {
            if (apiResponse != null && apiResponse.getCode() == 200) {
                FollowCache.removeMatchFollow(matchId, userId, matchType);
                callback.onSuccess(apiResponse);
                return;
            } else if (apiResponse != null) {
                callback.onFailed(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                callback.onFailed(-1, "");
            }
        }, (ErrorConsumer) throwable -> {
            callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
        });
    }


    /**
     * 获取首页导播关注
     */
    public Disposable getAnchorHomeGuidInfo(HttpCallback<RandomAnchorInfo> callback) {
        // The URL is rebuilt from DomainManager on every call, so a changed live domain takes
        // effect on the next request; the body is parsed through asArray as RandomAnchorInfo and
        // passed straight to onSuccess.
        return getApi(RxHttp.newGet(DomainManager.getInstance().getLiveBaseUrl() + RANDOM_ANCHOR_URL))
                .asArray(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    // 获取大佬解说
    public Disposable getAnchorHomeGuidInfo1(HttpCallback<RandomAnchorInfo> callback) {
        // Same as getAnchorHomeGuidInfo but on the second anchor path.
        return getApi(RxHttp.newGet(DomainManager.getInstance().getLiveBaseUrl() + RANDOM_ANCHOR_URL1))
                .asArray(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    public Disposable getAuthorMissionList(String helperCode, HttpCallback<List<MissionAuthorBean>> callback) {
        // helperCode is sent as the userId query parameter; the response is parsed as a list of
        // MissionAuthorBean.
        return getApi(RxHttp.newGet(MISSION_AUTHOR_LIST))
                .addParam("userId", helperCode)
                .asList(MissionAuthorBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }


    /**
     * 添加好友任务
     */
    public Disposable getMissionAddFriend(int userId, String enId, HttpCallback<ShareLink> callback) {
        // Both ids become path segments, e.g. userId 42 and enId "ab" give MISSION_ADD_FRIEND_URL
        // + "/42/ab"; enId is concatenated as is, so a null would appear as the text "null".
        return getApi(RxHttp.newGet(MISSION_ADD_FRIEND_URL + "/" + userId + "/" + enId))
                .asArray(ShareLink.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    /**
     * 任务数据
     */
    public Disposable getMissionData(HttpCallback<MissionBaseBean> callback) {
        // POST whose userId comes from UserSession at call time rather than from a parameter.
        return getApi(RxHttp.newPost(MISSION_URL))
                .addParam("userId", UserSession.getUid())
                .asArray(MissionBaseBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    /**
     * 任务列表
     */
    public Disposable getMissionList(int taskTypeId, HttpCallback<WalletInfo> callback) {
        // POST filtered by taskTypeId; the response is parsed as a WalletInfo.
        return getApi(RxHttp.newPost(MISSION_LIST_URL))
                .addParam("taskTypeId", taskTypeId)
                .asArray(WalletInfo.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) throwable -> {
                    callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }


    /**
     * 获赛事关注列表
     */
    public Disposable matchAttention(int sportType, int page, int sortType) {
        // All query values are sent as strings; userId stays empty unless the user is logged in,
        // and that emptiness later decides whether the cache is updated per user or per device.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        String userId = "";
        stringStringHashMap.put("sportType", sportType + "");
        stringStringHashMap.put("page", page + "");
        stringStringHashMap.put("sortType", sortType + "");
        String deviceId = "";
        // The server always receives a "userId" parameter: the user ID when logged in, otherwise
        // the device ID.
        if (UserSession.isLoggedIn()) {
            userId = loadUserId();
            stringStringHashMap.put("userId", userId + "");
        } else {
            deviceId = getDeviceId();
            stringStringHashMap.put("userId", deviceId + "");
        }
        // Timestamp that tags the start, result and failure log lines of one request so
        // overlapping calls can be told apart.
        String requestTime = "" + System.currentTimeMillis();
        if (LogUtils.isDebug) {
            LogUtils.logVerbose("[" + requestTime + "],start: --------------------------\n");
        }
        // Copies the lambdas and anonymous callbacks can capture, since userId and deviceId are
        // reassigned above.
        String finalUserId = userId;
        String finalDeviceId = deviceId;
        return getApi(RxHttp.newGet(MATCH_ATTENTION))
                .addParams(stringStringHashMap)
                .asList(MatchScheduleListItemBean.class)
                .map(data -> {
                    //数据处理
                    if (data != null) {
                        // Flips the sign of ovalueSlash on the _1 and _121 odds entries of every
                        // item through NumberFormatter.toggleSign; items without odds, or missing
                        // either entry, are left as they are.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getOds() != null) {
                                MatchOdsItemBean _1 = data.get(i).getOds()._1;
                                if (_1 != null) {
                                    _1.ovalueSlash = NumberFormatter.toggleSign(_1.ovalueSlash);
                                }
                                MatchOdsItemBean _121 = data.get(i).getOds()._121;
                                if (_121 != null) {
                                    _121.ovalueSlash = NumberFormatter.toggleSign(_121.ovalueSlash);
                                }
                            }
                        }
                        // Gathers follow records the cache lacks, plus every returned match ID for
                        // the later bulk save.
                        List<FollowedEntity> followedEntitiesTemp = new ArrayList<>();
                        List<String> matchIds = new ArrayList<>();
                        // One count per item; each cache query counts down on both success and
                        // error, so the wait ends once all have reported. An empty list gives a
                        // count of zero and await returns at once.
                        CountDownLatch latch = new CountDownLatch(data.size());

                        for (MatchScheduleListItemBean item : data) {
                            matchIds.add(String.valueOf(item.matchId));

                            // A non-empty user ID means the request was made while logged in, so
                            // the lookup uses queryFollowedEntity; otherwise queryFollowed with
                            // the device ID.
                            if (!TextUtils.isEmpty(finalUserId)) {
                                SportsDataRepository.ResultCallback<FollowedEntity> callback;
                                FollowCache.queryFollowedEntity(item.getMatchId(), item.getSportType(), finalUserId, callback = new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity result) {
                                        // Only a null result creates a new entry; a record already
                                        // in the cache is left as stored.
                                        if (result == null) {
                                            FollowedEntity followed4User = buildFollowed4User(item.getMatchId(), item.getSportType(), finalUserId, String.valueOf(item.leagueId));
                                            followedEntitiesTemp.add(followed4User);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                            } else {
                                FollowCache.queryFollowed(item.getMatchId(), item.getSportType(), finalDeviceId, new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity result) {
                                        if (result == null) {
                                            FollowedEntity followed4Device = buildFollowed4Device(item.getMatchId(), item.getSportType(), finalDeviceId, String.valueOf(item.leagueId));
                                            followedEntitiesTemp.add(followed4Device);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                            }
                            // Every item in the returned list is marked followed (focus 1),
                            // whatever the cache lookup found.
                            item.setFocus(1);
                        }

                        // Waits up to three seconds; the boolean result is ignored, so after a
                        // timeout saving goes ahead with the records gathered so far.
                        try {
                            // 等待所有数据库操作完成
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // 批量保存
                        FollowCache.saveFollowedList(followedEntitiesTemp);

                        // Passes both IDs, one of them empty, along with the sport type and all
                        // returned match IDs.
                        FollowCache.saveFollowed(finalUserId, finalDeviceId, sportType, matchIds);
                    } else {
                        // A null list clears follows for this sport type: unfollowByMatch for a
                        // user, unfollowByUser for a device.
                        if (!TextUtils.isEmpty(finalUserId)) {
                            FollowCache.unfollowByMatch(finalUserId, sportType);
                        } else {
                            FollowCache.unfollowByUser(finalDeviceId, sportType);
                        }
                    }
                    // The list goes on unchanged apart from the odds signs and focus flags.
                    return data;
                })
                .subscribe(data -> {
                    // The subscriber only logs, and only in debug mode, where the whole list is
                    // serialised with Gson; callers see the result through FollowCache, not a
                    // callback.
                    if (LogUtils.isDebug) {
                        if (data == null) {
                            LogUtils.logVerbose("[" + requestTime + "],data: is null\n");
                        } else {
                            LogUtils.logVerbose("[" + requestTime + "],data: " + new Gson().toJson(data) + "\n");
                        }
                    }
                }, (ErrorConsumer) throwable -> {
                    // Failures are logged in debug mode and otherwise ignored, so the cache keeps
                    // its previous state.
                    if (LogUtils.isDebug) {
                        LogUtils.logVerbose("[" + requestTime + "],data: 请求失败 \n");
                    }
                });
    }

    // 取消设备关注
    public Disposable cancelFollowed4Device(int matchId, int matchType, ResultCallback<ApiResponse<String>> callback) {
        // Overload taking a ResultCallback: same request and cache update as the HttpCallback
        // version but with no lifecycle binding, so it runs until it completes or the returned
        // Disposable is disposed.
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, matchType).subscribe(apiResponse -> {
            if (apiResponse != null && apiResponse.getCode() == 200) {
                FollowCache.removeUserFollow(matchId, deviceId, matchType);
                callback.onSuccess(apiResponse);
                return;
            } else if (apiResponse != null) {
                callback.onFailed(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                callback.onFailed(-1, "");
            }
        }, (ErrorConsumer) throwable -> {
            callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
        });
    }
}
