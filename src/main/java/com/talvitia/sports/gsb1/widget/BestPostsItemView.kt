/*
 * Shows community posts in a paged banner, eight posts per page, each page laid out as a
 * two-column grid. Construction inflates the layout and finds the banner. setPosts splits the list
 * with paginate and hands the pages to the banner along with a factory that makes a BannerHolder.
 * Each holder forwards child clicks to the listener. The listener is read from mListener when a
 * holder is created, so holders made before setOnItemClickListener keep the older value.
 */
package com.talvitia.sports.gsb1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.ItemBinder
import banner.ItemFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout
import com.talvitia.sports.baselib.utils.ListUtils
import com.talvitia.sports.gsb1.R
import com.talvitia.sports.gsb1.ui.community.CircleItem
import com.talvitia.sports.gsb1.ui.community.adapter.CommunityBestPostAdapter
import com.pingerx.banner.BannerView

class BestPostsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatFrameLayout(context, attrs, defStyleAttr) {

    // 每页展示条数
    val onePageSize = 8
    /**
     * Null until initView finds it in the inflated layout; while null, setPosts does nothing.
     */
    var bannerViewBest: BannerView<List<CircleItem>>? = null
    var mListener: ItemClickListener? = null
    fun setPosts(list: List<CircleItem>) {
        bannerViewBest?.v(paginate(list),
            object : ItemFactory<List<CircleItem>, ItemBinder<List<CircleItem>>> {
                override fun createBinder(): ItemBinder<List<CircleItem>> {
                    return BannerHolder(mListener)
                }
            })
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_best_posts_item, this, true)
        bannerViewBest = findViewById(R.id.banner_view_best)
    }

    /**
     * Splits the list into consecutive pages of onePageSize items; only the last page can be
     * shorter, and an empty list gives no pages. For 17 posts: (17 + 7) / 8 = 3 pages of 8, 8 and
     * 1; for 16 posts: 23 / 8 = 2 full pages.
     */
    fun paginate(list: List<CircleItem>): List<List<CircleItem>> {
        val newList: MutableList<MutableList<CircleItem>> = ArrayList()
        if (ListUtils.isEmpty(list)) return emptyList()
        // 向上取整，条数恰为整页时不多出空页
        val totalPageSize = (list.size + onePageSize - 1) / onePageSize
        for (pageIndex in 0 until totalPageSize) {
            val itemList: MutableList<CircleItem> = ArrayList()
            for (i in 0 until onePageSize) {
                if (onePageSize * pageIndex + i < list.size) {
                    itemList.add(list[onePageSize * pageIndex + i])
                } else {
                    break
                }
            }
            // Each page is an ArrayList, which is what lets bindView cast it to MutableList.
            newList.add(itemList)
        }
        return newList
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        mListener = listener
    }

    /**
     * Each bindView call builds a fresh grid adapter over one page.
     */
    class BannerHolder(private var listener: ItemClickListener?) :
        ItemBinder<List<CircleItem>> {

        override fun bindView(itemView: View, listBean: List<CircleItem>) {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            val adapter = CommunityBestPostAdapter(listBean as MutableList<CircleItem>)
            recyclerView.adapter = adapter
            adapter.setOnItemChildClickListener { adapter1, view, i ->
                onItemChildClick(
                    listBean,
                    adapter1,
                    view,
                    i
                )
            }
        }

        private fun onItemChildClick(
            listBean: List<CircleItem>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // i is the position within this page, not within the full list; the second post of
            // page two arrives as i = 1, not 9.
            listener?.onItemClick(listBean[i], i)
        }

        override fun layoutId(): Int {
            return R.layout.item_best_posts_page
        }

        /**
         * Left empty; clicks arrive through the grid's child-click listener instead.
         */
        override fun onItemClick(view: View, i: Int, bean: List<CircleItem>) {}
    }

    /**
     * Placed after the property declarations because initializers and init blocks run in source
     * order; above them, the null initializer of bannerViewBest would erase the view found here.
     */
    init {
        initView()
    }
}
