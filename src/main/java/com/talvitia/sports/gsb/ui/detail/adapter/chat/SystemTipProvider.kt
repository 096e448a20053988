/*
 * Supplies the chat list's system-tip row, inflated from layout zt8, with one row type per the
 * count below.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat

import android.widget.TextView
import adapter.BaseItemAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvitia.sports.baselib.data.live.ChatMsgBody
import com.talvitia.sports.gsb.R

class SystemTipProvider : BaseItemAdapter<ChatMsgBody, BaseViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.zt8
    }

    override fun getCount() = 1

    override fun convert(
        holder: BaseViewHolder?,
        data: ChatMsgBody,
        position: Int
    ) {
        // The ?. call means a null holder skips the lookup of ss2.
        holder?.getView<TextView>(R.id.ss2)
    }

}
