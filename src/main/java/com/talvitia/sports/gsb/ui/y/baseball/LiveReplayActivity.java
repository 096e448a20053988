/*
 * Lets the user switch three baseball push options on or off and stores each one as a boolean in
 * MmkvStore. A running count is also stored as "n/3" under base_t_attPushSwitchNum_Base. initView
 * seeds countSwitch from the stored states. setSelect changes the count by one on each toggle and
 * posts a SettingEvent on key_setting_event_baseball so other screens can refresh.
 */
package com.talvitia.sports.gsb.ui.y.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

public class LiveReplayActivity extends SystemBarActivity {
    /**
     * Number of the three switches that are on. It is correct only if initView seeds it once
     * before any toggle.
     */
    private int countSwitch = 0;

    @Override
    protected void bindEvent() {
        bindClick(F(R.id.u3));
        CompoundButton.OnCheckedChangeListener listener = this::setSelect;
        ((CompoundButton) F(R.id.li2)).setOnCheckedChangeListener(listener);
        ((CompoundButton) F(R.id.lij)).setOnCheckedChangeListener(listener);
        ((CompoundButton) F(R.id.lil)).setOnCheckedChangeListener(listener);
    }

    private void scynResult(boolean setting, String eventKey) {
    }

    private void scynCheck(int responseCode, boolean enabled) {
    }

    /**
     * Example: all three are stored on, so countSwitch is 3; unchecking lij makes it 2 and stores
     * "2/3". An id outside the three leaves key null, so nothing is stored or posted.
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        final int id = buttonView.getId();
        if (id == R.id.li2) {
            key = "base_t_attPushStarting_Base";
        } else if (id == R.id.lij) {
            key = "base_t_attPushPeriod_Base";
        } else if (id == R.id.lil) {
            key = "base_t_attPushFinish_Base";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvStore.putBoolean(key, isChecked);
            countSwitch += isChecked ? 1 : -1;
            MmkvStore.putString("base_t_attPushSwitchNum_Base", (countSwitch + "/3"));
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_attPushSwitchNum_Base", 3));
        }
    }

    @Override
    protected void initView() {
        ((TextView) F(R.id.uk)).setText(getString(R.string.wp));
        F(R.id.uu).setVisibility(View.GONE);
        CompoundButton cb = F(R.id.li2);
        // A missing key defaults to true and counts as on. If the listener were already attached,
        // these setChecked calls would also run setSelect on a state change and count that switch
        // twice.
        boolean hasSelect = MmkvStore.getBooleanOrDefault("base_t_attPushStarting_Base", true);
        cb.setChecked(hasSelect);
        countSwitch += hasSelect ? 1 : 0;
        cb = F(R.id.lij);
        hasSelect = MmkvStore.getBooleanOrDefault("base_t_attPushPeriod_Base", true);
        cb.setChecked(hasSelect);
        countSwitch += hasSelect ? 1 : 0;
        cb = F(R.id.lil);
        hasSelect = MmkvStore.getBooleanOrDefault("base_t_attPushFinish_Base", true);
        cb.setChecked(hasSelect);
        countSwitch += hasSelect ? 1 : 0;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.r0(this).l0(true, 0.2f).i0(R.color.white).Q(R.color.white).H();
    }

    @Override
    protected void processClick(View view) {
        // Only the back button is bound for clicks; the switches go through the checked listener.
        if (view.getId() == R.id.u3) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zbm;
    }
}
