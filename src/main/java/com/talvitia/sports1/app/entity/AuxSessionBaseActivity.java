/*
 * Shows a session screen whose layout and widget ids are all looked up by name at run time, so a
 * missing resource gives a zero id and the matching widget is left null and skipped. onCreate runs
 * eight setup helpers in a fixed order, fills the status text and spinner, and wires an action
 * button and a retry button. The action button reads the form, runs one of two helpers, and saves
 * type, mode and a timestamp to private preferences. A background thread then resets the status
 * through the main-thread handler. onResume reruns one helper and shows the saved values.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxSessionBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has that name. The activity then logs the miss
		// and carries on without a content view rather than failing.
		int layoutId = getResources().getIdentifier("aux_activity_session_base", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			android.util.Log.e("AuxSessionBaseActivity", "Layout not found: aux_activity_session_base");
		}

		// getStringExtra gives null when the scene extra is absent, and null shows as default in
		// both the log and the status text.
		String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
		android.util.Log.d("AuxSessionBaseActivity", "AuxSessionBaseActivity created, scene=" + (scene != null ? scene : "default"));

		// These run in this order on every creation, before any widget lookup. Each builds its own
		// fresh objects, so none depends on state another leaves.
		processUtilsContactEntity();
		refreshAudioSplashData();
		startGuideUtilsList();
		applyDeviceTokenConfig();
		buildBrowserProfileDetail();
		prepareBrowserPrivacyConfig();
		fetchScoreCommonCache();
		createPluginResultList();

		// Initialize UI resources and widgets
		int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		// Each id is 0 when its name is missing, and a 0 id maps to a null widget below. rbAId and
		// rbBId stay ints, used only to compare against the checked radio button.
		int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// These are final so the click listeners and the posted Runnable can capture them.
		// findViewById can still return null for a nonzero id whose view is not in this layout.
		final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
		final View progress = progressId != 0 ? findViewById(progressId) : null;
		final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
		final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
		final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
		final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

		// Bound to the main looper, so work posted from the background thread below runs on the
		// thread that may change views.
		final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
		// OnResume reads this same file name.
		final android.content.SharedPreferences prefs = getSharedPreferences("AuxSessionBaseActivity", MODE_PRIVATE);

		// default status
		if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

		// Initialize spinner options
		if (sp != null) {
			// Once this adapter is set the spinner selects alpha by default, so type is normally
			// one of these three rather than none.
			android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}

		// Button action: simulate an async operation and update UI safely
		if (btnActionId != 0) {
			View actionBtn = findViewById(btnActionId);
			if (actionBtn != null) {
				actionBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Each input falls back when its widget is null: empty text,
							// unchecked, type none, and -1 for the radio group.
							final String input = et != null ? et.getText().toString() : "";
							final boolean enabled = cb != null && cb.isChecked();
							final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							int sel = rg != null ? rg.getCheckedRadioButtonId() : -1;
							// getCheckedRadioButtonId gives -1 when nothing is checked, which
							// matches neither id, so mode is none. For example, with rb_b checked,
							// sel equals rbBId and mode is B.
							final String mode = sel == rbAId ? "A" : (sel == rbBId ? "B" : "none");

							// The checkbox picks the helper: checked reruns the contact helper
							// from onCreate, unchecked reruns the audio splash helper that retry
							// also uses.
							if (enabled) {
								processUtilsContactEntity();
							} else {
								refreshAudioSplashData();
							}
							if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
							if (progress != null) progress.setVisibility(View.VISIBLE);

							// Store last action in preferences on UI thread
							prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

							// Simulate background work
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Math.random() lies in [0,1), so the sleep is 200 to 599
										// ms; a draw of 0.5 gives 200 + 200 = 400 ms. An interrupt
										// ends the sleep early, and the reset is still posted.
										Thread.sleep(200 + (int) (Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// Views are changed only inside this posted Runnable, never on
									// the worker thread. Each click starts its own thread and
									// posts its own reset, so with overlapping clicks the first
									// reset to arrive hides the progress.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tvStatus != null) tvStatus.setText("AuxSessionBaseActivity ready");
											if (progress != null) progress.setVisibility(View.GONE);
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Any exception from the helpers or widgets ends this click after
							// logging. Steps after the failure point, such as the preference write
							// or starting the thread, do not run.
							android.util.Log.w("AuxSessionBaseActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}

		// Retry only reruns the audio splash helper and sets the status text. It writes no
		// preferences and shows no progress.
		if (btnRetryId != 0) {
			View retryBtn = findViewById(btnRetryId);
			if (retryBtn != null) {
				retryBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// retry: refresh resources and update status
							refreshAudioSplashData();
							if (tvStatus != null) tvStatus.setText("Retry");
						} catch (Exception e) {
							android.util.Log.w("AuxSessionBaseActivity", "Retry failed: " + e.getMessage());
						}
					}
				});
			}
		}
	}

	/**
	 * Calls init on both objects before anything else, then runs the six splash steps in order and
	 * three media refreshes. Runs from onCreate, from the action button when the box is checked,
	 * and on every onResume.
	 */
	private void processUtilsContactEntity() {
		ProSplashEntity resourceManager = new ProSplashEntity();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.runSplashSetup();
		resourceManager.runSplashLoad();
		resourceManager.runSplashApply();
		resourceManager.runSplashCheck();
		resourceManager.runSplashUpdate();
		resourceManager.runSplashFinish();
		imageManager.refreshMediaChainR();
		imageManager.refreshMediaChainI();
		imageManager.refreshMediaChainB();
	}
	/**
	 * Same shape, with the six extension steps and four media refreshes. Called from onCreate,
	 * from retry, and from the action button when the box is unchecked.
	 */
	private void refreshAudioSplashData() {
		ProExtensionData resourceManager = new ProExtensionData();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.runExtensionSetup();
		resourceManager.runExtensionLoad();
		resourceManager.runExtensionApply();
		resourceManager.runExtensionCheck();
		resourceManager.runExtensionUpdate();
		resourceManager.runExtensionFinish();
		imageManager.refreshMediaChainK();
		imageManager.refreshMediaChainY();
		imageManager.refreshMediaChainM();
		imageManager.refreshMediaChainD();
	}
	/**
	 * This helper and the five after it run only from onCreate, once per creation, each on fresh
	 * objects initialised before use.
	 */
	private void startGuideUtilsList() {
		ExtAdapterData resourceManager = new ExtAdapterData();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.loadGenReportEntry();
		resourceManager.clearBrowserCache();
		resourceManager.refreshExtExtensionRows();
		imageManager.refreshMediaGuide();
		imageManager.refreshMediaChainG();
		imageManager.refreshMediaChainQ();
	}
	private void applyDeviceTokenConfig() {
		CoreMapEntity resourceManager = new CoreMapEntity();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.runMapJ();
		resourceManager.runMapM();
		resourceManager.runMapB();
		resourceManager.runMapL();
		resourceManager.runMapI();
		resourceManager.runMapH();
		imageManager.refreshMediaChainD();
		imageManager.refreshMediaChainK();
		imageManager.refreshMediaChainO();
	}
	private void buildBrowserProfileDetail() {
		CoreNetworkData resourceManager = new CoreNetworkData();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.runNetSetup();
		resourceManager.runNetJ();
		resourceManager.runNetA();
		resourceManager.runNetI();
		resourceManager.runNetO();
		imageManager.refreshMediaChainQ();
		imageManager.refreshMediaChainB();
		imageManager.refreshMediaChainI();
		imageManager.refreshMediaChainD();
	}
	private void prepareBrowserPrivacyConfig() {
		CoreDeviceData resourceManager = new CoreDeviceData();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.repeatExtExtensionPair();
		resourceManager.refreshProServer();
		resourceManager.callProPlayer();
		resourceManager.callModTermsLt();
		resourceManager.repeatBaseNetworkPair();
		resourceManager.repeatXmExtensionSelf();
		imageManager.refreshMediaChainA();
		imageManager.refreshMediaChainR();
		imageManager.refreshMediaChainY();
		imageManager.refreshMediaChainD();
	}
	private void fetchScoreCommonCache() {
		AppLogEntity resourceManager = new AppLogEntity();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.syncHtmlQ8();
		resourceManager.syncExtensionZe();
		resourceManager.syncTermsQ4();
		resourceManager.syncExtensionFU();
		resourceManager.syncEntityGt();
		resourceManager.syncColorAp();
		imageManager.refreshMediaChainR();
		imageManager.refreshMediaChainE();
		imageManager.refreshMediaChainK();
	}
	/**
	 * Builds a second ExtAdapterData instead of reusing the one from startGuideUtilsList, so
	 * refreshExtExtensionRows runs on two separate objects in one creation.
	 */
	private void createPluginResultList() {
		ExtAdapterData resourceManager = new ExtAdapterData();
		GenImageData imageManager = new GenImageData();
		resourceManager.init();
		imageManager.init();

		resourceManager.refreshBrowserRows();
		resourceManager.loadAuthSession();
		resourceManager.refreshExtExtensionRows();
		imageManager.refreshMediaChainC();
		imageManager.refreshMediaChainG();
		imageManager.refreshMediaChainL();
	}

	@Override
	protected void onResume() {
		// onResume follows every onCreate as well as each return to the screen. On first launch
		// processUtilsContactEntity therefore runs twice, and the scene text set in onCreate is
		// replaced here at once.
		super.onResume();
		// Recompute UI or refresh data when activity resumes
		try {
			processUtilsContactEntity();
			android.content.SharedPreferences prefs = getSharedPreferences("AuxSessionBaseActivity", MODE_PRIVATE);
			// A ts of 0 is the default when no action has been saved, and the status then reads
			// idle. After any click ts is positive and the saved type and mode are shown.
			long ts = prefs.getLong("last_action_ts", 0L);
			String type = prefs.getString("last_type", "");
			String mode = prefs.getString("last_mode", "");
			// The widgets found in onCreate are locals there, so the status view is looked up
			// again by name here.
			int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
			if (tvStatus != null) {
				tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
			}
		} catch (Exception e) {
			// A failure in the helper or the lookup is logged and leaves the status as it was.
			android.util.Log.w("AuxSessionBaseActivity", "onResume action failed: " + e.getMessage());
		}
	}

}
