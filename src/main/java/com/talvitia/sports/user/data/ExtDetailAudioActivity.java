/*
 * Sets up a detail screen whose layout and widgets are found by resource name at runtime, so a
 * missing resource gives id 0 and its widget is skipped rather than looked up. onCreate runs
 * sixteen helper routines in a fixed order, fills a status label and a three-option spinner, then
 * wires an action button and a retry button. The action button reads the form, shows it, and saves
 * type, mode and a timestamp to a private preferences file; after a short background delay, the
 * main thread resets the status. onResume reads those saved values back to show the last action,
 * or "idle" if there was none.
 */
package com.talvitia.sports.user.data;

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
 * Keeps no fields, so all state between onCreate, the click handlers and onResume passes through
 * captured locals or the shared preferences file.
 */
public class ExtDetailAudioActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no resource has that name, which is why every id below is
		// tested against 0 before use.
		int ext_activity_detail_audioId = getResources().getIdentifier("ext_activity_detail_audio", "layout", getPackageName());
		// With no layout, setContentView is skipped and only the error is logged, so onCreate
		// carries on and relies on the later null checks.
		if (ext_activity_detail_audioId != 0) { setContentView(ext_activity_detail_audioId); } else { Log.e("ExtDetailAudioActivity", "Layout not found: ext_activity_detail_audio"); }
		String scene = null;
		// Without a "scene" extra, the log and the status label both show "default".
		if (getIntent() != null) { scene = getIntent().getStringExtra("scene"); }
		Log.d("ExtDetailAudioActivity", "ExtDetailAudioActivity created, scene=" + (scene != null ? scene : "default"));
		// These sixteen helpers run in this order on every creation, before any widget is looked
		// up. updateGridWidgetConfig and fetchTermsPrivacyEntity run again later from the buttons
		// and onResume.
		updateGridWidgetConfig(); fetchTermsPrivacyEntity(); initMediaDbDetail(); buildServerOrderEntity(); syncReportClientEntity(); buildLocationOrderConfig(); fetchPluginAuthDetail(); applySqlModuleEntity(); setupGroupWebEntity(); prepareXmlManagerCache(); applyLogSearchConfig(); setupApiProfileEntity(); bindStyleContactInfo(); syncAdapterPrivacyList(); setupBaseCommonList(); loadLocationHtmlDetail();
		int btn_actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tv_statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progress_loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int et_inputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cb_enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int btn_retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int sp_typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rg_modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rb_aId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rb_bId = getResources().getIdentifier("rb_b", "id", getPackageName());
		// Each widget stays null when its id is 0, and every later use checks for null, so the
		// screen works with any subset of these views present.
		TextView tv = (tv_statusId != 0) ? (TextView) findViewById(tv_statusId) : null;
		View progress = (progress_loadingId != 0) ? findViewById(progress_loadingId) : null;
		EditText et = (et_inputId != 0) ? (EditText) findViewById(et_inputId) : null;
		CheckBox cb = (cb_enableId != 0) ? (CheckBox) findViewById(cb_enableId) : null;
		Spinner sp = (sp_typeId != 0) ? (Spinner) findViewById(sp_typeId) : null;
		RadioGroup rg = (rg_modeId != 0) ? (RadioGroup) findViewById(rg_modeId) : null;
		// Bound to the main looper so the worker thread in the action handler can hand view
		// updates back to the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		// Same file name that onResume reads; the keys written on click are last_type, last_mode
		// and last_action_ts.
		final SharedPreferences sp_pref = getSharedPreferences("ExtDetailAudioActivity", MODE_PRIVATE);
		if (tv != null) { tv.setText(scene != null ? scene : "default"); }
		if (sp != null) {
			// These are the three values that can end up saved as last_type; with no spinner the
			// saved type is "none".
			String[] opts = new String[] { "alpha", "beta", "gamma" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opts);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}
		if (btn_actionId != 0) {
			View btnView = findViewById(btn_actionId);
			if (btnView != null) {
				btnView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Missing widgets fall back to neutral values: an empty input,
							// unchecked, type "none".
							String input = (et != null) ? et.getText().toString() : "";
							boolean checked = (cb != null) ? cb.isChecked() : false;
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							String mode = "none";
							// With no radio group, checkedId is -1, so neither comparison matches
							// and mode stays "none". For example, selecting rb_b gives mode "B".
							int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
							if (checkedId == rb_aId) { mode = "A"; } else if (checkedId == rb_bId) { mode = "B"; }
							// The checkbox decides which helper is rerun: checked reruns
							// updateGridWidgetConfig, and unchecked reruns
							// fetchTermsPrivacyEntity.
							if (checked) { updateGridWidgetConfig(); } else { fetchTermsPrivacyEntity(); }
							// Example: input "hi", box checked, "alpha" selected and rb_a chosen
							// give "Action: hi enable=true type=alpha mode=A".
							if (tv != null) { tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode); }
							if (progress != null) { progress.setVisibility(View.VISIBLE); }
							// apply() writes the values in the background; the timestamp makes
							// onResume's "ts > 0" test true from then on.
							sp_pref.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							new Thread(new Runnable() {
								@Override
								public void run() {
									// The delay is 200 plus an integer from 0 to 399, so 200 to
									// 599 ms. An interrupt ends the wait early and the reset is
									// still posted.
									try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
									// Views must only be touched on the main thread, so the reset
									// to "ready" and the hiding of the progress view go through
									// the handler. Several quick clicks each start their own
									// thread and reset.
									handler.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) { tv.setText("ExtDetailAudioActivity ready"); }
											if (progress != null) { progress.setVisibility(View.GONE); }
										}
									});
								}
							}).start();
						} catch (Exception e) { Log.w("ExtDetailAudioActivity", "Action failed: " + e.getMessage()); }
					}
				});
			}
		}
		if (btn_retryId != 0) {
			View retryView = findViewById(btn_retryId);
			if (retryView != null) {
				retryView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Retry only reruns fetchTermsPrivacyEntity and sets the label; it leaves
						// the progress view and the saved preferences untouched.
						try { fetchTermsPrivacyEntity(); if (tv != null) { tv.setText("Retry"); } } catch (Exception e) { Log.w("ExtDetailAudioActivity", "Retry failed: " + e.getMessage()); }
					}
				});
			}
		}
	}
	
	/**
	 * Like every helper below, this creates new local objects and calls init() on both before any
	 * other call, then runs a fixed sequence and keeps nothing. It runs in onCreate, on action
	 * clicks with the box checked, and at every onResume.
	 */
	private void updateGridWidgetConfig() {
		BasePlayerEntity entity = new BasePlayerEntity();
		ProSystemEntity systemEntity = new ProSystemEntity();
		entity.init();
		systemEntity.init();
		entity.runAppDetailFetch();
		entity.runMainCycle();
		entity.runReportCycle();
		entity.runScoreCycle();
		systemEntity.refreshCoreMainTwice();
		systemEntity.refreshCoreMain();
		systemEntity.syncScoreRepeatedly();
		systemEntity.syncApiRepeatedly();
	}
	/**
	 * Also the routine rerun by the retry button and by action clicks with the box unchecked.
	 */
	private void fetchTermsPrivacyEntity() {
		ProDbData data = new ProDbData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.idleTwoB();
		data.checkHelpTwice();
		data.idleTwoD();
		data.refreshViewEntity();
		systemEntity.syncAppDetail();
		systemEntity.idleSync();
	}
	private void initMediaDbDetail() {
		XmApiData data = new XmApiData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.runWebScoreCheck();
		data.runFilterCheck();
		data.runNetworkCheck();
		data.warmUpFiveB();
		data.warmUpTwoB();
		data.runViewDetailCheck();
		systemEntity.syncVipAudioRepeatedly();
		systemEntity.refreshAuthRepeatedly();
		systemEntity.refreshDbDetail();
	}
	/**
	 * Uses the same data class as setupGroupWebEntity, but with its own prepare, load, validate,
	 * apply and flush sequence.
	 */
	private void buildServerOrderEntity() {
		BaseEditData data = new BaseEditData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.prepareServerOrder();
		data.loadServerOrder();
		data.validateServerOrder();
		data.applyServerOrder();
		data.flushServerOrder();
		systemEntity.applyScoreAdapter();
		systemEntity.idleTick();
		systemEntity.idleSync();
		systemEntity.loadStyleInfo();
	}
	private void syncReportClientEntity() {
		ExtLocationData data = new ExtLocationData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.runMainCycleA();
		data.runSettingsCycleA();
		data.runNetworkCycle();
		data.runReportCycle();
		data.runAdapterCycle();
		systemEntity.syncWidgetDetail();
		systemEntity.syncWidgetRepeatedly();
		systemEntity.waitLoop();
		systemEntity.syncVipAudioRepeatedly();
	}
	/**
	 * The filter steps go in prepare, load, apply, sort, flush order before the system object is
	 * paused and synced.
	 */
	private void buildLocationOrderConfig() {
		CoreFilterEntity entity = new CoreFilterEntity();
		ProSystemEntity systemEntity = new ProSystemEntity();
		entity.init();
		systemEntity.init();
		entity.prepareLocationFilter();
		entity.loadLocationFilter();
		entity.applyLocationFilter();
		entity.sortLocationFilter();
		entity.flushLocationFilter();
		systemEntity.pauseLoop();
		systemEntity.syncLocationOrder();
	}
	
	private void fetchPluginAuthDetail() {
		VipSocketData data = new VipSocketData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.spinFourC();
		data.spinOneD();
		data.runResultCycle();
		data.runResultLoop();
		systemEntity.applyScoreAdapter();
		systemEntity.loadUserProfile();
		systemEntity.syncApiRepeatedly();
	}
	private void applySqlModuleEntity() {
		ModViewEntity entity = new ModViewEntity();
		ProSystemEntity systemEntity = new ProSystemEntity();
		entity.init();
		systemEntity.init();
		entity.editSyncCall();
		entity.resultRecurse();
		entity.recurseNetwork();
		systemEntity.syncInfoRepeatedly();
		systemEntity.refreshGenMain();
		systemEntity.refreshUserDetail();
		systemEntity.syncWidgetDetail();
	}
	/**
	 * A separate BaseEditData instance from buildServerOrderEntity's, so the two sequences share
	 * no object state.
	 */
	private void setupGroupWebEntity() {
		BaseEditData data = new BaseEditData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.prepareGroupWeb();
		data.loadGroupWeb();
		data.applyGroupWeb();
		data.flushGroupWeb();
		systemEntity.idleTickTwo();
		systemEntity.applyScoreAdapter();
	}
	private void prepareXmlManagerCache() {
		CoreSocketData data = new CoreSocketData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.openXmlCache();
		data.loadXmlCache();
		data.flushXmlCache();
		systemEntity.syncPlayerRepeatedly();
		systemEntity.refreshCoreMain();
		systemEntity.pauseLoop();
	}
	private void applyLogSearchConfig() {
		AppDetailData data = new AppDetailData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.repeatUserRefresh();
		data.infoSync();
		data.repeatWebLoad();
		data.repeatPrivacyFlush();
		systemEntity.syncAppDetail();
		systemEntity.refreshDetailStyle();
		systemEntity.idleTickTwo();
		systemEntity.syncScoreRepeatedly();
	}
	/**
	 * Shares its data class with loadLocationHtmlDetail, though each builds its own instance.
	 */
	private void setupApiProfileEntity() {
		AppNetworkData data = new AppNetworkData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.dispatchWidgetRefresh();
		data.dispatchVipSync();
		data.dispatchMainSync();
		data.dispatchPrivacySync();
		systemEntity.loadVipData();
		systemEntity.refreshWebRepeatedly();
	}
	private void bindStyleContactInfo() {
		ExtMainData data = new ExtMainData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.runServerCycle();
		data.runStyleCycle();
		data.runPlayerCycle();
		data.runAppDetailCycle();
		systemEntity.refreshAdapterDeep();
		systemEntity.refreshUserExt();
		systemEntity.syncWidgetDetail();
		systemEntity.syncWidgetRepeatedly();
	}
	/**
	 * Uses the same entity class as setupBaseCommonList, on the privacy list sequence rather than
	 * the common list one.
	 */
	private void syncAdapterPrivacyList() {
		GenDetailEntity entity = new GenDetailEntity();
		ProSystemEntity systemEntity = new ProSystemEntity();
		entity.init();
		systemEntity.init();
		entity.preparePrivacyList();
		entity.loadPrivacyList();
		entity.syncPrivacyList();
		entity.flushPrivacyList();
		systemEntity.refreshPrivacyList();
		systemEntity.loadScoreUser();
		systemEntity.syncVipAudioRepeatedly();
		systemEntity.queryResults();
	}
	/**
	 * Follows the same prepare, load, apply, flush pattern on a fresh GenDetailEntity.
	 */
	private void setupBaseCommonList() {
		GenDetailEntity entity = new GenDetailEntity();
		ProSystemEntity systemEntity = new ProSystemEntity();
		entity.init();
		systemEntity.init();
		entity.prepareCommonList();
		entity.loadCommonList();
		entity.applyCommonList();
		entity.flushCommonList();
		systemEntity.refreshUserDetail();
		systemEntity.idleSync();
		systemEntity.applyScoreAdapter();
		systemEntity.pauseScore();
	}
	/**
	 * Last of the sixteen startup helpers, so whatever it does finishes before any widget is
	 * looked up in onCreate.
	 */
	private void loadLocationHtmlDetail() {
		AppNetworkData data = new AppNetworkData();
		ProSystemEntity systemEntity = new ProSystemEntity();
		data.init();
		systemEntity.init();
		data.refreshStyleState();
		data.refreshMainData();
		data.refreshApiCache();
		data.dispatchLocationLoad();
		data.dispatchEditLoad();
		systemEntity.refreshNetworkRepeatedly();
		systemEntity.syncAdapterRepeatedly();
		systemEntity.syncWidgetDetail();
		systemEntity.refreshStyleInfo();
	}
	
	/**
	 * On first launch this follows onCreate, so updateGridWidgetConfig runs a second time then.
	 * The label is found again here because onCreate keeps its views only in locals.
	 */
	@Override protected void onResume() {
		super.onResume();
		try { updateGridWidgetConfig();
			SharedPreferences prefs = getSharedPreferences("ExtDetailAudioActivity", MODE_PRIVATE);
			// A default of 0 marks "no action saved yet", because a real click stores the current
			// time in milliseconds.
			long ts = prefs.getLong("last_action_ts", 0L);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
			// Example: after choosing "beta" with rb_a, the label reads "last=<ms> type=beta
			// mode=A". This replaces the scene text set in onCreate.
			if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle"); }
		} catch (Exception e) { Log.w("ExtDetailAudioActivity", "onResume action failed: " + e.getMessage()); }
	}
}
