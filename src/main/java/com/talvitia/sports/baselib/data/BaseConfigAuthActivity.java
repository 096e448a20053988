/*
 * Shows a configuration screen whose layout and views are looked up by resource name at runtime,
 * so a missing resource gives id 0 or a null view and the code skips that part. onCreate runs ten
 * helper routines in a fixed order, then wires an action button and a retry button. The action
 * button reads the input, checkbox, spinner and radio group, runs one of two helper routines and
 * shows a status line. It then stores type, mode and a timestamp in a private SharedPreferences
 * file and resets the status on the main thread after a random 200–599 ms wait. onResume reads the
 * same three keys back to show the last action or "idle".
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

/**
 * Declares no fields, so every view handle and the preferences object live in locals of onCreate
 * and onResume, and each method looks them up again.
 */
public class BaseConfigAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, so setContentView
        // is skipped and the later findViewById calls find none of the named views.
        int layoutId = getResources().getIdentifier(
            "base_activity_config_auth", 
            "layout", 
            getPackageName()
        );
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseConfigAuthActivity", "Layout not found: base_activity_config_auth");
        }

        // scene stays null when the intent carries no "scene" extra, and both the log line and the
        // status text then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d(
            "BaseConfigAuthActivity", 
            "BaseConfigAuthActivity created, scene=" + 
            (scene != null ? scene : "default")
        );

        // Each routine builds its own fresh objects and keeps nothing, so the only link between
        // them is the order in which their calls run.
        initMessageDataList();
        syncColorStatusCache();
        createManagerMatchStatus();
        attachTermsCoreData();
        bindMapAdapterData();
        prepareLocationSortStatus();
        refreshSortPrivacyCache();
        initWebPluginInfo();
        applyMainDetailDetail();
        preparePrivacyDetailDetail();

        // An id of 0 means the resource is absent, and every use below tests for 0 first; rbAId
        // and rbBId are only compared with the group's checked id.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view has that class; a view of another class under the same id
        // would throw ClassCastException here, outside any try.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (pbId != 0) ? findViewById(pbId) : null;
        final EditText input = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox checkbox = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner actionSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        
        // Bound to the main looper so the background thread in the click handler can hand its UI
        // changes back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as in onResume, which reads back the last_type, last_mode and
        // last_action_ts keys written by the click handler.
        final SharedPreferences prefs = getSharedPreferences(
            "BaseConfigAuthActivity", 
            Activity.MODE_PRIVATE
        );

        if (tv != null) {
            String sceneDefault = (scene != null) ? scene : "default";
            tv.setText(sceneDefault);
        }

        // Setup action spinner
        if (actionSpinner != null) {
            // The three fixed entries are the only values the spinner can give; the selected
            // entry's toString becomes the "type" shown and stored.
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, 
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            );
            actionSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            final android.view.View btnView = findViewById(btnId);
            if (btnView != null) {
                final TextView statusText = tv;
                final EditText inputField = input;
                final CheckBox enableBox = checkbox;
                final Spinner typeSpinner = actionSpinner;
                final RadioGroup mode = modeGroup;
                
                btnView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Catches any Exception from the click work so a failure only logs a
                        // warning; code on the background thread runs after this try has returned.
                        try {
                            // Get input values
                            String inputValue = (inputField != null) ? 
                                inputField.getText().toString() : "";
                            boolean enabled = (enableBox != null) && 
                                enableBox.isChecked();
                            // Falls back to "none" when the spinner is absent or has no selection,
                            // and that literal is what gets stored as last_type.
                            String selectedType = (typeSpinner != null && 
                                typeSpinner.getSelectedItem() != null) ?
                                typeSpinner.getSelectedItem().toString() : "none";
                            
                            String selectedMode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group yields -1 too, which matches neither id, so mode stays
                            // "none".
                            int checkedId = (mode != null) ? mode.getCheckedRadioButtonId() : -1;
                            // If rbAId and rbBId were the same id, the first branch would win and
                            // mode would be "A".
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            
                            // The checkbox picks the routine: checked runs initMessageDataList,
                            // unchecked runs syncColorStatusCache; both also run once from
                            // onCreate.
                            if (enabled) {
                                initMessageDataList();
                            } else {
                                syncColorStatusCache();
                            }
                            
                            // Update status
                            if (statusText != null) {
                                // Example: input "x", box checked, spinner "beta", radio A gives
                                // "Action: x enable=true type=beta mode=A".
                                statusText.setText("Action: " + inputValue + 
                                    " enable=" + enabled + 
                                    " type=" + selectedType + 
                                    " mode=" + selectedMode);
                            }
                            
                            // UI feedback
                            if (progress != null) {
                                // Shown here and hidden by the delayed reset; each click starts
                                // its own thread, so two quick clicks give two resets, and the
                                // first one hides the indicator.
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            
                            // Store last execution record
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", 
                                    System.currentTimeMillis())
                                .apply();
                            
                            // Reset status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() * 400 lies in [0, 400), so the cast gives
                                        // 0 to 399 and the wait is 200 to 599 ms; an interrupt
                                        // only cuts the wait short.
                                        Thread.sleep(200 + 
                                            (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // Ignore
                                    }
                                    // setText and setVisibility must run on the UI thread, so the
                                    // reset is posted through mainHandler; it acts on the views
                                    // captured when onCreate ran.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText(
                                                    "BaseConfigAuthActivity ready"
                                                );
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(
                                                    android.view.View.GONE
                                                );
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // getMessage() can be null, which logs as "Action failed: null".
                            Log.w("BaseConfigAuthActivity", 
                                "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Setup retry button
        if (btnRetryId != 0) {
            android.view.View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                final TextView statusText = tv;
                // Retry only runs syncColorStatusCache and sets "Retry"; it leaves the stored
                // record and the progress view as they are.
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            syncColorStatusCache();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseConfigAuthActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate, so the scene text set there is replaced at once by "idle" or
     * by the last stored action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs the same routine as a checked action click, on every resume.
            initMessageDataList();
            SharedPreferences prefs = getSharedPreferences(
                "BaseConfigAuthActivity", 
                Activity.MODE_PRIVATE
            );
            // A stored timestamp of 0 (the default) counts as no action yet; a stored record shows
            // as "last=<millis> type=beta mode=A", for example.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            
            // Looked up again because the activity keeps no reference to the status view.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                String statusText = "idle";
                if (last > 0) {
                    statusText = "last=" + last + " type=" + lastType + " mode=" + lastMode;
                }
                tv.setText(statusText);
            }
        } catch (Exception e) {
            Log.w("BaseConfigAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the nine routines below, creates an ExtSortEntity plus one other object, calls init on
     * both and then a fixed list of methods; nothing is returned or kept. This one runs from
     * onCreate, from a checked action click and from onResume.
     */
    private void initMessageDataList() {
        CoreTokenData data = new CoreTokenData();
        ExtSortEntity entity = new ExtSortEntity();
        data.init();
        entity.init();
        data.refreshFeedbackTokens();
        data.refreshGenCommonTokens();
        data.idleTokensShort();
        data.retryXmlTokens();
        data.refreshTextTokens();
        data.retryGuideTokens();
        entity.playMediaSequence();
        entity.flushPendingTasks();
        entity.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate; the audio object's calls all run before the two calls on the sort
     * entity.
     */
    private void createManagerMatchStatus() {
        GenAudioEntity audioEntity = new GenAudioEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        audioEntity.init();
        sortEntity.init();
        audioEntity.pushProMedia();
        audioEntity.chainBaseXml();
        audioEntity.relayTextData();
        audioEntity.pollAndReport();
        audioEntity.idleA();
        sortEntity.verifyAuthState();
        sortEntity.playMediaSequence();
    }

    /**
     * Called only from onCreate; shares runAboutRoundB with preparePrivacyDetailDetail, but each
     * call works on its own new BaseXmlData.
     */
    private void attachTermsCoreData(){
        BaseXmlData xmlData = new BaseXmlData();
        ExtSortEntity entity = new ExtSortEntity();
        xmlData.init();
        entity.init();
        xmlData.runXmlRoundB();
        xmlData.runCommonRoundA();
        xmlData.runCommonRoundB();
        xmlData.runFeedbackRoundC();
        xmlData.runAboutRoundB();
        xmlData.idleRoundD();
        entity.tickWait();
        entity.spinDelay();
        entity.applyGuideUpdate();
    }

    /**
     * Called only from onCreate; six calls on the match object run first, then four on the sort
     * entity.
     */
    private void bindMapAdapterData(){
        ProMatchData matchData = new ProMatchData();
        ExtSortEntity entity = new ExtSortEntity();
        matchData.init();
        entity.init();
        matchData.dispatchLocationCycle();
        matchData.dispatchViewCycle();
        matchData.dispatchUtilsMatchCycle();
        matchData.recurseXmlCycle();
        matchData.dispatchViewListCycle();
        matchData.dispatchSearchMatchCycle();
        entity.verifyAuthState();
        entity.refreshJsonCache();
        entity.syncSearchIndex();
        entity.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate and the only routine here that uses BaseContactData; its six calls
     * fan out through that class's own call chains.
     */
    private void prepareLocationSortStatus(){
        BaseContactData contactData = new BaseContactData();
        ExtSortEntity entity = new ExtSortEntity();
        contactData.init();
        entity.init();
        contactData.refreshPixelDataTwice();
        contactData.refreshUtilsFour();
        contactData.emptyRefreshOnce();
        contactData.refreshGuideTwice();
        contactData.refreshSortDataFiveAlt();
        contactData.refreshSortGuideTwice();
        entity.verifyAuthState();
        entity.refreshJsonCache();
        entity.dispatchCommonEvents();
        entity.playMediaSequence();
    }

    /**
     * Called only from onCreate; a fresh BaseXmlData again, so nothing carries over from the other
     * two routines that use that class.
     */
    private void refreshSortPrivacyCache(){
        BaseXmlData xmlData = new BaseXmlData();
        ExtSortEntity entity = new ExtSortEntity();
        xmlData.init();
        entity.init();
        xmlData.runSortRoundC();
        xmlData.runGuideRoundE();
        xmlData.runLocationRoundA();
        xmlData.runEditRoundB();
        xmlData.runXmlRoundC();
        entity.commitEditBuffer();
        entity.pushWebConfig();
        entity.syncSearchIndex();
        entity.applyGuideUpdate();
    }

    /**
     * Runs from onCreate, from an unchecked action click and from the retry button, so it can run
     * many times in one session.
     */
    private void syncColorStatusCache(){
        ProModuleData moduleData = new ProModuleData();
        ExtSortEntity entity = new ExtSortEntity();
        moduleData.init();
        entity.init();
        moduleData.refreshMainModule();
        moduleData.recurseSearch();
        moduleData.queryCoreSearch();
        moduleData.syncTokenModule();
        moduleData.idleModuleTick();
        moduleData.refreshCacheModule();
        entity.commitEditBuffer();
        entity.resolveAuthToken();
    }

    /**
     * Called only from onCreate; ends with refreshRemoteState, which no other routine here calls.
     */
    private void initWebPluginInfo(){
        XmJsonEntity jsonEntity = new XmJsonEntity();
        ExtSortEntity entity = new ExtSortEntity();
        jsonEntity.init();
        entity.init();
        jsonEntity.loadPluginInfo();
        jsonEntity.parsePluginMeta();
        jsonEntity.saveWebPluginState();
        entity.verifyAuthState();
        entity.applyGuideUpdate();
        entity.refreshRemoteState();
    }

    /**
     * Called only from onCreate; the three chain calls on the notify object run before the four
     * entity calls.
     */
    private void applyMainDetailDetail(){
        CoreNotifyData notifyData = new CoreNotifyData();
        ExtSortEntity entity = new ExtSortEntity();
        notifyData.init();
        entity.init();
        notifyData.runAuthChain();
        notifyData.runModuleBatch();
        notifyData.runLocationChain();
        entity.settleQueue();
        entity.flushPendingTasks();
        entity.refreshJsonCache();
        entity.spinDelay();
    }

    /**
     * Called only from onCreate and last of the ten, so its entity calls are the final work before
     * the buttons are wired.
     */
    private void preparePrivacyDetailDetail(){
        BaseXmlData xmlData = new BaseXmlData();
        ExtSortEntity entity = new ExtSortEntity();
        xmlData.init();
        entity.init();
        xmlData.runSearchRoundD();
        xmlData.idleRoundE();
        xmlData.runAboutRoundB();
        xmlData.runFeedbackRoundA();
        xmlData.runAboutRoundC();
        xmlData.runEditRoundA();
        entity.prepareCommonState();
        entity.spinDelay();
        entity.dispatchCommonEvents();
        entity.refreshJsonCache();
    }
}
