/*
 * Tracks how long the match view has been watched today and tells one listener when the
 * watched-time state flips. While the view is visible and the user is logged in, tick adds 10 to
 * an in-memory count and saves it to MMKV as date_count. restoreFromStorage reloads today's count
 * and seeds lastVisible, so it belongs before the first tick. The state is true once the user is
 * logged in, a watermark is set and the count reaches THRESHOLD_SECONDS, which takes 60 counted
 * ticks from zero.
 */
package app.numerals

import app.config2.TextHelper
import app.log.Logger

import com.talvitia.sports.baselib.utils.ParseUtils
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.common.utils.DateUtils
import com.talvitia.sports.common.utils.MmkvStore
import com.talvitia.sports.manager.AppConfigManager

object MatchViewTimer {

    /** The object itself, for Java callers that reach it as MatchViewTimer.instance. */
    @JvmField
    val instance: MatchViewTimer = this

    interface ViewTimeListener {
        fun onStateChanged(visible: Boolean, waterMark: String)
    }

    private const val THRESHOLD_SECONDS = 600

    private var viewTime = 0
    /**
     * Holds the last state reported, so notifyIfChanged fires only on a transition, e.g. when the
     * count goes from 590 to 600.
     */
    private var lastVisible = false

    private var listener: ViewTimeListener? = null

    fun setListener(callback: ViewTimeListener) {
        this.listener = callback
        // Reports the current state at once, without updating lastVisible.
        callback.onStateChanged(shouldCount(), AppConfigManager.getWaterMark())
    }

    fun clearListener() {
        this.listener = null
    }

    fun tick() {
        if (isVisible() && UserSession.isLoggedIn()) {
            val stored = MmkvStore.getString("SP_Look_Time_Match")
            // An empty stored value causes no reset. A stored date other than today sets the count
            // to 0, so this tick saves 10.
            if (!TextHelper.isNullOrEmpty(stored) && stored.split("_")[0] != DateUtils.formatCurrent(DateUtils.DATE_PATTERN)) {
                // A new day restarts the count at 0.
                viewTime = 0
            }
            addViewTime()
            MmkvStore.putString(
                "SP_Look_Time_Match",
                DateUtils.formatCurrent(DateUtils.DATE_PATTERN) + "_" + getViewTime()
            )
            Logger.debug("time ====>>>> " + DateUtils.formatCurrent(DateUtils.DATE_PATTERN) + "_" + getViewTime())
            notifyIfChanged()
        }
    }

    fun restoreFromStorage() {
        val timer = MmkvStore.getString("SP_Look_Time_Match")
        if (!TextHelper.isNullOrEmpty(timer)) {
            val length = timer.split("_").size
            // A value that does not split into exactly two parts leaves viewTime unchanged; a
            // non-numeric count reads as 0.
            if (length == 2) {
                val s1 = timer.split("_")[0]
                val timeNow = DateUtils.formatCurrent(DateUtils.DATE_PATTERN)
                viewTime = if (timeNow == s1) {
                    val s2 = timer.split("_")[1]
                    ParseUtils.parseIntOrDefault(s2, 0)
                } else {
                    // An entry from an earlier date is cleared from storage.
                    MmkvStore.putString("SP_Look_Time_Match", "")
                    0
                }
            }
        }
        lastVisible = shouldCount()
    }

    private fun addViewTime() {
        this.viewTime = getViewTime() + 10
    }

    private fun getViewTime(): Int = this.viewTime

    private fun shouldCount(): Boolean = UserSession.isLoggedIn() && !TextHelper.isNullOrEmpty(AppConfigManager.getWaterMark()) && (getViewTime() >= THRESHOLD_SECONDS)

    private var visible = false

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isVisible(): Boolean = this.visible

    private fun notifyIfChanged() {
        if (shouldCount() != lastVisible) {
            lastVisible = shouldCount()
            listener?.onStateChanged(shouldCount(), AppConfigManager.getWaterMark())
        }
    }
}
