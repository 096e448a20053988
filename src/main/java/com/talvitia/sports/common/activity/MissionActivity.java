/*
 * Hosts a check-in dialog: the launcher packs a mission list and a check-in string into the
 * Intent, getIntentData unpacks them, and initView shows one of two dialogs chosen by the check-in
 * count. The click, data and event hooks are empty, so all interaction happens inside the dialog.
 * Dismissing the dialog finishes the activity, and finish suppresses the exit animation.
 */
package com.talvitia.sports.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.data.bean.MissionBean;
import com.talvitia.sports.common.widget.dialog.CheckInDialog;
import com.talvitia.sports.common.widget.dialog.SignInRewardDialog;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends BaseRefreshActivity {
    private List<MissionBean> tabList = new ArrayList<>();
    private String checkIn;
    private Dialog dialog;

    /**
     * Returns quietly on a null context; the two extra keys written here must match the keys read
     * back in getIntentData.
     */
    public static void goActivity(Context context, ArrayList<MissionBean> tabList, String checkIn) {
        if (context == null) return;
        Intent intent = new Intent(context, MissionActivity.class);
        intent.putParcelableArrayListExtra("mission_tabList", tabList);
        intent.putExtra("mission_checkIn", checkIn);
        context.startActivity(intent);

    }

    /**
     * Builds the dialog once and reuses it; a second call while it is showing returns early, so
     * the dismiss listener is not re-attached to a visible dialog.
     */
    private void showMissionDialog() {
        if (dialog == null) {
            // The check-in string picks the dialog type: "8" parses to 8 and gives
            // SignInRewardDialog, while "7" gives CheckInDialog.
            int signedNum = ParseUtils.parseInt(checkIn);
            if (signedNum > 7) {
                dialog = new SignInRewardDialog(this, tabList, checkIn);
            } else {
                dialog = new CheckInDialog(this, tabList, checkIn);
            }
        }
        if (dialog.isShowing()) return;
        // Closing the dialog by any route closes this activity too, so the activity does not stay
        // open behind a dismissed dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MissionActivity.this.finish();
            }
        });
        dialog.show();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initVM() {
        if (getIntent() == null) finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the activity close without a transition.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z9;
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zf);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing Intent or mission list ends the activity before checkIn or tabList is touched.
        if (getIntent() == null || getIntent().getParcelableArrayListExtra("mission_tabList") == null) {
            finish();
            return;
        }
        checkIn = getIntent().getStringExtra("mission_checkIn");
        // The list is copied into the field initialised at declaration, so tabList is never null
        // even when this step is skipped.
        tabList.addAll(getIntent().getParcelableArrayListExtra("mission_tabList"));

    }

    @Override
    protected void initView() {
        // Expects getIntentData to have already filled tabList and checkIn, since the dialog type
        // and contents are fixed when it is first built.
        showMissionDialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {

    }
}
