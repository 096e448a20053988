/*
 * Keeps the score page's league tabs. Tab data is a MatchTabBean cached in memory and, as JSON, in
 * MMKV; two lazily created LiveData holders keep the selected league and tournament tab, and each
 * sport list has a changed flag. prepareTabData normalises fresh data, compares each list with the
 * cached copy to raise flags, then replaces the memory cache. saveMessage is the only writer to
 * storage, and the list getters fall back to storage only while memory is empty. applyLeagueParams
 * and applyTournamentParams turn the current selection into request parameters.
 */
package app.numerals

import androidx.lifecycle.MutableLiveData

import com.talvitia.sports.common.api.bean.MatchTabBean
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean
import com.talvitia.sports.common.utils.JsonUtils2
import com.talvitia.sports.common.utils.MmkvStore

object ScoreTabRepository {

    /** The object itself, for callers that reach it as ScoreTabRepository.instance. */
    @JvmField
    val instance: ScoreTabRepository = this

    private const val SCORE_TAB_MESSAGE_KEY = "KEY_SCORE_TAB_MESSAGE"

    /**
     * Created on first access through getLeagueLiveData; the tournament holder below works the
     * same way.
     */
    private val leagueLiveData = lazy { MutableLiveData<ScoreLeagueTabBean>() }

    private val tournamentLiveData = lazy { MutableLiveData<ScoreLeagueTabBean>() }

    /**
     * Set to true only by prepareTabData and reset only through the setters below.
     */
    private var footballChanged = false
    private var basketballChanged = false
    private var esportChanged = false
    private var otherChanged = false

    private var cachedMessage: MatchTabBean? = null

    /**
     * 提取每个联赛标签的中文别名
     */
    fun toCnAliases(tabs: List<ScoreLeagueTabBean>?): MutableList<String> {
        // Null input gives an empty mutable list; otherwise the result holds one cnAlias per tab,
        // in order.
        return tabs?.let { list -> list.mapTo(ArrayList(list.size)) { it.cnAlias } } ?: arrayListOf()
    }

    /**
     * 根据选中的联赛标签写入 leagueIds 或 tournamentId 参数
     */
    fun applyLeagueParams(map: MutableMap<String, Any>): MutableMap<String, Any> {
        // The four selection keys are removed first, so the map carries only the current
        // selection, or none of these keys when nothing is selected.
        map.remove("matchIds")
        map.remove("tournamentId")
        map.remove("leagueIds")
        map.remove("filterType")
        getLeagueLiveData().value?.let { playHubBean ->
            val key = "leagueIds"
            if (map.containsKey(key)) {
                val existing = map[key]
                val currentList = existing as? MutableList<Any>
                playHubBean.tournamentId?.let { tournamentId ->
                    currentList?.add(tournamentId)
                }
                currentList?.let { map[key] = it }
            } else {
                // A comma-separated id such as "12,34" goes in as the array ["12", "34"] under
                // leagueIds. A single id such as "12" goes under tournamentId.
                playHubBean.tournamentId?.let { tournamentId ->
                    val list = Regex(",").split(tournamentId).toTypedArray()
                    if (tournamentId.contains(",")) {
                        map[key] = list
                    } else {
                        map["tournamentId"] = tournamentId
                    }
                }
            }
        }
        return map
    }

    /**
     * Uses the same mapping as applyLeagueParams, but driven by the selected tournament tab.
     */
    fun applyTournamentParams(map: MutableMap<String, Any>): MutableMap<String, Any> {
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        map.remove("tournamentId")
        getTournamentLiveData().value?.let { playHubBean ->
            val key = "leagueIds"
            if (map.containsKey(key)) {
                val existing = map[key]
                val currentList = existing as? MutableList<Any>
                playHubBean.tournamentId?.let { tournamentId ->
                    currentList?.add(tournamentId)
                }
                currentList?.let { map[key] = it }
            } else {
                playHubBean.tournamentId?.let { tournamentId ->
                    val list = Regex(",").split(tournamentId).toTypedArray()
                    if (tournamentId.contains(",")) {
                        map[key] = list
                    } else {
                        map["tournamentId"] = tournamentId
                    }
                }
            }
        }
        return map
    }

    fun prepareTabData(data: MatchTabBean?) {
        // Null data leaves the cache and all flags unchanged.
        if (data == null) return

        // 初始化空列表
        if (data.football == null) data.football = mutableListOf()
        if (data.basketball == null) data.basketball = mutableListOf()
        if (data.esport == null) data.esport = mutableListOf()
        if (data.other == null) data.other = mutableListOf()

        // 插入「全部」标签
        data.football?.add(0, ScoreLeagueTabBean("1", "全部", null))
        // Only football and basketball get the 全部 tab, with ids 1 and 2. It is inserted on every
        // call, so preparing the same object twice adds it twice.
        data.basketball?.add(0, ScoreLeagueTabBean("2", "全部", null))

        // 判断是否发生变化
        if (isDifferent(getFootballList(), data.football!!)) footballChanged = true
        if (isDifferent(getBasketballList(), data.basketball!!)) basketballChanged = true
        if (isDifferent(getEsportList(), data.esport!!)) esportChanged = true
        if (isDifferent(getOtherList(), data.other!!)) otherChanged = true

        // 缓存内存对象
        cachedMessage = data
    }

    /**
     * The memory cache is updated even if serialising or storing fails, since that error is
     * ignored.
     */
    fun saveMessage(data: MatchTabBean) {
        cachedMessage = data
        try {
            MmkvStore.putString(SCORE_TAB_MESSAGE_KEY, JsonUtils2.toJson(data))
        } catch (_: Exception) {
        }
    }

    fun getFootballList(): MutableList<ScoreLeagueTabBean> {
        return loadCachedMessage()?.football ?: mutableListOf()
    }

    fun getBasketballList(): MutableList<ScoreLeagueTabBean> {
        return loadCachedMessage()?.basketball ?: mutableListOf()
    }

    fun getEsportList(): MutableList<ScoreLeagueTabBean> {
        return loadCachedMessage()?.esport ?: mutableListOf()
    }

    fun getOtherList(): MutableList<ScoreLeagueTabBean> {
        return loadCachedMessage()?.other ?: mutableListOf()
    }

    // region State Setters
    fun isFootballChanged() = footballChanged
    fun isBasketballChanged() = basketballChanged

    fun setFootballChanged(changed: Boolean) {
        footballChanged = changed
    }

    fun setBasketballChanged(changed: Boolean) {
        basketballChanged = changed
    }

    fun setEsportChanged(changed: Boolean) {
        esportChanged = changed
    }

    fun setOtherChanged(changed: Boolean) {
        otherChanged = changed
    }
    // endregion

    private fun isDifferent(list1: List<ScoreLeagueTabBean>, list2: List<ScoreLeagueTabBean>): Boolean {
        // The comparison is order-sensitive, so the same tabs in another order count as different;
        // elements are compared with equals.
        if (list1.size != list2.size) return true
        for (i in list1.indices) {
            if (list1[i] != list2[i]) return true
        }
        return false
    }

    private fun loadCachedMessage(): MatchTabBean? {
        // Storage is read only while memory is empty. A failed read leaves null, so the next call
        // tries again.
        if (cachedMessage == null) {
            try {
                val jsonString = MmkvStore.getString(SCORE_TAB_MESSAGE_KEY)
                cachedMessage = JsonUtils2.jsonToObject(jsonString, MatchTabBean::class.java)
            } catch (_: Exception) {
            }
        }
        return cachedMessage
    }

    fun getLeagueLiveData(): MutableLiveData<ScoreLeagueTabBean> = leagueLiveData.value

    fun getTournamentLiveData(): MutableLiveData<ScoreLeagueTabBean> = tournamentLiveData.value
}
