/*
 * Loads odds and match details for chosen matches, fetches the publishing rule and posts a
 * finished prophecy. getMatchInfo and getMatchInfoChange fan out one request per match id and
 * share matchInfoList, matchSize and matchBatch: each call starts a new batch, and the combined
 * list is published once every request of that batch has answered, to matchInfoData from
 * getMatchInfo and to matchInfoChangeData from getMatchInfoChange. Because both methods bump the
 * same batch number, calling either one discards the outstanding responses of the other.
 * getPublishRule and postPublish are single requests wrapped in a Resource.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb2.model.entity.MatchInfoBean;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatchViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishReqBody;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishRule;
import com.talvitia.sports.gsb2.model.entity.OddInfoBean;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import app.prophecy.api.ProphecyApi;

public class MaterialPublishPresenterVM extends BaseViewModel {
    private final ProphecyApi httpApi = new ProphecyApi();
    //对阵数据
    public MutableLiveData<Resource<List<MaterialPublishMatchViewModel>>> matchInfoData = new MutableLiveData<>();
    //对阵数据
    private List<MaterialPublishMatchViewModel> matchInfoList = new ArrayList<>();
    //对阵刷新变化
    public MutableLiveData<Resource<List<MaterialPublishMatchViewModel>>> matchInfoChangeData = new MutableLiveData<>();
    //发布
    public MutableLiveData<Resource<String>> publishResponse = new MutableLiveData<>();

    //发布规则
    public MutableLiveData<Resource<MaterialPublishRule>> publishRuleResponse = new MutableLiveData<>();

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Counts one answered request of the current batch down; the answer that brings the count to
     * zero publishes the whole list to matchInfoChangeData. Example: three ids answering success,
     * failure, success go 3, 2, 1, 0 and publish a list of two.
     */
    private void onMatchInfoChangeReqBack() {
        matchSize--;
        if (matchSize == 0) {
            Resource<List<MaterialPublishMatchViewModel>> list = new Resource<>();
            list.setData(matchInfoList);
            matchInfoChangeData.setValue(list);
        }
    }

    /**
     * Same countdown as onMatchInfoChangeReqBack but publishes to matchInfoData; list order
     * follows the order responses arrive, not the order of the ids.
     */
    private void onMatchInfoReqBack() {
        matchSize--;
        if (matchSize == 0) {
            Resource<List<MaterialPublishMatchViewModel>> list = new Resource<>();
            list.setData(matchInfoList);
            matchInfoData.setValue(list);
        }
    }

    /**
     * Requests of the current batch still unanswered; set to the id count when a batch starts.
     */
    private int matchSize = 0;

    /**
     * Number of the current batch. Callbacks of an earlier batch compare against it and are
     * ignored.
     */
    private int matchBatch = 0;

    public void getMatchInfo(List<String> chooseMatch) {
        // A new list is created rather than cleared, so a list already handed to observers keeps
        // its contents.
        matchInfoList = new ArrayList<>();
        // The batch number is bumped before the input check, so even a null or empty call silences
        // an earlier batch; such a call starts no request and publishes nothing.
        final int batch = ++matchBatch;
        if (chooseMatch != null && !chooseMatch.isEmpty()) {
            matchSize = chooseMatch.size();
            for (int i = 0; i < matchSize; i++) {
                String id = chooseMatch.get(i);

                onScopeStart(httpApi.getPublishMatchInfo(id, new ResultCallback<MaterialPublishMatchViewModel>() {
                    @Override
                    public void onSuccess(MaterialPublishMatchViewModel data) {
                        if (data != null) {
                            MatchInfoBean matchInfo = data.getMatch();
                            List<OddInfoBean> ods = data.getOds();
                            // Only entries with match details and at least one odds entry are
                            // kept; anything else counts down through onFailed, which does its own
                            // batch check.
                            if (matchInfo != null && ods != null && ods.size() != 0) {
                                if (batch != matchBatch) {
                                    return;
                                }
                                // Adding only after the batch check keeps a stale response out of
                                // the new batch's list.
                                matchInfoList.add(data);
                                // onFailed already counts the request down in the other branches
                                onMatchInfoReqBack();
                            } else {
                                onFailed(0, "暂无数据");
                            }
                        } else {
                            onFailed(0, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Responses of an older batch neither count down nor touch the current
                        // list.
                        if (batch != matchBatch) {
                            return;
                        }
                        onMatchInfoReqBack();
                    }
                }));
            }
        }
    }

    /**
     * Mirrors getMatchInfo step for step, differing only in publishing through
     * onMatchInfoChangeReqBack to matchInfoChangeData.
     */
    public void getMatchInfoChange(List<String> chooseMatch) {
        matchInfoList = new ArrayList<>();
        final int batch = ++matchBatch;
        if (chooseMatch != null && !chooseMatch.isEmpty()) {
            matchSize = chooseMatch.size();
            for (int i = 0; i < matchSize; i++) {
                String id = chooseMatch.get(i);

                onScopeStart(httpApi.getPublishMatchInfo(id, new ResultCallback<MaterialPublishMatchViewModel>() {
                    @Override
                    public void onSuccess(MaterialPublishMatchViewModel data) {
                        if (data != null) {
                            MatchInfoBean matchInfo = data.getMatch();
                            List<OddInfoBean> ods = data.getOds();
                            if (matchInfo != null && ods != null && ods.size() != 0) {
                                if (batch != matchBatch) {
                                    return;
                                }
                                matchInfoList.add(data);
                                // onFailed already counts the request down in the other branches
                                onMatchInfoChangeReqBack();
                            } else {
                                onFailed(0, "暂无数据");
                            }
                        } else {
                            onFailed(0, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (batch != matchBatch) {
                            return;
                        }
                        onMatchInfoChangeReqBack();
                    }
                }));
            }
        }
    }

    public void getPublishRule() {
        // The rule is published as data even when the response body is null.
        onScopeStart(httpApi.getPublishRule(new ResultCallback<MaterialPublishRule>() {
            @Override
            public void onSuccess(MaterialPublishRule data) {
                Resource<MaterialPublishRule> one = new Resource<>();
                one.setData(data);
                publishRuleResponse.setValue(one);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialPublishRule> one = new Resource<>();
                one.setError(code, msg);
                publishRuleResponse.setValue(one);
            }
        }));
    }

    /**
     * 发布
     */
    public void postPublish(MaterialPublishReqBody info) {
        // Publishes the server's reply string on success, or the server's code and message as an
        // error.
        onScopeStart(httpApi.publishProphecy(info, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> one = new Resource<>();
                one.setData(data);
                publishResponse.setValue(one);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> one = new Resource<>();
                one.setError(code, msg);
                publishResponse.setValue(one);
            }
        }));
    }


}
