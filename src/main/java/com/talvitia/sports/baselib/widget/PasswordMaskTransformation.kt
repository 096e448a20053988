/*
 * Replaces a view's text with a MaskedCharSequence wrapper built fresh on every getTransformation
 * call.
 */
package com.talvitia.sports.baselib.widget

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * 隐藏密码
 */
internal class PasswordMaskTransformation : TransformationMethod {
    override fun getTransformation(sequence: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(sequence)
    }

    /**
     * Focus changes leave the shown text unchanged.
     */
    override fun onFocusChanged(
        view: View,
        sequence: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }
}
