/*
 * Shows four basketball push-notification switches, each backed by a boolean MMKV key that
 * defaults to on when unset. initView loads every switch from storage and counts how many are on
 * in countSwitch. bindEvent attaches one shared listener that routes each toggle to setSelect.
 * setSelect writes the toggled key, adjusts the count, stores it as an "n/4" summary string and
 * posts a SettingEvent on the basketball settings channel so listeners can refresh.
 */
package com.talvitia.sports.gsb.ui.y.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

public class ScoreBasketballSetPushActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.zb0;
    }

    @Override
    protected void initView() {
        TextView tv_title = (TextView) (this.findTypedView(R.id.uk));
        if (tv_title != null) {
            tv_title.setText(getString(R.string.wp));
        }
        this.findTypedView(R.id.uu).setVisibility(View.GONE);
        CompoundButton scoring = (CompoundButton) this.findTypedView(R.id.liv);
        // Each stored flag becomes 0 or 1 so the same value can set the switch and be added to the
        // running count; with nothing stored, all four read true and countSwitch ends at 4.
        int liveUp = MmkvStore.getBooleanOrDefault("b_attPushLiveup_basket", true) ? 1 : 0;
        scoring.setChecked(liveUp != 0);
        countSwitch += liveUp;
        CompoundButton ll = (CompoundButton) this.findTypedView(R.id.li2);
        int starting = MmkvStore.getBooleanOrDefault("b_attPushStarting_basket", true) ? 1 : 0;
        ll.setChecked(starting != 0);
        countSwitch += starting;
        CompoundButton subscriptions = (CompoundButton) this.findTypedView(R.id.lij);
        int period = MmkvStore.getBooleanOrDefault("b_attPushPeriod_basket", true) ? 1 : 0;
        subscriptions.setChecked(period != 0);
        countSwitch += period;
        CompoundButton press = (CompoundButton) this.findTypedView(R.id.lil);
        int finish = MmkvStore.getBooleanOrDefault("b_attPushFinish_basket", true) ? 1 : 0;
        press.setChecked(finish != 0);
        countSwitch += finish;

    }

    /**
     * Number of switches currently on. initView fills it from the stored flags, and after that
     * setSelect moves it by one per toggle.
     */
    private int countSwitch = 0;
    private void setSelect(CompoundButton compoundButton, boolean checked) {

        String key = null;
        int id = compoundButton.getId();
        if (id == R.id.liv) {
            key = "b_attPushLiveup_basket";
        } else if (id == R.id.li2) {
            key = "b_attPushStarting_basket";
        } else if (id == R.id.lij) {
            //节内
            key = "b_attPushPeriod_basket";
        } else if (id == R.id.lil) {
            //比赛结束
            key = "b_attPushFinish_basket";
        }
        // A view whose id is none of the four switch ids leaves key null, so nothing is written or
        // posted.
        if (TextUtils.isEmpty(key)) return;
        MmkvStore.putBoolean(key, checked);
        // Example: with three switches on, turning one off gives 2, stored as "2/4"; the
        // denominator is fixed at the four switches above.
        countSwitch += checked ? 1 : -1;

        MmkvStore.putString("b_attPushSwitchNum_basket", (countSwitch) + "/" + 4);
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_attPushSwitchNum_basket", 2));

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        com.gyf.immersionbar.ImmersionBar.with(this).l0(true, 0.2f).i0(R.color.white).Q(R.color.white).H();
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.u3) {//返回
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> setSelect(buttonView, isChecked);
        ((CompoundButton) this.findTypedView(R.id.liv)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.li2)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lij)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lil)).setOnCheckedChangeListener(listener);
    }

    private void scynCheck(final int checked, final Boolean sync) {
    }


    private void scynResult(Boolean is, String msg) {
    }
}
