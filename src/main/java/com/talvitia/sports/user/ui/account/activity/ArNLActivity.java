/*
 * Shows the text content of one MySystemMessageInfo passed in the launching Intent. startActivity
 * stores the object under the "info" key as a Serializable. initData reads it back and puts its
 * content in tvContent, and leaves the view empty when the extra is absent.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MySystemMessageInfo;

public class ArNLActivity extends SystemBarActivity  {
    private CommonTitleBar commonTitleBar;
    private TextView tvContent;
    private MySystemMessageInfo systemMessagerBean;

    public static void startActivity(Activity activity, MySystemMessageInfo systemMessagerBean) {
        Intent intent = new Intent();
        intent.setClass(activity, ArNLActivity.class);
        intent.putExtra("info", systemMessagerBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // tvContent is looked up in initView, so this has to run after it.
        systemMessagerBean = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        if (systemMessagerBean != null) {
            tvContent.setText(systemMessagerBean.getContent());
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        tvContent = (TextView) findViewById(R.id.kx);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String title) {
                // Only title-bar action 2 closes this screen.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ze0;
    }
}
