/*
 * Activity that inflates a layout found by name, runs ten fixed helper sequences, and then wires
 * only those widgets whose ids resolve in the layout, skipping any that resolve to zero. Each
 * private helper creates a fresh data or entity object plus a fresh BaseVideoEntity, calls init on
 * both first, then makes a fixed series of calls on each; the activity keeps neither object after
 * the helper returns. The action button reads the widgets and picks one of two helpers by the
 * checkbox. It saves type, mode and a timestamp to a private SharedPreferences file and shows a
 * progress view for a random delay. onResume reads those three keys back to fill the status text.
 */
package com.talvitia.sports.baselib.entity;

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
 * ExtPrivacyHomeActivity home screen.
 * Wires optional controls looked up by name: an action button, a retry button and a status text.
 */
public class ExtPrivacyHomeActivity extends Activity {
    /**
     * Both objects are initialised before any other call, then five XmStatusData calls run before
     * three BaseVideoEntity calls. Besides onCreate, this is run by the retry button and by the
     * action button when the checkbox is unchecked.
     */
    private void bindFontImageConfig() {
        XmStatusData data = new XmStatusData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.refreshStatusFlags();
        data.loadStatusEntries();
        data.syncStatusCache();
        data.applyStatusState();
        data.clearStatusQueue();

        baseEntity.syncGenExtensionFlow();
        baseEntity.syncAuxChatFlow();
        baseEntity.syncVipApiFlow();
    }

    /**
     * Same pattern with a VipSplashData: five calls on the data object, then two on the base
     * entity. Called only from onCreate.
     */
    private void createImageManagerCache() {
        VipSplashData data = new VipSplashData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.runChatChainA();
        data.runExtPayChain();
        data.runDbThemeChain();
        data.runDbChain();
        data.idleWaitI();

        baseEntity.syncModXmlState();
        baseEntity.syncXmSettingState();
    }

    /**
     * Four XmNotifyData calls, then three on the base entity. Called only from onCreate.
     */
    private void createModelEditCache() {
        XmNotifyData data = new XmNotifyData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.runXmDbBatch();
        data.runModFileBatch();
        data.runNotifyRelay();
        data.runVipApiBatch();

        baseEntity.syncModNotifyState();
        baseEntity.syncBaseSortFlow();
        baseEntity.syncProDetailFlow();
    }

    /**
     * Three ModNotifyEntity calls, then two on the base entity. Called only from onCreate.
     */
    private void initToolsOrderData() {
        ModNotifyEntity entity = new ModNotifyEntity();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        entity.init();
        baseEntity.init();
        entity.showNotifyFont();
        entity.updateNotifyChannel();
        entity.emptyNotifyAck();

        baseEntity.syncVipThemeFlow();
        baseEntity.idleTickFour();
    }

    private void refreshGroupSocketEntity() {
        AuxNetworkEntity entity = new AuxNetworkEntity();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        entity.init();
        baseEntity.init();
        entity.relaySystem();
        entity.relayAuth();
        entity.relayEdit();

        baseEntity.syncAuxChatFlow();
        baseEntity.syncXmSystemFlow();
        baseEntity.syncVipAuthFlow();
        baseEntity.syncVipSplashFlowTwo();
    }

    private void refreshTokenHelperInfo() {
        ModPayData data = new ModPayData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.syncPayNotice();
        data.authorizePay();
        data.idlePayTick();
        data.lookupPayMatch();

        baseEntity.syncVipSplashFlowOne();
        baseEntity.syncCoreStatusFlow();
        baseEntity.syncAuxChatFlow();
    }

    /**
     * The only helper also run from onResume, and from the action button when the checkbox is
     * ticked, so on a first start it runs twice: once here in onCreate and again on resume.
     */
    private void renderChatSystemStatus() {
        AuxMediaData data = new AuxMediaData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.relayDb2();
        data.relayPay();
        data.relayUtils();
        data.idleF();

        baseEntity.syncModXmlState();
        baseEntity.idleTickSeven();
        baseEntity.syncModNotifyState();
        baseEntity.idleTickOne();
    }

    private void setupJsonPlayerConfig() {
        ProMessageData data = new ProMessageData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.prepareMessageQueue();
        data.dispatchMessageBatch();
        data.clearMessageCache();

        baseEntity.syncXmNotifyFlow();
        baseEntity.syncGenExtensionFlow();
        baseEntity.syncAppClientState();
        baseEntity.syncGenManagerState();
    }

    private void setupTokenApiCache() {
        CoreTeamData data = new CoreTeamData();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        data.init();
        baseEntity.init();
        data.runAuxPaySync();
        data.idleRoster();
        data.runCorePayCycle();

        baseEntity.syncXmDbFlow();
        baseEntity.syncProDetailFlow();
        baseEntity.syncVipSplashFlowTwo();
    }

    private void updatePayCacheCache() {
        ModXmlEntity entity = new ModXmlEntity();
        BaseVideoEntity baseEntity = new BaseVideoEntity();
        entity.init();
        baseEntity.init();
        entity.relayVideoXmlTwice();
        entity.relayVipAuthXmlTwice();
        entity.relayAuxPayXmlTwice();
        entity.relayManagerXmlTwice();
        entity.relayGenListXmlOnce();

        baseEntity.syncAppClientState();
        baseEntity.pollSensorRecursively();
        baseEntity.syncGenExtensionFlow();
        baseEntity.syncModNotifyState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with this name exists. The activity then only
        // logs and carries on without a content view, so the named widget lookups below find
        // nothing and their wiring is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_privacy_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtPrivacyHomeActivity", "Layout not found: ext_activity_privacy_home");
        }

        // Read extras
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // A missing intent and a missing "scene" extra both fall back to "default", here and in
        // the status text below.
        Log.d("ExtPrivacyHomeActivity", "ExtPrivacyHomeActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run once, in this order, before any widget is wired, and nothing here
        // catches their exceptions, unlike in the click handlers and onResume.
        renderChatSystemStatus();
        bindFontImageConfig();
        setupTokenApiCache();
        createImageManagerCache();
        updatePayCacheCache();
        refreshTokenHelperInfo();
        createModelEditCache();
        refreshGroupSocketEntity();
        initToolsOrderData();
        setupJsonPlayerConfig();

        // Optional controls (only wire up if ids exist)
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name. A result of 0 means the layout lacks it, and the lookups
        // below turn that into a null view instead of calling findViewById.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Declared final so the anonymous click listener can compare the checked radio id against
        // them.
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each named view to be of the matching widget type; a view of another
        // type under that name throws ClassCastException here, outside any try block.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper so the background thread started on click can post its UI
        // updates back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same file name that onResume reads, so the keys written on click are what a resumed
        // screen shows.
        final SharedPreferences sp_store = getSharedPreferences("ExtPrivacyHomeActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Prepare dummy options for Spinner
        if (sp != null) {
            // The spinner always offers these three fixed strings, so the saved type is one of
            // them or "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Gather inputs, branch on the checkbox, persist last action, simulate async
                    try {
                        // Missing widgets collapse to defaults: empty input, disabled, type "none"
                        // and mode "none". Example: text "x", checkbox ticked, "beta" selected and
                        // rb_b checked gives "Action: x enable=true type=beta mode=B".
                        final String input = et != null ? et.getText().toString() : "";
                        final boolean enabled = cb != null && cb.isChecked();
                        final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                        // -1 stands in for an absent group. An unchecked group also reports -1,
                        // and neither matches a resolved radio id, so mode becomes "none".
                        int modeId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                        final String mode = modeId == idRbA ? "A" : (modeId == idRbB ? "B" : "none");

                        // Only the checkbox decides which helper runs; the other inputs affect
                        // only the status text and the saved values.
                        if (enabled) {
                            renderChatSystemStatus();
                        } else {
                            bindFontImageConfig();
                        }

                        if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // write cache
                        sp_store.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // simulate background work
                        new Thread(new Runnable() {
                            // The sleep lasts 200 to 599 ms: 200 plus a random 0 to 399, since the
                            // cast truncates a value below 400. An interrupt just ends the sleep
                            // early, and the update is still posted.
                            @Override public void run() {
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                // Posted to the main handler because the status text and progress
                                // view may only be touched on the UI thread.
                                handler.post(new Runnable() { @Override public void run() {
                                    // Each click starts its own thread. After rapid clicks, an
                                    // earlier thread can reset the text and hide the progress view
                                    // before the latest click's delay has ended.
                                    if (tvStatus != null) tvStatus.setText("ExtPrivacyHomeActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                } });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Exceptions thrown by the click body, including the chosen helper, are
                        // logged with their message and swallowed, so a failed action leaves the
                        // activity running.
                        Log.w("ExtPrivacyHomeActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry reruns only bindFontImageConfig and sets the text to "Retry"; it neither writes
        // preferences nor changes the progress view.
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Simple retry: re-run the font image config
                        bindFontImageConfig();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("ExtPrivacyHomeActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On a first start this runs right after onCreate, so the status text set there is
            // replaced at once by the saved values or "idle".
            renderChatSystemStatus();
            SharedPreferences sp = getSharedPreferences("ExtPrivacyHomeActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, shows "idle". Otherwise the
            // raw epoch milliseconds are shown with the saved type and mode, for example
            // "last=<millis> type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Resolved again because onCreate's locals are out of reach here; a missing id simply
            // leaves the text untouched.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtPrivacyHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
