/*
 * Hosts a screen whose layout and widgets are all found by resource name at run time, and it
 * tolerates each missing resource through zero or null checks instead of failing. onCreate runs
 * nine private helper routines in a fixed order, then wires an action button and a retry button.
 * The action button stores the last type, mode and time in a private SharedPreferences file, and
 * onResume reads those same keys back into the status text. Each helper creates its own fresh
 * objects and runs a fixed call sequence on them, so the helpers share no state through fields.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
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

public class ProTermsAdapterActivity extends Activity {
    /**
     * Like every helper below, this builds one new data object and one new ExtSortEntity, and
     * calls init on both before any other call. It then runs a fixed sequence and keeps nothing
     * after it returns, so repeated calls always start from fresh instances.
     */
    private void applyTokenLogInfo() { AuxThemeData data=new AuxThemeData(); ExtSortEntity sortEntity=new ExtSortEntity(); data.init(); sortEntity.init(); data.runCacheChainB(); data.runVideoChain(); data.runSortChain(); sortEntity.syncSearchIndex(); sortEntity.refreshJsonCache(); sortEntity.verifyAuthState(); }

    /**
     * Called from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is ticked. Because onResume follows onCreate, it runs at least twice as the screen
     * first appears.
     */
    private void buildProfileCommonDetail() { CoreTokenData data=new CoreTokenData(); ExtSortEntity sortEntity=new ExtSortEntity(); data.init(); sortEntity.init(); data.refreshTextTokens(); data.retryXmlTokens(); data.retryGuideTokens(); sortEntity.prepareCommonState(); sortEntity.waitBriefly(); sortEntity.refreshJsonCache(); sortEntity.pushWebConfig(); }

    /**
     * Also run by the retry button, and by the action button when the checkbox is clear or absent.
     */
    private void loadInfoListConfig() { GenGuideData data=new GenGuideData(); ExtSortEntity sortEntity=new ExtSortEntity(); data.init(); sortEntity.init(); data.refreshAuxConfig(); data.syncVipPayEntity(); data.syncCoreSearch(); sortEntity.refreshJsonCache(); sortEntity.verifyAuthState(); sortEntity.pushWebConfig(); }

    private void loadStatusSessionCache() { AppAudioEntity entity=new AppAudioEntity(); ExtSortEntity sortEntity=new ExtSortEntity(); entity.init(); sortEntity.init(); entity.refreshXmViewAudio(); entity.refreshBaseAppAudio(); entity.refreshAuxConfigAudio(); entity.refreshVipMediaAudio(); entity.refreshProModuleAudio(); entity.refreshAboutAudio(); sortEntity.settleQueue(); sortEntity.syncSearchIndex(); sortEntity.commitEditBuffer(); }

    private void prepareSensorSplashInfo() { CoreSettingEntity entity=new CoreSettingEntity(); ExtSortEntity sortEntity=new ExtSortEntity(); entity.init(); sortEntity.init(); entity.refreshSearchSettings(); entity.pauseLong(); entity.refreshAuthSettings(); entity.refreshVipSettings(); entity.refreshFileSettings(); entity.refreshMainSettings(); sortEntity.verifyAuthState(); sortEntity.dispatchCommonEvents(); sortEntity.prepareCommonState(); }

    private void refreshListViewDetail() { ModGuideData data=new ModGuideData(); ExtSortEntity sortEntity=new ExtSortEntity(); data.init(); sortEntity.init(); data.loadGuideModule(); data.syncGuideModule(); data.checkGuideModule(); data.applyGuideModule(); data.clearGuideModule(); sortEntity.resolveAuthToken(); sortEntity.pushWebConfig(); }

    private void renderAboutSystemCache() { AppLocationEntity entity=new AppLocationEntity(); ExtSortEntity sortEntity=new ExtSortEntity(); entity.init(); sortEntity.init(); entity.loadBaseAppCache(); entity.readBaseXmlLocation(); entity.loadVipWebCache(); entity.loadAuxEditLocation(); sortEntity.refreshRemoteState(); sortEntity.waitBriefly(); sortEntity.spinDelay(); }

    private void renderLogSortEntity() { AppAboutEntity entity=new AppAboutEntity(); ExtSortEntity sortEntity=new ExtSortEntity(); entity.init(); sortEntity.init(); entity.idleWaitQuad(); entity.retryExtFile(); entity.flushCoreToken(); sortEntity.applyGuideUpdate(); sortEntity.verifyAuthState(); sortEntity.tickWait(); sortEntity.flushPendingTasks(); }
    private void updateSocketTeamCache() { ProStyleEntity entity=new ProStyleEntity(); ExtSortEntity sortEntity=new ExtSortEntity(); entity.init(); sortEntity.init(); entity.dispatchStyleOnce(); entity.dispatchAuxTwice(); entity.dispatchPlayerTwice(); entity.dispatchLayoutOnce(); entity.idleFour(); entity.dispatchDeviceTwice(); sortEntity.spinDelay(); sortEntity.refreshRemoteState(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups below.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when the package has no layout with this name.
        int layoutId = getResources().getIdentifier("pro_activity_terms_adapter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a layout the activity keeps running with no content view, so the
            // findViewById calls below find nothing and the null checks skip every widget.
            Log.e("ProTermsAdapterActivity", "Layout not found: pro_activity_terms_adapter");
        }

        // scene stays null when the intent has no "scene" extra, and both the log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProTermsAdapterActivity", "ProTermsAdapterActivity created, scene=" + (scene == null ? "default" : scene));

        // The nine helpers run synchronously on the main thread before any view is wired, so no
        // listener is set until all of them return.
        buildProfileCommonDetail();
        loadInfoListConfig();
        renderAboutSystemCache();
        applyTokenLogInfo();
        loadStatusSessionCache();
        refreshListViewDetail();
        prepareSensorSplashInfo();
        updateSocketTeamCache();
        renderLogSortEntity();

        // A value of 0 means the layout has no view with that name. The two radio ids are only
        // compared against the checked id and are never looked up as views.
        final int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null either when its id is 0 or when findViewById finds no such view,
        // and every later use checks for null. The references are final so the anonymous listeners
        // can capture them.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so that the worker thread started by the action button can hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads back, so changing one side breaks
        // the other.
        final SharedPreferences prefs = getSharedPreferences("ProTermsAdapterActivity", MODE_PRIVATE);

        // onResume follows onCreate and overwrites this text with "idle" or the last saved action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // A fixed three-entry list; the text of the selected entry is what the action button
            // stores under last_type.
            ArrayAdapter<String> types = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(types);
        }

        // The listener is attached only if the layout actually contains the button.
        if (actionButtonId != 0 && findViewById(actionButtonId) != null) {
            findViewById(actionButtonId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing widgets fall back to neutral values: empty text, enable=false,
                        // type "none" and mode "none".
                        String value = et != null ? et.getText().toString() : "";
                        boolean enable = cb != null && cb.isChecked();
                        String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                        // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is checked,
                        // and getIdentifier gives 0 rather than -1 for a missing id, so NO_ID
                        // never matches and yields "none". For example, with rb_b checked, modeId
                        // equals radioBId and mode becomes "B".
                        String mode = modeId == radioAId ? "A" : modeId == radioBId ? "B" : "none";
                        // The checkbox chooses which helper runs; an absent checkbox counts as
                        // unchecked.
                        if (enable) {
                            buildProfileCommonDetail();
                        } else {
                            loadInfoListConfig();
                        }
                        if (tv != null) tv.setText("Action: " + value + " enable=" + enable + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so onResume sees the new values even before the write
                        // ends. The timestamp is epoch milliseconds, and onResume treats 0 as
                        // "never saved".
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                        // The worker thread only waits, then posts the UI reset through
                        // mainHandler, because views may only be changed on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() lies in [0,1), so the cast yields 0 to 399 and
                                    // the wait is 200 to 599 ms. For example, 0.5 gives 200+200 =
                                    // 400 ms.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException ignored) {
                                }
                                // An interrupt only shortens the wait; the reset is still posted.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("ProTermsAdapterActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) {
                                // The exception is logged and the click stops there. Steps already
                                // done, such as the helper call or the preference write, are not
                                // undone.
                                Log.w("ProTermsAdapterActivity", "Action failed: " + ex.getMessage());
                            }
                }
            });
        }

        if (retryButtonId != 0 && findViewById(retryButtonId) != null) {
            findViewById(retryButtonId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Runs the same helper as an unticked action click. If the helper throws,
                        // the status text keeps its old value and the failure is only logged.
                        loadInfoListConfig();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception ex) {
                        Log.w("ProTermsAdapterActivity", "Retry failed: " + ex.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so this helper runs again on every return
            // to the foreground.
            buildProfileCommonDetail();
            SharedPreferences prefs = getSharedPreferences("ProTermsAdapterActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, and it selects the "idle" text
            // below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its view references in
            // locals, not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // For example, after an action with type "beta" and mode "A", the text reads
                // last=<millis> type=beta mode=A.
                tv.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProTermsAdapterActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
