/*
 * Gives touched views feedback by handing clickable views and compound buttons under a view tree
 * to ListenerHooks, and vibrates the device briefly on request. vibrate acts only while the switch
 * persisted under KEY_TOUCH_SHOCK is on, and it ignores calls that come less than 200 ms after the
 * last actual vibration.
 */
package com.talvitia.sports.manager

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.checkedlistener.ListenerHooks
import app.context.AppHolder
import com.talvitia.sports.common.utils.SpUtils

object TouchVibrationManager {

    /** Java callers reach the object as TouchVibrationManager.instance. */
    @JvmField val instance = this

    /**
     * Views whose id is in this set are skipped by attachFeedbackListener.
     */
    private val excludedViewIds = mutableSetOf<Int>()

    private val vibrator: Vibrator =
        AppHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private var lastVibrateTime = 0L

    private var enabled: Boolean =
        SpUtils.getBoolean("KEY_TOUCH_SHOCK", false)

    private fun attachFeedbackListener(view: View) {
        // A CompoundButton that already has a click listener gets only the click wrapper, not the
        // checked wrapper.
        if (view.hasOnClickListeners()) {
            if (!excludedViewIds.contains(view.id))  ListenerHooks.wrapClickListener(view)
        } else if (view is CompoundButton) {
            if (!excludedViewIds.contains(view.id)) ListenerHooks.wrapCheckedListener(view)
        }
    }

    private fun attachFeedbackToChildren(view: View?) {
        // Leaf views are not handled here; attachFeedback passes them straight to
        // attachFeedbackListener.
        if (view == null || view !is ViewGroup) return
        attachFeedbackListener(view)
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            attachFeedbackListener(child)
            if (child is ViewGroup && child.childCount > 0) attachFeedbackToChildren(child)
        }
    }

    fun attachFeedback(vararg viewRoot: View?) {
        viewRoot.forEach { view ->
            view?.let {
                if (view is ViewGroup) {
                    attachFeedbackToChildren(view)
                } else {
                    attachFeedbackListener(view)
                }
            }
        }
    }

    fun vibrate() {
        if (!enabled) return

        val now = System.currentTimeMillis()
        // Example: calls at 1000, 1150 and 1250 ms; the 1150 call returns because 150 is under
        // 200, and the 1250 call vibrates because the gap is measured from 1000.
        if (now - lastVibrateTime < 200) return

        lastVibrateTime = now
        vibrator.vibrate(50, null)
    }

    fun setTouchShockEnabled(on: Boolean) {
        SpUtils.putValue("KEY_TOUCH_SHOCK", on)
        // The persisted switch is read only once, when the object initializes, so this assignment
        // is what updates the running value.
        enabled = on
    }
}
