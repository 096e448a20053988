/*
 * Shows one system message's title, creation time and content, taken from the Parcelable that
 * startActivity passes under the "info" extra. initData fills the text views and relies on
 * initView having looked them up first. Only title bar action 2 is handled, and it closes the
 * screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.SystemMessagerBean;

public class ThHActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvTitle;
    private TextView tvCreateTs;
    private TextView tvContent;
    private SystemMessagerBean systemMessagerBean;

    public static void startActivity(Activity activity, SystemMessagerBean systemMessagerBean) {
        Intent intent = new Intent();
        intent.setClass(activity, ThHActivity.class);
        intent.putExtra("info", systemMessagerBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

        // A missing extra yields null, leaving the three text views as the layout defines them.
        systemMessagerBean = getIntent().getParcelableExtra("info");
        if (systemMessagerBean != null) {
            tvTitle.setText(systemMessagerBean.getTitle());
            tvCreateTs.setText(systemMessagerBean.getCreateTs());
            tvContent.setText(systemMessagerBean.getContent());
        }

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        tvTitle = findViewById(R.id.yj);
        tvCreateTs = findViewById(R.id.soo);
        tvContent = findViewById(R.id.kx);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Other title bar actions are ignored here.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.zeb;
    }

    @Override
    protected void processClick(View view) {

    }
}
