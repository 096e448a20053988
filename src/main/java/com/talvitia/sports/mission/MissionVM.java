/*
 * Sends requests through FollowedHttpApi and publishes each result on a public LiveDataWrap for
 * observers. Mission lists pass through AlterData before publishing, which groups the cash and
 * consume tasks into MissionGroupBean lists. Failures are reported in two ways. addFriendData,
 * newsData and dayData receive null. creatorNewsData, serviceBean and randomAnchorInfoData receive
 * an error, with a fallback message when the server gives none. Each request passes the given
 * activity to HttpCallback.
 */
package com.talvitia.sports.mission;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.FollowedHttpApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import http.HttpCallback;
import resource.Resource;

public class MissionVM extends BaseViewModel {
    private FollowedHttpApi mApi = new FollowedHttpApi();
    /**
     * Receives null on failure, so observers must check for null.
     */
    public LiveDataWrap<ShareLink> addFriendData = new LiveDataWrap<>();
    public LiveDataWrap<List<MissionAuthorBean>> creatorNewsData = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo> dayData = new LiveDataWrap<>();
    public LiveDataWrap<RandomAnchorInfo> randomAnchorInfoData = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo> newsData = new LiveDataWrap<>();
    public LiveDataWrap<ServiceInfoBean> serviceBean = new LiveDataWrap<>();

    /**
     * Turns a null wallet into a new empty WalletInfo. Otherwise it fills cashList and consumeList
     * from cash and consume, using an empty list when the source is null or empty, so both lists
     * are always set. It changes the passed object and returns that same object.
     */
    private WalletInfo AlterData(WalletInfo walletInfo) {
        if (walletInfo == null) {
            return new WalletInfo();
        }
        walletInfo.setCashList(walletInfo.getCash() != null && !walletInfo.getCash().isEmpty() ? AlterDataList(walletInfo.getCash()) : new ArrayList<>());
        walletInfo.setConsumeList(walletInfo.getConsume() != null && !walletInfo.getConsume().isEmpty() ? AlterDataList(walletInfo.getConsume()) : new ArrayList<>());
        return walletInfo;
    }

    /**
     * Groups tasks by groupType and keeps the order in which each group was first seen. Example:
     * tasks A(type "5", completed "1"), B("5", "0") and C("7", "1") give group "5" with useList
     * [A, B], stepSum 2 and step 1, followed by group "7" with stepSum 1 and step 1. Each task's
     * getCompleted must be non-null, because equals is called on it.
     */
    private List<MissionGroupBean> AlterDataList(List<TaskInfo> list) {
        LinkedHashMap<String, MissionGroupBean> linkedHashMap = new LinkedHashMap<>();
        for (TaskInfo next : list) {
            MissionGroupBean missionGroupBean = linkedHashMap.get(next.getGroupType());
            if (missionGroupBean != null) {
                missionGroupBean.getUseList().add(next);
                // A completed task overwrites the group's reward. The group therefore ends with
                // the reward of its last completed task, or the first task's reward if none were
                // completed.
                missionGroupBean.setRewardTypeId(next.getCompleted().equals("1") ? next.getRewardTypeId() : missionGroupBean.getRewardTypeId());
                missionGroupBean.setRewardAmount(next.getCompleted().equals("1") ? next.getRewardAmount() : missionGroupBean.getRewardAmount());
                // Group "12" keeps stepSum at 1. Its step is 1 once any of its tasks is
                // completed, otherwise 0. So tasks "1", "0" give step 1, then 1.
                if (missionGroupBean.getGroupId().equals("12")) {
                    missionGroupBean.setStep(missionGroupBean.getStep() == 1 || next.getCompleted().equals("1") ? 1 : 0);
                    missionGroupBean.setStepSum(1);
                } else {
                    // Other groups count each task toward stepSum, and each completed task toward
                    // step.
                    missionGroupBean.setStepSum(missionGroupBean.getStepSum() + 1);
                    missionGroupBean.setStep(next.getCompleted().equals("1") ? missionGroupBean.getStep() + 1 : missionGroupBean.getStep());
                }
                // Putting back the same instance does not change LinkedHashMap insertion order.
                linkedHashMap.put(next.getGroupType(), missionGroupBean);
            } else {
                MissionGroupBean missionGroupBean2 = new MissionGroupBean();
                missionGroupBean2.setUseList(new ArrayList<>());
                missionGroupBean2.getUseList().add(next);
                // A new group counts its first task, so stepSum is 1 and step is 1 only if that
                // task is completed.
                missionGroupBean2.setStep(next.getCompleted().equals("1") ? 1 : 0);
                missionGroupBean2.setRewardAmount(next.getRewardAmount());
                missionGroupBean2.setBusinessTypeId(next.getBusinessTypeId());
                missionGroupBean2.setGroupId(next.getGroupType());
                missionGroupBean2.setGroupName(next.getGroupName());
                missionGroupBean2.setTaskTypeId(next.getTaskTypeId());
                missionGroupBean2.setRewardTypeId(next.getRewardTypeId());
                missionGroupBean2.setStepSum(1);
                linkedHashMap.put(next.getGroupType(), missionGroupBean2);
            }
        }
        // The values are copied into a new list in first-seen group order.
        return new ArrayList(linkedHashMap.values());
    }

    public void getCodeUrl(int i, String str, LiveSeResActivity liveSeResActivity) {
        // A successful response is published as is, including a null body.
        this.mApi.getMissionAddFriend(i, str, new HttpCallback<ShareLink>(liveSeResActivity) {
            @Override
            public void onSuccess(ShareLink shareLink) {
                MissionVM.this.addFriendData.setData(shareLink);
            }

            @Override
            public void onFailed(int code, String message) {
                MissionVM.this.addFriendData.setData(null);
            }
        });
    }

    public void getEchatUrl(LiveSeResActivity liveSeResActivity) {
        this.mApi.getEchatUrl(new HttpCallback<ServiceInfoBean>(liveSeResActivity) {
            @Override
            public void onSuccess(ServiceInfoBean serviceInfoBean) {
                // A null body is sent to onFailed(-1, ""), so observers receive an error with the
                // fallback message.
                if (null != serviceInfoBean) {
                    MissionVM.this.serviceBean.setData(serviceInfoBean);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                MissionVM.this.serviceBean.setError(code, TextUtils.isEmpty(message) ? "网络出小差，连接失败～" : message);
            }
        });
    }

    public void getMissionAuthorList(String authorId, LiveSeResActivity liveSeResActivity) {
        this.mApi.getAuthorMissionList(authorId, new HttpCallback<List<MissionAuthorBean>>(liveSeResActivity) {
            @Override
            public void onSuccess(List<MissionAuthorBean> list) {
                // A null or empty list counts as a failure, so creatorNewsData never holds an
                // empty list.
                if (list == null || list.isEmpty()) {
                    onFailed(-1, "");
                } else {
                    MissionVM.this.creatorNewsData.setData(list);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                MissionVM.this.creatorNewsData.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }
        });
    }

    /**
     * taskTypeId selects the target: 1 fills newsData and any other value fills dayData. Success never
     * publishes null, because AlterData replaces a null wallet. Failure publishes null to the same
     * target.
     */
    public void getMissionList(final int taskTypeId, LiveSeResActivity liveSeResActivity) {
        this.mApi.getMissionList(taskTypeId, new HttpCallback<WalletInfo>(liveSeResActivity) {
            @Override
            public void onSuccess(WalletInfo walletInfo) {
                if (taskTypeId == 1) {
                    MissionVM missionVM = MissionVM.this;
                    missionVM.newsData.setData(missionVM.AlterData(walletInfo));
                } else {
                    MissionVM missionVM2 = MissionVM.this;
                    missionVM2.dayData.setData(missionVM2.AlterData(walletInfo));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (taskTypeId == 1) {
                    MissionVM.this.newsData.setData(null);
                } else {
                    MissionVM.this.dayData.setData(null);
                }
            }
        });
    }

    public void getRandomAnchorInfo(LiveSeResActivity liveSeResActivity) {
        this.mApi.getAnchorHomeGuidInfo1(new HttpCallback<RandomAnchorInfo>(liveSeResActivity) {
            @Override
            public void onSuccess(RandomAnchorInfo randomAnchorInfo) {
                if (null != randomAnchorInfo) {
                    // Unlike the other targets, this one receives a Resource built here and passed
                    // to setValue.
                    Resource<RandomAnchorInfo> resource = new Resource<>();
                    resource.setData(randomAnchorInfo);
                    MissionVM.this.randomAnchorInfoData.setValue(resource);
                    return;
                }
                // A null body takes the error path with code -1 and the fallback message.
                onFailed(-1, "");
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<RandomAnchorInfo> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                MissionVM.this.randomAnchorInfoData.setValue(resource);
            }
        });
    }

    public MissionVM(@NonNull Application application) {
        super(application);
    }
}
