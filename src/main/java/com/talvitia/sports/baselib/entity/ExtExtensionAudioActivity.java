/*
 * Builds a status screen whose layout and views are looked up by resource name at runtime, so any
 * missing piece is skipped instead of causing a failure. On creation it runs sixteen private
 * helpers in a fixed order. Each helper creates two fresh local objects, calls init on both, then
 * calls a fixed sequence of their methods; the activity keeps no reference to those objects
 * afterwards. The action button reads the form, reruns one of two helpers depending on the
 * checkbox, and records type, mode and a timestamp in private preferences. It then resets the
 * status after a short delay off the main thread, and onResume reads those preferences back into
 * the status text.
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

public class ExtExtensionAudioActivity extends Activity {
	/**
	 * Called once, from onCreate. Init runs on both new objects before any other call on them, an
	 * order every helper below keeps.
	 */
	private void attachAboutApiList() {
		GenNetworkData networkData = new GenNetworkData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		networkData.init();
		videoEntity.init();
		networkData.syncNetworkState();
		networkData.refreshNetworkCache();
		networkData.prepareNetworkData();
		videoEntity.idleTickFour();
		videoEntity.syncCoreStatusFlow();
		videoEntity.syncModXmlState();
	}

	/**
	 * Called only from onCreate, tenth in its sequence. Both objects go out of scope when it
	 * returns.
	 */
	private void bindResultDbData() {
		ProDetailData detailData = new ProDetailData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		detailData.init();
		videoEntity.init();
		detailData.refreshModPay();
		detailData.refreshVipMessage();
		detailData.refreshBaseSensor();
		detailData.pauseFour();
		detailData.refreshCoreTeam();
		detailData.refreshXmStatus();
		videoEntity.idleTickSeven();
		videoEntity.syncCorePayState();
		videoEntity.syncProMessageFlow();
	}

	/**
	 * Called only from onCreate, fourteenth in its sequence.
	 */
	private void buildCameraModuleStatus() {
		AppClientData clientData = new AppClientData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		clientData.init();
		videoEntity.init();
		clientData.loadClientConfig();
		clientData.syncClientSession();
		clientData.refreshClientState();
		clientData.updateClientCache();
		videoEntity.syncGenExtensionFlow();
		videoEntity.syncVipAuthFlowThree();
	}

	/**
	 * Called only from onCreate, fifth in its sequence.
	 */
	private void buildLocationThemeDetail() {
		VipAuthEntity authEntity = new VipAuthEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		authEntity.init();
		videoEntity.init();
		authEntity.syncPayStatus();
		authEntity.idleLoopA();
		authEntity.runUserChain();
		videoEntity.syncProMessageFlow();
		videoEntity.syncAppComponentFlow();
		videoEntity.idleTickSix();
		videoEntity.syncCorePayFlow();
	}

	/**
	 * Called only from onCreate, ninth in its sequence.
	 */
	private void buildSettingHelpCache() {
		ProDetailData detailData = new ProDetailData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		detailData.init();
		videoEntity.init();
		detailData.refreshVipMessage();
		detailData.refreshVipResult();
		detailData.refreshGenNotify();
		detailData.refreshModPay();
		detailData.refreshGenExtension();
		detailData.refreshCoreStatusAlt();
		videoEntity.syncVipAuthFlow();
		videoEntity.syncVipThemeFlow();
		videoEntity.idleTickSix();
	}

	/**
	 * Called from onCreate, from the action click when the checkbox is unchecked, and from each
	 * retry. Every call starts from newly constructed objects.
	 */
	private void createFeedbackConfigData() {
		VipMessageEntity messageEntity = new VipMessageEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		messageEntity.init();
		videoEntity.init();
		messageEntity.runSplashQueue();
		messageEntity.runAboutQueue();
		messageEntity.runGroupChain();
		messageEntity.runDetailQueue();
		messageEntity.runNetworkQueue();
		videoEntity.syncXmSystemFlow();
		videoEntity.syncGenExtensionFlow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has this name. The activity is then left without
		// content, every view lookup below yields 0 or null, and the null checks absorb that.
		int layoutId = getResources().getIdentifier("ext_activity_extension_audio", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("ExtExtensionAudioActivity", "Layout not found: ext_activity_extension_audio");
		}

		// A missing intent or a missing "scene" extra leaves scene null, which is shown as
		// "default" both in the log and in the status text.
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("ExtExtensionAudioActivity", "ExtExtensionAudioActivity created, scene=" + (scene != null ? scene : "default"));
		// These sixteen calls run on the main thread, in this exact order, before any listener is
		// attached, so any time they take delays the screen's first drawing.
		refreshComponentAudioStatus();
		createFeedbackConfigData();
		startScoreBrowserStatus();
		updateImageLayoutEntity();
		buildLocationThemeDetail();
		initGuideAdapterCache();
		refreshCoreGroupList();
		updateManagerListConfig();
		buildSettingHelpCache();
		bindResultDbData();
		attachAboutApiList();
		startSortInfoDetail();
		buildCameraModuleStatus();
		setupWebPrivacyInfo();
		refreshMessageCommonEntity();
		prepareLocationComponentStatus();

		// Each id is 0 when the layout lacks it. The two radio button ids are only compared
		// against the checked id and are never looked up.
		int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// A 0 id skips findViewById, and findViewById can itself return null, so every later use
		// of these views checks for null.
		final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
		final View progress = (progressId != 0) ? findViewById(progressId) : null;
		final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
		final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
		final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
		final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

		// Bound to the main looper so the worker thread in the click handler can hand view updates
		// back to the thread that owns the views.
		final Handler main = new Handler(Looper.getMainLooper());
		// Uses the same file name that onResume reads, so values written on click appear there
		// after the activity next resumes.
		final SharedPreferences sp2 = getSharedPreferences("ExtExtensionAudioActivity", MODE_PRIVATE);
		// This text is replaced by onResume, which runs right after onCreate, so the scene name
		// shows only until then.
		if (tv != null) tv.setText((scene == null ? "default" : scene));

		if (sp != null) {
			// The spinner offers three fixed labels. The selected label becomes the "type" stored
			// on click.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}

		if (btnId != 0) {
			final View btn = findViewById(btnId);
			if (btn != null) {
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Missing views fall back to empty input, disabled, and "none" for
							// both type and mode.
							String input = (et != null) ? et.getText().toString() : "";
							boolean enabled = (cb != null && cb.isChecked());
							String type = "none";
							if (sp != null && sp.getSelectedItem() != null) type = sp.getSelectedItem().toString();
							String mode = "none";
							// With no radio group, or nothing checked, checked is View.NO_ID and
							// mode stays "none". For example, checking rb_b gives mode "B".
							int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
							if (checked == rbAId) mode = "A";
							else if (checked == rbBId) mode = "B";
							// The checkbox chooses the helper: checked reruns
							// refreshComponentAudioStatus, unchecked reruns
							// createFeedbackConfigData.
							if (enabled) refreshComponentAudioStatus(); else createFeedbackConfigData();
							if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
							if (progress != null) progress.setVisibility(View.VISIBLE);
							// apply writes asynchronously. The timestamp is milliseconds since the
							// epoch, so any recorded click stores a value above 0, and onResume
							// shows it instead of "idle".
							sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							// Simulated background work, then reset the status on the main thread
							new Thread(new Runnable() {
								@Override
								public void run() {
									// The delay is 200 plus a whole number from 0 to 399, giving
									// 200 to 599 ms. An interrupt just ends the wait early.
									try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
									// The reset touches views, so it is posted to the main handler
									// rather than run on the worker thread. Each click starts its
									// own thread, so overlapping clicks reset in whatever order
									// their delays end.
									main.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) tv.setText("ExtExtensionAudioActivity ready");
											if (progress != null) progress.setVisibility(View.GONE);
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Only failures in the synchronous part of the click land here. An
							// exception inside the worker thread is not caught by this block.
							Log.w("ExtExtensionAudioActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}
		// Retry reruns only createFeedbackConfigData and sets the text. It leaves the progress
		// view and the preferences untouched.
		if (retryId != 0) {
			final View retry = findViewById(retryId);
			if (retry != null) {
				retry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							createFeedbackConfigData();
							if (tv != null) tv.setText("Retry");
						} catch (Exception e) {
							Log.w("ExtExtensionAudioActivity", "Retry failed: " + e.getMessage());
						}
					}
				});
			}
		}
	}
	/**
	 * Called only from onCreate, sixth in its sequence.
	 */
	private void initGuideAdapterCache() {
		CorePayEntity payEntity = new CorePayEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		payEntity.init();
		videoEntity.init();
		payEntity.syncPayAppComponent();
		payEntity.idlePayEntityB();
		payEntity.syncPayAuxNetwork();
		videoEntity.syncVipApiState();
		videoEntity.syncVipAuthFlow();
		videoEntity.pollSensorRecursively();
		videoEntity.syncGenExtensionFlow();
	}

	/**
	 * Called only from onCreate, last in its sequence.
	 */
	private void prepareLocationComponentStatus() {
		GenPayEntity genPayEntity = new GenPayEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		genPayEntity.init();
		videoEntity.init();
		genPayEntity.loadPayOrder();
		genPayEntity.syncPayRecord();
		genPayEntity.refreshPayState();
		genPayEntity.clearPayCache();
		videoEntity.syncVipSplashFlow();
		videoEntity.syncVipAuthFlowTwo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Wrapped so that a failure in the refresh or in the preference reads is logged instead of
		// propagating out of onResume.
		try {
			// Runs on every resume, including the first one right after onCreate, so
			// refreshComponentAudioStatus executes twice when the screen opens.
			refreshComponentAudioStatus();
			SharedPreferences sp = getSharedPreferences("ExtExtensionAudioActivity", MODE_PRIVATE);
			// The default of 0 means no click has been recorded. A stored timestamp with type
			// "beta" and mode "A" shows as "last=<ms> type=beta mode=A".
			long last = sp.getLong("last_action_ts", 0);
			String t = sp.getString("last_type", "");
			String m = sp.getString("last_mode", "");
			int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
			// Looked up again because onCreate keeps this view only in a local.
			TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
			if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + t + " mode=" + m) : "idle");
		} catch (Exception e) {
			Log.w("ExtExtensionAudioActivity", "onResume action failed: " + e.getMessage());
		}
	}
	/**
	 * Called from onCreate, on every onResume, and on click when the checkbox is checked.
	 */
	private void refreshComponentAudioStatus() {
		AppClientData clientData = new AppClientData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		clientData.init();
		videoEntity.init();
		clientData.loadClientConfig();
		clientData.prepareClientData();
		clientData.refreshClientState();
		clientData.flushClientQueue();
		videoEntity.syncXmSystemFlow();
		videoEntity.syncModXmlFlow();
		videoEntity.syncGenExtensionFlow();
	}

	/**
	 * Called only from onCreate, seventh in its sequence. Unlike most helpers, it runs all of its
	 * BaseVideoEntity calls before those on the second object.
	 */
	private void refreshCoreGroupList() {
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		CorePayData payData = new CorePayData();
		videoEntity.init();
		payData.init();
		videoEntity.syncVipApiState();
		videoEntity.pollSensorRecursively();
		videoEntity.syncCoreStatusFlowTwo();
		payData.dispatchPaySystem();
		payData.dispatchPayNotifyData();
		payData.runPayBatchC();
		payData.idlePayStepD();
	}

	/**
	 * Called only from onCreate, fifteenth in its sequence.
	 */
	private void refreshMessageCommonEntity() {
		BaseSensorEntity sensorEntity = new BaseSensorEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		sensorEntity.init();
		videoEntity.init();
		sensorEntity.startSensorScan();
		sensorEntity.readSensorValue();
		sensorEntity.syncSensorState();
		sensorEntity.refreshSensorCache();
		sensorEntity.updateSensorConfig();
		sensorEntity.resetSensorState();
		videoEntity.syncCorePayState();
		videoEntity.syncVipThemeFlow();
	}

	/**
	 * Called only from onCreate, thirteenth in its sequence.
	 */
	private void setupWebPrivacyInfo() {
		CorePayData payData = new CorePayData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		payData.init();
		videoEntity.init();
		payData.syncPayChannelA();
		payData.dispatchPayBase();
		payData.dispatchPayNotify();
		payData.runPayBatchD();
		payData.refreshPayDataCache();
		videoEntity.syncVipAuthFlowThree();
		videoEntity.syncXmSystemFlow();
		videoEntity.syncGenManagerState();
		videoEntity.syncAppComponentFlow();
	}

	/**
	 * Called only from onCreate, third in its sequence.
	 */
	private void startScoreBrowserStatus() {
		GenLoginData loginData = new GenLoginData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		loginData.init();
		videoEntity.init();
		loginData.xmlDbChain();
		loginData.playerNetworkChain();
		loginData.emptyLoopI();
		loginData.genPayChain();
		videoEntity.syncProDetailFlow();
		videoEntity.syncCoreStatusFlow();
		videoEntity.pollSensorRecursively();
		videoEntity.syncModNotifyState();
	}

	/**
	 * Called only from onCreate, twelfth in its sequence.
	 */
	private void startSortInfoDetail() {
		VipMessageEntity messageEntity = new VipMessageEntity();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		messageEntity.init();
		videoEntity.init();
		messageEntity.runLoginChain();
		messageEntity.runSortQueue();
		messageEntity.idleWaitI();
		messageEntity.runMatchQueue();
		messageEntity.runDetailQueue();
		messageEntity.runNetworkQueue();
		videoEntity.idleTickFive();
		videoEntity.syncVipAuthFlowTwo();
		videoEntity.syncAuxChatFlow();
	}

	/**
	 * Called only from onCreate, fourth in its sequence.
	 */
	private void updateImageLayoutEntity() {
		VipSplashData splashData = new VipSplashData();
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		splashData.init();
		videoEntity.init();
		splashData.idleWaitA();
		splashData.runPayEntityChain();
		splashData.runModXmlChain();
		splashData.runModNotifyChain();
		splashData.runExtPayChain();
		splashData.runMediaChain();
		videoEntity.syncVipSplashFlowTwo();
		videoEntity.syncCoreStatusFlow();
		videoEntity.syncGenManagerState();
		videoEntity.syncVipAuthFlowThree();
	}

	/**
	 * Called only from onCreate, eighth in its sequence. Like refreshCoreGroupList, it calls
	 * BaseVideoEntity first.
	 */
	private void updateManagerListConfig() {
		BaseVideoEntity videoEntity = new BaseVideoEntity();
		CorePayData payData = new CorePayData();
		videoEntity.init();
		payData.init();
		videoEntity.syncVipAuthFlow();
		videoEntity.syncAuxChatFlow();
		videoEntity.syncVipAuthFlowTwo();
		videoEntity.syncXmSystemFlow();
		payData.dispatchPayEntity();
		payData.dispatchPayBase();
	}
}
