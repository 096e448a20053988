/*
 * Shows a match detail screen with four labelled rows, an analysis text and a bottom tip, filled
 * from a view model result. initView binds the views and reads the sport type and match item from
 * the arguments. initData then asks the view model to load by match id, and pull-to-refresh
 * repeats that call. The observer in bindEvent stops the refresh spinner, writes the result into
 * the rows, and shows the empty page while no result has ever arrived. The first onResume also
 * asks the view model to update a status, whose success posts false on an event bus key.
 */
package com.talvitia.sports.gsb.ui.detail.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.config.AppConstants
import com.talvitia.sports.baselib.api.data.PtMatchBean
import com.talvitia.sports.baselib.utils.AppUtils
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView
import com.talvitia.sports.common.base.BaseRefreshFragment
import com.talvitia.sports.common.livedata.LiveDataObserver
import com.talvitia.sports.gsb.R
import com.talvitia.sports.gsb.data.MatchItemBean
import com.talvitia.sports.gsb.ui.detail.vm.PtMatchVM
import com.talvitia.sports.gsb.ui.detail.widget.PtTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

//盘口
class MatchPtFragment : BaseRefreshFragment() {

    var smartRefreshLayoutPt: SmartRefreshLayout? = null
    var placeholder: PlaceholderView? = null
    var to_member_level: TextView? = null
    var ptvFour: PtTextView? = null
    var ptvThree: PtTextView? = null
    var ptvOne: PtTextView? = null
    var ptvTwo: PtTextView? = null
    var tvBotTitle: TextView? = null
    var tvBotView: TextView? = null
    var tvPtResult: TextView? = null
    var tv_title_name: TextView? = null

    var matchId: Int? = null
    /**
     * A sportType of 1 picks one set of labels and shows the fourth row; any other value picks the
     * alternate labels and hides that row.
     */
    var sportType = 1
    /**
     * Holds the last result that was drawn; it stays null until a non-null bean arrives, and
     * canShowEmpty depends on it.
     */
    var mDataPt: PtMatchBean? = null

    val ptMatchVM by lazy { getViewModel(PtMatchVM::class.java) }

    var matchItem: MatchItemBean? = null

    override fun getLayoutId(): Int = R.layout.z1q

    companion object {}

    override fun bindEvent() {
        ptMatchVM.ptResult.observe(this, object : LiveDataObserver<PtMatchBean>() {
            // On failure the empty page appears only if nothing was drawn before, so an earlier
            // result stays visible after a failed refresh.
            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                smartRefreshLayoutPt?.finishRefresh()
                if (canShowEmpty()) {
                    showPageEmpty()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: PtMatchBean?) {//盘口详情-数据
                smartRefreshLayoutPt?.finishRefresh()
                // Drawing sets mDataPt first, so the check below is true only when the bean was
                // null and nothing was drawn earlier.
                setViewByData(bean)
                if (canShowEmpty()) {
                    showPageEmpty()
                }

            }

        })

        ptMatchVM.ptResultStatus.observe(this, object : LiveDataObserver<String?>() {
            override fun onSuccess(bean: String?) {
                // Any successful status reply posts false, whatever its string value.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java)
                    .post(false)
            }
        })
    }


    private fun setViewByData(bean: PtMatchBean?) {

        // A null bean leaves the previous views and mDataPt as they were.
        if (bean == null) return

        mDataPt = bean
        //-----底部显示的内容是-----------
        tvBotTitle?.text =
            getString(if (sportType == 1) R.string.aw else R.string.a9)

        ptvOne?.setData(
            bean.homeTeamScore,
            bean.awayTeamScore,
            getString(if (sportType == 1) R.string.an else R.string.af),
            bean.homeTeamName,
            bean.awayTeamName,
            ""
        )
        // Rows two to four pass -1 for both numbers and put their value in the last text argument,
        // e.g. scores 2 and 1 give "2 - 1".
        ptvTwo?.setData(
            -1,
            -1,
            getString(R.string.ai),
            bean.homeTeamName, bean.awayTeamName,
            "${bean.homeTeamScore} - ${bean.awayTeamScore}"
        )
        ptvThree?.setData(
            -1,
            -1,
            if (sportType == 1) AppConstants.PT_THIRD_LABEL
            else AppConstants.PT_THIRD_LABEL_OTHER,
            bean.homeTeamName,
            bean.awayTeamName,
            "${bean.adH}"
        )
        ptvFour?.setData(
            -1,
            -1,
            getString(R.string.az),
            bean.homeTeamName,
            bean.awayTeamName,
            "${bean.homeTeamCorner} - ${bean.awayTeamCorner}"
        )
        ptvFour?.visibility = if (sportType == 1) View.VISIBLE else
            View.GONE

        //AI预测
        tvPtResult?.text = bean.analysis

        //底部
        val ptScoreSum = bean.homeTeamScore + bean.awayTeamScore
        // The tip shows the summed score, e.g. scores 2 and 1 give "3", formatted into the string
        // for the sport.
        tvBotView?.text = getTipText(ptScoreSum.toString())
    }


    /**
     * Fills the placeholder of one of two format strings, chosen by sportType in the same way as
     * the labels.
     */
    fun getTipText(score: String): String {
        if (sportType == 1) {
            return String.format(AppUtils.getString(R.string.ax), score)
        }
        return String.format(AppUtils.getString(R.string.a6), score)
    }


    override fun initData() {
        // Nothing is requested when matchId is null, e.g. when the arguments hold no match item.
        matchId?.let {
            ptMatchVM.loadPtResult(it.toString())
        }
    }

    override fun initView() {
        smartRefreshLayoutPt = findView(R.id.l7w) as SmartRefreshLayout?
        tvBotTitle = findView(R.id.l7g) as TextView?
        tvBotView = findView(R.id.lg2) as TextView?
        tvPtResult = findView(R.id.lgb) as TextView?
        tv_title_name = findView(R.id.zdw) as TextView?
        placeholder = findView(R.id.l9) as PlaceholderView?
        ptvFour = findView(R.id.l77) as PtTextView?
        ptvThree = findView(R.id.l7y) as PtTextView?
        ptvOne = findView(R.id.l76) as PtTextView?
        ptvTwo = findView(R.id.l7x) as PtTextView?

        initRefreshView()
        // Bundle.getInt returns 0 when sportType is absent, which selects the alternate labels.
        arguments?.let { it ->
            sportType = it.getInt("sportType")
            matchItem = it.getParcelable("matchItem")
            matchId = matchItem?.matchId
        }
        smartRefreshLayoutPt?.setEnableLoadMore(false)
        tv_title_name?.text = AppConstants.PT_TITLE
        (findView(R.id.lgl) as TextView).text = AppConstants.PT_SUB_TITLE
    }

    /**
     * Both getters throw if initView has not found these views yet.
     */
    override fun getPlaceholderView(): PlaceholderView = placeholder!!

    override fun getSmartRefreshLayout(): SmartRefreshLayout = smartRefreshLayoutPt!!

    override fun onRefreshData() {
        this.initData()
    }

    /**
     * Limits the status call to the first resume of this fragment instance.
     */
    private var useOnce = true
    override fun onResume() {
        super.onResume()
        if (useOnce) {
            useOnce = false
            // If matchId is null, toString yields the text "null", and that text is sent.
            ptMatchVM.modPtStatus(matchId.toString())
        }
    }


    private fun canShowEmpty(): Boolean {
        return mDataPt == null
    }
}
