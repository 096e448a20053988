/*
 * Hosts a one-page ViewPager showing either a common-problems page or a feedback page, chosen by
 * the "type" intent extra. getIntentData reads the extra into showType. initView uses showType to
 * set the title text, and initData builds the single-page adapter from it. Both therefore rely on
 * getIntentData having run first. Title bar actions 1 and 2 close the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.common.base.BaseFragmentAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.widget.ProblemFragment;
import com.talvitia.sports.user.widget.ReportFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private ViewPager vpFeedback;

    public static final int IS_PROBLEM = 1; // 常见问题

    public static final int IS_FEEDBACK = 2; // 意见反馈

    /**
     * Stays IS_PROBLEM when no intent or no "type" extra is present.
     */
    private int showType = IS_PROBLEM;

    /**
     * Callers pass IS_PROBLEM or IS_FEEDBACK as type; it is sent as the "type" extra.
     */
    public static void toActivity(FragmentActivity context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            showType = getIntent().getIntExtra("type", IS_PROBLEM);
        }
    }


    @Override
    protected void initData() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Only IS_PROBLEM picks the problems page; IS_FEEDBACK or any other value falls through to
        // the feedback page.
        if (showType == IS_PROBLEM) {
            titleList.add("常见问题");
            fragmentList.add(new ProblemFragment());
        } else {
            titleList.add("意见反馈");
            fragmentList.add(new ReportFragment());
        }
        // The title and fragment lists are parallel and hold one entry each, so the pager has
        // exactly one page.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpFeedback.setAdapter(baseFragmentAdapter);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);

        // Reads showType, so the title is correct only if getIntentData has already run.
        commonTitleBar.getLeftTextView().setText(showType == IS_PROBLEM ? "常见问题" : "意见反馈");

        vpFeedback = (ViewPager) findViewById(R.id.sz3);
    }

    @Override
    protected void bindEvent() {
        //标题栏
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Actions 1 and 2 both close the screen; other actions are ignored.
                if (action == 2 || action == 1) {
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
        return R.layout.zcs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass, so results reach the hosted fragments through the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
