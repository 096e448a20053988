/*
 * Hosts an InfoAuditFragment for the user id passed in the "userId" extra, inside the zli
 * container. The title bar closes the screen on action 2, and the status bar colours depend on
 * whether a skin is loaded.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @description:系统通告
 */
@Route(path = "/INFORMATION/SystemNotificationActivity")
public class SystemNotificationActivity extends BaseRefreshActivity {
    private String userId;

    /**
     * Puts the id under "userId", the same key initView reads.
     */
    public static final void start(Context context, String userId) {
        Intent starter = new Intent(context, SystemNotificationActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }

    @Override
    protected void initImmersionBar() {
        // A loaded skin uses color_181920 for both colours; otherwise getStatusBarColor and white
        // are used, with the first flag set the other way.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).l0(false, 0.2f)
                    .i0(R.color.color_181920).Q(R.color.color_181920).H();
        } else {
            ImmersionBar.with(this).l0(true, 0.2f)
                    .i0(getStatusBarColor()).Q(R.color.white).H();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k4;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        // A missing extra becomes an empty string, so the fragment never gets a null id.
        if (userId == null) {
            userId = "";
        }
        // The fragment is added only when the container is empty, so after the activity is
        // recreated the fragment the manager restores is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.zli) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.zli, InfoAuditFragment.newInstance(userId)).commit();
        }
    }

    @Override
    protected void bindEvent() {
        CommonTitleBar titleBar = findViewById(R.id.lf);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }
}
