/*
 * Screen for changing the user's nickname. It receives a UserInfo through the "info" extra, shows
 * that nickname, and at start asks the server through getNickNameStatus whether a prompt applies;
 * if one does, the input, send button and divider are hidden and the prompt is shown instead.
 * mTextWatcher caps typing at MaxNum as measured by PhoneUtil.getTextLength. A send click checks
 * the text, then sends it directly only when hasClient is set, and otherwise re-runs the status
 * query with sendSuccess true. A successful send saves the name to UserSession, posts it on
 * LiveEventBus and closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.SuperTextView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.talvitia.sports.user.data.UserNameAlterData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import span.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.user.UserApi;
import http.HttpCallback;

public class UpdateCheckActivity extends SystemBarActivity {

    private Button btSend;
    private CommonEditText cetSetNewName;
    private View vNewNameLine;
    private TextView tvNoAlter;
    private SuperTextView stvNickName;
    private CommonTitleBar commonTitleBar;

    /**
     * Upper bound on PhoneUtil.getTextLength of the name, in that method's units. Both the
     * watcher's trimming and the click check use it.
     */
    private static final int MaxNum = 24; //最长显示字符
    private UserApi userHttpApi = new UserApi();
    /**
     * Holds the text read at the last send click. The async callbacks and sendUserNickNameSuccess
     * read it later, so it must be set before any request starts.
     */
    private String strSetNewName = "";
    /**
     * Starts as the nickname from the launch extra and becomes the new name after a successful
     * send. The click handler uses it to reject an unchanged name.
     */
    private String initName = "";

    /**
     * Set to true only when a status query found a prompt, and back to false when a status query
     * fails. processClick uses it to choose between sending directly and querying first.
     */
    private boolean hasClient = false;
    /**
     * True until the first status query returns, by success or failure. Only after that can a
     * failed query show a hint.
     */
    private boolean isFirstClient = true;

    /**
     * Clears the hint on every change. It enables the send button at full alpha only for non-empty
     * text, and otherwise disables it at half alpha. It also trims the text back to MaxNum.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int selectionStart;//记录光标
        private int selectionEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvNoAlter.setText("");
            btSend.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1.0f);
            }

            // Each loop pass deletes from one before selectionStart up to selectionEnd, then moves
            // both back by one. The overflow is therefore removed at the cursor rather than at the
            // end of the text.
            selectionStart = cetSetNewName.getSelectionStart();
            selectionEnd = cetSetNewName.getSelectionEnd();

            // Detached so that s.delete does not re-enter afterTextChanged for every removal, and
            // re-attached once the text fits.
            cetSetNewName.removeTextChangedListener(mTextWatcher);
            while (PhoneUtil.getTextLength(s.toString()) > MaxNum) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            cetSetNewName.addTextChangedListener(mTextWatcher);
        }
    };

    /**
     * Counts characters with codes 1 to 126 as 1 and every other code, including 0 and 127, as 2;
     * for example "ab中" gives 1 + 1 + 2 = 4. The double only ever holds whole numbers, so the
     * rounding returns that same sum.
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return Math.round(len);
    }


    /**
     * Colours the hint in one of three ways. Text containing "：" is split just after it, grey
     * (color_a5a5a5) before and color_6969f1 after. Text longer than 10 chars whose last 10 chars
     * parse as yyyy/MM/dd is split the same way before those 10 chars. Anything else is entirely
     * color_ff5d5d.
     */
    private void setHintText(String hintText) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
        if (hintText.contains("：")) {
            // One past the colon, so the colon stays in the grey part.
            int spliteIndex = hintText.indexOf("：") + 1;
            mSpannableStringBuilder.append(SpanUtils.colorSpan(hintText.substring(0, spliteIndex), ContextCompat.getColor(mContext, R.color.color_a5a5a5)));
            mSpannableStringBuilder.append(SpanUtils.colorSpan(hintText.substring(spliteIndex), ContextCompat.getColor(mContext, R.color.color_6969f1)));
        } else if (hintText.length() > 10) {
            String str = hintText.substring(hintText.length() - 10);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            try {
                //判断末尾是否为日期
                sdf.setLenient(false);
                sdf.parse(str);
                mSpannableStringBuilder.append(SpanUtils.colorSpan(hintText.substring(0, hintText.length() - 10), ContextCompat.getColor(mContext, R.color.color_a5a5a5)));
                mSpannableStringBuilder.append(SpanUtils.colorSpan(str, ContextCompat.getColor(mContext, R.color.color_6969f1)));
            } catch (Exception e) {
                mSpannableStringBuilder.append(SpanUtils.colorSpan(hintText, ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
                e.printStackTrace();
            }

        } else {
            mSpannableStringBuilder.append(SpanUtils.colorSpan(hintText,ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
        }

        tvNoAlter.setText(mSpannableStringBuilder);
    }

    /**
     * Puts the UserInfo under "info", the key initData reads it back from.
     */
    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, UpdateCheckActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        // Title bar actions 1 and 2 both close the screen; other actions are ignored.
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
        // Attached here, after initView has looked up cetSetNewName, because the watcher
        // dereferences it.
        cetSetNewName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        // With no extra, initName stays "" and the nickname row stays unset; the status query
        // still runs.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            try {
                initName = userInfo.getNickName();
                stvNickName.setRightText(initName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // sendSuccess is false, so this first query can only show a prompt and never submits a
        // name.
        getNickNameStatus(false);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.su4);
        cetSetNewName = findViewById(R.id.suh);
        vNewNameLine = findViewById(R.id.su3);
        tvNoAlter = findViewById(R.id.su5);
        stvNickName = findViewById(R.id.sud);
        // Long nicknames stay on one line and end in an ellipsis.
        stvNickName.getRightTextView().setSingleLine(true);
        stvNickName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        commonTitleBar = findViewById(R.id.lf);
    }

    @Override
    protected void processClick(View v) {
        // The checks run in order: PhoneUtil.isValidText, then a length from 2 to MaxNum (a toast
        // otherwise), then a difference from initName. Each failure gives feedback and returns
        // without any request.
        if (v.getId() == R.id.su4) {
            TouchVibrationManager.INSTANCE.vibrate();
            strSetNewName = cetSetNewName.getText().toString();
            if (!PhoneUtil.isValidText(strSetNewName)) {
                setHintText(getString(R.string.z29));
                return;
            }

            int length = PhoneUtil.getTextLength(strSetNewName);
            if (length > MaxNum || length < 2) {
                showToastMsgShort(getString(R.string.z2i));
                return;
            }

            if (initName.equals(strSetNewName)) {
                setHintText(AppUtils.getString2(R.string.zlw));
                return;
            }
            // When hasClient is false, the status is queried with sendSuccess true. The name is
            // then sent only if that query finds no prompt.
            if (hasClient) {
                sendUserNickName(strSetNewName);
            } else {
                getNickNameStatus(true);
            }

        }
    }

    /**
     * Shows a loading dialog and submits the map {nickName: name} through
     * userHttpApi.queryUserFlow. Both callbacks skip UI work once the activity is finishing.
     */
    public void sendUserNickName(String strSetNewName) {
        showDialogLoading(AppUtils.getString2(R.string.zl9));
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("nickName", strSetNewName);
        userHttpApi.queryUserFlow(mapParams, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserNickNameSuccess();
                }
            }

            @Override
            public void onFailed(int failedCode, String err) {
                // An empty server error falls back to the zlq string, which is then shown with a
                // leading "*".
                if (TextUtils.isEmpty(err)) {
                    err = AppUtils.getString2(R.string.zlq);
                }
                if (!isFinishing()) {
                    hideDialogLoading();
                    setHintText("*" + err);
                }

            }
        });
    }

    /**
     * Updates initName, and updates and saves the cached UserSession user when one exists. It then
     * posts UpdateUserInfo(1, ..., name, ...) on "KEY_UpdateUserInfo" and finishes.
     */
    public void sendUserNickNameSuccess() {
        showToastMsgShort(getString(R.string.z27));
        initName = strSetNewName;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(strSetNewName);
            UserSession.saveUserInfo(userInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(1, "", "", strSetNewName, "", ""));
        finish();
    }

    /**
     * sendSuccess:查询完成后是否提交新昵称
     */
    private void getNickNameStatus(boolean sendSuccess) {
        // A result whose isUpdatedNickname() is false and that carries a non-empty prompt switches
        // the screen to prompt-only and sets hasClient. Otherwise the pending strSetNewName is
        // submitted, but only when sendSuccess is true.
        userHttpApi.getUserNameAlter(new HttpCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData result) {
                isFirstClient = false;
                if (result != null && !result.isUpdatedNickname()
                        && !TextUtils.isEmpty(result.getUpdateNicknamePrompt())) { //有提示信息时隐藏输入并显示提示
                    btSend.setVisibility(View.GONE);
                    vNewNameLine.setVisibility(View.GONE);
                    cetSetNewName.setVisibility(View.GONE);
                    setHintText(result.getUpdateNicknamePrompt());
                    hasClient = true;
                } else if (sendSuccess) {
                    sendUserNickName(strSetNewName);
                }

            }

            @Override
            public void onFailed(int failedCode, String err) {
                // Clearing hasClient makes the next click run the status query again. On this path
                // no name is submitted, even when sendSuccess is true.
                hasClient = false;
                if (!isFinishing()) {
                    // A hint appears only when err is empty and this is not the first query. A
                    // non-empty err, or any failure of the first query, shows nothing.
                    if (TextUtils.isEmpty(err)  && !isFirstClient) {
                        err = AppUtils.getString2(R.string.zlq);
                        setHintText("*" + err);
                    }

                }
                isFirstClient = false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.z06;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
