/*
 * Shows a tap-through image tutorial. Each tap on the image advances one step, and a tap on the
 * last step closes the activity. The current step index is kept as a string in the view's tag,
 * starting at "0".
 */
package com.talvitia.sports.gsb1

import android.widget.ImageView
import com.talvitia.sports.common.base.SystemBarActivity
import skin.ColorUtils2

class BlacklistActivity() : SystemBarActivity() {
    var imgArrayList: Array<Int> = arrayOf(
        R.drawable.blacklist_step_1, R.drawable.blacklist_step_2, R.drawable.blacklist_step_3
    )
    var imgArrayList2: Array<Int> = arrayOf(
        R.drawable.blacklist_alt_step_1, R.drawable.blacklist_alt_step_2, R.drawable.blacklist_alt_step_3, R.drawable.blacklist_alt_step_4
    , R.drawable.blacklist_alt_step_5
    )

    override fun getLayoutId(): Int =
        R.layout.activity_blacklist

    override fun initData() {

    }

    override fun initView() {
        // True when the extras hold type 1 or lack the key. With no extras the comparison is null
        // == 1, which is false, so the five-image set is used.
        val type = intent?.extras?.getInt("type", 1) == 1
        if (!type) {
            imgArrayList = imgArrayList2
        }

        val imgTutorials = findViewById<ImageView>(R.id.iv_img)
        imgTutorials.tag = "0"

        imgTutorials.setImageDrawable(ColorUtils2.getDrawable(context, imgArrayList[0]))

        // With three images the tag goes 0, 1, 2. A tap at 2 is not below size - 1, so it finishes
        // the activity.
        imgTutorials.setOnClickListener { v ->
            if (v.tag.toString().toInt() < imgArrayList.size - 1) {
                v.tag = v.tag.toString().toInt() + 1
                imgTutorials.setImageDrawable(
                    ColorUtils2.getDrawable(
                        context,
                        imgArrayList[v.tag.toString().toInt()]
                    )
                )
            } else {
                finish()
            }
        }
    }

    override fun bindEvent() {

    }

    companion object

}
