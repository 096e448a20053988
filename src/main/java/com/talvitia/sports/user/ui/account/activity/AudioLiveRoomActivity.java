/*
 * Edits a room announcement of at most 50 characters and saves it through
 * UserApi.updateRoomAnnouncement. The current announcement arrives as the "AnchorDesc" extra.
 * initData puts it in the editor and keeps it in personalDesc, so processClick can refuse to save
 * unchanged text. A TextWatcher toggles the save button, trims input beyond 50 characters next to
 * the cursor and updates the "count/50" label. After a successful save the new text is posted on
 * the KEY_ANCHOR_NOTICE LiveEventBus channel, a toast is shown and the screen finishes; after a
 * failure the server message is shown.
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
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserApi;

import login.UserLoginUtils;

public class AudioLiveRoomActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;

    /**
     * Matches a single character in the range U+4E00 to U+9FA5; the pattern is compiled once and
     * shared by all instances.
     */
    static String regEx = "[\\u4e00-\\u9fa5]";
    static Pattern chinesePattern = Pattern.compile(regEx);
    private static final int MaxNum = 50;
    private Button btSend;
    private EditText cetBriefName;
    private TextView tvNum;
    private UserApi userHttpApi = new UserApi();
    private String strSetNewName = "";
    private String personalDesc = "";

    /**
     * 计算字符串长度：ASCII 字符（不含 0 和 0x7F）算 1，其余字符算 2
     */
    public static long calculateLength(CharSequence s) {
        // Only whole numbers are added, so rounding changes nothing. "ab" followed by one Chinese
        // character gives 1 + 1 + 2 = 4, and a tab (0x09) counts 1.
        double valueLength = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c > 0x0000) && (c < 0x007F)) {
                valueLength += 1.0;
            } else {
                valueLength += 2.0;
            }
        }
        return Math.round(valueLength);
    }

    private static int getChineseCount(String test) {
        int count = 0;
        Matcher matcher = chinesePattern.matcher(test);
        while (matcher.find()) {
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1;
            // "a中b文" gives 2.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    public static void startActivity(Activity activity, UserInfo userInfo, String mAnnouncement) {
        Intent intent = new Intent(activity, AudioLiveRoomActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("AnchorDesc", mAnnouncement);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String title) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo info = getIntent().getParcelableExtra("info");
        String anchorDesc = getIntent().getStringExtra("AnchorDesc");
        if (!TextUtils.isEmpty(anchorDesc)) {
            personalDesc = anchorDesc;
            cetBriefName.setText(anchorDesc);
            // The cursor is placed after the preloaded text so that typing continues at its end.
            cetBriefName.setSelection(cetBriefName.getText().length());
        } else {
            cetBriefName.setHint("请填写公告信息");
        }
        // The count is in UTF-16 chars rather than calculateLength units; 12 chars shows "12/50".
        tvNum.setText(getInputCount() + "/" + MaxNum);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.su4);
        cetBriefName = findViewById(R.id.suc);
        tvNum = findViewById(R.id.ny);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        cetBriefName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.su4) {
            TouchVibrationManager.INSTANCE.vibrate();
            strSetNewName = cetBriefName.getText().toString();
            if (strSetNewName == null) {
                strSetNewName = "";
            }
            int inputLength = strSetNewName.length();
            // Blank input is checked first, so a single space gets the z2w message rather than the
            // length message. "a" passes this check and then fails the 2-to-50 range below.
            if (inputLength == 0 || strSetNewName.trim().length() == 0) {
                showToastMsgShort(getString(R.string.z2w));
                return;
            }
            if (inputLength > MaxNum || inputLength < 2) {
                showToastMsgShort(getString(R.string.z2z));
                return;
            }

            if (TextUtils.isEmpty(personalDesc)) {
                personalDesc = "";
            }

            // The comparison is exact, so even an added trailing space counts as a change and is
            // sent.
            if (personalDesc.equals(strSetNewName)) { // 公告没有改动
                showToastMsgShort("请修改公告信息，再保存");
            } else {
                sendUserPersonalDesc(strSetNewName);
            }
        }
    }

    public void sendUserPersonalDesc(final String b) {
        // The loading dialog is hidden in both callbacks, but only while the activity is not
        // finishing. b is final so that the success callback can post it.
        showDialogLoading("保存中…");
        userHttpApi.updateRoomAnnouncement(b, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!AudioLiveRoomActivity.this.isFinishing()) {
                    AudioLiveRoomActivity.this.hideDialogLoading();
                    //发送事件，通知公告已更新
                    LiveEventBus.get("KEY_ANCHOR_NOTICE").post(b);
                    sendUserPersonalDescSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!AudioLiveRoomActivity.this.isFinishing()) {
                    AudioLiveRoomActivity.this.hideDialogLoading();
                    sendUserPersonalDescFailed(message);
                }
            }
        });
    }

    public void sendUserPersonalDescFailed(String message) {
        // The failure text is shown through the AuthCodeTimerHolder singleton, using this screen's
        // layout inflater and the R.mipmap.p icon.
        UserLoginUtils.AuthCodeTimerHolder.getInstance().showMessage(getLayouInflater(), message, R.mipmap.p);
    }

    public void sendUserPersonalDescSuccess() {
        showToastMsgShort(getString(R.string.z2g));
        // The editor closes only after a save the server has confirmed.
        finish();
    }


    private TextWatcher mTextWatcher = new TextWatcher() {

        private int selectionStart;

        private int selectionEnd;

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The button state depends only on whether the field is empty; length limits are
            // enforced on save and by the trimming below.
            btSend.setEnabled(!TextUtils.isEmpty(editable));
            if (TextUtils.isEmpty(editable)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1.0f);
            }
            // The selection is captured before trimming, so deletions start just left of the
            // cursor.
            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            cetBriefName.removeTextChangedListener(mTextWatcher);
            // Each pass removes the character before the cursor, plus any selected range, and
            // moves both ends one place left. Typing a 51st character at the end deletes it again
            // and leaves 50; text pasted mid-field loses its own last characters first.
            while (editable.length() > MaxNum) { // 字符长度超过输入上限
                try {
                    if (selectionStart < 1) {
                        // No character before the cursor, so the excess is cut from the end.
                        editable.delete(MaxNum, editable.length());
                        break;
                    }
                    // 删除多余输入的字
                    editable.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The watcher is re-added after trimming so that the next edit is handled, and
            // setLeftCount then shows the trimmed length.
            cetBriefName.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };

    /**
     * Returns the plain char count as a long for the counter label.
     */
    private long getInputCount() {
        return cetBriefName.getText().toString().length();
    }

    private void setLeftCount() {
        tvNum.setText((getInputCount()) + "/" + MaxNum);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0v;
    }
}
