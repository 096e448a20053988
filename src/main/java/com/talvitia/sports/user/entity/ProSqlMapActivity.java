/*
 * An Android screen that finds its layout and widgets by resource name at runtime, runs a fixed
 * series of helper routines when created, and wires an optional action button and an optional
 * retry button. Each helper builds new entity objects, calls init on each, and then runs a set
 * sequence of calls, so the helpers share no state. An action click reads the input widgets, runs
 * one helper chosen by the checkbox, shows a summary, and saves the type, mode and a timestamp to
 * private preferences. After a random delay on a background thread it resets the status text on
 * the main thread. onResume reads the saved values back.
 */
package com.talvitia.sports.user.entity;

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
 * The class has no fields. Widget references, the preferences handle and the handler are locals of
 * onCreate that the listeners capture, so each creation of the activity resolves them again.
 */
public class ProSqlMapActivity extends Activity {
    /**
     * This runs at creation, on action clicks while the checkbox is unchecked, and on each retry
     * click. It creates new objects on every call, so no run sees the results of an earlier one.
     */
    private void attachStatusSystemDetail() {
        CoreGridData data = new CoreGridData();
        GenChatEntity entity = new GenChatEntity();
        data.init();
        entity.init();
        data.loadGrid();
        data.refreshGrid();
        data.sortGrid();
        data.clearGrid();
        entity.prepareChat();
        entity.refreshChat();
    }

    /**
     * Only onCreate calls this. As in every helper, init is called on both objects before any
     * other call on them.
     */
    private void fetchDeviceSocketStatus() {
        ExtProfileEntity entity = new ExtProfileEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadProfile();
        entity.syncProfile();
        entity.validateProfile();
        entity.cacheProfile();
        entity.saveProfile();
        chatEntity.loadChat();
        chatEntity.syncChat();
        chatEntity.clearChat();
    }

    private void initMapHelperCache() {
        AppThemeEntity entity = new AppThemeEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadTheme();
        entity.applyTheme();
        entity.refreshTheme();
        entity.cacheTheme();
        entity.resetTheme();
        chatEntity.validateChat();
        chatEntity.resetChat();
        chatEntity.updateChat();
    }

    /**
     * onCreate, onResume and checked action clicks all call this, so a normal start runs it at
     * least twice: once in onCreate and once in the onResume that follows.
     */
    private void initNetworkVideoList() {
        GenChatEntity entity = new GenChatEntity();
        CoreAppEntity appEntity = new CoreAppEntity();
        entity.init();
        appEntity.init();
        entity.buildChat();
        entity.applyChat();
        entity.checkChat();
        entity.prepareChat();
        entity.cacheChat();
        entity.trimChat();
        appEntity.loadApp();
        appEntity.syncApp();
        appEntity.checkApp();
        appEntity.refreshApp();
    }

    private void loadSystemStyleDetail() {
        AppStyleEntity entity = new AppStyleEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadStyle();
        entity.applyStyle();
        entity.mergeStyle();
        entity.cacheStyle();
        entity.resetStyle();
        chatEntity.trimChat();
        chatEntity.clearChat();
    }

    private void prepareBrowserAboutStatus() {
        ExtProfileEntity entity = new ExtProfileEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.prepareProfile();
        entity.refreshProfile();
        entity.syncProfile();
        entity.clearProfile();
        chatEntity.resetChat();
        chatEntity.sortChat();
    }

    private void processHelpSessionEntity() {
        VipEditEntity entity = new VipEditEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadEdit();
        entity.validateEdit();
        entity.applyEdit();
        entity.saveEdit();
        entity.clearEdit();
        chatEntity.cacheChat();
        chatEntity.mergeChat();
    }

    private void renderJsonSortInfo() {
        ModSessionEntity entity = new ModSessionEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.openSession();
        entity.loadSession();
        entity.refreshSession();
        entity.saveSession();
        entity.closeSession();
        chatEntity.parseChat();
        chatEntity.mergeChat();
        chatEntity.formatChat();
    }

    private void setupProfileManagerEntity() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadSettings();
        entity.applySettings();
        entity.saveSettings();
        chatEntity.updateChat();
        chatEntity.mergeChat();
        chatEntity.encodeChat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and the view lookups below rely on their null checks.
        int layoutId = getResources().getIdentifier("pro_activity_sql_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProSqlMapActivity", "Layout not found: pro_activity_sql_map");
        }

        // When the intent has no "scene" extra, scene stays null. The log line and the status text
        // then show "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        Log.d("ProSqlMapActivity", "ProSqlMapActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run in this fixed order on the main thread, before any view is looked up.
        initNetworkVideoList();
        attachStatusSystemDetail();
        renderJsonSortInfo();
        processHelpSessionEntity();
        prepareBrowserAboutStatus();
        initMapHelperCache();
        setupProfileManagerEntity();
        loadSystemStyleDetail();
        fetchDeviceSocketStatus();

        // Resolve views by standard ids if present in layout
        final TextView tvStatus = resId("tv_status") != 0 ? (TextView) findViewById(resId("tv_status")) : null;
        // Each lookup calls resId twice. A zero id leaves the reference null, and every later use
        // of these references checks for null first.
        final View progress = resId("progress_loading") != 0 ? findViewById(resId("progress_loading")) : null;
        final EditText etInput = resId("et_input") != 0 ? (EditText) findViewById(resId("et_input")) : null;
        final CheckBox cbEnable = resId("cb_enable") != 0 ? (CheckBox) findViewById(resId("cb_enable")) : null;
        final Spinner spType = resId("sp_type") != 0 ? (Spinner) findViewById(resId("sp_type")) : null;
        final RadioGroup rgMode = resId("rg_mode") != 0 ? (RadioGroup) findViewById(resId("rg_mode")) : null;
        // These ids are kept as plain ints and compared directly, with no zero check.
        final int rbA = resId("rb_a");
        final int rbB = resId("rb_b");

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the activity. onResume reads back the same three
        // keys written below.
        final SharedPreferences sp = getSharedPreferences("ProSqlMapActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The spinner choices are fixed. The text of the selected choice becomes the "type"
            // value that is shown and saved.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Wire action button
        final int actionBtnId = resId("btn_action");
        // No listener is attached if the id does not exist or the layout does not contain the
        // view.
        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // The widgets are read at click time, so the values reflect the
                            // current user input, not the state at creation.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // For example, if rb_b is checked, checked equals rbB and mode is "B".
                            // With nothing checked or no radio group, checked is -1 and mode is
                            // "none", because resource ids are never -1.
                            String mode = (checked == rbA) ? "A" : (checked == rbB) ? "B" : "none";
                            // The checkbox decides which helper runs. If there is no checkbox,
                            // enabled is false and attachStatusSystemDetail runs.
                            if (enabled) {
                                initNetworkVideoList();
                            } else {
                                attachStatusSystemDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view is shown here and hidden again by the runnable
                            // posted below.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes the values asynchronously. The timestamp is in
                            // milliseconds since the epoch, so onResume treats any value above 0
                            // as a saved action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() { @Override public void run() {
                                // The delay is 200 + (0..399), so it lies between 200 and 599 ms.
                                // An interrupt cuts the sleep short, but the reset is still
                                // posted.
                                try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException e) { }
                                // View changes must happen on the UI thread, so the reset is
                                // posted through the handler bound to the main looper.
                                mainHandler.post(new Runnable() { @Override public void run() {
                                    if (tvStatus != null) tvStatus.setText("ProSqlMapActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            // Only the message is logged. If a helper throws, the status text, the
                            // progress view and the preferences are all left unchanged for that
                            // click.
                            Log.w("ProSqlMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Optional secondary button
        final int retryBtnId = resId("btn_retry");
        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // A retry always runs the unchecked-path helper, whatever the checkbox
                            // state is, and then sets the status to "Retry".
                            attachStatusSystemDetail();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProSqlMapActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, before the saved state is read.
            initNetworkVideoList();
            SharedPreferences sp = getSharedPreferences("ProSqlMapActivity", Context.MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, and the status then shows
            // "idle". Otherwise it shows, for example, "last=<millis> type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the references from onCreate are locals that are
            // not reachable here.
            final TextView tvStatus = resId("tv_status") != 0 ? (TextView) findViewById(resId("tv_status")) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProSqlMapActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Resolves a view id by name in this app's package. The result is 0 when no such id exists,
     * and most callers test for 0 before calling findViewById.
     */
    private int resId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
