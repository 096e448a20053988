/*
 * Hosts one screen whose layout and views are all looked up by resource name, so every view may be
 * null and each use is guarded. Each private helper builds a fresh data object and a fresh
 * GenImageData, calls init on both before any other call, and then runs a fixed sequence of their
 * methods. onCreate runs all ten helpers once, then wires an action button and a retry button that
 * rerun some of them. A private SharedPreferences file carries the last action from the click
 * handler to onResume, which shows it on the status text.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class CoreNetworkMessageActivity extends Activity {

private void bindXmlChartList(){
CoreDeviceData deviceData = new CoreDeviceData();
GenImageData imageData = new GenImageData();
deviceData.init();
imageData.init();
deviceData.repeatXmExtensionPair();
deviceData.repeatExtExtensionPair();
deviceData.callProListYq();
deviceData.repeatBaseSessionPair();
imageData.refreshMediaChainR();
imageData.refreshMediaChainI();
imageData.refreshMediaChainJ();
imageData.refreshMediaChainD();
}


private void fetchMapHelperData(){
AppDeviceData deviceData = new AppDeviceData();
GenImageData imageData = new GenImageData();
deviceData.init();
imageData.init();
deviceData.idleSpinTwo();
deviceData.runDeviceStep();
deviceData.flushPrivacyAndSql();
deviceData.idleSpinTwoB();
deviceData.syncSplashColor();
deviceData.syncExtensionCycle();
imageData.refreshMediaChainQ();
imageData.refreshMediaChainG();
}


private void initAboutGraphStatus(){
ModPrivacyData privacyData = new ModPrivacyData();
GenImageData imageData = new GenImageData();
privacyData.init();
imageData.init();
privacyData.queryServerChain();
privacyData.dispatchExtension();
privacyData.runPlayerBatch();
privacyData.idleLoopThree();
privacyData.idleLoopThreeB();
privacyData.sessionChain();
imageData.refreshMediaChainU();
imageData.refreshMediaChainL();
}


private void renderDataViewStatus(){
ExtBrowserEntity browserEntity = new ExtBrowserEntity();
GenImageData imageData = new GenImageData();
browserEntity.init();
imageData.init();
browserEntity.reloadPlayerList();
browserEntity.resetDeviceData();
browserEntity.showSplash();
browserEntity.loadPlayerState();
browserEntity.initCoreData();
browserEntity.saveAuxSql();
imageData.refreshMediaChainJ();
imageData.refreshMediaChainE();
imageData.refreshMediaChainT();
imageData.refreshMediaChainK();
}


/**
 * This helper runs from onCreate, from every onResume and from the action button when the checkbox
 * is ticked, so a first launch runs it at least twice. Its CoreTextData calls go deeper inside
 * that class: checkAuthState, for one, passes through loadNetworkEntry, loadComponentEntry,
 * loadPrivacyEntry and reloadPlayerStats before its own ModAuthData call.
 */
private void renderInfoSensorDetail(){
CoreTextData textData = new CoreTextData();
GenImageData imageData = new GenImageData();
textData.init();
imageData.init();
textData.renderSplashInfo();
textData.measureTextLines();
textData.checkAuthState();
textData.applyHtmlTheme();
imageData.refreshMediaChainD();
imageData.refreshMediaChainG();
imageData.refreshMediaChainQ();
}


private void setupMainNetworkInfo(){
CoreTextData textData = new CoreTextData();
GenImageData imageData = new GenImageData();
textData.init();
imageData.init();
textData.syncXmExtensions();
textData.warmTextCache();
textData.applyHtmlTheme();
textData.syncReportEntries();
textData.checkAuthState();
textData.renderHtmlPage();
imageData.refreshMediaChainX();
imageData.refreshMediaChainI();
imageData.refreshMediaChainB();
imageData.refreshMediaChainK();
}


/**
 * Unlike the other helpers, this one builds and initialises GenImageData first and runs its four
 * refresh calls before prepareSplash and completeSplash. It also runs on a click with the checkbox
 * clear and on every retry.
 */
private void startUserPayList(){
GenImageData imageData = new GenImageData();
ProSplashEntity splashEntity = new ProSplashEntity();
imageData.init();
splashEntity.init();
imageData.refreshMediaChainV();
imageData.refreshMediaState();
imageData.refreshMediaChainJ();
imageData.refreshMediaChainR();
splashEntity.prepareSplash();
splashEntity.completeSplash();
}


private void syncSettingBrowserInfo(){
ModEntityEntity modEntity = new ModEntityEntity();
GenImageData imageData = new GenImageData();
modEntity.init();
imageData.init();
modEntity.openEntityChain();
modEntity.fetchEntityChain();
modEntity.refreshEntityChain();
imageData.refreshMediaChainH();
imageData.refreshMediaChainT();
imageData.refreshMediaChainJ();
imageData.refreshMediaChainI();
}


private void updateComponentSearchDetail(){
ProHtmlData htmlData = new ProHtmlData();
GenImageData imageData = new GenImageData();
htmlData.init();
imageData.init();
htmlData.refreshColorPair();
htmlData.pullImageChain();
htmlData.probeDeviceLink();
imageData.refreshMediaChainC();
imageData.refreshMediaChainS();
imageData.refreshMediaChainH();
}


private void updateImageCommonInfo(){
BaseHelperData helperData = new BaseHelperData();
GenImageData imageData = new GenImageData();
helperData.init();
imageData.init();
helperData.relayPlayerFour();
helperData.relaySessionTwo();
helperData.relayListFour();
helperData.relayServerFive();
helperData.relayLogThree();
imageData.refreshMediaChainY();
imageData.refreshMediaChainS();
imageData.refreshMediaChainL();
}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
// getIdentifier returns 0 when no layout has that name. In that case the error is logged and the
// activity goes on without setting a content view.
int id = getResources().getIdentifier("core_activity_network_message", "layout", getPackageName());
if (id != 0) { setContentView(id); } else { android.util.Log.e("CoreNetworkMessageActivity", "Layout not found: " + "core_activity_network_message"); }

		// scene stays null when there is no intent or no "scene" extra, and it is shown as
		// "default" in both the log and the status text.
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		android.util.Log.d("CoreNetworkMessageActivity", "CoreNetworkMessageActivity created, scene=" + (scene != null ? scene : "default"));

// The helpers run in this fixed order. Each one creates its own objects, so this activity carries
// no data object from one helper to the next.
renderInfoSensorDetail();
startUserPayList();
renderDataViewStatus();
syncSettingBrowserInfo();
initAboutGraphStatus();
bindXmlChartList();
updateImageCommonInfo();
updateComponentSearchDetail();
fetchMapHelperData();
setupMainNetworkInfo();
			// Each id is found by name, and 0 means the name does not exist. For the views used
			// below, a 0 id leaves the reference null, and every later use checks for that.
			final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
			final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
			final int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
			final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
			final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
			final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
			final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
			final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
			final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
			final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

			final android.widget.TextView tv = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
			final android.view.View progress = (progId != 0) ? findViewById(progId) : null;
			final android.widget.EditText et = (etId != 0) ? (android.widget.EditText) findViewById(etId) : null;
			final android.widget.CheckBox cb = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
			final android.widget.Spinner sp = (spId != 0) ? (android.widget.Spinner) findViewById(spId) : null;
			final android.widget.RadioGroup rg = (rgId != 0) ? (android.widget.RadioGroup) findViewById(rgId) : null;
			// Bound to the main looper, so the background thread in the click handler can hand its
			// view updates back to the UI thread.
			final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
			// The file name and the keys written in the click handler must match what onResume
			// reads, or the resume text falls back to "idle".
			final android.content.SharedPreferences prefs = getSharedPreferences("CoreNetworkMessageActivity", MODE_PRIVATE);
			// onResume always follows onCreate, and when tv_status exists it overwrites this scene
			// label straight away.
			if (tv != null) tv.setText(scene != null ? scene : "default");

			// Setup Spinner with simple adapter
			if (sp != null) {
				// The adapter holds three fixed labels. The click handler reads the selected one
				// with getSelectedItem, and uses "none" when nothing is selected.
				String[] items = new String[] {"alpha","beta","gamma"};
				android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
				ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp.setAdapter(ad);
			}

			if (btnId != 0) {
				android.view.View v = findViewById(btnId);
				if (v != null) {
					v.setOnClickListener(new android.view.View.OnClickListener() {
						@Override public void onClick(android.view.View view) {
							try {
								// Each missing widget gives a fixed default: an empty input,
								// enabled false and type "none".
								String input = et != null ? et.getText().toString() : "";
								boolean enabled = (cb != null) && cb.isChecked();
								String selected = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
								String selectedMode = "none";
								// checked is -1 when the radio group is missing or nothing is
								// checked, which leaves mode "none". For example, input "hi", box
								// ticked, "beta" picked and rb_b checked give "Action: hi
								// enable=true type=beta mode=B".
								int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
								if (checked == rbAId) selectedMode = "A";
								else if (checked == rbBId) selectedMode = "B";

								// The checkbox decides which helper reruns: renderInfoSensorDetail
								// when ticked, startUserPayList when not.
								if (enabled) {
									renderInfoSensorDetail();
								} else {
									startUserPayList();
								}
								if (tv != null) {
									tv.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + selectedMode);
								}
								// The progress view stays visible until the delayed post below
								// hides it. The preferences write that follows uses apply(), which
								// returns before the data reaches disk.
								if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

								// record last action in prefs
								prefs.edit().putString("last_type", selected).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

								// simulate background work and then update UI
								new Thread(new Runnable() {
									@Override public void run() {
										// Math.random() is in [0,1), so the cast gives 0 to 399
										// and the sleep lasts 200 to 599 ms. An interrupt is
										// swallowed, and the update is still posted.
										try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { }
										// Android views may only be changed on the main thread, so
										// the text and progress updates go through mainHandler and
										// are not made on this worker thread.
										mainHandler.post(new Runnable() { @Override public void run() {
											if (tv != null) tv.setText("CoreNetworkMessageActivity ready");
											if (progress != null) progress.setVisibility(android.view.View.GONE);
										}});
									}
								}).start();
							} catch (Exception _e) {
								// Any exception in the handler is reduced to a warning holding
								// only its message, and the click has no further effect.
								android.util.Log.w("CoreNetworkMessageActivity", "Action failed: " + _e.getMessage());
							}
						}
					});
				}
			}

			// The retry button only reruns startUserPayList and sets the status to "Retry". It
			// does not touch the progress view or the preferences.
			if (retryId != 0) {
				android.view.View rv = findViewById(retryId);
				if (rv != null) {
					rv.setOnClickListener(new android.view.View.OnClickListener() {
						@Override public void onClick(android.view.View v) {
							try {
								startUserPayList();
								if (tv != null) tv.setText("Retry");
							} catch (Exception _e) { android.util.Log.w("CoreNetworkMessageActivity", "Retry failed: " + _e.getMessage()); }
						}
					});
				}
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every return to the foreground, including the first one right after
			// onCreate.
			renderInfoSensorDetail();
			// read last action for display on resume
			android.content.SharedPreferences prefs = getSharedPreferences("CoreNetworkMessageActivity", MODE_PRIVATE);
			// A timestamp of 0 means no action has been recorded yet, and the text then shows
			// "idle".
			long ts = prefs.getLong("last_action_ts", 0L);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
			android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
			// For example, after a click with "beta" and mode B, the status reads "last=<millis>
			// type=beta mode=B".
			if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
		} catch (Exception _e) {
			android.util.Log.w("CoreNetworkMessageActivity", "onResume action failed: " + _e.getMessage());
		}
	}

}
