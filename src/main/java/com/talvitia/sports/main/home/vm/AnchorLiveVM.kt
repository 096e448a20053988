/*
 * Loads a page of anchors and a list of live hot items through LiveApi. The hot items reach
 * observers through hotLiveData. load builds fixed paging parameters plus an optional tournament
 * filter, and reload sets the inherited reset flag before calling it. getAnchorLives posts a
 * loaded result whether the request succeeds or fails. sortData orders anchors by heat off the
 * main thread and returns them on the main looper.
 */
package com.talvitia.sports.main.home.vm

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.LiveApi
import com.alibaba.android.arouter.launcher.ARouter
import com.talvitia.sports.anchor.AnchorHotInfo
import com.talvitia.sports.anchor.AnchorHotInfoItem
import com.talvitia.sports.anchor.AnchorInfo
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.common.presenter.LoadMoreVM
import callback.ApiCallback
import resource.Resource
import rxhttp.wrapper.utils.LogUtil
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class AnchorLiveVM(application: Application) : LoadMoreVM<AnchorInfo>(application) {
    private val api = LiveApi()
    private val mHandler = Handler(Looper.getMainLooper())
    val hotLiveData = MutableLiveData<Resource<MutableList<AnchorHotInfoItem>?>>()
    /**
     * An empty value leaves the tournament filter out of load's request, while getAnchorLives
     * passes it unchanged.
     */
    var tournamentId = ""
    /**
     * This one instance is updated and posted again on every getAnchorLives call.
     */
    private val result = Resource<MutableList<AnchorHotInfoItem>?>()

    override fun load() {
        val map = HashMap<String, String>()
        map["pageNum"] = "1"
        // Only page 1, with up to 1000 entries, is ever requested.
        map["pageSize"] = "1000"
        if (!TextUtils.isEmpty(tournamentId)) {
            map["tournamentId"] = tournamentId
        }
        api.getAnchorPage(map, getScopeCallback())
    }

    fun reload() {
        isReset = true
        load()
    }

    fun sortData(datas: List<AnchorInfo>, callback: (list: List<AnchorInfo>) -> Unit) {
        // Sorts the caller's list in place on a new thread, then posts the callback to the main
        // looper so it can update the UI.
        Thread {
            Collections.sort(datas, AnchorHotComparator.HOT_COMPARATOR)
            mHandler.post { callback(datas) }
        }.start()
    }

    fun getAnchorLives() {
        api.getMatchLives(tournamentId, object : ApiCallback<AnchorHotInfo>(this) {
            override fun onSuccess(data: AnchorHotInfo?) {
                LogUtil.c("======getAnchorLives==onSuccess=====${data}")
                result.setLoaded(true)
                // Null or empty responses become an empty list, so observers never get null data.
                if (!data.isNullOrEmpty()) {
                    result.setData(data)
                } else {
                    result.setData(ArrayList())
                }
                hotLiveData.postValue(result)
            }

            override fun onFailed(code: Int, e: String?) {
                LogUtil.c("======getAnchorLives==onFailed=====${(e)}")
                result.setLoaded(true)
                result.setData(ArrayList())
                hotLiveData.postValue(result)
            }
        })
    }

    // Orders anchors by their heat value, highest first; unparsable values count as 0.
    private class AnchorHotComparator : Comparator<AnchorInfo?> {
        override fun compare(a: AnchorInfo?, b: AnchorInfo?): Int {
            var ah: Long = 0
            var bh: Long = 0
            // Each side is parsed on its own, so a non-numeric heat zeroes only that anchor.
            try {
                if (!TextUtils.isEmpty(a?.anchorHot)) {
                    ah = a?.anchorHot?.toLong() ?: 0
                }
            } catch (e: Exception) {
            }
            try {
                if (!TextUtils.isEmpty(b?.anchorHot)) {
                    bh = b?.anchorHot?.toLong() ?: 0
                }
            } catch (e: Exception) {
            }
            // Gives descending order: with a at 5 and b at 9, 9 - 5 = 4 is positive, so b sorts
            // first.
            return (bh - ah).toInt()
        }

        companion object {
            val HOT_COMPARATOR: AnchorHotComparator = AnchorHotComparator()
        }
    }

    fun isLogin(): Boolean = UserSession.getUserInfo() != null

    fun toLogin(context: Context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
    }
}
