/*
 * A RelativeLayout whose two constructors, one for code and one for XML with attributes, both
 * inflate view_include_score directly into this view as its children.
 */
package com.talvitia.sports.gsb.ui.y.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talvitia.sports.gsb.R

class ViewIncludeScore : RelativeLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context?) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_include_score, this, true)
    }
}
