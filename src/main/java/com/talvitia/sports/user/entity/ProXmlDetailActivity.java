/*
 * An Android screen that looks up its layout and widgets by name at runtime, runs a fixed series
 * of helpers at creation, and connects optional action and retry buttons. Each helper makes its
 * own pair of entity objects, calls init on both, and then runs a fixed call sequence, so no state
 * passes between helpers. An action click collects the widget values and runs one of two helpers
 * depending on the checkbox. It then shows a summary and stores the type, mode and time in the
 * activity's private preferences. A background thread restores the status after a short random
 * pause, and onResume displays the stored values.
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
 * Nothing is held in fields. onCreate keeps every view, handler and preferences reference as a
 * local that its click listeners capture.
 */
public class ProXmlDetailActivity extends Activity {
    /**
     * This is called at creation, on action clicks with the checkbox off, and on every retry
     * click. Each call starts from new objects.
     */
    private void applyReportHtmlEntity() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadMessages();
        entity.formatMessages();
        entity.sortMessages();
        entity.clearMessages();
        chatEntity.syncChat();
        chatEntity.sortChat();
    }

    private void fetchFileMessageList() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.parseJson();
        entity.validateJson();
        entity.formatJson();
        chatEntity.parseChat();
        chatEntity.decodeChat();
        chatEntity.notifyChat();
        chatEntity.bindChat();
    }

    /**
     * This is called from onCreate, from onResume and from action clicks with the checkbox on, so
     * an ordinary launch runs it at least twice.
     */
    private void fetchTeamExtensionEntity() {
        XmDeviceEntity entity = new XmDeviceEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.scanDevice();
        entity.connectDevice();
        entity.syncDevice();
        entity.releaseDevice();
        chatEntity.sortChat();
        chatEntity.updateChat();
    }

    /**
     * Only onCreate calls this. init comes first on both objects, before any other call on them.
     */
    private void loadLocationSplashEntity() {
        AppImageData data = new AppImageData();
        GenChatEntity entity = new GenChatEntity();
        data.init();
        entity.init();
        data.loadImage();
        data.decodeImage();
        data.cacheImage();
        entity.releaseChat();
        entity.restoreChat();
    }

    private void loadModuleMediaConfig() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.readSettings();
        entity.validateSettings();
        entity.mergeSettings();
        entity.cacheSettings();
        entity.resetSettings();
        entity.syncSettings();
        chatEntity.encodeChat();
        chatEntity.notifyChat();
        chatEntity.mergeChat();
    }

    private void renderReportCoreList() {
        VipProfileData data = new VipProfileData();
        GenChatEntity entity = new GenChatEntity();
        data.init();
        entity.init();
        data.loadVipProfile();
        data.refreshVipProfile();
        data.validateVipProfile();
        data.cacheVipProfile();
        data.saveVipProfile();
        data.clearVipProfile();
        entity.bindChat();
        entity.prepareChat();
    }

    private void setupFontDetailInfo() {
        ExtNetworkData data = new ExtNetworkData();
        GenChatEntity entity = new GenChatEntity();
        data.init();
        entity.init();
        data.loadNetworkData();
        data.refreshNetworkData();
        data.cacheNetworkData();
        data.clearNetworkData();
        entity.saveChat();
        entity.releaseChat();
        entity.clearChat();
        entity.refreshChat();
    }

    private void setupMapAdapterEntity() {
        VipSplashEntity entity = new VipSplashEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadSplash();
        entity.prepareSplash();
        entity.showSplash();
        entity.hideSplash();
        entity.releaseSplash();
        chatEntity.saveChat();
        chatEntity.mergeChat();
        chatEntity.checkChat();
        chatEntity.scanChat();
    }

    private void updateClientInfoDetail() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        entity.init();
        chatEntity.init();
        entity.loadJson();
        entity.mergeJson();
        entity.validateJson();
        chatEntity.buildChat();
        chatEntity.measureChat();
        chatEntity.restoreChat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout with that name exists. The activity then continues without
        // a content view, and the null checks below absorb the missing views.
        int layoutId = getResources().getIdentifier("pro_activity_xml_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProXmlDetailActivity", "Layout not found: pro_activity_xml_detail");
        }

        // A missing intent or a missing "scene" extra gives null, and "default" is shown in its
        // place.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        Log.d("ProXmlDetailActivity", "ProXmlDetailActivity created, scene=" + (scene != null ? scene : "default"));
        // All nine helpers run on the main thread in this order, before any view is resolved.
        fetchTeamExtensionEntity();
        applyReportHtmlEntity();
        renderReportCoreList();
        loadLocationSplashEntity();
        loadModuleMediaConfig();
        setupFontDetailInfo();
        fetchFileMessageList();
        setupMapAdapterEntity();
        updateClientInfoDetail();

        // Resolve views by standard ids if present in layout
        final TextView tvStatus = resId("tv_status") != 0 ? (TextView) findViewById(resId("tv_status")) : null;
        // resId is called twice per view. A 0 id yields null, and each later use tests for null.
        final View progress = resId("progress_loading") != 0 ? findViewById(resId("progress_loading")) : null;
        final EditText etInput = resId("et_input") != 0 ? (EditText) findViewById(resId("et_input")) : null;
        final CheckBox cbEnable = resId("cb_enable") != 0 ? (CheckBox) findViewById(resId("cb_enable")) : null;
        final Spinner spType = resId("sp_type") != 0 ? (Spinner) findViewById(resId("sp_type")) : null;
        final RadioGroup rgMode = resId("rg_mode") != 0 ? (RadioGroup) findViewById(resId("rg_mode")) : null;
        // These are compared to the checked id as they are, with no test for 0.
        final int rbA = resId("rb_a");
        final int rbB = resId("rb_b");

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name and its keys match the ones onResume reads.
        final SharedPreferences sp = getSharedPreferences("ProXmlDetailActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // Three fixed options are offered. The chosen option's text is saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Wire action button
        final int actionBtnId = resId("btn_action");
        // The click handler is set only when the id resolves and the view is actually present.
        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Values are read when the button is pressed, so they follow the
                            // user's latest edits.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // For example, a checked rb_a gives "A". No selection, or no radio
                            // group at all, gives -1, which matches no resource id and so gives
                            // "none".
                            String mode = (checked == rbA) ? "A" : (checked == rbB) ? "B" : "none";
                            // If the checkbox is missing, enabled is false and the other helper
                            // runs.
                            if (enabled) {
                                fetchTeamExtensionEntity();
                            } else {
                                applyReportHtmlEntity();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // This stays visible until the delayed runnable hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // The write is asynchronous through apply. The epoch-millisecond
                            // timestamp is always above 0, which is how onResume detects an
                            // earlier action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() { @Override public void run() {
                                // The pause is 200 plus 0 to 399 ms. If the thread is interrupted,
                                // it skips the rest of the pause and still posts the reset.
                                try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException e) { }
                                // The handler bound to the main looper brings the view updates
                                // back onto the UI thread.
                                mainHandler.post(new Runnable() { @Override public void run() {
                                    if (tvStatus != null) tvStatus.setText("ProXmlDetailActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            // Only the exception message is logged. A failing helper prevents the
                            // summary, the progress view and the preference write for that click.
                            Log.w("ProXmlDetailActivity", "Action failed: " + e.getMessage());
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
                            // Retry ignores the checkbox and always runs the unchecked-path
                            // helper.
                            applyReportHtmlEntity();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProXmlDetailActivity", "Retry failed: " + e.getMessage());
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
            // This runs on each resume, before the stored state is read.
            fetchTeamExtensionEntity();
            SharedPreferences sp = getSharedPreferences("ProXmlDetailActivity", Context.MODE_PRIVATE);
            // With no saved timestamp the default 0 applies, and the status reads "idle".
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is resolved again here because onCreate's references are locals of that
            // method.
            final TextView tvStatus = resId("tv_status") != 0 ? (TextView) findViewById(resId("tv_status")) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProXmlDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Maps an id name to its resource id in this package, or to 0 when the name is unknown. Most
     * callers check for 0 before calling findViewById.
     */
    private int resId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
