/*
 * Shows a screen that binds a layout and views found by resource name, fills a status line and a
 * type spinner, and runs a fixed series of helper routines at startup. The action button reads the
 * input, checkbox, spinner and radio group, and runs one of two helpers. It then shows a summary
 * and saves the type, mode and a timestamp to private preferences. A background delay follows,
 * which posts a status reset back to the main thread. onResume reads the saved values to show the
 * last action or "idle". Each helper builds new objects and calls init on them first, keeping
 * nothing in fields.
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

public class VipHelperImageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has this name, so the screen only logs the
		// problem and is left without a content view.
		int layoutId = getResources().getIdentifier("vip_activity_helper_image", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("VipHelperImageActivity", "Layout not found: vip_activity_helper_image");
		}
		String scene = null;
		if (getIntent() != null) {
			// A missing intent or extra leaves scene null, which shows as "default" both in the
			// log and in the status text.
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("VipHelperImageActivity", "VipHelperImageActivity created, scene=" + (scene == null ? "default" : scene));
		// These ten helpers run once, in this order, before any view is wired, and the click
		// handlers later rerun only the first two.
		renderComponentBrowserCache();
		processDeviceChatCache();
		startSettingCameraInfo();
		prepareProfileImageStatus();
		createUserEditEntity();
		applyAudioLayoutInfo();
		createTokenSocketCache();
		buildModuleFontCache();
		bindMessageExtensionInfo();
		prepareStatusPluginInfo();
		// views are looked up by name, so any of them may be missing
		int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
		// An id of 0 skips the lookup, and findViewById can still return null, so each view may be
		// null and is checked at every use.
		final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
		final View progress = progressId != 0 ? findViewById(progressId) : null;
		final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
		final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
		final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
		final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
		// A Handler on the main looper lets the background thread in the action handler post its
		// status reset to the thread that owns the views.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// onResume reads the same preferences name and keys, so a saved action shows up there on
		// the next resume.
		final SharedPreferences sp = getSharedPreferences("VipHelperImageActivity", MODE_PRIVATE);
		if (tv != null) {
			tv.setText(scene == null ? "default" : scene);
		}
		if (spType != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spType.setAdapter(adapter);
		}
		if (btnActionId != 0) {
			View btnAction = findViewById(btnActionId);
			if (btnAction != null) {
				btnAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							String inputText = et != null ? et.getText().toString() : "";
							boolean checked = cb != null && cb.isChecked();
							String typeValue = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
							String modeValue = "none";
							// A value of -1 means there is no group or nothing is checked. A
							// missing rb_a or rb_b has id 0, which -1 never matches, so mode stays
							// "none". For example, checking the button with id rbBId gives "B".
							int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
							if (checkedId == rbAId) {
								modeValue = "A";
							} else if (checkedId == rbBId) {
								modeValue = "B";
							}
							// The checkbox picks the helper: checked runs
							// renderComponentBrowserCache, and unchecked runs
							// processDeviceChatCache.
							if (checked) {
								renderComponentBrowserCache();
							} else {
								processDeviceChatCache();
							}
							if (tv != null) {
								tv.setText("Action: " + inputText + " enable=" + checked + " type=" + typeValue + " mode=" + modeValue);
							}
							if (progress != null) progress.setVisibility(View.VISIBLE);
							// apply writes in the background, and the saved timestamp is what
							// later makes onResume show the last action instead of "idle".
							sp.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
							// short random delay, then reset the status on the main thread
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Math.random() is in [0, 1), so the cast gives 0 to 399
										// and the delay is 200 to 599 ms. An interrupt only
										// shortens the delay, and the reset still posts.
										Thread.sleep(200 + (int) (Math.random() * 400));
									} catch (InterruptedException ignored) {
									}
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) {
												tv.setText("VipHelperImageActivity ready");
											}
											if (progress != null) progress.setVisibility(View.GONE);
										}
									});
								}
							}).start();
						} catch (Exception ex) {
							// Only failures inside this handler are caught here, because the sleep
							// thread and the posted reset run later, outside this try.
							Log.w("VipHelperImageActivity", "Action failed: " + ex.getMessage());
						}
					}
				});
			}
		}
		if (retryId != 0) {
			View btnRetry = findViewById(retryId);
			if (btnRetry != null) {
				btnRetry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Retry runs only the second helper and sets the text, and it does not
							// show or hide progress or touch preferences.
							processDeviceChatCache();
							if (tv != null) {
								tv.setText("Retry");
							}
						} catch (Exception ex) {
							Log.w("VipHelperImageActivity", "Retry failed: " + ex.getMessage());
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
			// On first launch onResume follows onCreate, so renderComponentBrowserCache runs twice
			// at startup and the text below replaces the scene set in onCreate.
			renderComponentBrowserCache();
			SharedPreferences sp = getSharedPreferences("VipHelperImageActivity", MODE_PRIVATE);
			long lastTs = sp.getLong("last_action_ts", 0L);
			String lastType = sp.getString("last_type", "");
			String lastMode = sp.getString("last_mode", "");
			// The views from onCreate were locals, so the status view is looked up again here.
			int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
			if (tv != null) {
				// For example, after an action with type "beta" and mode "A", the text is "last="
				// plus the saved millisecond time, then " type=beta mode=A". With the default time
				// of 0 it shows "idle".
				tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
			}
		} catch (Exception e) {
			Log.w("VipHelperImageActivity", "onResume action failed: " + e.getMessage());
		}
	}

	/**
	 * Every helper follows this pattern: fresh objects, init on both, then a fixed call order.
	 * Nothing is stored, so repeated calls start from new instances.
	 */
	private void renderComponentBrowserCache() {
		XmUtilsEntity entity = new XmUtilsEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.prepareUtils();
		entity.loadUtils();
		entity.syncUtils();
		entity.flushUtils();
		baseVideo.idleTickFour();
		baseVideo.syncXmDbFlow();
		baseVideo.syncCoreStatusFlowTwo();
	}

	/**
	 * The retry button and the unchecked action path both use this helper.
	 */
	private void processDeviceChatCache() {
		ProAuthData data = new ProAuthData();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		data.init();
		baseVideo.init();
		data.refreshAuxNetworkAlt();
		data.refreshGenLogin();
		data.refreshBaseVideoCount();
		data.refreshAppEdit();
		baseVideo.syncAppClientState();
		baseVideo.syncCoreStatusFlow();
		baseVideo.syncXmNotifyFlow();
	}

	private void startSettingCameraInfo() {
		GenPayEntity entity = new GenPayEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.preparePay();
		entity.loadPay();
		entity.syncPay();
		baseVideo.syncVipAuthFlowTwo();
		baseVideo.syncCoreStatusFlowTwo();
	}

	private void prepareProfileImageStatus() {
		VipMessageEntity entity = new VipMessageEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.runSortQueue();
		entity.runComponentQueue();
		entity.runMatchQueue();
		baseVideo.syncProMessageFlow();
		baseVideo.syncXmDbState();
	}

	private void createUserEditEntity() {
		GenNetworkData data = new GenNetworkData();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		data.init();
		baseVideo.init();
		data.prepareNetwork();
		data.loadNetwork();
		data.syncNetwork();
		baseVideo.idleTickFour();
		baseVideo.syncProLoginFlow();
	}

	private void applyAudioLayoutInfo() {
		AuxPayEntity entity = new AuxPayEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.relayStatus2();
		entity.relaySort2();
		entity.relayDetail3();
		baseVideo.syncXmSettingState();
		baseVideo.syncXmDbFlow();
	}

	private void createTokenSocketCache() {
		CorePayEntity entity = new CorePayEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.syncPayVipMessage();
		entity.syncPayBaseUser();
		entity.syncPayAppComponent();
		baseVideo.syncVipSplashFlow();
		baseVideo.syncCorePayFlow();
		baseVideo.syncVipSplashFlowTwo();
	}

	private void buildModuleFontCache() {
		GenListEntity entity = new GenListEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.proAuthChain();
		entity.xmlModelSync();
		entity.proDetailChain();
		baseVideo.syncVipThemeFlow();
		baseVideo.syncModXmlFlow();
		baseVideo.syncVipAuthFlowTwo();
		baseVideo.syncCoreStatusFlow();
	}

	private void bindMessageExtensionInfo() {
		ModNotifyEntity entity = new ModNotifyEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.reportNotifyCrash();
		entity.registerNotifyChannel();
		entity.idleNotifyTick();
		entity.showNotifyBanner();
		baseVideo.syncGenManagerState();
		baseVideo.syncVipSplashFlowTwo();
	}

	/**
	 * This is the last startup helper, so its calls finish before onCreate looks up any view.
	 */
	private void prepareStatusPluginInfo() {
		AuxEntityEntity entity = new AuxEntityEntity();
		BaseVideoEntity baseVideo = new BaseVideoEntity();
		entity.init();
		baseVideo.init();
		entity.runThirtySecondRound();
		entity.runSecondRound();
		entity.runEntityRound();
		entity.runTwelfthRound();
		entity.runNinthRound();
		baseVideo.syncModNotifyState();
		baseVideo.syncVipSplashFlow();
		baseVideo.syncAppComponentFlow();
		baseVideo.syncVipAuthFlowThree();
	}
}
