/*
 * Renders each live-chat message as one spannable line in a TextView: sender icons, then the
 * nickname, then a body chosen by message type, with every text segment clickable through the
 * shared click listener. convert drives each bind. It sets the user-type indicator, the
 * loading/retry overlay from the message status and the row background, then builds the line
 * through appendUserPrefix and the createXText helpers. For other users the icons depend on a
 * wealth image; when that image is not cached, no icons are drawn and an async load starts, whose
 * result reaches the BitmapCallback with the row position. defaultTextColor is mutable state
 * shared by convert, resolveTextColor and the gift and rebate branches.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat

import adapter.BaseItemAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.executor.ChatImageLoader
import app.executor.NobilityUtils
import app.log.Logger
import com.chad.library.adapter.base.BaseViewHolder
import com.talvitia.sports.baselib.data.live.ChatMsgBody
import com.talvitia.sports.baselib.utils.AppUtils
import com.talvitia.sports.baselib.utils.DensityUtils
import com.talvitia.sports.baselib.utils.ParseUtils
import com.talvitia.sports.baselib.utils.Utils
import com.talvitia.sports.baselib.utils.ValueUtils
import com.talvitia.sports.common.baserx.ResultConsumer
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.gsb.R
import com.talvitia.sports.skin.SkinManager
import span.SpanUtils
import listener.ChatClickListener
import listener.ChatLongClickListener
import skin.ColorUtils2

class ChatMsgAdapter(private val activity: Activity, userId: String?) :
    BaseItemAdapter<ChatMsgBody, BaseViewHolder>() {

    /**
     * Compared with each message's userId in appendUserPrefix to pick the own-user icon set; it
     * must be non-null by the time a row binds, because it is dereferenced with !!.
     */
    private var currentUserId: String? = userId
    private var clickListener: ChatClickListener? = null
    private val levelIconWidth: Int
    private val wealthImageLoader: ChatImageLoader
    private var callback: Utils.BitmapCallback<Int>? = null
    private var longClickListener: ChatLongClickListener? = null
    private val wealthIconHeight: Int
    private val iconSize: Int
    private val nobleIconSize: Int
    /**
     * Placeholder character that each image span covers; spaceText is appended after an icon to
     * separate it from the next segment.
     */
    private val indentSpace = "　"
    private val spaceText = " "
    private var retryListener: LiveChatHolder.MsgRetryListener? = null
    /**
     * ARGB body text color; convert overwrites it once a skin is loaded, and every later row keeps
     * that value.
     */
    private var defaultTextColor = -15658735

    /**
     * Receives finished wealth-image loads started in appendUserPrefix and hands them to
     * onWealthImageLoaded.
     */
    private val loadResultBus = ResultConsumer<ChatImageLoader.LoadResult>({
        onWealthImageLoaded(it)
    })

    /**
     * Icon pixel sizes are read once from dimension resources and reused for every row.
     */
    init {
        iconSize = activity.resources.getDimension(R.dimen.dp_16).toInt()
        nobleIconSize = activity.resources.getDimension(R.dimen.dp_22).toInt()
        wealthIconHeight = activity.resources.getDimension(R.dimen.dp_24).toInt()
        levelIconWidth = activity.resources.getDimension(R.dimen.dp_51).toInt()

        wealthImageLoader = ChatImageLoader(activity)
    }

    /**
     * The views are looked up before the null check, so a null item leaves the recycled row
     * showing whatever it held before.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMsgBody?, position: Int) {
        val container = helper.getView<ViewGroup>(R.id.zg)
        val tvContent = helper.getView<View>(R.id.kx) as ControlClickSpanTextView
        val ivLevelIndicator: ImageView? = helper.getView<View>(R.id.s8y) as ImageView?
        if (item == null) {
            return
        }

        val messageText = item.content
        val userType = item.userType
        // 根据用户类型设置标识图标
        if (userType == null || userType == "") {
            ivLevelIndicator?.setImageResource(R.mipmap.q9)
        } else if (userType == "1") {
            ivLevelIndicator?.setImageResource(R.mipmap.qw)
        } else if (userType == "2") {
            ivLevelIndicator?.setImageResource(R.mipmap.qz)
        } else {
            ivLevelIndicator?.setImageResource(R.mipmap.q9)
        }

        // Tapping the retry icon hands this message to retryListener, which can resend it.
        helper.setOnClickListener(R.id.s8g) { v -> onRetryClick(item, v) }
        updateLoadingState(item.status, helper)
        applyBackground(container, item)

        // Uid of the logged-in user, or 0 with no session; it is compared as a string with
        // item.userId so the reader's own nickname gets a distinct color.
        var userId = 0L
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null) {
            userId = (userInfo.getUid()).toLong()
        }
        val styleHelper = DensityUtils.instance
        styleHelper.getColor(R.color.color_333333)
        val realNameColor: Int
        // Only the presence of fontColor matters, not its value: when it is set, own messages use
        // one color and others colorPrimary; when it is null, a fixed third color is used.
        if (item.fontColor != null) {
            realNameColor = if (item.userId == userId.toString()) {
                styleHelper.getColor(R.color.color_FC8E3E)
            } else {
                styleHelper.getColor(R.color.colorPrimary)
            }
        } else {
            realNameColor = styleHelper.getColor(R.color.color_4185ff)
        }

        // Segment order is sender icons, "nickname:  ", then body. The name and mention segments
        // report click type 0 and the body reports 3.
        val spannableBuilder = SpannableStringBuilder()
        appendUserPrefix(spannableBuilder, item, position)
        spannableBuilder.append(
            createPlainText(
                item.nickName + ":  ",
                realNameColor,
                item,
                position
            )
        )

        //当皮肤加载成功 文本颜色为半透明白色
        if (SkinManager.getInstance().isCurrentSkinLoaded) {
            defaultTextColor = -419430401
        }
        // Type 0 is ordinary chat that may carry a mention, 8 and 9 are gift lines, 14 is a rebate
        // notice, and any other type shows content as the body.
        when (item.msgType) {
            0 -> {
                // A mention is drawn only when linkUserId is non-empty; otherwise the whole
                // content is the body.
                if (item.linkUserId != null && item.linkUserId.isNotEmpty()
                ) {
                    val nonAtColor = Color.parseColor("#4171e3")
                    val atColor = Color.parseColor("#3aa02c")
                    // When the sender's nickname equals the current user's, the mention is drawn
                    // in the non-at color and removed from the body, after &nbsp; is turned into
                    // spaces.
                    if (UserSession.getUserInfo() != null && UserSession.getUserInfo()?.getNickName() == item.nickName
                    ) {
                        val mention = "@" + (item.linkNickName)
                        spannableBuilder.append(createPlainText(mention, nonAtColor, item, position))
                        spannableBuilder.append(
                            createAccentText(
                                messageText!!.replace("&nbsp;", " ").replace(mention, ""),
                                resolveTextColor(item),
                                item,
                                position
                            )
                        )
                    } else if (item.linkUserId.isNotEmpty()) {
                        // Example: content "@Bob hi", linkNickName "Bob" gives "@Bob" in the at
                        // color, a space, then " hi", because every case-sensitive "@Bob" is
                        // removed from the body.
                        spannableBuilder.append(
                            createPlainText(
                                "@" + item.linkNickName,
                                atColor,
                                item,
                                position
                            )
                        )
                        spannableBuilder.append(" ")
                        spannableBuilder.append(
                            createAccentText(
                                messageText!!.replace("@" + item.linkNickName, "", false),
                                resolveTextColor(item),
                                item,
                                position
                            )
                        )
                    } else {
                        spannableBuilder.append(
                            createAccentText(
                                messageText!!, resolveTextColor(
                                    item
                                ), item, position
                            )
                        )
                    }
                } else {
                    spannableBuilder.append(
                        createAccentText(
                            messageText!!, resolveTextColor(item),
                            item, position
                        )
                    )
                }
            }

            // Example: content "Rose" and count 3 give "送给主播 " in the default color followed by
            // "Rose x3" in a fixed accent color.
            9, 8 -> {
                spannableBuilder.append(createAccentText("送给主播 ", defaultTextColor, item, position))
                spannableBuilder.append(
                    createAccentText(
                        (item.content) + " x" + (item.count),
                        -93952, item, position
                    )
                )
            }

            // Example: multiple 2 and qzNum 50 give "通过赠送返奖礼物，获得2倍返奖" followed by "50球钻" in its
            // own color.
            14 -> {
                spannableBuilder.append(
                    createAccentText(
                        "通过赠送返奖礼物，获得" + (item.multiple) + "倍返奖",
                        defaultTextColor, item, position
                    )
                )
                spannableBuilder.append(
                    createAccentText(
                        (item.qzNum).toString() + "球钻",
                        -2577050, item, position
                    )
                )
            }

            else -> {
                spannableBuilder.append(createAccentText(messageText!!, resolveTextColor(item), item, position))
            }
        }
        spannableBuilder.append(" ")
        tvContent.text = spannableBuilder
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A long press goes to onContentLongClick, which always consumes it.
        tvContent.setOnLongClickListener { v -> onContentLongClick(item, position, tvContent, v) }
    }

    /**
     * The first match wins: types 13, 15 and 11 are checked first, then noble or wealth senders,
     * then messages whose linkNickName equals the reader's nickname. A value of 0 means no
     * background.
     */
    private fun applyBackground(container: ViewGroup, item: ChatMsgBody?) {
        var backgroundColor: Int
        if (item?.msgType == 13) {
            backgroundColor = -788481
        } else if (item?.msgType == 15) {
            backgroundColor = -1579009
        } else if (item?.msgType == 11) {
            // For type 11 the color comes from colorBarrageBotColor; when it is empty or fails to
            // parse, the row falls back to 0, with no background.
            val colorBarrageBotColor = item?.colorBarrageBotColor
            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    backgroundColor = Color.parseColor(colorBarrageBotColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                    backgroundColor = 0
                }
            } else {
                backgroundColor = 0
            }
        } else if (hasNobleLevel(item) || hasWealthImage(item)) {
            backgroundColor = -1804
        } else if (UserSession.getUserInfo() != null && UserSession.getUserInfo()
                ?.getNickName() == item?.linkNickName) {
            backgroundColor = -1443107
        } else {
            backgroundColor = 0
        }
        container.setBackgroundColor(backgroundColor)
        // With a skin loaded the row is made transparent, but the height and margins below still
        // follow the computed color.
        if (SkinManager.getInstance().isCurrentSkinLoaded) {
            container.setBackgroundColor(
                ColorUtils2.getColor(
                    context,
                    R.color.transparent
                )
            )
        }
        // A colored row gets a taller minimum height and 2dp top and bottom margins; a plain row
        // gets 28dp and no margins.
        if (backgroundColor != 0) {
            container.minimumHeight = AppUtils.getDimension2(R.dimen.dp_33).toInt()
            setVerticalMargins(container, AppUtils.getDimension2(R.dimen.dp_2).toInt())
        } else {
            container.minimumHeight = AppUtils.getDimension2(R.dimen.dp_28).toInt()
            setVerticalMargins(container, 0)
        }
    }

    /**
     * Only RecyclerView.LayoutParams are changed; other layout params, or none, leave the view
     * untouched.
     */
    private fun setVerticalMargins(view: View, value: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams != null && layoutParams is RecyclerView.LayoutParams) {
            (layoutParams!!).topMargin = value
            (layoutParams!!).bottomMargin = value
            view.layoutParams = layoutParams
        }
    }

    /**
     * Status 0 shows the overlay with a progress bar, 1 hides everything, and 2 shows the overlay
     * with the retry icon. Any other status leaves the three views as a recycled row had them.
     */
    private fun updateLoadingState(status: Int, helper: BaseViewHolder?) {
        val loadingOverlay = helper?.getView<RelativeLayout>(R.id.s87)
        val retryIcon = helper?.getView<ImageView>(R.id.s8g)
        val progressBar = helper?.getView<ProgressBar>(R.id.s8v)
        when (status) {
            0 // 加载中
            -> {
                loadingOverlay?.setVisibility(View.VISIBLE)
                retryIcon?.setVisibility(View.GONE)
                progressBar?.setVisibility(View.VISIBLE)
            }

            1 // 加载完成
            -> {
                loadingOverlay?.setVisibility(View.GONE)
                retryIcon?.setVisibility(View.GONE)
                progressBar?.setVisibility(View.GONE)
            }

            2 // 加载失败
            -> {
                loadingOverlay?.setVisibility(View.VISIBLE)
                retryIcon?.setVisibility(View.VISIBLE)
                progressBar?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Nothing happens when no retry listener is set.
     */
    private fun onRetryClick(item: ChatMsgBody?, view: View?) {
        if (retryListener != null) {
            retryListener?.onRetry(item)
        }
    }

    /**
     * Reports the long press with type 0 and returns true even without a listener, so no other
     * long-click handling runs. The highlight is cleared only when a listener is set.
     */
    private fun onContentLongClick(
        item: ChatMsgBody?,
        position: Int,
        tvContent: ControlClickSpanTextView, view: View
    ): Boolean {
        if (longClickListener != null) {
            longClickListener?.onLongClick(item, 0, position)
            resetHighlight(tvContent)
        }
        return true
    }

    fun setLongClickListener(listener: ChatLongClickListener?) {
        this.longClickListener = listener
    }

    fun setCallback(callback: Utils.BitmapCallback<Int>) {
        this.callback = callback
    }

    fun getClickListener(): ChatClickListener? {
        return clickListener
    }

    fun setClickListener(listener: ChatClickListener?) {
        this.clickListener = listener
    }

    fun setOnRetryListener(listener: LiveChatHolder.MsgRetryListener?) {
        retryListener = listener
    }

    /**
     * Body segments report click type 3.
     */
    fun createAccentText(text: String, color: Int, item: ChatMsgBody, position: Int): SpannableString {
        return createClickableText(text, color, item, position, 3)
    }

    /**
     * Name and mention segments report click type 0.
     */
    fun createPlainText(text: String, color: Int, item: ChatMsgBody, position: Int): SpannableString {
        return createClickableText(text, color, item, position, 0)
    }

    /**
     * The span covers the whole string, and an empty string returns with no span. The color is
     * applied through updateDrawState rather than a color span, and underline is turned off. A tap
     * reports (item, type, position), then clears the highlight so the tapped text does not stay
     * tinted.
     */
    fun createClickableText(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int,
        type: Int
    ): SpannableString {
        val spannableString = SpannableString(ValueUtils.nonNullString(text))
        if (spannableString.isNotEmpty()) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    if (clickListener != null) {
                        clickListener?.onClick(item, type, position)
                    }
                    resetHighlight(v)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Only type 15 gets this icon, sized levelIconWidth by nobleIconSize.
     */
    private fun buildSpecialIcon(msgType: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (msgType == 15) {
            val drawable = context.resources.getDrawable(R.drawable.ztw)
            if (drawable != null) {
                drawable.setBounds(0, 0, levelIconWidth, nobleIconSize)
                builder.append(SpanUtils.createImageSpan(indentSpace, drawable))
                builder.append(spaceText)
            }
        }
        return builder
    }

    /**
     * Ranks 1 to 3 map to icons twice as wide as tall; for example, an iconSize of 48px gives
     * 96x48. Any other rank yields an empty builder.
     */
    private fun buildRankIcon(rank: Int): SpannableStringBuilder {
        val icon = when (rank) {
            1 -> R.drawable.z47
            2 -> R.drawable.z4y
            3 -> R.drawable.z4g
            else -> -1
        }
        val builder = SpannableStringBuilder()
        if (icon != -1) {
            val drawable = activity.resources.getDrawable(icon)
            val smallSize = iconSize
            drawable.setBounds(0, 0, (smallSize * 2.0f).toInt(), smallSize)
            builder.append(SpanUtils.createImageSpan(indentSpace, drawable))
            builder.append(spaceText)
        }
        return builder
    }

    /**
     * Types 17 and 18 get a 20dp square badge; other types get nothing.
     */
    private fun buildBadgeIcon(msgType: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (msgType == 17 || msgType == 18) {
            val drawable = context.resources.getDrawable(R.drawable.rq)
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    AppUtils.getDimension2(R.dimen.dp_20).toInt(),
                    AppUtils.getDimension2(R.dimen.dp_20).toInt()
                )
                builder.append(SpanUtils.createImageSpan(indentSpace, drawable))
                builder.append(spaceText)
            }
        }
        return builder
    }

    /**
     * Shown only when nobleLevel parses to a value above 0 and a drawable resolves for it. A
     * transparent ClickableSpan over just the icon reports click type 1, and the separating space
     * is appended after the span so it is not clickable.
     */
    private fun buildNobleIcon(item: ChatMsgBody?, position: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val level = ParseUtils.parseInt(item?.nobleLevel)
        if (level > 0) {
            val drawable = AppUtils.getDrawable(NobilityUtils.getNobleIconRes(level)) ?: return builder
            drawable.setBounds(0, 0, nobleIconSize, nobleIconSize)
            builder.append(SpanUtils.createImageSpan(indentSpace, drawable))
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    if (clickListener != null) {
                        clickListener?.onClick(item, 1, position)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.TRANSPARENT
                    ds.isUnderlineText = false
                }
            }, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(spaceText)
        }
        return builder
    }

    /**
     * The width is 2.25 times nobleIconSize; for example, 66px gives 148 after truncating 148.5. A
     * null drawable yields an empty builder.
     */
    private fun buildWealthIcon(drawable: Drawable?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (drawable != null) {
            drawable.setBounds(0, 0, (nobleIconSize * 2.25f).toInt(), wealthIconHeight)
            builder.append(SpanUtils.createImageSpan(indentSpace, drawable))
            builder.append(spaceText)
        }
        return builder
    }

    /**
     * Priority: type 10 gets a fixed color; next, a non-empty contentColor that is not one of the
     * two excluded values is parsed, with a parse failure keeping the default; then noble or
     * wealth senders get a fixed color; otherwise defaultTextColor is used.
     */
    private fun resolveTextColor(item: ChatMsgBody): Int {
        var textColor = defaultTextColor
        val contentColor = item.contentColor
        if (10 == item.msgType) {
            textColor = -12796724
        } else if (!TextUtils.isEmpty(contentColor) && !"#32343a".equals(contentColor, true)
            && !"#ff32343a".equals(contentColor, true)
        ) {
            try {
                textColor = Color.parseColor(contentColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (hasNobleLevel(item) || hasWealthImage(item)) {
            textColor = -700911
        }
        return textColor
    }

    /**
     * Sets the tap highlight of a TextView to transparent; other views are ignored.
     */
    private fun resetHighlight(view: View?) {
        if (view is TextView) {
            view.highlightColor =
                DensityUtils.getContext().resources.getColor(android.R.color.transparent)
        }
    }

    /**
     * A nobleLevel counts only if it maps to a non-zero icon resource, which matches the check
     * buildNobleIcon relies on.
     */
    private fun hasNobleLevel(item: ChatMsgBody?): Boolean {
        return item != null && !TextUtils.isEmpty(item.nobleLevel) && NobilityUtils.getNobleIconRes(ParseUtils.parseInt(item.nobleLevel)) != 0
    }

    private fun appendUserPrefix(
        builder: SpannableStringBuilder,
        item: ChatMsgBody,
        position: Int
    ) {
        // The reader's own messages get the badge, a fixed rank 3 and the special icon, with no
        // noble or wealth icons.
        if (isSameUser(currentUserId!!, item.userId)) {
            builder.append(buildBadgeIcon(item.msgType))
            builder.append(buildRankIcon(3))
            builder.append(buildSpecialIcon(item.msgType))
        } else {
            val specs = ArrayList<ChatImageLoader.ImageSpec>()
            // The load is requested at 282x108, which is 94x36 scaled by 3.
            specs += ChatImageLoader.ImageSpec(item.wealthImgUrl, 94 * 3, 36 * 3)
            val wealthDrawable = wealthImageLoader.getCachedDrawable(item.wealthImgUrl)
            Logger.debug("callback-->callback ,drawable = $wealthDrawable")
            // If the image is not cached and a URL exists, the load starts tagged with this
            // position and nothing is appended, so the row has no icons until the callback leads
            // to a rebind. With a cached image or no URL, the full icon set is built.
            if (wealthDrawable == null && !TextUtils.isEmpty(item.wealthImgUrl)) {
                wealthImageLoader.loadDrawables(specs, ChatImageLoader.LoadResult(position), loadResultBus)
            } else {
                builder.append(buildBadgeIcon(item.msgType))
                builder.append(buildRankIcon(ParseUtils.parseInt(item.identity)))
                builder.append(buildSpecialIcon(item.msgType))
                builder.append(buildNobleIcon(item, position))
                builder.append(buildWealthIcon(wealthDrawable))
            }
        }
    }

    /**
     * data.index is the row position given when the load started, so the callback receiver knows
     * which row to refresh.
     */
    private fun onWealthImageLoaded(data: ChatImageLoader.LoadResult) {
        Logger.debug("callback-->callback")
        if (callback != null) {
            callback?.onCall(data.index)
        }
    }

    /**
     * Empty ids never match, so a blank currentUserId is not taken as the same user as a blank
     * sender id.
     */
    private fun isSameUser(currentUserId: String?, targetUserId: String?): Boolean {
        return !TextUtils.isEmpty(currentUserId) && currentUserId == targetUserId
    }

    private fun hasWealthImage(item: ChatMsgBody?): Boolean {
        return item != null && !TextUtils.isEmpty(item?.wealthImgUrl)
    }

    override fun getLayoutId(): Int {
        return R.layout.ztt
    }

    override fun getCount(): Int {
        return 0
    }
}
