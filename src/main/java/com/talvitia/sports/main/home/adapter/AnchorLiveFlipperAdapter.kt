/*
 * Shows, in a banner, one anchor per hot-info item along with that item's match line and league
 * name. onCreateHolder inflates the page, and onBindView picks the anchor from the item's
 * countIndex modulo the list size. It stores that anchor on the item as currentAnchor and makes
 * the avatar open its live room. Binding also writes the shortened team names back into the item,
 * so the item is both input and shared state for later binds.
 */
package com.talvitia.sports.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvitia.sports.anchor.Anchor
import com.talvitia.sports.anchor.AnchorHotInfoItem
import com.talvitia.sports.common.utils.ImageLoader
import com.talvitia.sports.common.widget.STCircleImageView
import com.talvitia.sports.launcher.entity.LiveParams
import com.talvitia.sports.main.R
import com.youth.banner.adapter.BannerAdapter
import rxhttp.wrapper.utils.LogUtil
import navigation.LiveNavigator

class AnchorLiveFlipperAdapter(datas: List<AnchorHotInfoItem>) :
    BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(datas) {
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_teamName: TextView = view.findViewById(R.id.zlz)
        var iv_photo: STCircleImageView = view.findViewById(R.id.z2q)
        var tv_content: TextView = view.findViewById(R.id.mk)
        var rl_container: RelativeLayout = view.findViewById(R.id.zqx)

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.mu, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: AnchorHotInfoItem?,
        position: Int,
        size: Int
    ) {
        if (holder == null || data == null) {
            return
        }

        val anchorList = data.anchorList
        // Clears any listener left from an earlier bind of this recycled holder, so a null or
        // empty list leaves the avatar without a click.
        holder.iv_photo.setOnClickListener(null)
        if (anchorList == null) {


        } else if (anchorList.isNotEmpty()) {// 这里做个可能为空判断，联合下面的逻辑，就可以不需要包数组越界了

            // The counter cycles through the list; for example, countIndex 7 with 3 anchors gives
            // index 1.
            var index = ((data.countIndex) % anchorList.size).toInt()

            // A negative countIndex gives a negative remainder (-1 with 3 anchors gives -1), which
            // is raised to 0 here.
            if (index < 0) {
                index = 0
            }
            if (index > anchorList.size - 1) {
                index = anchorList.size - 1
            }

            LogUtil.c(
                "======onBindView===index=" + index + "==countIndex=" + data.countIndex
                        + "==size=" + anchorList.size + "==postion=" + position
            )
            ImageLoader.loadDefaultPlaceholder(

                holder.iv_photo.context, anchorList[index].headImageUrl, holder.iv_photo
            )

            data.currentAnchor = anchorList[index]
            // Captures this bind's list and index, so a tap opens the anchor that is shown.
            holder.iv_photo.setOnClickListener { view: View ->

                val params = LiveParams()
                params.setAnchorId("" + (anchorList[index].anchorId))
                params.flag = 131072
                LiveNavigator.navigate(view.context, params)
            }
        } else {
            holder.iv_photo.setImageResource(R.drawable.zc2)
        }
        val hostTeamName = data.hostTeamName
        // A name longer than five characters keeps its first five plus "...", so "Barcelona"
        // becomes "Barce...". The result is stored on the item, and rebinding gives the same text.
        if (hostTeamName != null && hostTeamName.length > 5) {
            val substring = hostTeamName.substring(0, 5)
            data.hostTeamName = "$substring..."
        }
        val guestTeamName = data.guestTeamName
        if (guestTeamName != null && guestTeamName.length > 5) {
            val substring = guestTeamName.substring(0, 5)
            data.guestTeamName = "$substring..."
        }
        holder.tv_content.text = data.hostTeamName + " vs " + data.guestTeamName
        // Adding to an empty string gives a non-null String whose length can be checked; unlike
        // the team names, this is shortened only for display.
        val leagueName = "" + data.leagueName

        if (leagueName.length > 5) {
            val substring = leagueName.substring(0, 5)
            holder.tv_teamName.text = "$substring..."
        } else {
            holder.tv_teamName.text = "" + (leagueName)
        }
    }
}
