/*
 * Backs the material home screen: each public load method calls a prophecy or banner API through
 * onScopeStart and wraps the outcome in a Resource posted to one LiveData, with data on success
 * and an error code and message otherwise. Pushed matches, ranking lists, football and basketball
 * league filters, banners and the expert attention count each have their own LiveData. The
 * startTime field links getPushMatch with init: a load stores the earliest nonzero match time, and
 * the refresh-event observer registered in init reloads pushed matches only while such a time is
 * stored.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb2.model.entity.MatchItemWholeBean;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import event.RefreshRateEvent;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import app.prophecy.api.ProphecyApi;

import menu.BannerApi;

public class MaterialHomeVM extends BaseViewModel {

    private ProphecyApi httpApi = new ProphecyApi();
    private BannerApi commonApi = new BannerApi();

    //banner 接口
    public MutableLiveData<Resource<List<CommonBannerInfo>>> bannerData = new MutableLiveData<>();
    //推单直播
    public MutableLiveData<Resource<List<MatchItemWholeBean>>> braleRiaData = new MutableLiveData<>();

    /**
     * Ranking entries from getRanks, whose responseRate has been rewritten into the text shown for
     * the requested ranking type.
     */
    public MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankProData = new MutableLiveData<>();

    /**
     * League filter groups per sport; on success every non-null entry of the four lists arrives
     * marked selected and last-selected, and on failure the error code is always -1.
     */
    public MutableLiveData<Resource<MaterialFilterGroup>> footballFilterData = new MutableLiveData<>();
    public MutableLiveData<Resource<MaterialFilterGroup>> basketballFilterData = new MutableLiveData<>();

    /**
     * Attention count text from getExpertAttentionNewsCount; a failed request sets an empty string
     * as data rather than an error.
     */
    public LiveDataWrap<String> attentionCount = new LiveDataWrap<>();

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 设置过滤
     */
    private void setStatus(List<MaterialFilter> mfbs) {
        // Null or empty lists are skipped; each non-null entry gets both flags set, so a freshly
        // loaded group starts with everything selected and its last selection equal to the current
        // one.
        if (mfbs != null && !mfbs.isEmpty()) {
            for (MaterialFilter bean : mfbs) {
                if (bean != null) {
                    bean.setLastSelected(true);
                    bean.setSelected(true);
                }
            }
        }
    }

    /**
     * Earliest nonzero match time of the last pushed-match load, or Long.MAX_VALUE when the last
     * load failed, was empty or held no nonzero times; init treats MAX_VALUE as nothing to
     * refresh.
     */
    private long startTime = Long.MAX_VALUE;


    public void getExpertAttentionNewsCount() {
        // Without a logged-in user no request is made and attentionCount keeps its previous value.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        onScopeStart(httpApi.getSubscriptionCount(new ResultCallback<String>() {
            @Override public void onSuccess(String data) {
                Resource<String> one = new Resource<>();
                one.setData(data);
                attentionCount.setValue(one);
            }

            @Override public void onFailed(int code, String msg) {
                Resource<String> one = new Resource<>();
                one.setData("");
                attentionCount.setValue(one);
            }
        }));
    }

    public void getPushMatch() {
        // Always asks for the first page of five pushed matches; nothing here requests further
        // pages.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "5");

        onScopeStart(httpApi.getBulletList(map, new ResultCallback<List<MatchItemWholeBean>>() {
            @Override
            public void onSuccess(List<MatchItemWholeBean> data) {
                Resource<List<MatchItemWholeBean>> list = new Resource<>();
                try {
                    // A null or empty list is published as an error with code Integer.MIN_VALUE
                    // instead of empty data, so observers can show the no-data state.
                    if (data != null && !data.isEmpty()) {
                        list.setData(data);
                        // The local minimum shadows the field and is written back only after the
                        // loop, so an exception mid-loop leaves the field to the catch block.
                        // Example: match times 1700, 0, 1600 give 1600, since zero times are
                        // skipped.
                        long startTime = Long.MAX_VALUE;
                        for (MatchItemWholeBean item : data) {
                            if (item != null && item.getMatchTime() != 0) {
                                startTime = Math.min(startTime, item.getMatchTime());
                            }
                        }
                        MaterialHomeVM.this.startTime = startTime;
                    } else {
                        list.setError(Integer.MIN_VALUE, "暂无数据");
                        MaterialHomeVM.this.startTime = Long.MAX_VALUE;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    list.setError(Integer.MIN_VALUE, "暂无数据");
                    MaterialHomeVM.this.startTime = Long.MAX_VALUE;
                }
                braleRiaData.setValue(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MatchItemWholeBean>> list = new Resource<>();
                // Falls back to a fixed network message when the server gives none.
                list.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                // Here startTime is the field itself; resetting it stops the event-driven refresh
                // until a later load stores a match time.
                startTime = Long.MAX_VALUE;
                braleRiaData.setValue(list);
            }
        }));

    }


    /**
     * 类型 0:名家，1:WIN，2:RESPONSE，3:STREAK
     */
    public void getRanks(final int type) {
        // Every ranking query covers a week, the first page of 15 entries, with the default play
        // type.
        Map<String, String> map = new HashMap<>();
        map.put("dateRange", "WEEK");
        map.put("pageNum", "1");
        map.put("pageSize", "15");
        // Type 0 filters by label and sends no rankTypeEnum; types 1 to 3 send WIN, RESPONSE or
        // STREAK from getRankType, and any other nonzero type sends an empty rankTypeEnum.
        if (type == 0) {
            map.put("labelType", "1");
        }
        map.put("playType", "DEFAULT");
        if (type != 0) {
            map.put("rankTypeEnum", getRankType(type));
        }
        onScopeStart(httpApi.getRankingList(map, new ResultCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> list) {
                Resource<List<ProphecyListBean.RankingBean>> data = new Resource<>();
                try {
                    if (list != null && !list.isEmpty()) {
                        // Each branch overwrites responseRate with display text. Type 2 appends a
                        // percent sign unless the rate is empty, so 65 becomes 65%.
                        if (type == 2) {//命中率
                            for (ProphecyListBean.RankingBean bean : list) {
                                String v = bean.getResponseRate();
                                if (!TextUtils.isEmpty(v)) {
                                    v += "%";
                                }
                                bean.setResponseRate(v);
                            }
                        } else if (type == 3) {
                            // Type 3 shows the streak count followed by
                            // AppConstants.STREAK_SUFFIX.
                            for (ProphecyListBean.RankingBean bean : list) {
                                bean.setResponseRate(bean.getContinuousRed() + AppConstants.STREAK_SUFFIX);
                            }
                        } else if (type == 1) {
                            for (ProphecyListBean.RankingBean bean : list) {
                                // Type 1 joins the parsed sum count and win count around 中, so sum
                                // 10 and wins 7 give 10中7.
                                bean.setResponseRate(ParseUtils.parseInt(bean.getSumCount()) + "中" + ParseUtils.parseInt(bean.getWinCount() + ""));
                            }
                        } else {
                            // Type 0, and any type outside 1 to 3, labels every entry with the
                            // fixed 名家 text.
                            for (ProphecyListBean.RankingBean bean : list) {
                                bean.setResponseRate("名家");
                            }
                        }
                        data.setData(list);
                    } else {
                        data.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    data.setError(Integer.MIN_VALUE, "暂无数据");
                }
                rankProData.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<ProphecyListBean.RankingBean>> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                rankProData.setValue(data);
            }
        }));
    }


    public void init(Fragment fragment) {
        // Ties the refresh-event subscription to the fragment's lifecycle; each call registers a
        // new observer object, so call it once per fragment.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(fragment, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent val) {
                // Skips the reload when the last pushed-match load left startTime at
                // Long.MAX_VALUE, for example after a failure or an empty list.
                if (startTime == Long.MAX_VALUE) {
                    return;
                }
                getPushMatch();
            }
        });
    }

    /**
     * Maps types 1, 2 and 3 to the server rank names; every other value maps to the empty string.
     */
    private String getRankType(int type) {
        String str = "";
        if (type == 1) {
            str = "WIN";
        } else if (type == 2) {
            str = "RESPONSE";
        } else if (type == 3) {
            str = "STREAK";
        }
        return str;
    }

    public void getBasketballFilter() {
        // Sport code 2 requests the basketball groups; getFootballFilter is identical except for
        // code 1 and its target LiveData.
        onScopeStart(httpApi.getLeagueFilterGroup(2, new ResultCallback<MaterialFilterGroup>() {
            @Override
            public void onSuccess(MaterialFilterGroup data) {
                // The groups from getAll, getJc, getHot and getFive are preselected before the
                // group is published.
                if (data != null) {
                    setStatus(data.getAll());
                    setStatus(data.getJc());
                    setStatus(data.getHot());
                    setStatus(data.getFive());
                    Resource<MaterialFilterGroup> one = new Resource<>();
                    one.setData(data);
                    basketballFilterData.setValue(one);
                } else {
                    // A null group is routed to onFailed, so observers receive an error with code
                    // -1 and an empty message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialFilterGroup> one = new Resource<>();
                // The server code is dropped; every failure is reported with -1 and the given
                // message.
                one.setError(-1, msg);
                basketballFilterData.setValue(one);
            }
        }));
    }

    public void getFootballFilter() {
        onScopeStart(httpApi.getLeagueFilterGroup(1, new ResultCallback<MaterialFilterGroup>() {
            @Override
            public void onSuccess(MaterialFilterGroup data) {
                if (data != null) {
                    setStatus(data.getAll());
                    setStatus(data.getJc());
                    setStatus(data.getHot());
                    setStatus(data.getFive());
                    Resource<MaterialFilterGroup> one = new Resource<>();
                    one.setData(data);
                    footballFilterData.setValue(one);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialFilterGroup> one = new Resource<>();
                one.setError(-1, msg);
                footballFilterData.setValue(one);
            }
        }));
    }

    public void loadBanner() {
        // Banner position 3 is requested; a null or empty list is reported through onFailed as
        // error -1 with an empty message.
        onScopeStart(commonApi.fetchBannersAsync(3, new ResultCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                try {
                    if (data != null && !data.isEmpty()) {
                        Resource<List<CommonBannerInfo>> bean = new Resource<>();
                        bean.setData(data);
                        bannerData.setValue(bean);
                    } else {
                        onFailed(-1, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                try {
                    Resource<List<CommonBannerInfo>> bean = new Resource<>();
                    bean.setError(-1, msg);
                    bannerData.setValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }


}
