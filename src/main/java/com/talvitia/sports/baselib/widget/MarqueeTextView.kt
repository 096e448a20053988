package com.talvitia.sports.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that reports itself as always focused, which lets a marquee ellipsize scroll without
 * the view holding real focus.
 */
class MarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
    }


    /**
     * TextView runs its marquee only for a focused or selected view, so returning true keeps the
     * scroll going.
     */
    override fun isFocused(): Boolean {

        return true
    }
}
