/*
 * Lets the user edit a personal description of at most MaxNum characters, starting from the
 * UserInfo passed under "info" by startActivity. As the user types, the TextWatcher keeps the text
 * within the cap, updates the count label and clears any error line. When send is tapped,
 * processClick validates the text and compares it with personalDesc, the last saved value, before
 * sendUserPersonalDesc posts it. On success the cached UserInfo in UserSession is updated, an
 * UpdateUserInfo event is posted on "KEY_UpdateUserInfo" and the screen closes. Validation and
 * server failures both appear in tvNotAlter through sendUserPersonalDescFailed.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserApi;

public class FootBMatchActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private Button btSend;
    private EditText cetBriefName;
    private TextView tvNum;
    private UserApi userHttpApi;
    /**
     * Text read from the field at the last send tap. sendUserPersonalDescSuccess copies it into
     * personalDesc and into the event, so it must be set before the request goes out.
     */
    private String strSetNewName = "";
    private TextView tvNotAlter;
    /**
     * Last known saved description. It starts as the incoming value, which may be null, and
     * becomes the new text after a successful save, so sending the same text again is rejected.
     */
    private String personalDesc = "";
    /**
     * The watcher enforces this cap, but the "/100" label in initData and the 100 check in
     * processClick are separate literals and must change together with it.
     */
    private static final int MaxNum = 100;

    public FootBMatchActivity() {
        userHttpApi = new UserApi();
    }


    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        // Title bar actions 1 and 2 both just close the screen without saving.
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                switch (action) {
                    case 2:
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo n = getIntent().getParcelableExtra("info");
        if (null != n) {
            String brief = n.getPersonalDesc();
            if (!TextUtils.isEmpty(brief)) {
                cetBriefName.setText(brief);
                // Moves the cursor to the end of the loaded text so typing appends to it.
                cetBriefName.setSelection(cetBriefName.getText().length());
            }
            // Assigned even when brief is empty or null; processClick turns null into "" before
            // comparing.
            personalDesc = brief;
        }
        tvNum.setText(getInputCount() + "/100");
    }


    @Override
    protected void initView() {
        btSend = (Button) findViewById(R.id.su4);
        cetBriefName = (EditText) findViewById(R.id.suc);
        tvNum = (TextView) findViewById(R.id.ny);
        tvNotAlter = (TextView) findViewById(R.id.su5);
        commonTitleBar = findViewById(R.id.lf);
        //最大输入长度
        cetBriefName.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any new edit clears the previous error message.
            tvNotAlter.setText("");
            // Send is disabled and dimmed to half opacity while the text is empty, so the empty
            // check in processClick mostly catches whitespace-only input.
            btSend.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1f);
            }
            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();
            /**
             * 当我们需要更改EditText的文本的时候，做如下处理
             * 在此期间内，会调用beforeTextChanged, onTextChanged, afterTextChanged方法
             * 这样自定义的TextWatcher也会再次被调用
             * 此时由于s的长度已经改变，所以当它再次被调用时，会陷入死循环
             * 此时我们需要将自定义的TextWatcher在文本改变过程中移除掉(程序最后获得当前的输入长度并显示在textView上时，将该watcher加回)
             */
            cetBriefName.removeTextChangedListener(mTextWatcher);
            //超出最大长度时删除光标前多余的字符
            while (s.length() > MaxNum) {
                // Each pass deletes the character just before the cursor (plus any selected text)
                // and moves the cursor back one place. Example: a paste leaves 103 characters with
                // the cursor at 60, so the characters at 59, 58 and 57 are removed, leaving
                // exactly 100.
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            cetBriefName.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };


    @Override
    protected void processClick(View view) {
        final int id = view.getId();
        if (id == R.id.su4) {
            TouchVibrationManager.INSTANCE.vibrate();
            strSetNewName = cetBriefName.getText().toString();
            strSetNewName = ValueUtils.nonNullString(strSetNewName);
            // Trimming rejects whitespace-only text, which the button's empty check lets through.
            if (strSetNewName.trim().length() == 0) {
                sendUserPersonalDescFailed("简介不能为空");
                return;
            }
            if (strSetNewName.length() > 100) {
                sendUserPersonalDescFailed("简介不能超过100字");
                return;
            }
            // personalDesc can be null after initData; normalising it avoids a
            // NullPointerException in the equals call below.
            if (TextUtils.isEmpty(personalDesc)) {
                personalDesc = "";
            }
            // Unchanged text is reported as an error instead of being sent.
            if (personalDesc.equals(strSetNewName)) {
                sendUserPersonalDescFailed("请修改个人简介，再保存");
                return;
            }
            sendUserPersonalDesc(strSetNewName);
        }
    }


    public void sendUserPersonalDesc(String personalDesc) {
        showDialogLoading("保存中…");
        Map<String, String> map = new HashMap<>();
        map.put("personalDesc", personalDesc);
        // Sends a map with the single key "personalDesc"; only success or failure of the call is
        // used, not the returned string.
        userHttpApi.queryUserFlow(map, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Both callbacks skip UI work once the activity is finishing, so a late response
                // does not touch the dialog or views of a closing screen.
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescFailed(msg);
                }
            }
        });
    }

    public void sendUserPersonalDescSuccess() {
        showToastMsgShort(getString(R.string.z27));
        personalDesc = strSetNewName;
        UserInfo userInfo = UserSession.getUserInfo();
        if (null != userInfo) {
            userInfo.setPersonalDesc(personalDesc);
            UserSession.saveUserInfo(userInfo);
        }
        // Lets screens observing this key pick up the new description, which is the last
        // constructor argument.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "", "", "", strSetNewName));
        finish();
    }
    private long getInputCount() {
        // Counts UTF-16 chars, not user-visible characters. Returns 0 when the field or its text
        // is null, for example before initView has run.
        return (null == cetBriefName || null == cetBriefName.getText()) ? 0
                : (cetBriefName.getText().length());
    }

    //计算分享内容的字数，一个汉字=两个英文字母，一个中文标点=两个英文标点
    //注意：该计数法尚未考虑中英文标点的任何问题，只是单纯的Ascii码将其分类
    public static long calculateLength(CharSequence c) {
        // Weighted length: chars 1 to 126 count 1, and every other value, including 0 and any
        // non-ASCII char, counts 2. Example: "ab中" gives 1 + 1 + 2 = 4.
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

    static String regEx = "[\\u4e00-\\u9fa5]";
    static Pattern pattern = Pattern.compile(regEx);

    //计算中文字符
    private static int getChineseCount(String msg) {
        // Counts matches of single characters in the basic CJK range. The pattern has no groups,
        // so groupCount() is 0 and the inner loop adds exactly one per match. Example: "a中文b"
        // gives 2.
        Matcher m = pattern.matcher(msg);
        int count = 0;
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    private void setLeftCount() {
        // MaxNum - (MaxNum - n) equals n, so the label shows the used count. For example, 37
        // characters gives "37/100".
        tvNum.setText(MaxNum - (MaxNum - getInputCount()) + "/" + MaxNum);
    }


    public void sendUserPersonalDescFailed(String message) {
        // Errors are shown with a leading "*" and stay until the next edit clears them.
        tvNotAlter.setText("*" + message);
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z09;
    }


    public static void startActivity(Activity activity, UserInfo info) {
        Intent intent = new Intent(activity, FootBMatchActivity.class);
        // This key must match the one initData reads.
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

}
