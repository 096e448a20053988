/*
 * Screen that loads batch info for the current user's uid and a contact value from remote config,
 * and shows a footer with two web links. bindEvent adds the uid to userList and calls loadData,
 * which shows loading, requests batch info and then shows either the content area or an empty
 * state with a message. loadData also fetches config group 1 and caches the first entry's value in
 * MmkvStore under LIVE_CONTRACT_QQ. initData shows the cached value right away and sets the retry
 * action to reload with the same list. It uses views looked up in initView, so it relies on
 * running after initView.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.WebPageUrls;

import app.user.UserApi;

import com.talvitia.sports.baselib.data.ConfigData;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//补充资料
public class LiveViNewActivity extends SystemBarActivity {

    PlaceholderView placeholder;
    private TextView contactQQ;
    /**
     * Holds the uid added in bindEvent; retries reuse this same list.
     */
    List<String> userList = new ArrayList<>();
    private UserApi userHttpApi = new UserApi();

    private TextView tvProtocol;

    @Override
    protected void bindEvent() {
        UserInfo userInfo = UserSession.getUserInfo();
        // Precondition: UserSession must hold a user here; the uid is turned into a string by
        // concatenating it with "".
        userList.add(userInfo.getUid() + "");
        loadData(userList);
    }

    @Override
    protected void initData() {
        placeholder.setPageErrorRetryListener(v -> {
            loadData(userList);
        });
        // Shows the value cached on an earlier load until the config request returns.
        contactQQ.setText(MmkvStore.getString("LIVE_CONTRACT_QQ"));
    }

    @Override
    protected void initView() {
        CommonTitleBar commonTitleBar = findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int titleBarControlType, String data) {
                // Only control type 2 is handled, and it closes the screen.
                switch (titleBarControlType) {
                    case 2:
                        finish();
                        break;
                }
            }

        });
        contactQQ = (TextView) findViewById(R.id.so9);
        placeholder = findViewById(R.id.l9);
        tvProtocol = findViewById(R.id.sox);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the tint that appears when a link span is pressed.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvProtocol.setText(getSpannable("", ""));
    }

    /**
     * Builds two ClickableSpan segments, each painted #6969f1, that open a WebActivity with their
     * own URL and title, then joins them as "first  |  second".
     */
    private SpannableStringBuilder getSpannable(String protocol, String document) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        SpannableString first = new SpannableString("直播协议");
        first.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(LiveViNewActivity.this,
                        WebPageUrls.getLiveProtocolUrl(),
                        AppUtils.getString2(R.string.zba), true, 1);
            }
        }, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString second = new SpannableString(AppUtils.getString2(R.string.zb4));
        second.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(LiveViNewActivity.this,
                        WebPageUrls.getLiveDocumentUrl(),
                        AppUtils.getString2(R.string.zbc), true, 1);
            }
        }, 0, second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.append(first).append("  |  ").append(second);
        return sp;
    }

    public void loadData(List<String> userList) {

        placeholder.showLoading();
        userHttpApi.getBatchInfo(userList, new HttpCallback<String>(LiveViNewActivity.this) {
            @Override
            public void onSuccess(String data) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only a body code of 200 counts as success; any other code shows the
                        // body's msg in the empty state.
                        if (200 == jsonObject.optInt("code")) {
                            // success!
                            String data2 = jsonObject.optString("data");
                            if (!TextUtils.isEmpty(data2)) {
                                if (data2.length() > 2) {
                                    findViewById(R.id.sow).setVisibility(View.VISIBLE);
                                    findViewById(R.id.so6).setVisibility(View.GONE);

                                } else {
                                    findViewById(R.id.sow).setVisibility(View.VISIBLE);
                                    findViewById(R.id.so6).setVisibility(View.GONE);
                                }
                            } else {
                                findViewById(R.id.sow).setVisibility(View.VISIBLE);
                                findViewById(R.id.so6).setVisibility(View.GONE);
                            }
                            
                            // After success, the placeholder is hidden, which reveals the sow view
                            // set visible above.
                            placeholder.setVisibility(View.GONE);
                        } else {
                            String message = jsonObject.optString("msg");
                            placeholder.showEmpty(message);
                        }
                    } else {
                        // An empty response body uses the generic zlt message.
                        String message = AppUtils.getString2(R.string.zlt);
                        placeholder.showEmpty(message);
                    }
                } catch (Exception e) {
                    String message = AppUtils.getString2(R.string.zlt);
                    placeholder.showEmpty(message);
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                // A failed request with no message also falls back to zlt.
                if (TextUtils.isEmpty(message)) {
                    message = AppUtils.getString2(R.string.zlt);
                }
                placeholder.showEmpty(message);
            }
        });
        // 联系QQ配置
        userHttpApi.getConfigs(1, new HttpCallback<List<ConfigData>>(LiveViNewActivity.this) {
            @Override
            public void onSuccess(List<ConfigData> configData1) {
                // A null or empty list changes nothing, and only the first entry is used. A
                // non-empty value is written to the cache even when the screen is finishing; only
                // the view update is skipped then.
                if (configData1 == null || configData1.size() == 0) return;
                if (configData1.get(0) != null && !TextUtils.isEmpty(configData1.get(0).value)) {
                    MmkvStore.putString("LIVE_CONTRACT_QQ", configData1.get(0).value);
                }
                if (isFinishing()) {
                    return;
                }
                contactQQ.setText(MmkvStore.getString("LIVE_CONTRACT_QQ"));
            }

            // A failed config request is ignored and the cached value stays on screen.
            @Override
            public void onFailed(int statusCode, String message) {

            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.zem;
    }

    /**
     * Returns the placeholder found in initView, which is null before initView runs.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
