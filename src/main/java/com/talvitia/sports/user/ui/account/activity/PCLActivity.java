/*
 * Shows a screen with a title bar and a switch that is set on whenever events are bound; the
 * change listener given to the switch takes no action. Title bar action 2 closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.SuperTextView;
import com.talvitia.sports.user.R;

public class PCLActivity extends SystemBarActivity {
    CommonTitleBar commonTitleBar;
    SuperTextView superTextView;

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PCLActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5l;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        // Both views come from initView, so this must run after it; the switch is forced on each
        // time this runs.
        superTextView.setSwitchIsChecked(true);
        superTextView.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        superTextView = findViewById(R.id.szn);
        commonTitleBar = findViewById(R.id.lf);
    }
}
