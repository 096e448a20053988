/*
 * A settings screen with one checkbox whose state is stored in MmkvStore under "personalized_push"
 * and restored when the screen is set up; the title bar closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;

import app.checkedlistener.ListenerHooks;

public class HostProfileActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private CheckBox floatPlayCb;

    @Override
    protected void bindEvent() {

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Actions 1 and 2 close this screen.
                switch (action) {
                    case 1:
                    case 2:
                        finish();
                        break;
                }
            }
        });
        // The click listener runs after the box has toggled, so isChecked() already holds the new
        // state that gets saved.
        floatPlayCb.setOnClickListener(view -> MmkvStore.putBoolean("personalized_push", floatPlayCb.isChecked()));
        // setChecked does not call the OnClickListener, so restoring the saved state does not
        // write it back.
        floatPlayCb.setChecked(MmkvStore.getBoolean("personalized_push"));
        ListenerHooks.wrapCheckedListener(floatPlayCb);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        floatPlayCb = findView(R.id.snz);
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zet;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HostProfileActivity.class);
        context.startActivity(intent);
    }
}
