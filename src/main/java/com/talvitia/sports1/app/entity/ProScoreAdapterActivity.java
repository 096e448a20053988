/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, so any widget
 * may be absent and each use is null-guarded. onCreate runs eleven private setup helpers, shows
 * the intent's scene extra as status text, fills a three-item spinner, and wires an action button
 * and a retry button. The action button reads the form, calls one of two helpers depending on the
 * checkbox, saves type, mode and time to shared preferences, and resets the status after a short
 * background delay. onResume reads those saved values back. Each helper builds fresh objects,
 * calls init on them, then runs a fixed sequence of their methods.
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

public class ProScoreAdapterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier returns 0 when no resource has that name, which is why 0 is the not-found
		// test here and for every id below.
		int layoutId = getResources().getIdentifier(
				"pro_activity_score_adapter",
				"layout",
				getPackageName()
		);

		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			// The activity keeps going without a layout; the null guards on each widget below
			// cover the views that are then not found.
			Log.e("ProScoreAdapterActivity", "Layout not found: pro_activity_score_adapter");
		}

		// Stays null when there is no intent or no scene extra, and both cases are logged and
		// shown as default.
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("ProScoreAdapterActivity", "ProScoreAdapterActivity created, scene="
			+ (scene != null ? scene : "default"));

		// Each helper runs once here, in this fixed order. updateTextUtilsStatus and
		// setupDbMediaStatus are reached again later from the buttons, and the first also from
		// onResume.
		updateTextUtilsStatus();
		setupDbMediaStatus();
		syncSortInfoConfig();
		createWebDataEntity();
		setupSessionSearchDetail();
		fetchSensorScoreConfig();
		createGroupSystemStatus();
		refreshHelperGroupInfo();
		updateJsonHelpStatus();
		startSqlManagerInfo();
		fetchFileMessageStatus();

		// ==== View binding (resolve by resource name, then guard) ====
		int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// Each lookup is skipped when its id is 0. The casts assume the named resource is that
		// widget type; a different type there throws ClassCastException.
		TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
		View progress = (progressId != 0) ? findViewById(progressId) : null;
		EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
		CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
		Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
		RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
		Handler mainHandler = new Handler(Looper.getMainLooper());
		// Same file name and keys that onResume reads back, so the last action survives leaving
		// and returning to the screen.
		SharedPreferences sp_store = getSharedPreferences("ProScoreAdapterActivity", MODE_PRIVATE);

		if (tv != null) {
			tv.setText(scene != null ? scene : "default");
		}

		// init spinner minimal options
		if (sp != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item,
					new String[]{"alpha", "beta", "gamma"}
			);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}

		// ==== Wire action button ====
		if (btnActionId != 0) {
			View btnAction = findViewById(btnActionId);
			if (btnAction != null) {
				btnAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Missing widgets fall back to fixed values: empty input, disabled,
							// type none, and selectedId -1, which getCheckedRadioButtonId also
							// returns when no radio button is checked.
							String input = (et != null) ? et.getText().toString() : "";
							boolean enabled = (cb != null && cb.isChecked());
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							int selectedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
							String mode = "none";
							// Mode comes from matching the checked id against the looked-up ids.
							// For example, with rb_b checked, selectedId equals rbBId and mode
							// becomes B; any other id leaves none.
							if (selectedId == rbAId) mode = "A";
							else if (selectedId == rbBId) mode = "B";

							// The checkbox picks the helper: checked runs updateTextUtilsStatus,
							// unchecked or missing runs setupDbMediaStatus.
							if (enabled) {
							ProScoreAdapterActivity.this.updateTextUtilsStatus();
						} else {
							ProScoreAdapterActivity.this.setupDbMediaStatus();
						}

							// simulate loading
							if (tv != null) {
								tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
							}
							if (progress != null) {
								progress.setVisibility(View.VISIBLE);
							}

							// persist minimal state
							sp_store.edit()
								.putString("last_type", type)
								.putString("last_mode", mode)
								.putLong("last_action_ts", System.currentTimeMillis())
								.apply();

							// background simulated work
							new Thread(new Runnable() {
								@Override public void run() {
									// Sleeps 200 to 599 ms: Math.random is in [0, 1), so the added
									// term is 0 to 399 after the int cast.
									try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
									// View changes must happen on the UI thread, so the reset is
									// posted to the main-looper handler instead of run here. It
									// hides the progress view shown above.
									mainHandler.post(new Runnable() {
										@Override public void run() {
											if (tv != null) tv.setText("ProScoreAdapterActivity ready");
											if (progress != null) progress.setVisibility(View.GONE);
									}
							});
						}
							}).start();
						} catch (Exception e) {
							// Any exception from the steps above, including from the helper, is
							// logged and the click is dropped. The background thread runs outside
							// this try.
							Log.w("ProScoreAdapterActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}

		// ==== Wire retry button ====
		if (btnRetryId != 0) {
			View btnRetry = findViewById(btnRetryId);
			if (btnRetry != null) {
				btnRetry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Retry always runs setupDbMediaStatus, the same helper the action
							// button uses when the checkbox is off, then shows Retry.
							ProScoreAdapterActivity.this.setupDbMediaStatus();
							if (tv != null) tv.setText("Retry");
						} catch (Exception e) {
							Log.w("ProScoreAdapterActivity", "Retry failed: " + e.getMessage());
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
			updateTextUtilsStatus();
		SharedPreferences sp_store = getSharedPreferences("ProScoreAdapterActivity", MODE_PRIVATE);
		// A timestamp of 0 means no action has been saved yet, so the status reads idle. Otherwise
		// it shows the saved epoch milliseconds with the saved type and mode.
		long lastTs = sp_store.getLong("last_action_ts", 0);
		String lastType = sp_store.getString("last_type", "");
		String lastMode = sp_store.getString("last_mode", "");
		int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		// Looked up again because the widget references from onCreate were locals and are not
		// kept.
		TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
		if (tv != null) {
			tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
		}
		} catch (Exception e) {
			Log.w("ProScoreAdapterActivity", "onResume action failed: " + e.getMessage());
		}
	}


	private void 
	createGroupSystemStatus() {
ModEntityEntity entity = new ModEntityEntity();
GenImageData imageData = new GenImageData();
entity.init();
imageData.init();
entity.prepareEntity();
entity.syncEntityState();
entity.refreshEntityData();
entity.checkEntityStatus();
entity.updateEntityCache();
imageData.refreshMediaChainL();
imageData.refreshMediaChainD();
imageData.refreshMediaChainF();
imageData.refreshMediaChainR();
	}


	private void 
	createWebDataEntity() {
ModAuthData data = new ModAuthData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.waitMediumPass();
data.runPlayerDataPass();
data.runSqlStatusPass();
data.runListSyncPass();
data.runAdapterPass();
imageData.refreshMediaChainU();
imageData.refreshMediaChainR();
imageData.refreshMediaChainY();
	}


	private void 
	fetchFileMessageStatus() {
CoreDeviceData data = new CoreDeviceData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.repeatAppDevicePair();
data.callModSessionQuery();
data.idleLoopC();
data.refreshProServer();
imageData.refreshMediaChainD();
imageData.refreshMediaChainR();
imageData.refreshMediaChainX();
	}


	private void 
	fetchSensorScoreConfig() {
ModPrivacyData data = new ModPrivacyData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.syncDeviceLog();
data.runPrivacyBatchA();
data.fetchListData();
data.runPrivacyBatchC();
data.dispatchExtension();
data.bindMainData();
imageData.refreshMediaChainB();
imageData.refreshMediaChainD();
imageData.refreshMediaChainR();
imageData.refreshMediaChainX();
	}


	private void 
	refreshHelperGroupInfo() {
XmTokenData data = new XmTokenData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.pauseShort();
data.resolveSplash();
data.loadTokens();
data.checkEntity();
data.checkModel();
data.idleA();
imageData.refreshMediaChainG();
imageData.refreshMediaChainJ();
imageData.refreshMediaChainU();
	}


	/**
	 * Reached from onCreate, from the retry button, and from the action button when the checkbox
	 * is off or missing.
	 */
	private void 
	setupDbMediaStatus() {
AppColorEntity data = new AppColorEntity();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.syncPrivacy();
data.refreshColorState();
data.syncReport();
imageData.refreshMediaChainO();
imageData.refreshMediaChainH();
imageData.refreshMediaChainF();
imageData.refreshMediaChainD();
	}


	private void 
	setupSessionSearchDetail() {
XmTokenData data = new XmTokenData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.syncExtension();
data.probeCore();
data.pauseLong();
imageData.refreshMediaChainB();
imageData.refreshMediaChainQ();
imageData.refreshMediaChainI();
imageData.refreshMediaChainF();
	}


	private void 
	startSqlManagerInfo() {
ModTermsData data = new ModTermsData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.prepareTerms();
data.syncTermsState();
data.refreshTermsData();
data.checkTermsStatus();
data.updateTermsCache();
imageData.refreshMediaChainG();
imageData.refreshMediaChainY();
	}


	private void 
	syncSortInfoConfig() {
XmExtensionEntity data = new XmExtensionEntity();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.reportAuxEntity();
data.syncCoreNetwork();
data.syncBaseHelper();
data.flushSqlEntity();
data.idleWaitC();
imageData.refreshMediaChainM();
imageData.refreshMediaChainD();
imageData.refreshMediaChainI();
imageData.refreshMediaState();
	}


	private void 
	updateJsonHelpStatus() {
ProHtmlData data = new ProHtmlData();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.fetchUserLink();
data.pingNetworkLink();
data.probeCoreDevice();
data.querySqlLink();
imageData.refreshMediaChainT();
imageData.refreshMediaChainC();
imageData.refreshMediaChainL();
imageData.refreshMediaChainD();
	}


	/**
	 * Runs once in onCreate, on every onResume and on each action click with the box checked. Its
	 * fixed sequence therefore repeats each time the screen comes back to the front.
	 */
	private void 
	updateTextUtilsStatus() {
ProComponentEntity data = new ProComponentEntity();
GenImageData imageData = new GenImageData();
data.init();
imageData.init();
data.prepareComponent();
data.syncComponentState();
data.refreshComponentData();
data.checkComponentStatus();
data.updateComponentCache();
imageData.refreshMediaChainB();
imageData.refreshMediaChainT();
	}


}
