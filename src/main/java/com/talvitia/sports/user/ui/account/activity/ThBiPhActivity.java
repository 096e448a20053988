/*
 * Runs a commission withdrawal form. The caller passes balances and the minimum amount as extras,
 * and initView shows them and labels every field with the configured withdrawal wording. The user
 * then picks a payout method from a wheel dialog, enters an amount and an account, and submits.
 * Amounts arrive and are sent in hundredths but are shown and typed as whole units, so displays
 * divide by 100 and the request multiplies by 100. postData validates locally before calling the
 * withdraw API, and on success reports RESULT_OK to the caller that started this screen for a
 * result.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.baselib.widget.WheelPickerDialog;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import span.SpanUtils;

import java.util.regex.Pattern;

import app.user.UserApi;

import wheel.WheelItem;

import http.HttpCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class ThBiPhActivity extends SystemBarActivity {
    CommonTitleBar commonTitleBar;
    private TextView tvVisit;
    private TextView tvAward;
    private TextView tvWithrawal;
    private CommonEditText cetWithrawal;
    private CommonEditText cetWithrawalAccount;
    private Button btnWd;
    private TextView tvVisitHint;
    /**
     * Minimum withdrawal as a numeric string in hundredths; it is parsed with Integer.parseInt
     * each time it is used.
     */
    private String leastMoney;

    /**
     * Withdrawable balance in hundredths, as passed by the caller.
     */
    int totalMoney;
    /**
     * Amount already withdrawn, in hundredths.
     */
    int alreadyMoney;
    /**
     * Total commission in hundredths; it is only forwarded to CountdownEventActivity.
     */
    int totalCommiss;

    private UserApi userHttpApi = new UserApi();

    private TextView tv_withrawal_way;
    /**
     * Chosen payout method: -1 until the wheel dialog confirms a choice, then 2 or 1 as set in
     * showDialog. postData refuses to submit while it is -1.
     */
    private int wdWay = -1;

    /**
     * Opened for a result with request code 1100, so the caller receives RESULT_OK after a
     * successful request. Amount extras are expected in hundredths, and leastMoney must be an
     * integer string because initView parses it.
     */
    public static void startActivity(Activity activity, String uid, int alreadyMoney, int totalMoney, int totalCommiss, String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, ThBiPhActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadyMoney);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("leastMoney", leastMoney);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void bindEvent() {
        tv_withrawal_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        tvWithrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount box with the whole-unit balance. Integer division drops the
                // remainder, so a balance of 12345 fills in 123.
                cetWithrawal.setText(String.valueOf(totalMoney / 100));
            }
        });

        // Limits what can be typed into the account field to ASCII letters, digits and the listed
        // punctuation, and reports a password-variation input type for it.
        cetWithrawalAccount.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });

        btnWd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Actions 1 and 2 close the screen; 3 and 4 open the countdown screen with the
                // commission total and the withdrawn amount.
                if (action == 2 || action == 1) {
                    finish();
                } else if (action == 4
                        || action == 3) {
                    CountdownEventActivity.startActivity(ThBiPhActivity.this, totalCommiss, alreadyMoney);
                }
            }
        });
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // alive. The value is in hundredths, so 5000 shows as 50.
        LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                tvAward.setText(integer / 100 + "");
            }
        });
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        tvVisit = findViewById(R.id.su1);
        tvAward = findViewById(R.id.suq);
        tvWithrawal = findViewById(R.id.sux);
        cetWithrawal = findViewById(R.id.su6);
        cetWithrawalAccount = findViewById(R.id.su7);
        btnWd = findViewById(R.id.sum);
        tvVisitHint = findViewById(R.id.su9);
        tv_withrawal_way = findViewById(R.id.suy);
        tv_withrawal_way.setHint(AppConstants.WITHDRAWAL_WAY_HINT);
        // Missing amount extras default to 0; with a zero balance, any positive amount fails the
        // balance check in postData.
        alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        leastMoney = getIntent().getStringExtra("leastMoney");
        tvVisit.setText(totalMoney / 100 + "");
        tvAward.setText(alreadyMoney / 100 + "");
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.zcg);
        ((TextView) findViewById(R.id.nc)).setText("最低" + AppConstants.WITHDRAWAL + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
        cetWithrawal.setHint("最低" + AppConstants.WITHDRAWAL + "为" + Integer.parseInt(leastMoney) / 100 + "元");
        cetWithrawalAccount.setHint("请输入" + AppConstants.WITHDRAWAL + "账号");
        tv_withrawal_way.setHint("请选择" + AppConstants.WITHDRAWAL + "方式");
        commonTitleBar.setCenterTitle("佣金" + AppConstants.WITHDRAWAL);
        tvWithrawal.setText("全部" + AppConstants.WITHDRAWAL);
        btnWd.setText("确认" + AppConstants.WITHDRAWAL);
        ((TextView) findViewById(R.id.z3z)).setText("可" + AppConstants.WITHDRAWAL + "金额");
        ((TextView) findViewById(R.id.z3w)).setText("已" + AppConstants.WITHDRAWAL + "金额");
        ((TextView) findViewById(R.id.zub)).setText(AppConstants.WITHDRAWAL + "金额");
        ((TextView) findViewById(R.id.zuq)).setText(AppConstants.WITHDRAWAL + "方式");
        ((TextView) findViewById(R.id.zup)).setText(AppConstants.WITHDRAWAL + "账号");
        ((TextView) findViewById(R.id.zu8)).setText("请输入正确的" + AppConstants.WITHDRAWAL + "账户，避免因账号错误导致损失");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * 提交信息
     */
    private void postData() {
        // The checks run in a fixed order and stop at the first failure: method chosen, amount
        // filled, account filled, amount numeric, within balance, at least the minimum.
        String withrawalStr = cetWithrawal.getText().toString().trim();
        String withrawalAccount = cetWithrawalAccount.getText().toString().trim();

        if (-1 == wdWay) {
            ToastUtils.show("请选择" + AppConstants.WITHDRAWAL + "方式");
            return;
        }
        if (TextUtils.isEmpty(withrawalStr)) {
            ToastUtils.show("请填写" + AppConstants.WITHDRAWAL + "金额");
            return;
        }
        if (TextUtils.isEmpty(withrawalAccount)) {
            ToastUtils.show("请输入" + AppConstants.WITHDRAWAL + "支付宝账号");
            return;
        }
        long withrawal;
        try {
            // Only whole numbers parse. Input such as "10.5", or values beyond the long range,
            // goes to the toast below.
            withrawal = Long.parseLong(withrawalStr);
        } catch (NumberFormatException e) {
            ToastUtils.show("请填写正确的" + AppConstants.WITHDRAWAL + "金额");
            return;
        }
        // Compared in whole units. With totalMoney 5000 and leastMoney "1000", amounts 10 to 50
        // pass, 60 fails here and 5 fails the next check.
        if (withrawal > totalMoney / 100) {
            ToastUtils.show("余额不足");
            return;
        }
        if (withrawal < Integer.parseInt(leastMoney) / 100) {
            ToastUtils.show("最低" + AppConstants.WITHDRAWAL + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
            return;
        }
        showDialogLoading();
        // The amount is converted back to hundredths for the request, so 20 is sent as "2000",
        // together with the account and wdWay.
        userHttpApi.requestWithdraw(
                withrawalAccount,
                String.valueOf(withrawal * 100), wdWay, new HttpCallback<String>(this) {
                    @Override
                    public void onFailed(int code, String msg) {
                        hideDialogLoading();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The success toast, RESULT_OK and finish all run together after a 1000 ms
                        // delay.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ToastUtils.show(AppConstants.WITHDRAWAL + "成功，等待审核");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1000);

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.z07;
    }

    @Override
    public void initVM() {

    }

    /**
     * Returns true for 5 to 19 characters from the listed set. For example, "ab_c1" matches, while
     * "abcd" (4 characters) or "ab c1" does not.
     */
    public static boolean checkWX(String wx) {
        String pattern = "^[a-zA-Z0-9_-]{5,19}$"; // 字母、数字、下划线或连字符，5到19位
        return Pattern.matches(pattern, wx);
    }

    /**
     * The two payout methods offered by the wheel dialog, each labelled by a string resource.
     * showDialog maps the selection back to a code by comparing this label text.
     */
    WheelItem[] wheels = new WheelItem[]{
            new WheelItem() {
                @Override
                public String getShowText() {
                    return AppUtils.getString(R.string.z10);
                }
            }, new WheelItem() {
        @Override
        public String getShowText() {
            return AppUtils.getString(R.string.z1e);
        }
    }
    };

    /**
     * 打开选择方式的弹窗
     */
    private void showDialog() {
        // A new dialog is built on every tap, so its settings are reapplied each time.
        WheelPickerDialog wheelDialog = new WheelPickerDialog(this);
        wheelDialog.setVisibleItemCount(4);
        wheelDialog.setItemSpacing((int) getResources().getDimension(R.dimen.dp_20));
        wheelDialog.setItemTextSize(getResources().getDimension(R.dimen.sp_17));
        wheelDialog.show();
        wheelDialog.setTitle("请选择" + AppConstants.WITHDRAWAL + "方式");
        wheelDialog.setItems(wheels);
        // Cancel only closes the dialog and leaves wdWay and the method label unchanged.
        wheelDialog.setCancelButton(SpanUtils.getColoredText(AppUtils.getString(R.string.z1d), Color.parseColor("#a5a5a5")), new WheelPickerDialog.OnWheelSelectListener<WheelItem>() {
            @Override
            public boolean onSelect(View view, WheelItem item) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setConfirmButton(SpanUtils.getColoredText(AppUtils.getString(R.string.zj2), Color.parseColor("#cb9a66")), new WheelPickerDialog.OnWheelSelectListener<WheelItem>() {
            @Override
            public boolean onSelect(View view, WheelItem item) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // The label equal to the first resource string maps to 2 and any other to 1; the
                // displayed text is then copied into the method field.
                wdWay = item.getShowText().equals(AppUtils.getString(R.string.z10)) ? 2 : 1;
                tv_withrawal_way.setText(item.getShowText());
                return false;
            }
        });
    }
}
