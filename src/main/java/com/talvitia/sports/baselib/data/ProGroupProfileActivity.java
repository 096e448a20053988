/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so every
 * widget is optional and each use of one is null-guarded. onCreate runs twelve setup routines in a
 * fixed order. Each routine creates a fresh entity and a fresh ExtSortEntity, calls init on both,
 * then calls a fixed sequence of their methods. The action button reads the input widgets, reruns
 * one of two setup routines, shows a summary, saves the choices to SharedPreferences, and hides
 * the progress view after a short background delay. onResume reads the same preference keys back
 * to show the last action.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds no fields. The widget references, handler and preferences handle live as final locals in
 * onCreate so the anonymous listeners can capture them.
 */
public class ProGroupProfileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, each findViewById below returns null, and the setup routines and preference
        // logic still run.
        int layoutId = getResources().getIdentifier("pro_activity_group_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProGroupProfileActivity", "Layout not found: pro_activity_group_profile");
        }
        // The scene is only logged and shown in the status text; a null scene is reported and
        // shown as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProGroupProfileActivity", "ProGroupProfileActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run synchronously on the main thread, in this order, before any widget is
        // wired. The first routine is run again by the action button and by onResume, so on first
        // launch it runs twice. The second is run again by the action button and by retry.
        updatePluginProfileStatus();
        prepareTermsWidgetList();
        setupAudioSqlStatus();
        initDbJsonConfig();
        fetchDetailMatchList();
        startMatchCoreCache();
        startMatchBrowserDetail();
        startListClientEntity();
        buildJsonCacheInfo();
        initDeviceWidgetList();
        renderSettingScoreConfig();
        createScoreViewData();
        
        // Ids are resolved by name, so any id missing from the resources is 0 and its widget is
        // treated as absent. rbAId and rbBId are kept only to compare against the radio group's
        // checked id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget stays null when its id is 0 or the view is not in the content view, and
        // every later use checks for null.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final android.widget.CheckBox cbEnable = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner spType = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rgMode = radioGroupId != 0 ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;

        // This handler is bound to the main looper so the worker thread started by the action
        // button can hand its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name is repeated in onResume. The keys last_type, last_mode and
        // last_action_ts, written by the action button, are the only data passed between the two.
        final SharedPreferences prefs = getSharedPreferences("ProGroupProfileActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this text with "idle" or the last
            // saved action, so the scene text is quickly overwritten.
            String statusText = scene != null ? scene : "default";
            tvStatus.setText(statusText);
        }
        if (spType != null) {
            // The spinner offers three fixed choices, and the selected one's text is saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        View btnAction = actionId != 0 ? findViewById(actionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Fallbacks when a widget is missing: input "", enabled false, type
                        // "none", checkedId -1.
                        String input = etInput != null ? etInput.getText().toString() : "";
                        boolean enabled = cbEnable != null && cbEnable.isChecked();
                        String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        // The checked id is mapped to a label: rb_a gives "A", rb_b gives "B", and
                        // anything else gives "none". With no radio group, or nothing checked,
                        // checkedId is -1 and the mode is "none".
                        String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                        // The checkbox picks which setup routine runs again. When checked,
                        // updatePluginProfileStatus reruns. When unchecked or absent,
                        // prepareTermsWidgetList reruns, on fresh instances each time.
                        if (enabled) {
                            updatePluginProfileStatus();
                        } else {
                            prepareTermsWidgetList();
                        }
                        if (tvStatus != null) {
                            // The summary shows the fallbacks as well. For example, with no
                            // widgets at all it reads "Action:  enable=false type=none mode=none".
                            tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                        }
                        // apply() queues the write without blocking the click. The timestamp is
                        // milliseconds since the epoch, and onResume treats any value above 0 as a
                        // saved action.
                        prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // The delay runs on its own thread so the click handler returns at once. A
                        // new thread starts on every click, so rapid clicks overlap, and each one
                        // later resets the status and hides the progress view.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The delay is 200 to 599 ms. Math.random() is in [0, 1), so
                                    // the product stays below 400 and the int cast truncates it;
                                    // for example, 0.7 gives 200 + 280 = 480.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                // View changes must happen on the UI thread, so they are posted to
                                // mainHandler. An interrupted sleep still falls through to this
                                // post.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvStatus != null) {
                                            tvStatus.setText("ProGroupProfileActivity ready");
                                        }
                                        if (progress != null) {
                                            progress.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Only failures in the synchronous part of the click are caught here.
                        // Anything thrown later inside the worker thread or the posted Runnable
                        // lies outside this try.
                        android.util.Log.w("ProGroupProfileActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        View btnRetry = retryId != 0 ? findViewById(retryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always reruns prepareTermsWidgetList, whatever the checkbox state,
                        // and does not touch the progress view or the preferences.
                        prepareTermsWidgetList();
                        if (tvStatus != null) {
                            tvStatus.setText("Retry");
                        }
                    } catch (Exception e) {
                        android.util.Log.w("ProGroupProfileActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, including the first one right after onCreate, so the
            // plugin routine repeats each time the screen returns to the foreground.
            updatePluginProfileStatus();
            SharedPreferences prefs = getSharedPreferences("ProGroupProfileActivity", Context.MODE_PRIVATE);
            // The defaults 0 and "" apply before any action has been saved, and they show "idle".
            // After an action with type beta and mode A, the text reads "last=" plus the saved
            // millis, then "type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps its views only in
            // local variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProGroupProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every setup routine below follows one pattern. It creates a new entity and a new
     * ExtSortEntity, calls init on both before anything else, then calls a fixed sequence of their
     * methods. No routine returns a value or keeps an instance past the call.
     */
    private void updatePluginProfileStatus() {
        BaseAppEntity appEntity = new BaseAppEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        appEntity.init();
        sortEntity.init();
        appEntity.runMediaRelayB();
        appEntity.runModuleRelayA();
        appEntity.idleLoopA();
        appEntity.runAppRelayB();
        appEntity.runAboutRelayA();
        appEntity.runAboutRelayB();
        sortEntity.playMediaSequence();
        sortEntity.resolveAuthToken();
    }

    /**
     * Besides onCreate, this routine is called by the action button when unchecked and by every
     * retry click.
     */
    private void prepareTermsWidgetList() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        jsonEntity.init();
        sortEntity.init();
        jsonEntity.refreshTermsList();
        jsonEntity.loadTermsEntries();
        jsonEntity.flushTermsBuffer();
        jsonEntity.syncTermsState();
        jsonEntity.trimTermsEntries();
        jsonEntity.commitTermsState();
        sortEntity.refreshJsonCache();
        sortEntity.pushWebConfig();
        sortEntity.tickWait();
    }

    /**
     * Called only from onCreate. The six AppAudioEntity refresh calls run before the two
     * ExtSortEntity calls.
     */
    private void setupAudioSqlStatus() {
        AppAudioEntity audioEntity = new AppAudioEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        audioEntity.init();
        sortEntity.init();
        audioEntity.refreshXmViewAudio();
        audioEntity.refreshVipPayAudio();
        audioEntity.refreshAuxConfigAudio();
        audioEntity.refreshVipWebAudio();
        audioEntity.refreshProModuleAudio();
        audioEntity.refreshFeedbackAudio();
        sortEntity.pushWebConfig();
        sortEntity.commitEditBuffer();
    }

    /**
     * Called only from onCreate. The CoreCacheEntity steps finish before any ExtSortEntity step
     * starts.
     */
    private void initDbJsonConfig() {
        CoreCacheEntity cacheEntity = new CoreCacheEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        cacheEntity.init();
        sortEntity.init();
        cacheEntity.loadCacheEntries();
        cacheEntity.flushCacheBuffer();
        cacheEntity.trimCacheEntries();
        sortEntity.refreshJsonCache();
        sortEntity.prepareCommonState();
        sortEntity.commitEditBuffer();
    }

    /**
     * Called only from onCreate. Its last two calls resolve and then verify the auth token on the
     * same ExtSortEntity.
     */
    private void fetchDetailMatchList() {
        CoreNotifyData notifyData = new CoreNotifyData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        notifyData.init();
        sortEntity.init();
        notifyData.runConfigSync();
        notifyData.runAppChain();
        notifyData.runThemeChain();
        sortEntity.tickWait();
        sortEntity.flushPendingTasks();
        sortEntity.resolveAuthToken();
        sortEntity.verifyAuthState();
    }

    /**
     * Called only from onCreate. It ends with three ExtSortEntity calls on one instance before
     * resolveAuthToken.
     */
    private void startMatchCoreCache() {
        VipContactEntity contactEntity = new VipContactEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactEntity.init();
        sortEntity.init();
        contactEntity.loadCoreEntries();
        contactEntity.runCoreAuthAndXmJsonTwice();
        contactEntity.runAuxAppSequence();
        contactEntity.runContactSequence();
        sortEntity.playMediaSequence();
        sortEntity.spinDelay();
        sortEntity.waitBriefly();
        sortEntity.resolveAuthToken();
    }

    private void startMatchBrowserDetail() {
        ExtTextData textData = new ExtTextData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        textData.init();
        sortEntity.init();
        textData.runLocationRelay();
        textData.runSensorSyncTwice();
        textData.runGuideRelay();
        sortEntity.pushWebConfig();
        sortEntity.flushPendingTasks();
        sortEntity.resolveAuthToken();
    }

    /**
     * Called only from onCreate. The ProAuthData passes all finish before the two ExtSortEntity
     * calls.
     */
    private void startListClientEntity() {
        ProAuthData authData = new ProAuthData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        authData.init();
        sortEntity.init();
        authData.runXmSearchPass();
        authData.runSearchEntityPass();
        authData.runContactSyncCycle();
        authData.emptyLoopFiveB();
        authData.runAuthPass();
        sortEntity.resolveAuthToken();
        sortEntity.refreshRemoteState();
    }

    /**
     * Called only from onCreate. The six CoreSettingEntity steps run before applyGuideUpdate,
     * playMediaSequence and tickWait.
     */
    private void buildJsonCacheInfo() {
        CoreSettingEntity settingEntity = new CoreSettingEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        settingEntity.init();
        sortEntity.init();
        settingEntity.refreshAuthSettings();
        settingEntity.refreshSearchSettings();
        settingEntity.refreshVipSettings();
        settingEntity.runHubChain();
        settingEntity.pauseTwice();
        settingEntity.runSettingChain();
        sortEntity.applyGuideUpdate();
        sortEntity.playMediaSequence();
        sortEntity.tickWait();
    }

    private void initDeviceWidgetList() {
        AppWidgetData widgetData = new AppWidgetData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        widgetData.init();
        sortEntity.init();
        widgetData.dispatchAudioApp();
        widgetData.dispatchStyleVip();
        widgetData.refreshDispatchK();
        sortEntity.tickWait();
        sortEntity.pushWebConfig();
        sortEntity.prepareCommonState();
        sortEntity.waitBriefly();
    }

    /**
     * Called only from onCreate. The privacy steps load, sync and trim in that order before the
     * guide update and settleQueue.
     */
    private void renderSettingScoreConfig() {
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        privacyEntity.init();
        sortEntity.init();
        privacyEntity.loadPrivacyEntries();
        privacyEntity.syncPrivacyState();
        privacyEntity.trimPrivacyEntries();
        sortEntity.applyGuideUpdate();
        sortEntity.settleQueue();
    }

    /**
     * This is the last routine onCreate runs before it resolves widget ids.
     */
    private void createScoreViewData() {
        ProPlayerEntity playerEntity = new ProPlayerEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        playerEntity.init();
        sortEntity.init();
        playerEntity.refreshPlayerState();
        playerEntity.loadPrivacyState();
        playerEntity.idlePlayerTick();
        sortEntity.dispatchCommonEvents();
        sortEntity.refreshJsonCache();
    }
}
