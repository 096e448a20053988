/*
 * Pages through the expert ranking list and fetches a ranking's rule text. setParams fills a
 * private filter map. Each load merges that map into the request map from getParams and issues a
 * GET to the chosen-ranking page URL. The parsed response or error goes to the inherited scope
 * callback. Rule text is published to rankRuleData, and follow results go only to the caller's
 * callback.
 */
package com.talvitia.sports.gsb2.model.vm;

import app.news.NewsApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.rx.IoScheduler;

import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.MaterialRankRule;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;

import callback.ResultCallback;

import app.config.ErrorConsumer;

import http.HttpRequest;

import app.prophecy.api.ProphecyApi;

import app.rx.MainScheduler;

import java.util.HashMap;
import java.util.Map;

import resource.Resource;

public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {
    private NewsApi inforMationHttpApi = new NewsApi();

    /**
     * 排行榜方案接口
     */
    private ProphecyApi materialApi = new ProphecyApi();

    public MutableLiveData<Resource<MaterialRankRule>> rankRuleData = new MutableLiveData<>();



    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);
    }

    /**
     * true cancels the follow and false creates it. The outcome goes only to the given callback.
     */
    public void attentionAction(int userId,boolean isAttention, ResultCallback<AttentionResult> callback) {
        if (isAttention) {
            onScopeStart(inforMationHttpApi.cancelAttentionPost(userId, callback));
        } else {
            onScopeStart(inforMationHttpApi.attentionPost(userId, callback));
        }
    }


    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // putAll overwrites same-named keys in the request map with the filters. Before the first
        // setParams call the map is empty, so only the base parameters are sent.
        params.putAll(map);
        // The request runs on the IO scheduler and is observed on the main scheduler, so the scope
        // callback runs on the main thread. Errors are unpacked into a code and a message.
        onScopeStart(inforMationHttpApi.getApi(HttpRequest.newGet(ProphecyApi.RANK_CHOSEN_PAGE_URL))
                .addParams(params)
                .asArray(ProphecyListBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                // 成功回调
                .subscribe(bean -> {
                    getScopeCallback().onSuccess((bean));
                    // 失败回调
                }, (ErrorConsumer) errorInfo -> getScopeCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg())));
    }

    /**
     * Filter state kept across loads. Each setParams call overwrites the same four keys, so no key
     * from an earlier filter is left behind.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * labelType is 1 only when value is null or empty, and an empty string otherwise. For example,
     * setParams("", "WEEK") sends labelType=1, dateRange=WEEK and playType=DEFAULT.
     */
    public void setParams(String value, String label){
        //条件
        map.put("rankTypeEnum",value);
        map.put("dateRange",label);
        //玩法
        map.put("playType","DEFAULT");
        //1是专家
        map.put("labelType", TextUtils.isEmpty(value) ? "1" : "");
    }

    /**
     * 获取榜单规则文本
     */
    public void getRankRule(String rankTypeEnum){
        onScopeStart(materialApi.getRankRule(rankTypeEnum, new ResultCallback<MaterialRankRule>() {
            @Override
            public void onSuccess(MaterialRankRule data) {
                Resource<MaterialRankRule> result = new Resource<>();
                result.success(data);
                rankRuleData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialRankRule> result = new Resource<>();
                result.error(code, msg);
                rankRuleData.setValue(result);
            }
        }));
    }
}
