/*
 * Builds the skin list for the skin screen and publishes it through mSkinLd as a Resource.
 * httpSkinListInfo hands a callback to SkinManager. On success the JSON string is parsed into
 * SkinInfo entries placed after a fixed default entry, and one entry is marked through hidden
 * based on the stored skin. On failure an error Resource is posted instead.
 */
package com.talvitia.sports.user.ui.account.activity.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talvitia.sports.baselib.utils.AppUtils
import com.talvitia.sports.common.base.BaseViewModel
import com.talvitia.sports.common.utils.JsonUtils2
import com.talvitia.sports.skin.SkinManager
import com.talvitia.sports.user.R
import http.HttpCallback
import resource.Resource
import skin2.SkinInfo

class SkinManagerVm(application: Application) : BaseViewModel(application) {
    /**
     * Values are set with postValue, so observers receive them on the main thread even when the
     * callback runs on another thread.
     */
    val mSkinLd = MutableLiveData<Resource<List<SkinInfo>>>()
    fun httpSkinListInfo() {
        SkinManager.getInstance().addDownloadListener(
                object : HttpCallback<String?>(
                    owner
                ) {
                    override fun onSuccess(data: String?) {
                        val skinInfo: SkinInfo? = SkinManager.getInstance().loadSkinInfo()
                        val lst: MutableList<SkinInfo> = ArrayList()
                        lst.add(0, createDefaultBean())
                        // With a null body no Resource is posted, so observers get no update for
                        // this call.
                        if (data != null) {
                            lst.addAll(JsonUtils2.jsonToList(data, SkinInfo::class.java))
                            // Example: if the stored skin is open and hidden with id 5 and the
                            // list holds id 5, that entry is marked. If no entry matches, or the
                            // stored skin is not open, the default at index 0 is marked, so at
                            // least one entry ends up marked.
                            if (skinInfo?.open == true) {
                                lst.forEach {
                                    if (it.id == skinInfo.id) {
                                        if (skinInfo.hidden && skinInfo.open) {
                                            it.hidden = true
                                        }
                                    }
                                }
                                if (lst.firstOrNull { it.hidden } == null) {
                                    lst[0].hidden = true
                                }
                            } else {
                                lst[0].hidden = true
                            }
                            val res: Resource<List<SkinInfo>> = Resource<List<SkinInfo>>()
                            res.data = lst
                            mSkinLd.postValue(res)
                        }
                    }

                    override fun onFailed(errorCode: Int, errMsg: String) {
                        val res: Resource<List<SkinInfo>> = Resource<List<SkinInfo>>()
                        res.setError(
                            errorCode,
                            if (TextUtils.isEmpty(errMsg)) AppUtils.getString2(R.string.zlq) else errMsg
                        )
                        mSkinLd.postValue(res)
                    }
                })
    }

    private fun createDefaultBean(): SkinInfo {
        val defaultBean = SkinInfo()
        defaultBean.showName = "高贵-典雅蓝"
        defaultBean.skinName = "高贵-典雅蓝"
        // The archived flag makes the activity call resetSkin instead of useSkin when this entry
        // is chosen.
        defaultBean.archived = true
        defaultBean.id = 9999
        return defaultBean
    }
}
