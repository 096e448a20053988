/*
 * Shows a simple page titled "APP内比赛信息设置" (in-app match info settings) on SystemBarActivity:
 * initView hides two views, sizes a spacer to the status bar height and sets the title text, while
 * initData and bindEvent do nothing.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb3.R;

import com.talvitia.sports.utils.ScreenUtils;

public class MiVideoActivity extends SystemBarActivity {
    @Override
    protected void initView() {
        findViewById(R.id.un).setVisibility(View.GONE);
        View view = findViewById(R.id.ud);
        // The spacer's height is set to the device's status bar height, so the content below it
        // starts under the status bar.
        view.getLayoutParams().height= ScreenUtils.getStatusBarHeight(this);
        view.setVisibility(View.VISIBLE);

        TextView textView = (TextView) findTypedView(R.id.uk);
        textView.setText("APP内比赛信息设置");

        View vvvv = findTypedView(R.id.uu);
        vvvv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.h4;
    }
}
