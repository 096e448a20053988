/*
 * Shows landscape emoji pages in a banner with a delete button laid over it. The init block
 * inflates the layout, wires the delete button to a replaceable listener and hands the emoji data
 * plus an EmojiBinderFactory to the banner. Each page binds through EmojiItemBinder into a
 * 13-column grid. After the first grid lays out, the delete button and the banner height are
 * fitted to it once.
 */
package com.talvitia.sports.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvitia.sports.baselib.R
import com.talvitia.sports.baselib.data.EmojiData
import com.talvitia.sports.baselib.data.EmojiDataProvider
import com.talvitia.sports.baselib.utils.DensityUtils
import com.pingerx.banner.BannerView
import banner.ItemBinder

class LandscapeEmojiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var bannerView: BannerView<EmojiData>?
    private var deleteButton: ImageView? = null
    private var emojiClickListener: LandscapeEmojiItemAdapter.OnEmojiClickListener? = null
    private var deleteClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.yc, this)
        bannerView = findViewById(R.id.q8)
        deleteButton = findViewById(R.id.dp)
        // The lambda reads deleteClickListener at click time, so a listener set later still
        // receives clicks, and clicks before then are ignored.
        deleteButton?.setOnClickListener {
            deleteClickListener?.onClick(it)
        }
        bannerView?.v(EmojiDataProvider.providerLandscapeEmojiData(), EmojiBinderFactory(this))
    }

    fun setOnEmojiClickListener(emojiItemClick: LandscapeEmojiItemAdapter.OnEmojiClickListener) {
        this.emojiClickListener = emojiItemClick
    }

    fun setOnEmojiDeleteClickListener(listener: OnClickListener) {
        this.deleteClickListener = listener
    }

    inner class EmojiItemBinder : ItemBinder<EmojiData> {
        override fun layoutId() = R.layout.q8

        override fun bind(itemView: View, data: EmojiData) {
            val rv: RecyclerView = itemView.findViewById(R.id.p5)
            val adapter = LandscapeEmojiItemAdapter(context, data.data)
            // The emoji listener is copied into each adapter when its page binds, so
            // setOnEmojiClickListener must be called before binding to reach that page.
            adapter.setEmojiClickListener(emojiClickListener)
            rv.adapter = adapter
            rv.layoutManager = GridLayoutManager(context, 13)
            rv.addItemDecoration(MarginDecoration(context))
            // 首次布局完成后调整删除按钮位置和表情面板高度
            rv.post {
                try {
                    deleteButton?.let {
                        // The tag marks that sizing has run; pages bound later skip it, so only
                        // the first laid-out grid sets the button position and banner height.
                        if (it.tag == null) {
                            it.tag = true
                            val lp = it.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.RIGHT
                            // Puts the button near the grid's bottom: with a 300 px grid, a 60 px
                            // button and 7dp converting to 21 px, topMargin is 219.
                            lp.topMargin =
                                rv.height - it.height - DensityUtils.dp2px(7f)
                            it.layoutParams = lp

                            val rlp = bannerView!!.layoutParams
                            rlp.height = rv.height + DensityUtils.dp2px(30f)
                            bannerView!!.layoutParams = rlp
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    inner class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val margin: Int
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each cell gets the full margin left and right and half on top and bottom; if 8dp is
            // 24 px, insets are 24, 12, 24, 12, so stacked rows sit 24 px apart.
            outRect.set(margin, margin / 2, margin, margin / 2)
        }

        init {
            margin = DensityUtils.dp2px(8f)
        }
    }
}
