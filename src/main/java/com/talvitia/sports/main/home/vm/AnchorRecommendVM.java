/*
 * Provides recommend-page helpers: merging hotness data into a list of added anchors and sorting
 * it, adding or cancelling appointments, and fetching a random anchor. The random anchor goes to
 * randomAnchorInfoData at once for logged-out users. For logged-in users it is posted only when
 * the login-gift list holds a gift with status 0, or when the gift request fails. Results are
 * wrapped in Resource before they reach LiveData.
 */
package com.talvitia.sports.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import http.HttpCallback;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import resource.Resource;

public class AnchorRecommendVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    public MutableLiveData<Resource<List<MultiItemEntity>>> recommendData = new MutableLiveData<>();
    public MutableLiveData<Resource<RandomAnchorInfo>> randomAnchorInfoData = new MutableLiveData<>();

    public MutableLiveData<Resource<Anchor>> matchRookieData = new MutableLiveData<>();
    /**
     * Orders anchors by getAnchorHot parsed as a long, highest first, with nulls last; it is
     * declared raw so Collections.sort accepts it for List<AnchorInfo>. Example: hot "120" against
     * "80" gives 40 > 0, so -1 is returned and the 120 anchor comes first.
     */
    private Comparator hotComparator = new Comparator<AnchorInfo>() {
        @Override
        public int compare(AnchorInfo o1, AnchorInfo o2) {
            if (o1 == null || o2 == null) {
                // Two nulls compare equal; a null o1 sorts after o2 and a null o2 sorts after o1.
                return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
            }
            Long num1 = ParseUtils.parseLong(o1.getAnchorHot());
            long num2 = ParseUtils.parseLong(o2.getAnchorHot());

            // Only the sign of the difference is used: positive means o1 is hotter, so it is
            // placed first.
            long result = num1.longValue() - num2;

            if (result > 0) {
                return -1;
            } else if (result < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    public AnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    public void loadRookieData() {
    }

    /**
     * Wraps the anchor as data, or a fixed -1 "网络异常" error on failure; an exception while building
     * also becomes that error, so matchRookieData always gets a value.
     */
    private void onRookieResultBack(Anchor anchor, boolean isSuccess) {
        Resource<Anchor> resource = new Resource<>();

        try {
            if (isSuccess) {
                resource.setData(anchor);
            } else {
                resource.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resource.setError(-1, "网络异常");
        }

        matchRookieData.setValue(resource);
    }

    /**
     * The caller's callback receives the response directly, and no LiveData of this class is
     * updated.
     */
    public void postAppointment(boolean isCancel, String anchorId, HttpCallback<String> callback) {
        if (isCancel) {
            api.cancelAppointment(anchorId, callback);
        } else {
            api.addAppointment(anchorId, callback);
        }
    }

    // 合并热度后按热度排序
    public List<AnchorInfo> sortAndFilter(List<AnchorInfo> addAnchors, List<AnchorInfo> hotAnchors) {
        // resultList starts with addAnchors in their order; hot entries then either update those
        // objects in place or are appended.
        List<AnchorInfo> resultList = new ArrayList<>();
        List<AnchorInfo> temp = new ArrayList<>();

        if (addAnchors != null && !addAnchors.isEmpty()) {
            resultList.addAll(addAnchors);
        }

        if (hotAnchors != null && !hotAnchors.isEmpty()) {
            temp.addAll(hotAnchors);
        }

        // Example: added [A hot 0], hot [A 50, B 30] gives A its hot value 50, appends B and sorts
        // to [A 50, B 30]. Null hot items and items with an empty id are dropped. A second hot
        // entry with the same id updates the earlier one and is not appended.
        for (AnchorInfo item : temp) {
            if (item != null) {
                String itemId = item.getAnchorId();
                boolean isExist = false;

                if (!TextUtils.isEmpty(itemId)) {
                    for (AnchorInfo anchor : resultList) {
                        if (anchor != null) {
                            String anchorId = anchor.getAnchorId();

                            if (itemId.equals(anchorId)) {
                                anchor.setAnchorHot(item.getAnchorHot());
                                isExist = true;
                                break;
                            }
                        }
                    }

                    if (!isExist) {
                        resultList.add(item);
                    }
                }
            }
        }

        // Sorting happens after the merge so that copied hot values take part in the order.
        Collections.sort(resultList, hotComparator);
        return resultList;
    }

    /**
     * Posts the random anchor only when the gift list is non-empty and holds a status-0 gift; a
     * null or empty list, or all gifts non-zero, posts nothing.
     */
    private void getAnchorRegisterGift(RandomAnchorInfo randomAnchorInfo) {
        api.getLoginGifts(new ApiCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> data) {
                if (data != null && !data.isEmpty()) {
                    boolean hasGot = true;

                    for (LoginGift gift : data) {
                        // One status-0 gift is enough to clear the flag and stop the scan.
                        if (gift.getStatus() == 0) {
                            hasGot = false;
                            break;
                        }
                    }

                    if (!hasGot) {
                        Resource<RandomAnchorInfo> resource = new Resource<>();
                        resource.setData(randomAnchorInfo);
                        randomAnchorInfoData.setValue(resource);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<RandomAnchorInfo> resource = new Resource<>();
                // A failed gift request still posts the anchor, as data rather than as an error.
                resource.setData(randomAnchorInfo);
                randomAnchorInfoData.setValue(resource);
            }
        });
    }

    public void getRandomAnchorInfo() {
        api.getRandomAnchor(new ApiCallback<RandomAnchorInfo>(this) {
            @Override
            public void onSuccess(RandomAnchorInfo data) {
                if (data != null) {
                    // Logged-in users go through the gift check first; logged-out users get the
                    // anchor posted immediately.
                    if (isLogin()) {
                        getAnchorRegisterGift(data);
                    } else {
                        Resource<RandomAnchorInfo> resource = new Resource<>();
                        resource.setData(data);
                        randomAnchorInfoData.setValue(resource);
                    }
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<RandomAnchorInfo> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                randomAnchorInfoData.setValue(resource);
            }
        });
    }

    public boolean isLogin() {
        return UserSession.isLoggedIn();
    }
}
