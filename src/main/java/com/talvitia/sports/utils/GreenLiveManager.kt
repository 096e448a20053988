/*
 * Keeps the green-live settings fetched from the server in MmkvStore and uses them to filter
 * anchor lists. fetchGreenLiveStatus queries the server, and applyQueryBean stores the list type
 * and two flags, then posts three LiveEventBus events so listeners refresh. reportGreenLive sends
 * a report and refetches the status on success. getListType and isNeedFilter read the stored list
 * type, which filterGreenLiveAnchors uses to decide which anchors to drop.
 */
package com.talvitia.sports.utils

import android.annotation.SuppressLint
import app.config.ApiClient
import app.config.AppConstants
import app.config.ErrorConsumer
import app.config.ErrorInfo
import com.talvitia.sports.anchor.AnchorInfo
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailRecommendEntity
import com.talvitia.sports.baselib.utils.AppUtils
import com.talvitia.sports.common.utils.MmkvStore
import com.talvitia.sports.gsb.data.GreenLiveQueryBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.log.Logger
import event.RefreshRateEvent

object GreenLiveManager {
    private val QUERY_URL: String = AppConstants.SERVICE_PREFIX + "-support/active/user/notGreenLiveQuery/v2"
    private val REPORT_URL: String = AppConstants.SERVICE_PREFIX + "-support/active/user/report"
    private const val ZERO = 0
    private const val ENABLED_STATE = 1
    private const val KEY_URL_GREEN_LIVE_QUERY_PATH = "KEY_URL_Green_Live_Query_Path"
    private const val KEY_IS_SHIELDED = "KEY_IS_SHIELDED"

    val apiClient by lazy { ApiClient() }

    /**
     * 是否需要过滤主播列表
     */
    val isNeedFilter: Boolean
        get() = getListType() != 1

    private const val KEY_LIST_TYPE = "KEY_LIST_TYPE"

    /**
     * 1 => “绿色直播功能启用”主播和“绿色直播功能禁用”主播均展示
     * 0 => 仅展示“绿色直播功能启用”主播
     */
    fun getListType(): Int {
        // With no stored value the default is 1 (show all) when isNotNeedActiveUser is true, and 0
        // (filter) otherwise.
        return if (AppUtils.isNotNeedActiveUser()) {
            MmkvStore.getIntOrDefault(KEY_LIST_TYPE, ENABLED_STATE)
        } else {
            MmkvStore.getIntOrDefault(KEY_LIST_TYPE, ZERO)
        }
    }

    fun setNeedFilterStatus(isNeed: Boolean) {
        Logger.debug("time观看了 ====>>>> setNeedFilterStatus ")
        MmkvStore.putBoolean(KEY_URL_GREEN_LIVE_QUERY_PATH, isNeed)
    }

    @SuppressLint("CheckResult")
    fun fetchGreenLiveStatus() {
        // Users for whom isNotNeedActiveUser is true skip the query, so their stored values are
        // left as they are.
        if (AppUtils.isNotNeedActiveUser()) {
            return
        }
        apiClient.getApi(yf.g_2.t(ApiClient.getBaseUrl() + QUERY_URL))
            .asResponse(GreenLiveQueryBean::class.java)
            .subscribe({

                applyQueryBean(it)
            }, ErrorConsumer {
                onQueryError(it)
            })
    }


    private fun applyQueryBean(bean: GreenLiveQueryBean?) {
        // A null response stores nothing and posts no event.
        bean?.let {
            MmkvStore.putBoolean(KEY_URL_GREEN_LIVE_QUERY_PATH, bean.notGreenLive == ZERO)
            MmkvStore.putBoolean(KEY_IS_SHIELDED, bean.isShielded == 1)
            MmkvStore.putInt(KEY_LIST_TYPE, bean.getListType())
            // The events are posted only after the new values are written, so listeners read the
            // updated settings.
            LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent::class.java).post(
                RefreshRateEvent()
            )
            LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent::class.java)
                .post(
                    RefreshRateEvent()
                )
            LiveEventBus.get("KEY_HOME_BANNER", String::class.java).post("")
        }
    }

    /**
     * Query failures change nothing, and the previously stored values stay in use.
     */
    private fun onQueryError(error: ErrorInfo) {}

    @SuppressLint("CheckResult")
    fun reportGreenLive() {
        apiClient.getApi(yf.g_2.t(ApiClient.getBaseUrl() + REPORT_URL))
            .asResponse(String::class.java)
            .subscribe({
                onReportSuccess(it)
            }, ErrorConsumer {
                onReportError(it)
            })
    }

    private fun onReportSuccess(result: String?) {
        Logger.debug("time观看了 ====>>>> setGreenLiveActiveStatus")
        // A successful report triggers a new status query so the stored flags reflect the report.
        fetchGreenLiveStatus()
    }

    private fun onReportError(error: ErrorInfo) {}

    fun filterGreenLiveAnchors(list: List<AnchorInfo>?): List<AnchorInfo>? {
        return list?.filter {
            // An anchor is kept when its isGreenLive is 1 or when the list type is 1. For example,
            // with list type 0, anchors with isGreenLive 0 are removed. A null list gives null.
            !(it.isGreenLive != ENABLED_STATE && isNeedFilter)
        }
    }


    /**
     * 只保留前四个推荐信息
     */
    fun limitRecommend(list: List<LiveDetailRecommendEntity>?): List<LiveDetailRecommendEntity>? {
        // Example: six entries give the first four, while four or fewer entries and null are
        // returned unchanged; subList returns a view backed by the original list.
        return if ((list?.size ?: 0) > 4) list?.subList(0, 4) else list
    }
}
