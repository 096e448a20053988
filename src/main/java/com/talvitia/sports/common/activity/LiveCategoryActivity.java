/*
 * Portrait screen whose job is to show a PromptDialog naming an anchor. Confirming posts
 * LiveParams on the "KEY_START_LIVE_DETAILACTIVITY_" LiveEventBus key, and any dismissal of the
 * dialog finishes the activity. start passes the anchor id and name as extras, getIntentData reads
 * them, and the dialog opens on the first window focus when both values are non-empty.
 */
package com.talvitia.sports.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.dialog.PromptDialog;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class LiveCategoryActivity extends BaseRefreshActivity {

    @Override
    protected void bindEvent() {
    }


    private String anchorId;
    private String anchorName;
    /**
     * Makes the prompt appear at most once, even though focus comes back to the window after the
     * dialog.
     */
    private boolean isLoadView = false;

    @Override
    public int getLayoutId() {
        return R.layout.zh;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) return;
        anchorId = intent.getStringExtra("EXTRA_ANCHOR_ID");
        anchorName = intent.getStringExtra("EXTRA_ANCHOR_NAME");
    }

    @Override
    protected void initView() {

    }

    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The dialog waits for the window to gain focus instead of opening in initView.
        if (!isLoadView && hasFocus) {
            isLoadView = true;
            // If either extra is empty, no dialog appears and the screen stays open.
            if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) {
                showDouWordPromptDialog(anchorId, anchorName);
            }
        }
    }


    /**
     * 斗字弹提示框
     */
    private void showDouWordPromptDialog(String anchorId, String anchorName) {
        String text = mContext.getString(R.string.qj) + anchorName + mContext.getString(R.string.ql);
        BaseDialogFragment frag = new PromptDialog()
                .setTitle(text)
                .setConfirmClickListener(() -> {
                    LiveParams params = new LiveParams();
                    params.setAnchorId(anchorId);
                    params.setFlag(131072);
                    // The dialog does not open the detail screen itself; it only posts the params
                    // on this key.
                    LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
                            .post(params);
                });
        // The screen finishes on any dismissal, whether confirmed or not.
        frag.setOnDismissListener(this::finish);
        frag.showDialog(getSupportFragmentManager());
    }





    /**
     * 跳转分类数据页面
     */
    public static void start(Activity context, String anchorId, String anchorName) {
        // The context must be an Activity, since no NEW_TASK flag is added.
        Intent intent = new Intent(context, LiveCategoryActivity.class);
        intent.putExtra("EXTRA_ANCHOR_ID", anchorId);
        intent.putExtra("EXTRA_ANCHOR_NAME", anchorName);
        context.startActivity(intent);
    }
}
