/*
 * Builds a flat list of teams to track from a TeamDataTracking result, filtered by a six-entry
 * config kept as JSON in MmkvStore under the key dataTrcking. loadTrackingConfig reads that
 * config, or creates and saves a default one. buildTrackingList then maps config positions 0 to 5
 * onto the win, loss, big, small, adWinB and adLoseB groups. addSelectedTeams maps each entry's
 * three filters onto a group's teams1, teams2 and teams3.
 */
package com.talvitia.sports.gsb.ui.r.ui.football

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvitia.sports.baselib.api.data.DataTrackingBean
import com.talvitia.sports.baselib.api.data.DataTrackingFilterBean
import com.talvitia.sports.baselib.api.data.TeamDataTracking
import com.talvitia.sports.baselib.api.data.TeamDataTracking.TeamDataTrackingV2
import com.talvitia.sports.baselib.api.data.TeamDataTracking.TeamDataTrackingV3
import com.talvitia.sports.common.utils.MmkvStore
import app.config.AppConstants

object FootballDataTracking {
    /**
     * Subclass that captures the generic list type so Gson can rebuild List<DataTrackingBean> from
     * the stored JSON.
     */
    private class TrackingListType : TypeToken<List<DataTrackingBean?>?>()

    /**
     * 构建要跟踪的列表
     *
     * @param data 原始数据集
     * @return 跟踪后的数据集
     */
    fun buildTrackingList(data: TeamDataTracking): ArrayList<TeamDataTrackingV3> {
        val list = ArrayList<TeamDataTrackingV3>()
        /**
         * The config is read on every call, so anything saved through saveTrackingConfig applies
         * to the next build.
         */
        val trackingList = loadTrackingConfig()
        trackingList?.let {
            // Config position decides the group, and index 0 is win, matching the filterType 1
            // that the default config gives it. A closed entry or a null group adds nothing.
            if (it[0].isOpen) {
                data.win?.let { win ->
                    addSelectedTeams(list, win, it[0])
                }
            }

            if (it[1].isOpen) {
                data.loss?.let { loss ->
                    addSelectedTeams(list, loss, it[1])
                }
            }

            if (it[2].isOpen) {
                data.big?.let { big ->
                    addSelectedTeams(list, big, it[2])
                }
            }

            if (it[3].isOpen) {
                data.small?.let { small ->
                    addSelectedTeams(list, small, it[3])
                }
            }

            if (it[4].isOpen) {
                data.adWinB?.let { adWinB ->
                    addSelectedTeams(list, adWinB, it[4])
                }
            }

            if (it[5].isOpen) {
                data.adLoseB?.let { adLoseB ->
                    addSelectedTeams(list, adLoseB, it[5])
                }
            }
        }

        return list
    }

    /**
     * 向目标列表中加入选中的数据
     *
     * @param list              目标列表
     * @param team2             数据集
     * @param dataTrackingBean 筛选条件
     */
    fun addSelectedTeams(
        list: ArrayList<TeamDataTrackingV3>,
        team2: TeamDataTrackingV2,
        dataTrackingBean: DataTrackingBean
    ) {
        // Filter index picks the bucket: 0 adds teams1, 1 adds teams2 and 2 adds teams3. A null
        // filterList, or a filter that is not selected, skips that bucket, and teams are appended
        // without removing duplicates.
        if (dataTrackingBean.filterList?.get(0)?.isSelect == true) {
            list.addAll(team2.teams1)
        }
        if (dataTrackingBean.filterList?.get(1)?.isSelect == true) {
            list.addAll(team2.teams2)
        }
        if (dataTrackingBean.filterList?.get(2)?.isSelect == true) {
            list.addAll(team2.teams3)
        }
    }

    /**
     * 加载配置
     *
     * @return 返回配置
     */
    fun loadTrackingConfig(): List<DataTrackingBean>? {
        val strings = MmkvStore.getStringOrDefault("dataTrcking", null)
        // A missing value (the null default) and an empty string both fall through to building the
        // default config.
        if (!TextUtils.isEmpty(strings)) {
            return Gson().fromJson(strings, TrackingListType().type)
        }
        val list = ArrayList<DataTrackingBean>()
        // Each of the six default entries gets filterType and title for i + 1, so entry 0 is type
        // 1 and entry 5 is type 6, and every entry starts open.
        for (i in 0..5) {
            val dataTrackingBean = DataTrackingBean()
            dataTrackingBean.filterTitle = getFilterTitle(i + 1)
            dataTrackingBean.filterType = i + 1
            dataTrackingBean.isOpen = true
            // Three filters are added in a fixed order, all selected, with the labels 3-4, 5-6 and
            // 7+. addSelectedTeams reads them by this index.
            dataTrackingBean.addItem(DataTrackingFilterBean(true, "3-4"))
            dataTrackingBean.addItem(DataTrackingFilterBean(true, "5-6"))
            dataTrackingBean.addItem(DataTrackingFilterBean(true, "7+"))
            list.add(dataTrackingBean)
        }
        // The default is saved at once, so later loads parse the stored JSON instead of building
        // it again.
        saveTrackingConfig(list)
        return list
    }

    /**
     * 获取统计类型的标题
     *
     * @param filterType 类型
     * @return 名称
     */
    fun getFilterTitle(filterType: Int): String {
        // Any type outside 1 to 6, such as 0 or 7, falls back to the win title.
        return when (filterType) {
            1 -> AppConstants.TRACKING_TITLE_WIN
            2 -> AppConstants.TRACKING_TITLE_LOSS
            3 -> AppConstants.TRACKING_TITLE_BIG
            4 -> AppConstants.TRACKING_TITLE_SMALL
            5 -> AppConstants.TRACKING_TITLE_AD_WIN
            6 -> AppConstants.TRACKING_TITLE_AD_LOSE
            else -> AppConstants.TRACKING_TITLE_WIN
        }
    }

    /**
     * 保存配置
     *
     * @param data 配置列表
     */
    fun saveTrackingConfig(data: List<DataTrackingBean>) {
        // Replaces the whole stored list under the same key that loadTrackingConfig reads.
        MmkvStore.putString("dataTrcking", Gson().toJson(data))
    }
}
