/*
 * An Android screen that loads its layout and widget ids by name at run time, runs a fixed series
 * of helper routines when created, and wires an action button and a retry button. A resource name
 * that does not resolve gives an id of zero, and a view that is not found is null; either one just
 * skips the steps that need it. The action button reads the input field, checkbox, spinner and
 * radio group, stores type, mode and a timestamp in private preferences, and shows a progress view
 * that a background thread later hides through the main thread. onResume reads those preferences
 * back to show the last action or "idle".
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class CoreTeamSystemActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when this package has no layout of that name. The else branch
        // then only logs, leaving the activity without content, so later findViewById calls return
        // null and the null checks skip those views.
        int resId = getResources().getIdentifier("core_activity_team_system", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("CoreTeamSystemActivity", "Layout not found: core_activity_team_system");
        }
        // An intent with no "scene" extra yields null, which appears as "default" in both the log
        // line and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("CoreTeamSystemActivity", "CoreTeamSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen routines run in this order on every creation. They are not inside a try
        // block, so an exception from any of them escapes onCreate, unlike in the click handlers
        // and onResume.
        fetchAppColorData();
        buildAppHelpEntity();
        attachHelpModuleList();
        attachHomeDbList();
        attachTokenGroupList();
        renderLayoutComponentData();
        renderFeedbackStatusDetail();
        startAboutModuleStatus();
        fetchMatchCoreConfig();
        refreshSystemGuideData();
        renderServerHelperDetail();
        initStatusSocketList();
        prepareAdapterAudioData();
        processGridLoginConfig();
        renderHtmlNotifyList();

        // Each lookup returns 0 for a name missing from the resources, and the ternaries below
        // turn a 0 into a null view.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are kept only as ints to compare against the radio group's checked
        // id, so no view lookup is needed for them.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts assume the named views have these widget types; a view of another class
        // throws ClassCastException here, outside any try.
        final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread in the action handler can hand its UI
        // reset back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // OnResume reads the same preferences file by name, so the
        // two names must stay equal.
        final android.content.SharedPreferences sp = getSharedPreferences("CoreTeamSystemActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The selected entry's text is what gets stored as "last_type"; for example, picking
            // the second entry stores "beta".
            final String[] items = new String[]{"alpha", "beta", "gamma"};
            final android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each read has a fallback for a missing view: empty text, unchecked,
                            // type "none", and a checked id of -1.
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // With rb_b checked, checkedId equals rbBId and mode is "B". With
                            // nothing checked, getCheckedRadioButtonId returns -1, which matches
                            // neither id, so mode is "none".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox decides which one of the two routines runs, and exactly
                            // one runs per click.
                            if (enabled) {
                                fetchAppColorData();
                            } else {
                                buildAppHelpEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // All three keys go through one editor, so onResume reads a type, mode
                            // and timestamp that come from the same click. apply() writes them in
                            // the background.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. After several quick clicks, the
                            // first thread to finish hides the progress view while later threads
                            // are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random() is in [0,1), and
                                    // times 400 truncated gives 0 to 399. An interruption is
                                    // ignored and the UI reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done in this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreTeamSystemActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged and the click is dropped. If the failure
                            // happens after the progress view was shown, that view stays visible.
                            android.util.Log.w("CoreTeamSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs buildAppHelpEntity, whatever the checkbox state,
                            // and does not touch preferences or the progress view.
                            buildAppHelpEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("CoreTeamSystemActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // fetchAppColorData also runs in onCreate, and onResume follows onCreate on a first
            // start, so it runs twice at startup.
            fetchAppColorData();
            final android.content.SharedPreferences sp = getSharedPreferences("CoreTeamSystemActivity", MODE_PRIVATE);
            // The defaults mean no click has been recorded: a timestamp of 0 shows "idle".
            // Otherwise the text reads like "last=<millis> type=beta mode=B".
            final long lastTs = sp.getLong("last_action_ts", 0L);
            final String lastType = sp.getString("last_type", "");
            final String lastMode = sp.getString("last_mode", "");
            // tv_status is looked up again because the views found in onCreate were local
            // variables and are not kept in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            // On a first start this replaces the scene text that onCreate just set, so the scene
            // is visible only until the resume completes.
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("CoreTeamSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }

    // Each step creates its helper objects, initializes them and runs their work in a fixed order.
    private void fetchAppColorData() {
        // init is called on both objects before either one's other methods. The entity's five
        // color steps all finish before the chat object's two calls.
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadColors();
        entity.parseColors();
        entity.applyColors();
        entity.saveColors();
        chat.applyTheme();
        chat.refreshBubbles();
    }

    private void buildAppHelpEntity() {
        // Unlike the color routine, the chat object's calls come first here and the app object's
        // help steps last.
        GenChatEntity chat = new GenChatEntity();
        CoreAppEntity app = new CoreAppEntity();
        chat.init();
        app.init();
        chat.updateUnreadCount();
        chat.openSession();
        chat.loadContacts();
        chat.flushQueue();
        chat.checkConnection();
        app.loadHelp();
        app.buildHelp();
        app.showHelp();
    }

    private void attachHelpModuleList() {
        // The five layout steps run in order from load to commit, and only then do the chat calls
        // start.
        ProLayoutData data = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.loadLayout();
        data.measureLayout();
        data.arrangeLayout();
        data.applyLayout();
        data.commitLayout();
        chat.loadMessages();
        chat.syncMessages();
        chat.refreshChat();
    }

    private void attachHomeDbList() {
        // The session is opened, validated, refreshed, stored and closed before any chat call, so
        // the chat calls run after closeSession.
        ModSessionEntity entity = new ModSessionEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.openSession();
        entity.validateSession();
        entity.refreshSession();
        entity.storeSession();
        entity.closeSession();
        chat.loadMessages();
        chat.markRead();
        chat.clearDrafts();
        chat.updateUnreadCount();
    }

    private void attachTokenGroupList() {
        ModBaseEntity entity = new ModBaseEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        // The token steps run in load, verify, store order before the chat object loads messages.
        entity.loadToken();
        entity.verifyToken();
        entity.storeToken();
        chat.loadMessages();
        chat.updateUnreadCount();
        chat.clearDrafts();
    }

    private void renderFeedbackStatusDetail() {
        // The chat object's five calls all precede the app object's feedback sequence, which ends
        // with closeFeedback.
        GenChatEntity chat = new GenChatEntity();
        CoreAppEntity app = new CoreAppEntity();
        chat.init();
        app.init();
        chat.loadContacts();
        chat.updateStatus();
        chat.reportStatus();
        chat.saveState();
        chat.showDetail();
        app.loadFeedback();
        app.checkFeedbackStatus();
        app.renderFeedback();
        app.closeFeedback();
    }

    private void startAboutModuleStatus() {
        BaseFeedbackEntity entity = new BaseFeedbackEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadAbout();
        entity.loadModules();
        entity.checkStatus();
        entity.startModule();
        chat.saveState();
        chat.updateStatus();
        chat.markRead();
    }

    private void fetchMatchCoreConfig() {
        // The six match-config steps go in order from load to publish; publishMatchConfig runs
        // before any chat call.
        BaseCameraEntity entity = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadMatchConfig();
        entity.parseMatchConfig();
        entity.validateMatchConfig();
        entity.applyMatchConfig();
        entity.cacheMatchConfig();
        entity.publishMatchConfig();
        chat.clearDrafts();
        chat.loadMedia();
        chat.preloadAvatars();
    }

    private void refreshSystemGuideData() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadGuide();
        entity.parseGuide();
        entity.refreshGuide();
        chat.checkConnection();
        chat.loadGuide();
    }

    private void renderServerHelperDetail() {
        // releaseResources is the chat object's last call, made after clearDrafts.
        AuxSettingData data = new AuxSettingData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.loadSettings();
        data.connectServer();
        data.initHelper();
        data.showDetail();
        chat.reportStatus();
        chat.pingServer();
        chat.clearDrafts();
        chat.releaseResources();
    }

    private void initStatusSocketList() {
        VipProfileData data = new VipProfileData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.loadProfile();
        data.loadStatus();
        // openSocket comes before subscribeStatus, and the chat object's connectSocket runs only
        // after the data object's whole sequence, including saveProfile.
        data.openSocket();
        data.subscribeStatus();
        data.updateProfile();
        data.saveProfile();
        chat.connectSocket();
        chat.updateStatus();
        chat.refreshChat();
    }

    private void prepareAdapterAudioData() {
        // The client is loaded and the adapter and audio are prepared before bindClient, and the
        // chat calls follow.
        GenClientData data = new GenClientData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.loadClient();
        data.prepareAdapter();
        data.prepareAudio();
        data.bindClient();
        chat.preloadAvatars();
        chat.loadAudio();
        chat.bindAdapter();
    }

    private void processGridLoginConfig() {
        // The grid is loaded and the login config read before buildGrid. applyLoginConfig runs
        // between building and refreshing the grid.
        CoreGridData data = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.loadGrid();
        data.loadLoginConfig();
        data.buildGrid();
        data.applyLoginConfig();
        data.refreshGrid();
        chat.saveState();
        chat.restoreLogin();
        chat.flushQueue();
    }

    private void renderHtmlNotifyList() {
        // The device and its notifications are loaded before renderHtml and showList; the chat
        // calls come last.
        XmDeviceEntity entity = new XmDeviceEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadDevice();
        entity.loadNotifications();
        entity.renderHtml();
        entity.showList();
        chat.checkConnection();
        chat.renderNotifications();
    }

    private void renderLayoutComponentData() {
        // The notify entity's component is built and rendered before the chat object opens its
        // session and lays out its components.
        GenNotifyEntity entity = new GenNotifyEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadNotify();
        entity.buildComponent();
        entity.renderComponent();
        chat.openSession();
        chat.layoutComponents();
        chat.loadMessages();
    }
}
