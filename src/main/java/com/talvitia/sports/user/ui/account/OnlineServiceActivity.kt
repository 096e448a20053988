/*
 * Shows the QQ and email service contacts that AppConfigManager stored under SP_QQ_SERVICE and
 * SP_EMAIL_SERVICE, hiding each row whose value is empty. The title bar is looked up in initView
 * and closes the screen on its back actions.
 */
package com.talvitia.sports.user.ui.account

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.utils.TextUtils
import com.talvitia.sports.common.base.SystemBarActivity
import com.talvitia.sports.common.utils.SpUtils
import com.talvitia.sports.common.widget.CommonTitleBar
import com.talvitia.sports.user.R
import com.gyf.immersionbar.ImmersionBar

class OnlineServiceActivity : SystemBarActivity() {
    /**
     * Set in initView; bindEvent and getCommonTitleBar dereference it with !!, so they need
     * initView to have found the view first.
     */
    private var commonTitleBar: CommonTitleBar? = null
    override fun getLayoutId(): Int {
        return R.layout.zeq
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).l0(true, 0.2f).i0(R.color.white).Q(R.color.white).H()
    }

    override fun initView() {
        commonTitleBar = findViewById(R.id.lf)
        val tvQQ = findViewById<TextView>(R.id.soz)
        val tvEmail = findViewById<TextView>(R.id.sof)
        val vQQ = findViewById<FrameLayout>(R.id.soi)
        val vEmail = findViewById<FrameLayout>(R.id.son)

        // The empty defaults mean that, if the configuration was never fetched, both rows stay
        // hidden.
        val qqService = SpUtils.getString("SP_QQ_SERVICE", "")
        val emailService = SpUtils.getString("SP_EMAIL_SERVICE", "")
        vQQ?.visibility = if (TextUtils.isEmpty(qqService)) View.GONE else View.VISIBLE
        vEmail?.visibility = if (TextUtils.isEmpty(emailService)) View.GONE else View.VISIBLE
        // With an empty value the row is hidden anyway, and the layout's own text is kept.
        tvQQ?.text = if (TextUtils.isEmpty(qqService)) tvQQ?.text else qqService
        tvEmail?.text = if (TextUtils.isEmpty(emailService)) tvEmail?.text else emailService
    }

    override fun bindEvent() {
        // Title bar actions 1 and 2 both close the screen; any other action is ignored.
        commonTitleBar!!.setListener { view, action, extra ->
            if (action == 2 || action == 1) {
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun getCommonTitleBar(): CommonTitleBar {
        return commonTitleBar!!
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed, because the screen reads everything from SpUtils.
            context.startActivity(Intent(context, OnlineServiceActivity::class.java))
        }
    }
}
