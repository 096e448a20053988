/*
 * Lists online anchors, showing each one's rounded avatar and nickname, and a tap on a row opens
 * that anchor's live room.
 */
package com.talvitia.sports.main.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.talvitia.sports.anchor.Anchor
import com.talvitia.sports.common.utils.ImageLoader
import com.talvitia.sports.common.utils.UiUtils
import com.talvitia.sports.launcher.entity.LiveParams
import com.talvitia.sports.main.R
import navigation.LiveNavigator

class OnlineAnchorAdapter : BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.d8) {
    override fun convert(holder: BaseViewHolder, item: Anchor) {

        val iv_portrait_img = holder.getView<ImageView>(R.id.zmy)

        // Falls back to the default avatar drawable and rounds the image by 32dp converted to
        // pixels.
        ImageLoader.loadRounded(
            context, item.headImageUrl, iv_portrait_img,
            R.drawable.zc2, UiUtils.dpToPxInt(32), false
        )

        holder.setText(R.id.yx, item.nickname)
        // Set on every convert, so a recycled row always opens the anchor it currently shows.
        holder.itemView.setOnClickListener { view: View? ->
            val params = LiveParams()
            params.anchorId = "" + item.anchorId
            params.flag = 131072
            LiveNavigator.navigate(context, params)
        }
    }
}
