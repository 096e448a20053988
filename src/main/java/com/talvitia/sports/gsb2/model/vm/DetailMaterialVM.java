/*
 * Backs a material detail screen with separate requests whose results are wrapped in Resource
 * objects and published to public LiveData fields: the detail, the author's other scheme, hot
 * experts, the buyer list and the purchase result. The detail and buyer-list requests both read
 * the id from the shared params object, so setParams must run before getMaterialDetail or
 * getPayList. Follow, unfollow and like results go only to the caller's callback. setValue
 * requires these callbacks to run on the main thread.
 */
package com.talvitia.sports.gsb2.model.vm;

import app.news.NewsApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;
import com.talvitia.sports.gsb2.model.entity.MaterialAuthorSchemeList;
import com.talvitia.sports.gsb2.model.entity.MaterialBuy;
import com.talvitia.sports.gsb2.model.entity.MaterialBuyList;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.MaterialDetail;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import app.prophecy.api.ProphecyApi;

public class DetailMaterialVM extends BaseViewModel {
    private final ProphecyApi httpApi = new ProphecyApi();
    /**
     * 用于取消和关注
     */
    private final NewsApi infoApi = new NewsApi();

    /**
     * Starts as an empty object and is replaced as a whole by setParams. Its getId supplies the
     * detail and buyer-list request ids.
     */
    private MaterialDetailParams params = new MaterialDetailParams();
    public MutableLiveData<Resource<MaterialDetail>> materialData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialData>>> otherSchemeData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> hotExpertData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<MaterialBuy>>> buyListData = new MutableLiveData<>();
    /**
     * True only after the latest buyer-list request succeeded, and reset to false when one fails.
     * It stays false until the first response arrives.
     */
    public boolean buyListReq = false;

    public MutableLiveData<Resource<MaterialDetail>> buyData = new MutableLiveData<>();


    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isAttention is the current state: true sends the cancel request and false sends the follow
     * request.
     */
    public void attentionAction(int userid,boolean isAttention, ResultCallback callback) {
        if (isAttention) {
            onScopeStart(infoApi.cancelAttentionPost(userid, callback));
        } else {
            onScopeStart(infoApi.attentionPost(userid, callback));
        }
    }

    /**
     * 获取热门专家
     */
    public void getHotExpert() {
        Map<String, String> map = new HashMap<>();
        map.put("dateRange", "WEEK");
        map.put("pageNum", "1");
        //每页条数,一页5条
        map.put("pageSize", "5");
        //玩法
        map.put("playType", "DEFAULT");
        // The request is fixed to page 1 with five weekly DEFAULT entries and an empty
        // rankTypeEnum.
        map.put("rankTypeEnum", "");
        //1为专家
        map.put("labelType", "1");
        onScopeStart(httpApi.getRankingList(map, new ResultCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> rankingBeans) {
                Resource<List<ProphecyListBean.RankingBean>> result = new Resource<>();
                // A null or empty list is published as an error with code Integer.MIN_VALUE and a
                // fixed no-data message, not as an empty success.
                if (rankingBeans != null && !rankingBeans.isEmpty()) {
                    result.success(rankingBeans);
                } else {
                    result.error(Integer.MIN_VALUE, "暂无数据");
                }
                hotExpertData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<ProphecyListBean.RankingBean>> result = new Resource<>();
                // An empty failure message is replaced with a fixed network-error text.
                result.error(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                hotExpertData.setValue(result);
            }
        }));
    }


    /**
     * 获取作者的其他方案
     */
    public void getOtherScheme(String spaceId, String prophecyId) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        // Only one other scheme is requested: page 1 with page size 1.
        map.put("pageSize", "1");
        onScopeStart(httpApi.getAuthorOtherProphecyList(spaceId, prophecyId, map, new ResultCallback<MaterialAuthorSchemeList>() {
            @Override
            public void onSuccess(MaterialAuthorSchemeList scheme) {
                // A null body is published as a success holding a new empty list, not as an error.
                // Failures pass their code and message through unchanged.
                if (scheme != null) {
                    //正常
                    List<MaterialData> valid = scheme.list;
                    Resource<List<MaterialData>> result = new Resource<>();
                    result.success(valid);
                    otherSchemeData.setValue(result);
                } else {
                    //置空
                    Resource<List<MaterialData>> result = new Resource<>();
                    result.success(new ArrayList<>());
                    otherSchemeData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MaterialData>> result = new Resource<>();
                result.error(code, msg);
                otherSchemeData.setValue(result);
            }
        }));
    }


    public void getPayList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        // Reads the scheme id from params, so setParams must come first. Requests up to 20 buyers
        // from page 1.
        onScopeStart(httpApi.getBuyList(params.getId(), map, new ResultCallback<MaterialBuyList>() {
            @Override
            public void onSuccess(MaterialBuyList buyBeans) {
                if (buyBeans != null) {
                    //正常
                    List<MaterialBuy> valid = buyBeans.list;
                    Resource<List<MaterialBuy>> result = new Resource<>();
                    result.success(valid);
                    buyListData.setValue(result);
                } else {
                    //置空
                    Resource<List<MaterialBuy>> result = new Resource<>();
                    result.success(new ArrayList<>());
                    buyListData.setValue(result);
                }
                // Set after setValue, so an active observer that reads buyListReq inside its
                // onChanged still sees the previous value.
                buyListReq = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MaterialBuy>> result = new Resource<>();
                result.error(code, msg);
                buyListData.setValue(result);
                buyListReq = false;
            }
        }));
    }


    public void buy(String id) {
        onScopeStart(httpApi.buyProphecy(id, new ResultCallback<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail data) {
                Resource<MaterialDetail> result = new Resource<>();
                result.success(data);
                buyData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialDetail> result = new Resource<>();
                // An empty failure message is swapped for a fixed connection-failure text. A
                // success is published even when data is null.
                result.error(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                buyData.setValue(result);
            }
        }));
    }


    /**
     * 获取方案详情
     */
    public void getMaterialDetail() {
        // Uses the same params id as getPayList. Success and failure, including a null detail, go
        // to materialData unchanged.
        onScopeStart(httpApi.getProphecyDetail(params.getId(),
                new ResultCallback<MaterialDetail>() {
                    @Override
                    public void onSuccess(MaterialDetail data) {
                        Resource<MaterialDetail> result = new Resource<>();
                        result.success(data);
                        materialData.setValue(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Resource<MaterialDetail> result = new Resource<>();
                        result.error(code, msg);
                        materialData.setValue(result);
                    }
                }));
    }


    public MaterialDetailParams getParams() {
        return params;
    }

    public void like(String id, ResultCallback<String> callback){
        onScopeStart(httpApi.likeProphecy(id, callback));
    }

    /**
     * Later getMaterialDetail and getPayList calls read their id from this object, so it must be
     * non-null before those calls.
     */
    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }
}
