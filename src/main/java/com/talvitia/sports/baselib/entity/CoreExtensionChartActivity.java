/*
 * Android activity that sets its layout by resource name, logs an optional "scene" intent extra,
 * then runs eleven private setup helpers in a fixed order. Each helper builds two fresh local
 * objects, calls init on both, then makes a fixed series of calls, so nothing carries over between
 * helper calls. After the helpers, views are looked up by name and wired only when present. The
 * action button reads the inputs, reruns one helper, saves the last type, mode and time in
 * SharedPreferences, and later hides the progress view from a background thread through a
 * main-thread Handler. onResume reads those same preferences back into the status text.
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

public class CoreExtensionChartActivity extends Activity {

	/**
	 * Objects are local and dropped on return; init is called on both before any other call, a
	 * pattern every helper below follows.
	 */
	private void applyCacheLocationEntity() {
		AppReportData appReportData = new AppReportData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		appReportData.init();
		baseVideoEntity.init();

		appReportData.prepareReport();
		appReportData.collectReport();
		appReportData.buildReport();
		appReportData.validateReport();
		appReportData.flushReport();

		baseVideoEntity.syncXmDbState();
		baseVideoEntity.syncAppComponentFlow();
	}

	/**
	 * The same order holds here: init on both objects, the five edit steps in sequence, then the
	 * three calls on the video entity.
	 */
	private void attachServerLocationStatus() {
		AppEditData appEditData = new AppEditData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		appEditData.init();
		baseVideoEntity.init();

		appEditData.loadEdit();
		appEditData.checkEdit();
		appEditData.applyEdit();
		appEditData.saveEdit();
		appEditData.clearEdit();

		baseVideoEntity.syncGenManagerState();
		baseVideoEntity.syncXmSystemFlow();
		baseVideoEntity.idleTickOne();
	}

	private void attachSettingUtilsList() {
		XmUserEntity xmUserEntity = new XmUserEntity();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		xmUserEntity.init();
		baseVideoEntity.init();

		xmUserEntity.loadUser();
		xmUserEntity.syncUser();
		xmUserEntity.checkUser();

		baseVideoEntity.syncVipApiFlowTwo();
		baseVideoEntity.idleTickSix();
	}

	private void buildApiLogDetail() {
		AuxEntityEntity auxEntityEntity = new AuxEntityEntity();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		auxEntityEntity.init();
		baseVideoEntity.init();

		auxEntityEntity.runTwentyThirdRound();
		auxEntityEntity.runThirtyFirstRound();
		auxEntityEntity.runAuxRound();
		auxEntityEntity.runSeventhRound();
		auxEntityEntity.idleLoopB();
		auxEntityEntity.idleLoopD();

		baseVideoEntity.syncModXmlFlow();
		baseVideoEntity.idleTickSeven();
	}

	/**
	 * Also run by the action button when the checkbox is off and by the retry button, so it may
	 * run many times per activity.
	 */
	private void createPlayerMessageEntity() {
		XmSettingData xmSettingData = new XmSettingData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		xmSettingData.init();
		baseVideoEntity.init();

		xmSettingData.loadSettings();
		xmSettingData.parseSettings();
		xmSettingData.applySettings();

		baseVideoEntity.idleTickOne();
		baseVideoEntity.syncVipSplashFlow();
		baseVideoEntity.syncGenExtensionFlow();
		baseVideoEntity.syncProDetailFlow();
	}

	private void initHtmlToolsCache() {
		XmSettingData xmSettingData = new XmSettingData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		xmSettingData.init();
		baseVideoEntity.init();

		xmSettingData.readSettings();
		xmSettingData.mergeSettings();
		xmSettingData.validateSettings();
		xmSettingData.cacheSettings();
		xmSettingData.refreshSettings();
		xmSettingData.storeSettings();

		baseVideoEntity.idleTickSeven();
		baseVideoEntity.idleTickOne();
	}

	private void initMatchFeedbackList() {
		XmUserEntity xmUserEntity = new XmUserEntity();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		xmUserEntity.init();
		baseVideoEntity.init();

		xmUserEntity.refreshUser();
		xmUserEntity.updateUser();
		xmUserEntity.clearUser();

		baseVideoEntity.idleTickFour();
		baseVideoEntity.syncVipAuthFlowTwo();
		baseVideoEntity.syncGenManagerState();
		baseVideoEntity.syncXmDbState();
	}

	private void loadNotifyLogCache() {
		ExtPayEntity extPayEntity = new ExtPayEntity();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		extPayEntity.init();
		baseVideoEntity.init();

		extPayEntity.preparePay();
		extPayEntity.checkPay();
		extPayEntity.buildPay();
		extPayEntity.submitPay();
		extPayEntity.finishPay();

		baseVideoEntity.syncCoreStatusFlowTwo();
		baseVideoEntity.syncVipAuthFlow();
		baseVideoEntity.syncModXmlState();
	}

	private void loadSocketHelperData() {
		VipResultEntity vipResultEntity = new VipResultEntity();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		vipResultEntity.init();
		baseVideoEntity.init();

		vipResultEntity.runEntityResultFlow();
		vipResultEntity.runPlayerResultFlow();
		vipResultEntity.pauseResultStepC();
		vipResultEntity.runLoginResultFlow();
		vipResultEntity.runVipMessageResultFlow();
		vipResultEntity.runDetailFlow();

		baseVideoEntity.idleTickFour();
		baseVideoEntity.idleTickSix();
	}

	/**
	 * Run first in onCreate, again from the action button when the checkbox is on, and on every
	 * onResume.
	 */
	private void prepareTextCacheDetail() {
		XmSettingData xmSettingData = new XmSettingData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		xmSettingData.init();
		baseVideoEntity.init();

		xmSettingData.prepareSettings();
		xmSettingData.resetSettings();
		xmSettingData.normalizeSettings();
		xmSettingData.updateSettings();
		xmSettingData.syncSettings();
		xmSettingData.validateSettings();

		baseVideoEntity.syncAppClientState();
		baseVideoEntity.idleTickOne();
		baseVideoEntity.syncVipSplashFlowOne();
	}

	private void refreshListStyleEntity() {
		ProDetailData proDetailData = new ProDetailData();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

		proDetailData.init();
		baseVideoEntity.init();

		proDetailData.refreshProMessageAlt();
		proDetailData.refreshGenList();
		proDetailData.refreshVipMessage();
		proDetailData.refreshGenExtensionAlt();
		proDetailData.refreshCoreStatus();
		proDetailData.refreshCoreTeam();

		baseVideoEntity.syncVipAuthFlowThree();
		baseVideoEntity.syncVipApiFlowTwo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has that name; then no content view is set,
		// findViewById later returns null, and every view below stays null and is skipped.
		int layoutId = getResources().getIdentifier("core_activity_extension_chart", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("CoreExtensionChartActivity", "Layout not found: core_activity_extension_chart");
		}
		// extract scene from intent if present
		String scene = null;
		// getIntent is checked first; a missing extra leaves scene null, which is logged and shown
		// as "default".
		if (getIntent() != null) scene = getIntent().getStringExtra("scene");
		Log.d("CoreExtensionChartActivity", "CoreExtensionChartActivity created, scene=" + (scene != null ? scene : "default"));

		// The helpers run in this order and before any view wiring, so all of them finish before
		// the buttons get listeners.
		prepareTextCacheDetail();
		createPlayerMessageEntity();
		attachSettingUtilsList();
		buildApiLogDetail();
		initMatchFeedbackList();
		initHtmlToolsCache();
		attachServerLocationStatus();
		loadSocketHelperData();
		refreshListStyleEntity();
		applyCacheLocationEntity();
		loadNotifyLogCache();

		// --- additional UI wiring and simple actions ---
		final String mTag = "CoreExtensionChartActivity";

		// resolve optional views by name (may be absent depending on layout)
		final int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
		final int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
		final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
		final int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
		final int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
		final int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
		final int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
		final int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
		final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
		final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

		// A 0 id skips the lookup, and findViewById can still return null when the layout lacks
		// the view, so each view is null-checked wherever it is used.
		final TextView tv = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
		final View progress = (id_progress != 0) ? findViewById(id_progress) : null;
		final EditText et = (id_et_input != 0) ? (EditText) findViewById(id_et_input) : null;
		final CheckBox cb = (id_cb_enable != 0) ? (CheckBox) findViewById(id_cb_enable) : null;
		final Spinner sp = (id_sp_type != 0) ? (Spinner) findViewById(id_sp_type) : null;
		final RadioGroup rg = (id_rg_mode != 0) ? (RadioGroup) findViewById(id_rg_mode) : null;

		// Bound to the main looper so the worker thread started by the action button can hand view
		// updates back to the UI thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// The file name equals the one onResume opens by its literal name, so both methods share
		// the same last_type, last_mode and last_action_ts keys.
		final SharedPreferences prefs = getSharedPreferences(mTag, MODE_PRIVATE);

		// initialize UI state if present
		if (tv != null) tv.setText(scene == null ? "default" : scene);
		// The spinner gets three fixed options; with no spinner the action reports type "none".
		if (sp != null) {
			ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(ad);
		}

		// hook main action button
		if (id_btn_action != 0) {
			// The button is typed only as View because it needs nothing beyond a click listener.
			View b = findViewById(id_btn_action);
			if (b != null) {
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Each missing input falls back to a default: empty text, enabled
							// false, type "none".
							String inputText = (et != null) ? et.getText().toString() : "";
							boolean enabled = (cb != null) ? cb.isChecked() : false;
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							String mode = "none";
							// a missing radio group counts as no checked button
							int checked = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
							// Example: if rg has the view with id_rb_b checked, mode becomes "B";
							// with no group, checked is NO_ID, which matches neither id and leaves
							// mode "none".
							if (checked == id_rb_a) mode = "A";
							else if (checked == id_rb_b) mode = "B";

							// run the setup matching the checkbox state
							if (enabled) prepareTextCacheDetail(); else createPlayerMessageEntity();

							// Example: input "x", box checked, "alpha" selected, mode A gives
							// "Action: x enable=true type=alpha mode=A".
							if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
							if (progress != null) progress.setVisibility(View.VISIBLE);

							// persist last action
							prefs.edit().putString("last_type", type).putString("last_mode", mode)
								.putLong("last_action_ts", System.currentTimeMillis()).apply();

							// simulate background work, then hide progress on the main thread
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Math.random is in [0, 1), so the pause is 200 to 599 ms;
										// an interrupt just ends the sleep early and the post
										// still happens.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// Views must be changed on the main thread, so the reset is
									// posted instead of done here.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											// Overwrites the action summary set above once the
											// pause ends; a second click before then starts
											// another thread, and each one resets the text.
											if (tv != null) tv.setText("CoreExtensionChartActivity ready");
											if (progress != null) progress.setVisibility(View.GONE);
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Any exception in the handler is logged with its message rather than
							// thrown out of the click.
							Log.w(mTag, "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}

		// retry button
		if (id_btn_retry != 0) {
			View r = findViewById(id_btn_retry);
			if (r != null) r.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Retry always reruns this helper, whatever the checkbox says, and only
						// sets the status text; it saves nothing to preferences.
						createPlayerMessageEntity();
						if (tv != null) tv.setText("Retry");
					} catch (Exception e) { Log.w(mTag, "Retry failed: " + e.getMessage()); }
				}
			});
		}
	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so this runs on first launch as well as on
		// every return to the activity.
		super.onResume();
		try {
			// re-apply cache detail on resume
			prepareTextCacheDetail();
			// reflect last saved action if any
			SharedPreferences prefs = getSharedPreferences("CoreExtensionChartActivity", MODE_PRIVATE);
			// A timestamp of 0 is the default for a missing key and means no action has been saved
			// yet.
			long ts = prefs.getLong("last_action_ts", 0);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			// The views found in onCreate live only in that method's locals, so the status view is
			// looked up again here.
			int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
			// On first launch this replaces the scene text set in onCreate. Example: saved time
			// 1000, type "beta", mode "A" shows "last=1000 type=beta mode=A"; otherwise it shows
			// "idle".
			if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
		} catch (Exception e) {
			// Failures from the helper or the lookups are logged and not thrown, so resuming goes
			// on.
			Log.w("CoreExtensionChartActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
