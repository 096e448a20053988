/*
 * Hosts WalletWebFragment for a wallet URL. goWalletActivity places the URL in the intent.
 * getIntentData then wraps it in a Bundle with an empty title and JS type 206, and initView adds
 * the fragment with that Bundle as its arguments. initView therefore relies on getIntentData
 * having already built bundle.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.fragment.WalletWebFragment;

public class AliBActivity extends SystemBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.zd8;
    }

    private ImageView ivBack;
    private TextView tvTitle;
    private WalletWebFragment webFragment;
    private Bundle bundle;

    /**
     * 跳转钱包
     */
    public static void goWalletActivity(Activity activity, String wallUrl,
                                        String amount, String recharge) {

        Intent intent = new Intent(activity, AliBActivity.class);
        //URL
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化title
     */
    @Override
    protected void initView() {
        ivBack = (ImageView) findView(R.id.ad);
        tvTitle = (TextView) findView(R.id.h);
        // Exceptions while adding the fragment are only printed, which leaves the container empty.
        try {
            FragmentTransaction fragmentTransaction;
            webFragment = new WalletWebFragment();
            webFragment.setArguments(bundle);
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.ah, webFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent the page closes before any arguments are built.
        if (intent == null) {
            finish();
            return;
        }
        final String wallUrl = intent.getStringExtra("wallUrl");
        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", wallUrl);
        bundle.putString("KEY_WEB_TITLE", "");
        bundle.putInt("KEY_WEB_JS_TYPE", 206);

    }


    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void processClick(View view) {

    }


    /**
     * Sets the title text once initView has found the view; earlier calls are ignored.
     */
    public void showTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
