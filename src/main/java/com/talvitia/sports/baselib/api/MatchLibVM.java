/*
 * View model behind the followed-tournament screen. It fetches tournament groups, recent
 * tournaments and followed tournaments through MatchApi, and posts each result or error into a
 * LiveData field. getMyHotMatch also keeps a Gson deep copy of the followed list in originList;
 * isChanged compares the current selection against it, and getOriginFollow republishes it to undo
 * edits. compareData aligns the follow flags of fetched groups with a selection. saveFollow stamps
 * the user id and order onto the selection before sending it as a JSON array.
 */
package com.talvitia.sports.baselib.api;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.entity.MatchLibGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.manager.UserSession;

import callback.ApiCallback;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import resource.Resource;

public class MatchLibVM extends BaseViewModel {
    private MatchApi api = new MatchApi();
    /**
     * Carries both the followed list from getMyHotMatch and the restored snapshot from
     * getOriginFollow.
     */
    public MutableLiveData<Resource<List<MatchLib>>> myHotMatchData = new MutableLiveData<>();
    /**
     * Set only on success; getNearMatch posts nothing on failure, so observers get no update then.
     */
    public MutableLiveData<List<MatchLib>> myNearMatchData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> saveLibData = new MutableLiveData<>();
    /**
     * Written by both getLibGroup and getTournamentDataList, so an observer cannot tell which
     * request produced a value.
     */
    public MutableLiveData<Resource<List<MatchLibGroup>>> libGroupData = new MutableLiveData<>();
    /**
     * Area names indexed by getLibGroup's currentCurrencyLabel; an index outside 0..6 sends an
     * empty area instead.
     */
    private static String[] ids = new String[]{"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};
    /**
     * Names that isDefaultMatch accepts, compared ignoring case.
     */
    private static String[] defaultMatch = new String[]{"英超", "西甲", "德甲", "法甲", "意甲", "NBA", "CBA"};
    /**
     * Snapshot of the followed list as last loaded; it is replaced only when the async copy in
     * updateOriginFollow delivers its result.
     */
    private List<MatchLib> originList = new ArrayList<>();


    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Linear search by tournament id that returns the first matching index and skips null entries.
     * An id of 0, or no match, gives -1. For example, id 7 in [null, 7, 7] gives 1.
     */
    public int findById(List<MatchLib> list, long paramLong) {
        int index = -1;
        if (paramLong == 0) {
            return index;
        }
        for (int i = 0; i < list.size(); i++) {
            MatchLib b = list.get(i);
            if (b == null) {
                continue;
            }
            if (paramLong == b.getTournamentId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Rewrites follow flags in groups in place to match selectData, and returns true if any flag
     * was written. E-sport groups are matched as a whole by group id; other groups are matched
     * entry by entry by tournament id. Selected entries with an id of 0 or less never match. An
     * item absent from the selection is set to unfollowed and counted as an update even if it was
     * already unfollowed, so the result is true whenever any item is missing from the selection.
     */
    public boolean compareData(List<MatchLibGroup> groups, List<MatchLib> selectData) {
        boolean updateFlag = false;
        if (groups == null || groups.isEmpty()) {
            return false;
        }
        selectData = ValueUtils.nonNullList(selectData);

        for (MatchLibGroup group : groups) {
            if (group == null) {
                continue;
            }

            if (group.isESport) {
                MatchLib b = null;
                for (MatchLib matchLibEntity : selectData) {
                    if (matchLibEntity == null) {
                        continue;
                    }
                    if (matchLibEntity.getTournamentId() > 0 && group.id == matchLibEntity.getTournamentId()) {
                        b = matchLibEntity;
                        break;
                    }
                }

                if (b != null && b.isFollow() == group.isFollow()) {
                    // 选中的或者未变化
                    continue;
                } else {
                    // The group counts as followed only if its matching selected entry is itself
                    // followed; the numeric field takes 1 or 0.
                    group.isFollow = b != null && b.isFollow() ? 1 : 0;
                    updateFlag = true;
                }
            } else {
                List<MatchLib> data = group.getList();
                if (data == null || data.isEmpty()) {
                    continue;
                }
                for (MatchLib sub : data) {
                    if (sub == null) {
                        continue;
                    }
                    MatchLib select = null;
                    for (MatchLib matchLibEntity : selectData) {
                        if (matchLibEntity == null) {
                            continue;
                        }
                        if (matchLibEntity.getTournamentId() > 0 && matchLibEntity.getTournamentId() == sub.getTournamentId()) {
                            select = matchLibEntity;
                            break;
                        }
                    }
                    if (select == null || select.isFollow() != sub.isFollow()) {
                        sub.setFollow(select != null && select.isFollow());
                        updateFlag = true;
                    }
                }
            }
        }

        return updateFlag;
    }


    /**
     * type is sent one-based as text, so type 0 becomes "1". A null list is treated as a failure
     * with code -1.
     */
    public void getLibGroup(int type, int currentCurrencyLabel) {
        String area = "";
        if (ids.length > currentCurrencyLabel && currentCurrencyLabel >= 0) {
            area = ids[currentCurrencyLabel];
        }
        api.fetchAllTournaments(area, (type + 1) + "", new ApiCallback<List<MatchLibGroup>>(this) {
            @Override
            public void onSuccess(List<MatchLibGroup> retData) {
                if (retData != null) {
                    Resource<List<MatchLibGroup>> data = new Resource<>();
                    data.success(retData);
                    libGroupData.setValue(data);
                } else {
                    onFailed(-1, "");
                }
            }


            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLibGroup>> data = new Resource<>();
                // An empty message is replaced by a fixed network-error text before posting.
                data.error(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                libGroupData.setValue(data);
            }
        });
    }

    /**
     * Before posting, the fetched groups' flags are aligned with selectData through compareData,
     * so the screen reflects the caller's current selection. An empty list is posted as a success
     * unchanged.
     */
    public void getTournamentDataList(int type, List<MatchLib> selectData) {
        api.fetchEsportTournaments(type, "", new ApiCallback<List<MatchLibGroup>>(this) {
            @Override
            public void onSuccess(List<MatchLibGroup> retData) {
                if (retData != null) {
                    Resource<List<MatchLibGroup>> data = new Resource<>();
                    if (retData.size() > 0) {
                        compareData(retData, selectData);
                    }
                    data.success(retData);
                    libGroupData.setValue(data);
                } else {
                    onFailed(-1, "");
                }
            }


            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLibGroup>> data = new Resource<>();
                data.error(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                libGroupData.setValue(data);
            }
        });
    }

    /**
     * Checks each fixed name in turn; a null name never matches.
     */
    public boolean isDefaultMatch(String leagueName) {
        boolean isDefault = false;
        for (int i = 0; i < defaultMatch.length; i++) {
            if (defaultMatch[i].equalsIgnoreCase(leagueName)) {
                isDefault = true;
                break;
            }
        }
        return isDefault;
    }

    /**
     * Order-sensitive: a selection [A, B] against a snapshot [B, A] counts as changed. Differing
     * sizes count as changed, and pairs where either side is null are skipped.
     */
    public boolean isChanged(List<MatchLib> selectData) {
        selectData = ValueUtils.nonNullList(selectData);
        originList = ValueUtils.nonNullList(originList);
        if (selectData.size() != originList.size()) {
            return true;
        }
        for (int i = 0; i < selectData.size(); i++) {
            MatchLib a = selectData.get(i);
            MatchLib b = originList.get(i);
            if (a == null || b == null) {
                continue;
            }
            if (a.getTournamentId() != b.getTournamentId()) {
                return true;
            }
        }
        return false;

    }

    /**
     * The copy runs as a background task, so originList changes only once the consumer runs. Until
     * then, isChanged still compares against the previous snapshot.
     */
    public void updateOriginFollow(List<MatchLib> selectData) {
        copyData(selectData, new ResultConsumer<List<MatchLib>>() {
            @Override
            public void accept(@NonNull List<MatchLib> result) {
                originList = result;
            }
        });

    }

    public void getNearMatch(String areaId) {
        api.fetchRecentTournaments(areaId, new ApiCallback<List<MatchLib>>(this) {
            @Override
            public void onSuccess(List<MatchLib> retData) {
                if (retData != null) {
                    myNearMatchData.setValue(retData);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });

    }

    /**
     * Every returned entry is marked followed before the snapshot is taken, so both originList and
     * the posted list report every entry as followed.
     */
    public void getMyHotMatch() {
        api.fetchMyHotTournaments(getUserId(), new ApiCallback<List<MatchLib>>(this) {
            @Override
            public void onSuccess(List<MatchLib> retData) {
                if (retData != null) {
                    for (int i = 0; i < retData.size(); i++) {
                        MatchLib a = retData.get(i);
                        if (a != null) {
                            a.setFollow(true);
                        }
                    }
                    updateOriginFollow(retData);
                    Resource<List<MatchLib>> data = new Resource<>();
                    data.success(retData);
                    myHotMatchData.setValue(data);
                } else {
                    onFailed(-1, "");
                }
            }


            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLib>> data = new Resource<>();
                data.error(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                myHotMatchData.setValue(data);
            }
        });


    }

    /**
     * Posts a fresh copy of the snapshot, so edits the screen makes to the posted list leave
     * originList untouched.
     */
    public void getOriginFollow() {
        copyData(originList, new ResultConsumer<List<MatchLib>>() {
            @Override
            public void accept(@NonNull List<MatchLib> result) {
                Resource<List<MatchLib>> data = new Resource<>();
                data.success(ValueUtils.nonNullList(result));
                myHotMatchData.setValue(data);
            }
        });
    }

    /**
     * Mutates the caller's entries on a background thread: each gets the user id and its list
     * position as its sort number, so the third entry gets 2. The user id is read once on the
     * calling thread, before the task starts.
     */
    public void saveFollow(List<MatchLib> selectData) {
        String userId = getUserId();
        RxAsyncHelper.runAsync(new SubThreadTask<JSONArray>() {

            @Override
            public JSONArray onSubThread() {
                JSONArray ret = null;
                try {
                    for (int i = 0; i < selectData.size(); i++) {
                        MatchLib a = selectData.get(i);
                        if (a != null) {
                            a.setUserId(userId);
                            a.setSortNum(i);
                        }
                    }
                    // Fields declared protected are left out of the JSON that is sent.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.PROTECTED)
                            .create();
                    String dataJson = gson.toJson(selectData);
                    ret = new JSONArray(dataJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;
            }
        }, new ResultConsumer<JSONArray>() {
            @Override
            public void accept(@NonNull JSONArray result) {

                ApiCallback<String> callBack = new ApiCallback<String>(MatchLibVM.this) {
                    @Override
                    public void onSuccess(String retData) {
                        Resource<String> data = new Resource<>();
                        data.success(retData);
                        saveLibData.setValue(data);
                    }


                    @Override
                    public void onFailed(int errorCode, String message) {
                        Resource<String> data = new Resource<>();
                        data.error(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                        saveLibData.setValue(data);
                    }
                };
                // The request's outcome lands in saveLibData, whether it succeeds or fails.
                api.setFollowTournaments(userId, result, callBack);

            }
        });
    }

    /**
     * Deep copy by a Gson round trip, so the result shares no MatchLib objects with data. A
     * failure leaves the empty list created at the start of the task.
     */
    private void copyData(List<MatchLib> data, ResultConsumer<List<MatchLib>> consumer) {
        RxAsyncHelper.runAsync(new SubThreadTask<List<MatchLib>>() {

            @Override
            public List<MatchLib> onSubThread() {
                List<MatchLib> ret = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    ret = gson.fromJson(s, new TypeToken<List<MatchLib>>() {
                    }.getType());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ValueUtils.nonNullList(ret);
            }
        }, consumer);
    }

    /**
     * Prefers the logged-in uid as text and falls back to AppUtils.getDeviceId32 when there is no
     * user or no uid.
     */
    private String getUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        String userId = "";
        if (userInfo != null && userInfo.getUid() != null) {
            userId = "" + userInfo.getUid();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = AppUtils.getDeviceId32();
        }
        return ValueUtils.nonNullString(userId);

    }

}
