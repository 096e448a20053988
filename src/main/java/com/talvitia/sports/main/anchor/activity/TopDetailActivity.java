/*
 * Shows the result of the application review as an approved, rejected or pending card, filled
 * directly for callers marked isAnchor or else from the JSON returned by AnchorApplyResultVM. A
 * missing result sends the user to the web application page in SpAuActivity and closes this
 * screen, and a rejected result offers the same page through the update button. Pull-to-refresh
 * stays off until the first response arrives, and a KEY_ANCHOR_APPLY_STATE_CHANGE event reloads
 * the result.
 */
package com.talvitia.sports.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.vm.AnchorApplyResultVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.ApiClient;

import app.executor.AnchorRoute;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 认证审核结果页面
 */
@Route(path = "/LIVE/TopDetailActivity")
public class TopDetailActivity extends BaseRefreshActivity {

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    private RelativeLayout rlState;
    private ImageView ivState;
    private TextView tvState;
    private TextView tvMsg;
    private TextView tvContent;
    private Button btnUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.rb;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Callers flagged isAnchor see the approved state at once with no request; all others see
        // the page loader while the result loads.
        boolean isAnchor = intent != null ? intent.getBooleanExtra("isAnchor", false) : false;
        if (isAnchor) {
            showApplyResult(1, "", "");
        } else {
            showPageLoading();
            loadData();
        }
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findViewById(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        initRefreshView();
        // Both start off; refresh is turned on in each response callback so a pull can retry.
        enableRefresh(false);
        enableLoadMore(false);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        rlState = findView(R.id.a0);
        ivState = findView(R.id.ae);
        tvState = findView(R.id.aa);
        tvMsg = findView(R.id.yl);
        tvContent = findView(R.id.a4);
        btnUpdate = findView(R.id.ac);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
        // Title bar action 2 closes the page; other actions are ignored here.
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        btnUpdate.setOnClickListener(v -> {
            forwardH5Apply();
        });
        // mPresenter must already be set by initVM when this runs, since it is read without a null
        // check.
        mPresenter.applyResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(final int errorCode, final String errorMsg) {
                hidePageLoading();
                stopRefresh();
                // An empty error message is replaced by a generic network failure text.
                showPageError(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                enableRefresh(true);
            }

            @Override
            public void onSuccess(String response) {
                hidePageLoading();
                stopRefresh();
                AnchorApplyResult applyResult = null;
                if (!TextUtils.isEmpty(response)) {
                    applyResult = GsonUtil.fromJson(response, AnchorApplyResult.class);
                }
                // An empty response, or JSON Gson turns into null, means there is no application
                // record, so the user is sent to apply and this page finishes.
                if (applyResult == null) {
                    forwardH5Apply();
                    finish();
                } else {
                    String reason = applyResult.getReason();
                    // ParseUtils turns the type string into the int that showApplyResult switches
                    // on; the reason becomes the rejection line, with a fixed default text when it
                    // is empty.
                    int type = ParseUtils.parseInt(applyResult.getType());
                    showApplyResult(type, TextUtils.isEmpty(reason) ? "失败原因：身份证模糊不清，请重新上传" : "失败原因：" + reason, applyResult.getRemark());
                }
                enableRefresh(true);
            }
        });
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                // The posted value is ignored; any state change reloads the result.
                loadData();
            }
        });
    }

    /**
     * 跳转至H5认证页
     */
    private void forwardH5Apply() {
        // The URL, title and JS type travel as extras that SpAuActivity hands on as its web
        // fragment's arguments.
        ARouter.getInstance()
                .build("/LIVE/SpAuActivity")
                .withString("KEY_WEB_URL", ApiClient.getH5url() + AnchorRoute.getPendingAnchorUrl())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(this);
    }

    private AnchorApplyResultVM mPresenter;

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorApplyResultVM.class);
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void loadData() {
        mPresenter.getApplyResult();
    }

    /**
     * Type 1 is approved, 2 rejected with msg and the tip as remark, 3 pending; msg and tip are
     * used only for 2. Any other type makes the card visible with the content cleared but leaves
     * the icon and texts as they were.
     */
    private void showApplyResult(int type, String msg, String tip) {
        rlState.setVisibility(View.VISIBLE);
        tvContent.setText("");
        switch (type) {
            case 1:
                ivState.setImageResource(R.drawable.zy7);
                tvState.setText("审核成功");
                tvMsg.setVisibility(View.INVISIBLE);
                btnUpdate.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivState.setImageResource(R.drawable.zm0);
                tvState.setText("审核失败");
                tvMsg.setText(msg);
                tvMsg.setVisibility(View.VISIBLE);
                // A null tip shows only the remark label.
                tvContent.setText("备注:" + (tip == null ? "" : tip));
                btnUpdate.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivState.setImageResource(R.drawable.z13);
                tvState.setText("审核中");
                tvMsg.setText("资料已提交，正在审核中，请留意消息通知");
                tvMsg.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
