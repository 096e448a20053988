/*
 * Builds a screen whose layout and views are looked up by resource name at run time, so a missing
 * resource leaves that part unset instead of failing. onCreate runs fifteen private helpers in a
 * fixed order, then wires an action button and a retry button to whichever views were found. The
 * action handler reads the input field, check box, spinner and radio group, runs one of two
 * helpers, shows a summary, stores the chosen type, mode and time in shared preferences, and hides
 * a progress view after a short background delay. onResume runs a helper again and shows the
 * stored values read back from the same preferences file.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * GenViewPayActivity.java
 * PURPOSE    : Activity for the gen_activity_view_pay layout
 * INPUTS     : Intent extra "scene" (optional)
 * OUTPUTS    : Sets content view and initializes UI elements
 */
public class GenViewPayActivity extends Activity {

    /**
     * TAG is the log tag, part of the status text, and the name of the shared preferences file
     * that the action handler writes and onResume reads. Changing it makes values stored under the
     * old name unreachable.
     */
    private final String TAG = "GenViewPayActivity";

    /**
     * Creates new AppNetworkData and ProSystemEntity objects, calls init on both before any other
     * call, then runs a fixed series of calls on each. Nothing is kept after it returns, so every
     * call starts from fresh instances. It runs from onCreate, from onResume, and from the action
     * button when the check box is ticked.
     */
    private void loadSortUtilsEntity() {
        AppNetworkData data = new AppNetworkData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.refreshApiCache();
        data.dispatchVipSync();
        data.refreshWidgetState();
        data.refreshScoreCaches();
        data.dispatchEditSync();
        data.recurseWebLoop();
        entity.waitLoop();
        entity.refreshDetailApp();
        entity.syncWidgetDetail();
        entity.idleTickTwo();
    }

    /**
     * Same create, init, then fixed-sequence pattern, here with ProDbData. It runs from onCreate,
     * from the action button when the check box is unticked or absent, and from the retry button.
     */
    private void attachDbFeedbackStatus() {
        ProDbData data = new ProDbData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.fetchExtWidgetOnce();
        data.fetchVipOnce();
        data.idleTwoD();
        data.fetchSettingTwice();
        data.idleTwoC();
        data.syncWidgetOnce();
        entity.loadVipData();
        entity.loadUserProfile();
    }

    /**
     * This helper and every helper after it down to fetchGuideNotifyData follows the same pattern
     * and is called only once, from onCreate.
     */
    private void initCameraReportDetail() {
        ExtMainData data = new ExtMainData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.emptyLoopCycle();
        data.runDetailListCycle();
        data.runGenMainCycle();
        data.runWebCycle();
        data.runViewListCycle();
        entity.loadDbRecord();
        entity.refreshReportDetail();
        entity.pauseLoop();
        entity.syncVipAudioRepeatedly();
    }

    private void loadGuideTeamCache() {
        GenDetailEntity entity = new GenDetailEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.loadDetailA();
        entity.loadDetailB();
        entity.loadDetailC();
        entity.loadDetailD();
        entity.loadDetailE();
        entity.loadDetailF();
        entity2.idleSync();
        entity2.refreshCoreMainTwice();
        entity2.refreshUserDetail();
        entity2.refreshAdapterDeep();
    }

    /**
     * GenMainData is also used by setupMediaServerCache and renderModuleChatInfo. Each of those
     * creates its own new instance and calls init on it before running its own subset of the load
     * calls.
     */
    private void setupJsonOrderStatus() {
        GenMainData data = new GenMainData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.loadMainD();
        data.loadMainE();
        data.loadMainF();
        data.loadMainA();
        data.loadMainG();
        entity.idleSync();
        entity.pauseScore();
    }

    private void fetchSearchBaseStatus() {
        CoreHelpEntity entity = new CoreHelpEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.loadHelpA();
        entity.loadHelpB();
        entity.loadHelpC();
        entity.loadHelpD();
        entity.loadHelpE();
        entity2.refreshGenMain();
        entity2.refreshUserDetail();
        entity2.refreshUserExt();
        entity2.refreshCoreMain();
    }

    private void createThemeFeedbackDetail() {
        ProWebData data = new ProWebData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.checkAuth();
        data.loadInfo();
        data.collectSettle();
        data.bindMain();
        data.fetchThemeInfo();
        entity.refreshDetailStyle();
        entity.loadServerInfo();
        entity.loadDbRecord();
    }

    private void createAppResultStatus() {
        VipAudioEntity entity = new VipAudioEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.chainZeta();
        entity.chainBeta();
        entity.chainTheta();
        entity.chainKappa();
        entity.chainEpsilon();
        entity2.queryMainData();
        entity2.refreshCoreMainTwice();
        entity2.refreshSystemState();
    }

    private void initListJsonConfig() {
        ExtWidgetData data = new ExtWidgetData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runQuadDetailAltFlow();
        data.runQuadEditFlow();
        data.runDoubleSyncFlow();
        data.runQuadSyncFlow();
        data.runQuadSocketFlow();
        data.runSingleSystemFlow();
        entity.refreshDetailApp();
        entity.refreshSystemState();
        entity.applyScoreAdapter();
    }

    private void syncHelpColorStatus() {
        VipSocketData data = new VipSocketData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runEditCycle();
        data.runStyleLoop();
        data.runAuxCycle();
        data.spinOneD();
        entity.refreshSystemState();
        entity.pauseScore();
        entity.applyScoreAdapter();
        entity.idleSync();
    }

    private void setupMediaServerCache() {
        GenMainData data = new GenMainData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.loadMainH();
        data.loadMainF();
        data.loadMainI();
        data.loadMainG();
        entity.refreshUserExt();
        entity.loadStyleInfo();
        entity.queryMainData();
        entity.waitLoop();
    }

    private void fetchAboutSplashDetail() {
        GenScoreEntity entity = new GenScoreEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.loadScoreFirst();
        entity.loadScoreSecond();
        entity.loadScoreThird();
        entity.loadScoreFourth();
        entity.loadScoreFifth();
        entity2.loadStyleInfo();
        entity2.syncPlayerRepeatedly();
    }

    private void refreshAdapterBrowserConfig() {
        AuxServerData data = new AuxServerData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.spinOne();
        data.idleFour();
        data.callScoreOnce();
        entity.refreshUserDetail();
        entity.syncWidgetDetail();
        entity.syncPlayerRepeatedly();
    }

    private void renderModuleChatInfo() {
        GenMainData data = new GenMainData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.loadMainA();
        data.loadMainB();
        data.loadMainC();
        entity.loadStyleInfo();
        entity.idleSync();
    }

    private void fetchGuideNotifyData() {
        CoreResultData data = new CoreResultData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.loadResultA();
        data.loadResultB();
        data.loadResultC();
        data.loadResultD();
        data.loadResultE();
        entity.refreshDbEntry();
        entity.refreshExtWidget();
        entity.refreshViewModel();
        entity.refreshCoreMainTwice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first in onCreate; every step below depends on the
        // activity having been set up by it.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case the content
        // view is never set, and every later findViewById returns null, which the null checks
        // below handle.
        int layoutId = getResources().getIdentifier("gen_activity_view_pay", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: gen_activity_view_pay");
        }

        // Guards against a null intent. A missing "scene" extra is logged and shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d(TAG, TAG + " created, scene=" + (scene != null ? scene : "default"));

        // These fifteen helpers run synchronously on the main thread before any listener is
        // attached, so the buttons are not wired until all of them have returned.
        loadSortUtilsEntity();
        attachDbFeedbackStatus();
        initCameraReportDetail();
        loadGuideTeamCache();
        setupJsonOrderStatus();
        fetchSearchBaseStatus();
        createThemeFeedbackDetail();
        createAppResultStatus();
        initListJsonConfig();
        syncHelpColorStatus();
        setupMediaServerCache();
        fetchAboutSplashDetail();
        refreshAdapterBrowserConfig();
        renderModuleChatInfo();
        fetchGuideNotifyData();

        // UI references for action controls
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup yields 0 for a missing id. Each check against 0 below skips findViewById for
        // that view.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never used to find views. They are only compared with the
        // group's checked id to choose mode "A" or "B".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final because the anonymous listeners capture them. Each is null when its id
        // or view is missing. A view of a different type would make the cast throw
        // ClassCastException.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so that the background thread in the action handler can post
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // MODE_PRIVATE keeps the file readable only by this app. onResume opens the same file by
        // the same name.
        final SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);

        // Initialize status text with scene
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Initialize spinner sample items
        if (sp != null) {
            // The three fixed items come from an inline array. The text of the selected item
            // becomes the "type" value that is shown and stored.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Primary action
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: an empty text, enabled
                            // false, or type "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used here when the group is absent. Since neither id from
                            // getIdentifier is ever -1, that case falls through to mode "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B"; else mode = "none";

                            // The check box decides which of two helpers runs. A missing check box
                            // counts as unticked.
                            if (enabled) { loadSortUtilsEntity(); } else { attachDbFeedbackStatus(); }
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes asynchronously. The three keys are the ones onResume
                            // reads back.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The worker sleeps for between 200 and 599 ms: Math.random gives a
                            // value in [0, 1), so 200 + [0, 400) truncates to that range. It then
                            // posts to mainHandler, because views may only be changed on the UI
                            // thread. An interrupt is ignored, so the update is still posted.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try { Thread.sleep((int) (200 + Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText(TAG + " ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the steps above is only logged. Steps that
                            // already ran, such as the status text or the visible progress view,
                            // stay applied.
                            Log.w(TAG, "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry control
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Runs the same helper that the action button uses when the check box
                            // is unticked, then marks the status as "Retry".
                            attachDbFeedbackStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w(TAG, "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time the activity returns to the foreground.
        // Its status text therefore replaces the scene text set in onCreate.
        super.onResume();
        try {
            loadSortUtilsEntity();
            final SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been stored yet, which shows "idle". Otherwise
            // the text reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) {
            Log.w(TAG, "onResume action failed: " + ex.getMessage());
        }
    }
}
