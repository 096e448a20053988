/*
 * Sends app-wide requests (uploads, auth and risk checks, ads, marquee, balances, start-up
 * reports) and publishes their outcomes through LiveDataWrap fields. Most methods build the call
 * with getRxHttp, hand the subscription to onScopeStart, run it on IoScheduler and observe on
 * MainScheduler, then call setData on success or setError with the code and message from
 * ErrorConsumer. postJPushRegistrationId is outside that pattern: it only logs and is not handed
 * to onScopeStart. walletCurrentAmount starts from g_2.v directly instead of getRxHttp. Several
 * success handlers stamp request arguments onto the parsed result before publishing, so an
 * observer can tell which request a result belongs to.
 */
package com.talvitia.sports.common.vm;

import android.app.Application;

import app.rx.MainScheduler;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.http.ListParser;
import app.http.ObjectParser;
import app.log.Logger;
import app.route.MatchApiPaths;
import app.rx.IoScheduler;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.CheckAuthRes;
import com.talvitia.sports.common.data.bean.CheckRoomInfo;
import com.talvitia.sports.common.data.bean.CommonAdv;
import com.talvitia.sports.common.data.bean.IntegralBalance;
import com.talvitia.sports.common.data.bean.Marquee;
import com.talvitia.sports.common.data.bean.SensitiveInfo;
import com.talvitia.sports.common.data.bean.TabConfigRes;
import com.talvitia.sports.common.data.bean.ULResult;
import com.talvitia.sports.common.data.bean.VersionInfo;
import com.talvitia.sports.common.data.bean.WInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.NetworkErrorUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import yf.g_2;

public class CommonVM extends BaseViewModel {
    /**
     * Ad lists from getAdvList, with each item stamped with the position code that was requested.
     */
    public LiveDataWrap<List<CommonAdv>> getAdvListResult = new LiveDataWrap<>();

    //风控操作
    public LiveDataWrap<String> chatRiskResult = new LiveDataWrap<>();
    /**
     * 获取 钱包信息
     */
    public LiveDataWrap<WInfo> walletInfoResult = new LiveDataWrap<>();

    /**
     * 获取用户余额信息
     */
    public LiveDataWrap<IntegralBalance> getBalanceResult = new LiveDataWrap<>();

    /**
     * 检查过滤结果 [实名认证]
     */
    public LiveDataWrap<CheckAuthRes> checkRealNameAuthResult = new LiveDataWrap<>();

    /**
     * 设置密码操作
     */
    public LiveDataWrap<String> setPasswordResult = new LiveDataWrap<>();

    //上传图片
    public LiveDataWrap<ULResult> upPictrueResult = new LiveDataWrap<>();

    /**
     * 获取版本号操作
     */
    public LiveDataWrap<VersionInfo> getVersionInfoResult = new LiveDataWrap<>();

    /**
     * 判断开关是否开启
     */
    public LiveDataWrap<TabConfigRes> getPermissionOpenResult = new LiveDataWrap<>();

    /**
     * 获取跑马灯
     */
    public LiveDataWrap<List<Marquee>> getMarqueeResult = new LiveDataWrap<>();

    /**
     * 检查过滤结果 [进入直播间]
     */
    public LiveDataWrap<CheckRoomInfo> checkLiveRoomResult = new LiveDataWrap<>();


    public CommonVM(Application application) {
        super(application);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void commitMatchDetailStart() {
    }

    /**
     * 上传图片
     */
    public void upPictrue(String filePath, int which) {
        File file = new File(filePath);
        // Multipart upload built with addFile and add, using the fixed path value pomelo; the body
        // comes back as a raw String that is parsed below.
        onScopeStart(getRxHttp(g_2.u(ApiClient.getBaseUrl() + MatchApiPaths.apiPrefix))
                .addFile("file", file)
                .add("path", "pomelo")
                .execute(new ObjectParser<String>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(resultData -> {
                    try {
                        // The response must be a JSON object. optString returns an empty string
                        // when imgUrl is absent, so a missing field still counts as success, with
                        // an empty URL.
                        JSONObject jsonObject = new JSONObject(resultData);
                        String imgUrl = jsonObject.optString("imgUrl");
                        // ULResult pairs the caller's which with the URL, letting one observer
                        // route several uploads to the right slot.
                        upPictrueResult.setData(new ULResult(which, imgUrl));
                    } catch (JSONException e) {
                        // A body that is not valid JSON is reported with code -1 and a message
                        // from NetworkErrorUtils.valueOrNetworkError.
                        upPictrueResult.setError(-1, NetworkErrorUtils.valueOrNetworkError(""));
                    }
                }, (ErrorConsumer) errorInfo -> {
                    upPictrueResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
    /**
     * 上报极光设备 ID
     */
    public void postJPushRegistrationId(String registrationId) {
        // The subscription is not passed to onScopeStart and there is no observeOn. Both outcomes
        // are only logged, so no LiveData changes. jgType is always 1.
        getRxHttp(g_2.v(ApiClient.getBaseUrl() + MatchApiPaths.jpushRegistrationPath))
                .a("registrationId", registrationId)
                .a("jgType",1)
                .execute(new ObjectParser<String>() {})
                .subscribeOn(IoScheduler.getScheduler())
                .subscribe(resultData -> {
                    Logger.warnTagged3("postJPushRegistrationId", resultData);
                }, (ErrorConsumer) errorInfo -> {
                    Logger.warnTagged3("postJPushRegistrationId", errorInfo);
                });

    }

    /**
     * 检测是否 实名认证
     */
    public void checkRealNameAuth() {
        // Both outcomes are logged before being published to checkRealNameAuthResult.
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + "/uc/api/verify/status"))
                .execute(new ObjectParser<CheckAuthRes>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(checkAuthRes -> {
                    Logger.warnTagged3("checkRealNameAuth", checkAuthRes);
                    checkRealNameAuthResult.setData(checkAuthRes);
                }, (ErrorConsumer) errorInfo -> {
                    Logger.warnTagged3("checkRealNameAuth", errorInfo);
                    checkRealNameAuthResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 检测是否有风险
     */
    public void getRisk(String content) {
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + "/cms/auth/live/chat/room/risk"))
                .a("content", content)
                .execute(new ObjectParser<String>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(resultString -> {
                    SensitiveInfo sensitiveInfo = new SensitiveInfo();
                    sensitiveInfo.setContent(content);
                    // The raw server string is what gets published; the content argument is not
                    // included in it.
                    chatRiskResult.setData(resultString);
                }, (ErrorConsumer) errorInfo -> {
                    chatRiskResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }


    /**
     * 检测 进入房间
     */
    public void checkLiveRoom(int language, String liveId, String s) {
        // Delegates with an empty anchorCoverUrl, so results from this overload carry an empty
        // cover URL.
        checkLiveRoom(language,liveId, s, "");
    }

    /**
     * 检测 进入房间
     */
    public void checkLiveRoom(int language, String liveId, String content, String anchorCoverUrl) {
        // anchorCoverUrl is not used in building the request; it is only attached to the result on
        // success.
        onScopeStart(getRxHttp(g_2.v(ApiClient.getBaseUrl() + "/live/auth/chat/v4/filter"))
                .a("type", language)
                .a("liveRoomId", liveId)
                .a("content", content)
                .execute(new ObjectParser<CheckRoomInfo>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(checkRoomInfo -> {
                    // liveId and anchorCoverUrl are stamped on the result so observers know which
                    // room the check was for; a null result is published unchanged.
                    if (checkRoomInfo != null) {
                        checkRoomInfo.setLiveId(liveId);
                        checkRoomInfo.setAnchorCoverUrl(anchorCoverUrl);
                    }
                    checkLiveRoomResult.setData(checkRoomInfo);
                }, (ErrorConsumer) errorInfo -> {
                    checkLiveRoomResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * app 启动完成上报
     */
    public void commitAppStart() {
        // Report-only call: the response and any error are logged, and nothing is published.
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + "/uc/api/finish/open/app"))
                .execute(new ObjectParser<String>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(string -> {
                    Logger.warnTagged3("commitAppStart", string);
                }, (ErrorConsumer) errorInfo -> {
                    Logger.warnTagged3("commitAppStart", errorInfo);
                }));
    }

    /*
     * 获取广告位
     */
    public void getAdvList(String advCode) {
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + "/cms/api/adv/list"))
                .a("advPositionCode", advCode)
                .execute(new ListParser<CommonAdv>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(advList -> {
                    // Stamps the requested code on every item, so results from calls for two
                    // positions, for example "A" and "B", can be told apart even though both land
                    // in getAdvListResult. A null list is published as it is.
                    if (advList != null) {
                        for (CommonAdv info : advList) {
                            info.setAdvCode(advCode);
                        }
                    }
                    getAdvListResult.setData(advList);
                }, (ErrorConsumer) errorInfo -> {
                    getAdvListResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));

    }

    /**
     * 获取余额信息
     */
    public void getBalance() {
        // Same path as walletCurrentAmount, but the body is parsed as IntegralBalance and
        // published to getBalanceResult, with both outcomes logged first.
        onScopeStart(getRxHttp(g_2.u(ApiClient.getBaseUrl() + "/wallet/currentAmount"))
                .execute(new ObjectParser<IntegralBalance>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(balance -> {
                    Logger.warnTagged3("getBalance", balance);
                    getBalanceResult.setData(balance);
                }, (ErrorConsumer) errorInfo -> {
                    Logger.warnTagged3("getBalance", errorInfo);
                    getBalanceResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 获取 跑马灯
     */
    public void getMarquee() {
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + "/cms/api/notice/v1/lamp"))
                .execute(new ListParser<Marquee>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(atteList -> {
                    // The list is published exactly as parsed, with no filtering or stamping.
                    getMarqueeResult.setData(atteList);
                }, (ErrorConsumer) errorInfo -> {
                    getMarqueeResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 获取钱包币种
     */
    public void walletCurrentAmount() {
        // Starts from g_2.v rather than getRxHttp. It shares its path with getBalance, but the
        // body is parsed into WInfo and published to walletInfoResult.
        onScopeStart(g_2.v(ApiClient.getBaseUrl() + "/wallet/currentAmount")
                .execute(new ObjectParser<WInfo>() {
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(walletInfo -> {
                    walletInfoResult.setData(walletInfo);
                }, (ErrorConsumer) errorInfo -> {
                    walletInfoResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

}
