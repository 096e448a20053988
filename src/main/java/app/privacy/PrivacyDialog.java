/*
 * Shows the privacy-consent dialog in a centered, full-width window that back presses and outside
 * touches cannot close. The confirm button goes through only after the agreement box is ticked.
 * onCreate inflates the layout and wires the views, and the two link texts open web pages for the
 * user agreement and the privacy policy. The outcome goes to a PrivacyCallback that the caller
 * sets.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.WebPageUrls;
import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.R;
import com.talvitia.sports.baselib.web.WebActivity;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog extends Dialog {

    public Context context;

    public String text;

    /**
     * 取消
     */
    public TextView cancelView;
    /**
     * 确认
     */
    public TextView confirmView;
    /**
     * 主页面
     */
    public View contentView;

    private CheckBox agreeCheckBox;

    /**
     * May stay null, in which case confirm and cancel clicks call nothing.
     */
    private PrivacyCallback callback;

    //是否选中
    private boolean checked;

    public PrivacyDialog(@NonNull Context context, String text) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.text = text;
    }

    private void initViews() {
        // Views are looked up after setContentView, so initViews must run only from onCreate.
        cancelView = findViewById(R.id.zc);
        confirmView = findViewById(R.id.z5);
        contentView = findViewById(R.id.zd);
        agreeCheckBox = findViewById(R.id.z0);

        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);

        TextView userAgreement = findViewById(R.id.ze);
        TextView privacyPolicy = findViewById(R.id.za);

        //用户协议
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches with getContext(), and uses the stored context only for the title
                // string.
                WebActivity.start(
                        getContext(),
                        WebPageUrls.getUserAgreementUrl(),
                        context.getString(R.string.h),
                        true,
                        true,
                        0
                );
            }
        });

        //隐私政策
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(
                        getContext(),
                        WebPageUrls.getPrivacyPolicyUrl(),
                        context.getString(R.string.b),
                        true,
                        true,
                        0
                );
            }
        });

        // Taps on this view toggle the checkbox through onAgreeToggle.
        findViewById(R.id.zs).setOnClickListener(this::onAgreeToggle);
    }

    @Override
    public void onBackPressed() {
        //阻止回退键的事件
    }

    //点击确认
    private void onConfirmClick(View v) {
        // The checkbox's own state decides here, not the checked field. When the box is unticked,
        // a toast is shown, checked is reset to false and the callback is not called.
        if(!this.agreeCheckBox.isChecked()){
          ToastUtils.show("请勾选用户协议和隐私政策");
          checked = false;
          return;
        }
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * 不同意协议
     */
    private void onCancelClick(View v) {
        // Declining is passed on to the callback, and the dialog is not dismissed here.
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * 切换勾选状态
     */
    private void onAgreeToggle(View v) {
        //1.更改状态
        this.checked = !checked;
        //2.按钮状态
        this.agreeCheckBox.setChecked(this.checked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u);
        // Any failure while setting up the window or wiring the views is printed and not rethrown.
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is centered and full width.
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //设置回调
    public void setCallback(PrivacyCallback callback) {
        // Can be set before or after showing, because the handlers read the field at click time.
        this.callback = callback;
    }

    /**
     * onConfirm fires only when the box is ticked, while cancel fires on every cancel tap.
     */
    public interface PrivacyCallback {
        void onConfirm();

        void cancel();
    }

}
