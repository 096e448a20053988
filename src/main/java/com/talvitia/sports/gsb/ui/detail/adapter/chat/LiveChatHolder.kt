/*
 * Adapts a LinkedList of ChatMsgBody into a multi-type chat list with two row providers, a
 * SystemTipProvider and a ChatMsgAdapter that refreshes a single row when it reports a position.
 * The listener setters pass their listener to that ChatMsgAdapter only if it already exists, so
 * they take effect only when called after registerItemProvider.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.talvitia.sports.baselib.data.live.ChatMsgBody
import listener.ChatClickListener
import listener.ChatLongClickListener
import java.util.LinkedList

open class LiveChatHolder(data: LinkedList<ChatMsgBody>, var activity: Activity, private val anchorId: String?) :
    MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {
    var iLiveChatClickListener: ChatClickListener? = null

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(SystemTipProvider())
        // The ChatMsgAdapter is built once and then reused, keeping the same callback on later
        // registrations.
        if (null == textProvider) {
            textProvider = ChatMsgAdapter(activity, anchorId).apply {
                // Refresh the item at the position reported by the provider
                setCallback {
                    notifyItemChanged(it)
                }
            }
        }
        mProviderDelegate.registerProvider(textProvider)
    }

    /**
     * Every message reports view type 0, whatever its content.
     */
    override fun getViewType(t: ChatMsgBody): Int = 0

    /**
     * The listener isn't stored, so calling this before textProvider exists loses it.
     */
    fun setLongChatClickListener(listener: ChatLongClickListener) {
        textProvider?.let {
            textProvider?.setLongClickListener(listener)
        }
    }

    var textProvider: ChatMsgAdapter? = null

    var onRetryListener: MsgRetryListener? = null
    /**
     * The listener is kept in onRetryListener either way, but forwarded only when textProvider is
     * set.
     */
    open fun setMsgOnRetryListener(onRetryListener: MsgRetryListener) {
        this.onRetryListener = onRetryListener
        textProvider?.let {
            textProvider?.setOnRetryListener(onRetryListener)
        }
    }

    open fun setOnILiveChatClickListener(listener: ChatClickListener) {
        iLiveChatClickListener = listener
        textProvider?.let {
            textProvider?.setClickListener(listener)
        }
    }


    interface MsgRetryListener {
        fun onRetry(msg: ChatMsgBody?)
    }
}
