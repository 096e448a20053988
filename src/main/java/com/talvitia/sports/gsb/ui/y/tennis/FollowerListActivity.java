/*
 * Lets the user toggle three tennis follow-notification switches and keeps a count of how many are
 * on. initView reads each stored flag, treating a missing flag as on, checks the matching box and
 * adds it to countSwitch. setSelect, attached in bindEvent, then saves each change, moves the
 * count by one, stores it as an "n/3" string and posts a SettingEvent on the tennis settings bus.
 */
package com.talvitia.sports.gsb.ui.y.tennis;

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

public class FollowerListActivity extends SystemBarActivity {
    /**
     * Number of the three switches currently checked: seeded from storage in initView and stepped
     * up or down by one in setSelect, so it is expected to stay within 0 to 3.
     */
    private int countSwitch = 0;

    @Override
    protected void bindEvent() {
        bindClick(findTypedView(R.id.u3));
        ((CompoundButton) findTypedView(R.id.li2)).setOnCheckedChangeListener((this::setSelect));
        ((CompoundButton) findTypedView(R.id.lij)).setOnCheckedChangeListener((this::setSelect));
        ((CompoundButton) findTypedView(R.id.lil)).setOnCheckedChangeListener((this::setSelect));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((TextView) findTypedView(R.id.uk)).setText(getString(R.string.wp));
        findTypedView(R.id.uu).setVisibility(View.GONE);

        CompoundButton cb_match_start_tennis = findTypedView(R.id.li2);
        boolean b1 = MmkvStore.getBooleanOrDefault("t_attPushStarting_tenis", true);
        cb_match_start_tennis.setChecked(b1);
        // With all three flags stored as true or missing (which defaults to true), the count ends
        // at 3.
        countSwitch += b1 ? 1 : 0;
        CompoundButton cb_half_time_tennis = findTypedView(R.id.lij);
        boolean b2 = MmkvStore.getBooleanOrDefault("t_attPushPeriod_tenis", true);
        cb_half_time_tennis.setChecked(b2);
        countSwitch += b2 ? 1 : 0;
        CompoundButton cb_match_over_tennis = findTypedView(R.id.lil);
        boolean b3 = MmkvStore.getBooleanOrDefault("t_attPushFinish_tenis", true);
        cb_match_over_tennis.setChecked(b3);
        countSwitch += b3 ? 1 : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z1d;
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.u3) {
            finish();
        }
    }

    /**
     * Maps the button id to its storage key; an id outside the three leaves the key null, so
     * nothing is saved, counted or posted.
     */
    private void setSelect(CompoundButton button, boolean isChecked) {
        String key = null;
        int id = button.getId();
        if (id == R.id.li2) {
            key = "t_attPushStarting_tenis";
        } else if (id == R.id.lij) {
            key = "t_attPushPeriod_tenis";
        } else if (id == R.id.lil) {
            key = "t_attPushFinish_tenis";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvStore.putBoolean(key, isChecked);
            countSwitch += (isChecked ? 1 : -1);
            // For example, with 3 switches on and one box unchecked, the count drops to 2 and
            // "2/3" is stored.
            MmkvStore.putString("t_attPushSwitchNum_tenis", countSwitch + "/" + 3);
            // The 5 matches the tennis type used elsewhere, such as SettingVm saving tennis
            // settings when the type is 5.
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_attPushSwitchNum_tenis", 5));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // system bar appearance
        ImmersionBar.with(this)
                .l0(true, 0.2f)
                .i0(R.color.white)
                .Q(R.color.white)
                .H();
    }

    private void scynCheck(int id, boolean checked) {
    }

    private void scynResult(boolean cancel, String tag) {

    }
}
