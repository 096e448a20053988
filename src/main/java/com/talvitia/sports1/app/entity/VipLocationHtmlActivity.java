/*
 * Shows a screen whose layout and views are all looked up by resource name, runs a fixed set of
 * helper routines, and wires an action and a retry button. onCreate sets the layout when it
 * exists, reads an optional scene extra and runs the ten private helpers in order. It then
 * configures only the views that are found. The action button reads the form, runs one of two
 * helpers, shows a summary and saves type, mode and a timestamp to private preferences. It hides
 * the progress view after a background delay, and onResume shows the saved values in the status
 * view.
 */
package com.talvitia.sports1.app.entity;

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

public class VipLocationHtmlActivity extends Activity {

    /**
     * Builds new AppExtensionData and GenImageData objects, calls init on both before any other
     * method, and drops them on return, so no state carries from one call to the next. Runs at
     * creation, on every onResume, and on an action click with the checkbox checked.
     */
    private void refreshLayoutNetworkDetail() {
        AppExtensionData extData = new AppExtensionData();
        GenImageData imgData = new GenImageData();
        extData.init();
        imgData.init();
        extData.syncSessionXY();
        extData.syncTermsEntry();
        extData.syncLayoutEntry();
        extData.syncEntityEntry();
        extData.syncExtensionEntry();
        extData.idleTwoA();
        imgData.refreshMediaChainD();
        imgData.refreshMediaChainN();
    }

    /**
     * Runs at creation, on an action click with the checkbox clear or missing, and on every retry
     * click.
     */
    private void renderDeviceChartData() {
        AuxReportEntity auxData = new AuxReportEntity();
        GenImageData imgData = new GenImageData();
        auxData.init();
        imgData.init();
        auxData.idleRounds();
        auxData.runExtensionRounds();
        auxData.runListSyncRounds();
        auxData.runPlayerSyncRounds();
        auxData.idleSpinLoopD();
        imgData.refreshMediaChainR();
        imgData.refreshMediaChainN();
    }

    /**
     * Same shape as the other helpers, a fixed call sequence after init on two new objects; this
     * one and the seven below it are called only from onCreate.
     */
    private void fetchColorSplashCache() {
        VipTeamData teamData = new VipTeamData();
        GenImageData imgData = new GenImageData();
        teamData.init();
        imgData.init();
        teamData.spinTwoWait();
        teamData.refreshMapPair();
        teamData.reportPassFour();
        imgData.refreshMediaChainD();
        imgData.refreshMediaChainV();
        imgData.refreshMediaChainW();
    }

    private void applyTextGraphList() {
        XmTokenData xmData = new XmTokenData();
        GenImageData imgData = new GenImageData();
        xmData.init();
        imgData.init();
        xmData.idleA();
        xmData.refreshTokenState();
        xmData.flushThemes();
        xmData.checkModel();
        xmData.pauseShort();
        xmData.probeDevice();
        imgData.refreshMediaChainY();
        imgData.refreshMediaChainD();
        imgData.refreshMediaCache();
    }

    private void loadColorManagerConfig() {
        ProListData proListData = new ProListData();
        GenImageData imgData = new GenImageData();
        proListData.init();
        imgData.init();
        proListData.pauseTick();
        proListData.refreshTextLayer();
        proListData.refreshTextState();
        proListData.refreshTermsBundle();
        proListData.refreshHelperCache();
        imgData.refreshMediaChainL();
        imgData.refreshMediaChainO();
    }

    private void createClientChatConfig() {
        CoreMapEntity mapData = new CoreMapEntity();
        GenImageData imgData = new GenImageData();
        mapData.init();
        imgData.init();
        mapData.runMapI();
        mapData.runMapC();
        mapData.runMapA();
        mapData.runMapM();
        mapData.runMapJ();
        mapData.runMapD();
        imgData.refreshMediaChainY();
        imgData.refreshMediaChainS();
        imgData.refreshMediaChainH();
    }

    private void bindCacheListData() {
        ModTermsData modTermsData = new ModTermsData();
        GenImageData imgData = new GenImageData();
        modTermsData.init();
        imgData.init();
        modTermsData.loadTermsEntry();
        modTermsData.checkTermsState();
        modTermsData.flushTermsCache();
        imgData.refreshMediaChainE();
        imgData.refreshMediaChainQ();
    }

    private void syncFileCoreData() {
        XmExtensionEntity xmExtensionData = new XmExtensionEntity();
        GenImageData imgData = new GenImageData();
        xmExtensionData.init();
        imgData.init();
        xmExtensionData.updatePlayerData();
        xmExtensionData.refreshImageData();
        xmExtensionData.flushUserHelper();
        xmExtensionData.checkAuxReport();
        xmExtensionData.idleWaitC();
        imgData.refreshMediaChainB();
        imgData.refreshMediaChainQ();
        imgData.refreshMediaChainC();
    }

    private void loadFileSqlCache() {
        AppLogEntity appLogData = new AppLogEntity();
        GenImageData imgData = new GenImageData();
        appLogData.init();
        imgData.init();
        appLogData.idleFourE();
        appLogData.syncHtmlEntry();
        appLogData.syncExtensionEntry();
        appLogData.syncColorEntry();
        imgData.refreshMediaChainR();
        imgData.refreshMediaChainK();
    }

    private void fetchFilterProfileCache() {
        GenReportEntity genReportData = new GenReportEntity();
        GenImageData imgData = new GenImageData();
        genReportData.init();
        imgData.init();
        genReportData.queryPrivacy();
        genReportData.spinAuxSql();
        genReportData.syncModSession();
        genReportData.updateProList();
        genReportData.dispatchHelperData();
        genReportData.scanThemeEntity();
        imgData.refreshMediaChainC();
        imgData.refreshMediaChainG();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The error is then logged and
        // no content view is set, but onCreate carries on, and each view lookup below may come
        // back null.
        int layoutId = getResources().getIdentifier("vip_activity_location_html", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId); // Inflate layout
        } else {
            Log.e("VipLocationHtmlActivity", "Layout not found: vip_activity_location_html");
        }

        // Null when there is no intent or no scene extra; the log line and status text then show
        // default instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipLocationHtmlActivity", "VipLocationHtmlActivity created, scene=" + (scene != null ? scene : "default"));
        // Runs all ten helpers once, before any view is looked up; only refreshLayoutNetworkDetail
        // and renderDeviceChartData are called again later.
        refreshLayoutNetworkDetail();
        renderDeviceChartData();
        fetchColorSplashCache();
        applyTextGraphList();
        loadColorManagerConfig();
        createClientChatConfig();
        bindCacheListData();
        syncFileCoreData();
        loadFileSqlCache();
        fetchFilterProfileCache();

        // Resolve optional views and behavior resources by resName; null-safe if missing.
        final View actionButton = findResource("btn_action", View.class);
        final TextView statusView = findResource("tv_status", TextView.class);
        final View progressView = findResource("progress_loading", View.class);
        final EditText inputView = findResource("et_input", EditText.class);
        final CheckBox switchView = findResource("cb_enable", CheckBox.class);
        final View retryButton = findResource("btn_retry", View.class);
        final Spinner spinnerView = findResource("sp_type", Spinner.class);
        final RadioGroup radioGroup = findResource("rg_mode", RadioGroup.class);
        // Looked up once and captured by the click listener for radioMode; an unknown name gives
        // 0.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Bound to the main looper, so the updates posted from the background thread run on the UI
        // thread, where Android requires view changes to happen.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads, so both places must change together.
        final SharedPreferences prefs = getSharedPreferences("VipLocationHtmlActivity", MODE_PRIVATE);

        // Initialize status text with scene info if available.
        if (statusView != null) {
            String subtitle = scene;
            if (subtitle == null) {
                subtitle = "default";
            }
            // onResume follows onCreate and replaces this text with the saved summary or idle, so
            // the scene shows only until then.
            statusView.setText(subtitle);
        }

        // Populate spinner if present.
        if (spinnerView != null) {
            // These three strings are the only values spinnerType can return besides none, and so
            // what gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        // Map primary action: show loading, perform local simulated work, update UI, persist local snapshot.
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each helper returns a fallback for a missing view (empty text, false,
                        // none, none), so a layout without the form still gives a status line. For
                        // example, text hi, box checked, beta and rb_a checked give Action: hi
                        // enable=true type=beta mode=A.
                        String input = et1input(inputView);
                        boolean enabled = switchEnabled(switchView);
                        String genre = spinnerType(spinnerView);
                        String style = radioMode(radioGroup, rbAId, rbBId);

                        if (enabled) {
                            refreshLayoutNetworkDetail();
                        } else {
                            renderDeviceChartData();
                        }

                        if (statusView != null) {
                            statusView.setText("Action: " + input + " enable=" + enabled + " type=" + genre + " mode=" + style);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }

                        // Persist small local snapshot for continuity (local-only).
                        prefs.edit()
                                .putString("last_type", genre)
                                .putString("last_mode", style)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Perform purely local asynchronous work (simulated delay).
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() lies in [0, 1), so the cast part is 0 to 399
                                    // and the delay 200 to 599 ms; a value of 0.5 gives 200 + 200
                                    // = 400 ms.
                                    int wait = 200 + (int)(Math.random() * 400);
                                    Thread.sleep(wait);
                                } catch (InterruptedException ignored) {
                                }
                                // Posts even when the sleep was interrupted, so the ready text and
                                // hidden progress view still follow every started thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (statusView != null) {
                                            statusView.setText("VipLocationHtmlActivity ready");
                                        }
                                        if (progressView != null) {
                                            progressView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception in the steps above is logged with its message and not
                        // rethrown; the steps after the failing one are skipped for that click.
                        Log.w("VipLocationHtmlActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry button performs local-only fallback and updates status.
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry changes neither the progress view nor the saved preferences, so
                        // what onResume shows is only written by the action button.
                        renderDeviceChartData();
                        if (statusView != null) {
                            statusView.setText("Retry");
                        }
                    } catch (Exception e) {
                        Log.w("VipLocationHtmlActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so on first start refreshLayoutNetworkDetail runs twice
        // in a row.
        try {
            refreshLayoutNetworkDetail();
            final SharedPreferences prefs = getSharedPreferences("VipLocationHtmlActivity", MODE_PRIVATE);
            // A missing key reads as 0, so ts > 0 means the action button has saved at least once;
            // otherwise the status reads idle. With last_type beta and last_mode A it reads
            // last=<millis> type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because the views found in onCreate are local to that method.
            final TextView sv = findResource("tv_status", TextView.class);
            if (sv != null) {
                sv.setText(ts > 0L ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipLocationHtmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    // --- Resource helper ---
    private <T extends View> T findResource(String resName, Class<T> clazz) {
        // getIdentifier gives 0 for an unknown name, and then null comes back without calling
        // findViewById; every caller in this class checks for null before using a view.
        int id = getResources().getIdentifier(resName, "id", getPackageName());
        return id != 0 ? (T) findViewById(id) : null;
    }

    // --- Local-only input helpers ---
    private boolean switchEnabled(CheckBox sw) {
        // A missing checkbox counts as unchecked.
        return sw != null && sw.isChecked();
    }

    private String et1input(EditText input) {
        // A missing field gives an empty string in the status line.
        return input != null ? input.getText().toString() : "";
    }

    private String spinnerType(Spinner spinner) {
        // Gives none when there is no spinner or no selected item, else the selected item's text.
        return (spinner != null && spinner.getSelectedItem() != null)
                ? spinner.getSelectedItem().toString() : "none";
    }

    private String radioMode(RadioGroup group, int idA, int idB) {
        // getCheckedRadioButtonId returns -1 when nothing is checked, giving "none". A missing
        // group yields -1 as well, which equals neither idA nor idB, so the
        // result is then "none" too.
        int checked = group != null ? group.getCheckedRadioButtonId() : -1;
        if (checked == idA) return "A";
        if (checked == idB) return "B";
        return "none";
    }
}
