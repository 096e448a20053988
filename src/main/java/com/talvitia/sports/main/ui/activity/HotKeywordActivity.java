/*
 * Shows a static screen whose only behaviour is leaving it: the back button and title bar action
 * type 2 both finish the activity. It takes part in skinning through SkinAware, and the data,
 * event and click hooks are left empty.
 */
package com.talvitia.sports.main.ui.activity;

import android.view.View;
import android.widget.Button;

import skin.SkinAware;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.main.R;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

public class HotKeywordActivity extends BaseRefreshActivity implements SkinAware {
    @Override
    protected void initView() {
        Button btnBack = (Button) findView(R.id.z2v);
        CommonTitleBar titleBar = (CommonTitleBar) findView(R.id.z2g);

        // The title bar's status bar mode follows the skin state: 1 when the current skin is
        // loaded, otherwise 0.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }

        btnBack.setOnClickListener(v -> finish());
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int actionType, String value) {
                if (actionType == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void applySkin() {
        // Called for skinning, it hands the black_00 colour to an ImmersionBar set up for this
        // activity.
        ImmersionBar.with(this).Q(R.color.black_00).H();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ra;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }
}
