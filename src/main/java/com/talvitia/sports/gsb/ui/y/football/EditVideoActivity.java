/*
 * Shows six football push-notification switches, each backed by a boolean MMKV key that defaults
 * to on when unset. initView sets every switch from storage and adds each enabled one to
 * countSwitch. bindEvent routes every toggle through one listener to setSelect and also binds the
 * back view. setSelect saves the toggled key, moves the count by one, stores it as an "n/6"
 * summary under "f_attPushSwitchNum" and posts a SettingEvent on the football settings channel.
 */
package com.talvitia.sports.gsb.ui.y.football;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

public class EditVideoActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.zbf;
    }

    @Override
    protected void initView() {
        ((TextView) (this.findTypedView(R.id.uk))).setText(getString(R.string.wp));
        this.findTypedView(R.id.uu).setVisibility(View.GONE);

        CompoundButton scoring = (CompoundButton) findTypedView(R.id.liv);
        // Flags become 0 or 1 so the same value sets the switch and adds to the count; with
        // nothing stored, all six read true and countSwitch reaches 6.
        int liveUp = MmkvStore.getBooleanOrDefault("f_attPushLiveup", true) ? 1 : 0;
        scoring.setChecked(liveUp != 0);
        countSwitch += liveUp;
        CompoundButton ll = (CompoundButton) findTypedView(R.id.li2);
        int start = MmkvStore.getBooleanOrDefault("f_attPushStart", true) ? 1 : 0;
        ll.setChecked(start != 0);
        countSwitch += start;
        CompoundButton subscriptions = (CompoundButton) findTypedView(R.id.lij);
        int midfield = MmkvStore.getBooleanOrDefault("f_attPushMidfield", true) ? 1 : 0;
        subscriptions.setChecked(midfield != 0);
        countSwitch += midfield;
        CompoundButton press = (CompoundButton) findTypedView(R.id.lil);
        int finish = MmkvStore.getBooleanOrDefault("f_attPushFinish", true) ? 1 : 0;
        press.setChecked(finish != 0);
        countSwitch += finish;

        // The score and red-card switches follow the same pattern and are also included in the
        // count, which is why the summary uses 6.
        CompoundButton scoreButton = (CompoundButton) findTypedView(R.id.lxk);
        int score = MmkvStore.getBooleanOrDefault("f_attPushScore", true) ? 1 : 0;
        scoreButton.setChecked(score != 0);
        countSwitch += score;
        CompoundButton redCardButton = (CompoundButton) findTypedView(R.id.lxr);
        int redCard = MmkvStore.getBooleanOrDefault("f_attPushRedcard", true) ? 1 : 0;
        redCardButton.setChecked(redCard != 0);
        countSwitch += redCard;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        this.bindClick(this.findTypedView(R.id.u3));
        CompoundButton.OnCheckedChangeListener listener = (compoundButton, checked) -> setSelect(compoundButton, checked);
        ((CompoundButton) this.findTypedView(R.id.liv)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.li2)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lij)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lil)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lxk)).setOnCheckedChangeListener(listener);
        ((CompoundButton) this.findTypedView(R.id.lxr)).setOnCheckedChangeListener(listener);
    }

    /**
     * Count of switches that are on. It starts at 0, is filled by initView and then kept in step
     * with toggles by setSelect.
     */
    private int countSwitch = 0;

    private void setSelect(CompoundButton compoundButton, boolean checked) {
        String key = null;
        int id = compoundButton.getId();
        if (id == R.id.liv) {
            key = "f_attPushLiveup";
        } else if (id == R.id.li2) {
            key = "f_attPushStart";
        } else if (id == R.id.lij) {
            key = "f_attPushMidfield";
        } else if (id == R.id.lil) {
            //比赛结束
            key = "f_attPushFinish";
        } else if (id == R.id.lxk) {
            key = "f_attPushScore";
        } else if (id == R.id.lxr) {
            key = "f_attPushRedcard";
        }
        // A view whose id is none of the six switch ids leaves key null, so nothing is saved or
        // posted.
        if (TextUtils.isEmpty(key)) return;
        MmkvStore.putBoolean(key, checked);
        countSwitch += checked ? 1 : -1;
        // Example: starting from all six on, turning off the red-card switch makes countSwitch 5
        // and stores "5/6".
        MmkvStore.putString("f_attPushSwitchNum", (countSwitch) + "/" + 6);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_attPushSwitchNum", 1));
    }

    private void scynCheck(final int checked, final boolean sync) {
    }

    private void scynResult(boolean is, String msg) {
    }


    @Override
    protected void processClick(View v) {
        // The back view closes the screen; each toggle has already been saved, so nothing else is
        // needed here.
        if (v.getId() == R.id.u3) {//返回
            finish();
        }
    }


}
