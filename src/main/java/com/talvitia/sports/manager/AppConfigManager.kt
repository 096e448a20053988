/*
 * Fetches the channel service configuration and the pay switch from the server, keeps the latest
 * results in memory, and persists individual fields through SpUtils and MmkvStore so later readers
 * work without a fresh request. Channel data flows from requestChannelInfo through
 * parseChannelInfo, which stores fields, broadcasts the bean on LiveEventBus, answers the optional
 * ResultCallback, and always schedules a home refresh event. loadChannelInfo answers from memory
 * only when a usable cached config exists, and otherwise requests again. The getters prefer the
 * in-memory values and fall back to the persisted copies, which may come from an earlier run.
 */
package com.talvitia.sports.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.config.ApiClient
import app.config.ErrorConsumer
import app.config.ErrorInfo
import io.reactivex.functions.Consumer
import http.HttpRequests
import app.rx.MainScheduler
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.common.utils.StringFormatUtils
import com.talvitia.sports.common.utils.JsonUtils2
import com.talvitia.sports.common.utils.MmkvStore
import com.talvitia.sports.common.utils.SpUtils
import com.talvitia.sports.mission.ServiceConfigBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

object AppConfigManager {

    /** Java callers reach the object as AppConfigManager.instance. */
    @JvmField val instance = this

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until parseChannelInfo succeeds; loadChannelInfo and getWaterMark read it first.
     */
    private var channelInfo: ServiceConfigBean? = null
    /**
     * Null until parsePayInfo reads a boolean; isShowRecharge falls back to the stored
     * SP_ShowRecharge value while it is null.
     */
    private var showRecharge: Boolean? = null

    private fun parseChannelInfo(callback: ResultCallback?, jsonData: String) {

        val json = JSONObject(jsonData)

        try {
            // Each optional field below is written only when non-null, so a field absent from the
            // response leaves its previously stored value in place rather than clearing it.
            channelInfo = JsonUtils2.jsonToObject(
                json.getJSONObject("data").toString(),
                ServiceConfigBean::class.java
            )

            channelInfo?.qqService?.let {
                SpUtils.putValue("SP_QQ_SERVICE",it)
            }
            channelInfo?.emailService?.let {
                SpUtils.putValue("SP_EMAIL_SERVICE",it)
            }
            channelInfo?.showRecharge?.let {
                SpUtils.putValue("SP_ShowMeCenterCharge",it)
            }
            channelInfo?.markLogo?.let {
                MmkvStore.putString("SP_Water_Mark",it)
            }
            channelInfo?.activeUserSwitch?.let {
                //开启活动用户
                SpUtils.putValue("SP_Active_User_Switch",it)
            }
            channelInfo?.forceLoginSwitch?.let {
                //开启强制登录
                SpUtils.putValue("sp_force_login_switch",it)
            }

            channelInfo?.showGiftExchange?.let {
                //开启礼物兑换功能
                SpUtils.putValue("sp_show_gift_exchange_switch",it)
            }

            channelInfo?.imDownloadUrl?.let {
                //im下载链接
                SpUtils.putValue("SP_IM_DOWNLOAD_URL",it)
            }
            channelInfo?.imAppLogoUrl?.let {
                //im下载logo
                SpUtils.putValue("SP_IM_DOWNLOAD_LOGO",it)
            }
            channelInfo?.imAppDisplayLocation?.let {
                //im下载展示位置
                SpUtils.putValue("SP_IM_DOWNLOAD_LOCATION",it)
            }
            channelInfo?.imAppCopywriter?.let {
                //im下载文案
                SpUtils.putValue("SP_IM_DOWNLOAD_TEXT",it)
            }

            // Subscribers to key_channel_info receive the bean before the caller's callback runs.
            LiveEventBus.get<ServiceConfigBean>("key_channel_info").post(channelInfo)
            callback?.onStatusResult(channelInfo?.echatUrl, channelInfo?.serviceType)

        } catch (e: Exception) {
            // Any exception inside the try, such as a missing "data" object, reaches the caller as
            // code -1 instead of the service URL and type.
            callback?.onResult(-1, "暂无数据")
        }

        // Runs after both success and failure, posting the home refresh event two seconds later on
        // the main looper.
        handler.postDelayed({
            postRefreshHome()
        }, 2000)
    }

    @SuppressLint("CheckResult")
    private fun requestChannelInfo(callback: ResultCallback?) {
        ApiClient().getApi(
            HttpRequests.newPost(ApiClient.getBaseUrl() + "/live-product/anonymous/v1/get/channel/info")
        ).asString().observeOn(MainScheduler.getScheduler()).subscribe(Consumer<String> {
            // Results are observed on MainScheduler's scheduler; network errors go to handleError,
            // which forwards errorCode and errorMsg to the callback.
            parseChannelInfo(callback, it)
        }, ErrorConsumer {
            handleError(callback, it)
        })
    }

    fun loadChannelInfo(callback: ResultCallback?) {

        // Cache shortcut: with a cached non-empty echatUrl and serviceType 1, the callback is
        // answered immediately; with serviceType 2 or an empty URL, every call goes to the
        // network.
        if (!StringFormatUtils.isNullOrEmpty(channelInfo?.echatUrl)) {
            if (channelInfo?.serviceType == 1) {
                callback?.onStatusResult(channelInfo?.echatUrl, channelInfo?.serviceType)
                return
            }
        }
        requestChannelInfo(callback)
    }

    private fun ignoreError(throwable: ErrorInfo) {
        //IGNORE
    }

    @SuppressLint("CheckResult")
    fun requestPayInfo() {
        ApiClient().getApi(
            HttpRequests.newPost(ApiClient.getBaseUrl() + ApiClient.APP_GET_PAY_SWITH_INFO)
        ).asString().observeOn(MainScheduler.getScheduler()).subscribe(Consumer<String> {
            parsePayInfo(it)
        }, ErrorConsumer {
            // Errors are discarded, so showRecharge and the stored flag keep their previous
            // values.
            ignoreError(it)
        })
    }

    private fun parsePayInfo(jsonData: String) {
        val json = JSONObject(jsonData)
        try {
            // If data is missing or not a boolean, getBoolean throws and the empty catch leaves
            // the stored flag and the wallet refresh event untouched.
            showRecharge = json.getBoolean("data")
            showRecharge?.let {
                SpUtils.putValue("SP_ShowRecharge", it)
            }
            LiveEventBus.get<String>("key_refresh_accountfragmnet_wallet_switchy").post("")
        } catch (e: Exception) {
        }
    }

    fun getWaterMark(): String {
        // The MMKV copy is the one written by parseChannelInfo, so a watermark from an earlier
        // session is returned before any request completes.
        return channelInfo?.markLogo ?: MmkvStore.getString("SP_Water_Mark")
    }

    private fun postRefreshHome() {
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean::class.java).post(true)
    }

    private fun handleError(callback: ResultCallback?, error: ErrorInfo) {
        callback?.onResult(error.errorCode, error.errorMsg)
    }

    fun refresh() {
        // A null callback means the results only reach storage and the event bus; the pay switch
        // is fetched only for a logged-in user.
        requestChannelInfo(null)
        if (UserSession.isLoggedIn()) {
            requestPayInfo()
        }
    }

    fun isShowRecharge(): Boolean {
        return showRecharge ?: SpUtils.getBoolean(
            "SP_ShowRecharge", false
        )
    }

    fun isShowMeCenterCharge(): Boolean {
        // Reads only the persisted value that parseChannelInfo writes from
        // channelInfo.showRecharge, a separate key from the SP_ShowRecharge flag used by
        // isShowRecharge.
        return SpUtils.getBoolean(
            "SP_ShowMeCenterCharge", false
        )
    }
}
