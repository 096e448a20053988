/*
 * Tennis score settings screen with five checkboxes (push, match sorting, score sound, score
 * vibration and pan score) plus rows that open the language, push-settings and match-remind
 * dialogs. initView must run before bindEvent, because bindEvent attaches listeners to checkbox
 * and dialog fields that only initView assigns. Every checkbox change goes through setSelect,
 * which saves the flag, mirrors most flags into StateHolder and posts a SettingEvent on the tennis
 * bus. The same bus is observed to refresh the language and remind labels when dialogs change
 * those keys. The push count label is rebuilt from stored switches at start and whenever the push
 * dialog closes.
 */
package com.talvitia.sports.gsb.ui.y.tennis;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.config2.StateHolder;
import app.dialog2.LanguageDialog3;
import app.dialog2.MatchRemindDialog;
import app.dialog2.PushSettingsDialog;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.vm.SettingVm;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.PushSettingsUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.utils.ScreenUtils;

public class MatRActivityDialog extends SystemBarActivity {
    /**
     * Created once in initView with type 5 and reused on every tap, so its dismiss listener only
     * needs to be set once.
     */
    private PushSettingsDialog pushDialog;
    private CheckBox notificationPushSwitch;
    private CheckBox tvMatchSortSwitch;
    private CheckBox cb_goal_voice_tennis;
    private CheckBox cb_goal_vibration_tennis;
    private CheckBox cb_pan_score_tennis;
    private TextView tvLanguage;
    private TextView tv_event_push_count;
    private TextView tv_match_remain_tennis;
    private LinearLayout ll_scope_container;
    private SettingVm settingVm;

    @Override
    protected void bindEvent() {
        CompoundButton.OnCheckedChangeListener listener = this::setSelect;
        notificationPushSwitch.setOnCheckedChangeListener(listener);
        tvMatchSortSwitch.setOnCheckedChangeListener(listener);
        cb_goal_voice_tennis.setOnCheckedChangeListener(listener);
        cb_goal_vibration_tennis.setOnCheckedChangeListener(listener);
        cb_pan_score_tennis.setOnCheckedChangeListener(listener);

        bindClick(findTypedView(R.id.u3));
        bindClick(R.id.zoq);
        bindClick(findTypedView(R.id.znb));
        bindClick(findTypedView(R.id.znj));
        bindClick(findTypedView(R.id.s2l));


        // The observer follows this activity's lifecycle and reacts to just two keys; the keys
        // posted by setSelect match neither branch and are ignored here.
        LiveEventBus.get("key_setting_event_tennisball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    if ("t_language_tenis".equals(key)) {
                        // A missing language value defaults to 1, shown as Simplified Chinese.
                        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("t_language_tenis", 1)));
                    } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(key)) {
                        tv_match_remain_tennis.setText(getMatchRemainName(MmkvStore.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                        // Here the scope rows show for every remind type except 2 ("关闭"); for
                        // example, types 0 and 1 both show them.
                        ll_scope_container.setVisibility(MmkvStore.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                    }
                }

            }
        });

        // The count is recomputed from storage rather than kept in memory, so changes made inside
        // the dialog appear once it closes.
        pushDialog.setOnDismissListener(dialog -> tv_event_push_count.setText(PushSettingsUtils.countTennisSwitchesOn() + "/3"));

        TouchVibrationManager.instance.attachFeedback(
                tvMatchSortSwitch,
                cb_goal_voice_tennis,
                cb_goal_vibration_tennis, cb_pan_score_tennis, notificationPushSwitch
        );
    }

    @Override
    protected void initData() {
        tv_event_push_count.setText(PushSettingsUtils.countTennisSwitchesOn() + "/3");
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void initView() {
        View statusBarView = findViewById(R.id.ud);
        notificationPushSwitch = ( findTypedView(R.id.lfv));
        findTypedView(R.id.un).setVisibility(View.GONE);
        pushDialog = new PushSettingsDialog(this, 5);
        // Sizes the custom bar view to the real status bar height so the title sits below it.
        statusBarView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        View titleView = (TextView) findTypedView(R.id.uk);
        ((TextView) titleView).setText("网球比分设置");
        //排序
        tvMatchSortSwitch = findTypedView(R.id.lf9);
        tvMatchSortSwitch.setChecked(MmkvStore.getBooleanOrDefault("t_matchSort_tenis", false));
        tv_event_push_count = (TextView) findTypedView(R.id.zn1);
        //语言
        tvLanguage = (TextView) findTypedView(R.id.zom);
        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("t_language_tenis", 1)));
        //开关
        boolean match_push_switch_tennis = MmkvStore.getBooleanOrDefault("t_attBraleRia_tenis", true);
        notificationPushSwitch.setChecked(match_push_switch_tennis);
        tv_match_remain_tennis = (TextView) findTypedView(R.id.s2b);
        // A missing remind type defaults to 0, shown as "全部比赛".
        int matchRemainType = MmkvStore.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        tv_match_remain_tennis.setText(getMatchRemainName(matchRemainType));
        //进球声音
        cb_goal_voice_tennis = ( findTypedView(R.id.s2q));
        cb_goal_voice_tennis.setChecked(MmkvStore.getBooleanOrDefault("t_scoreVoice_tenis", true));
        //进球震动
        cb_goal_vibration_tennis = ( findTypedView(R.id.s2m));
        cb_goal_vibration_tennis.setChecked(MmkvStore.getBooleanOrDefault("t_scoreVibration_tenis", false));
        cb_pan_score_tennis = ( findTypedView(R.id.s2p));
        cb_pan_score_tennis.setChecked(MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true));

        ll_scope_container = (LinearLayout) findTypedView(R.id.s21);
        // At start the scope rows show only for remind type 1.
        ll_scope_container.setVisibility(MmkvStore.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The foreground flag is set on each resume and cleared only on destroy, so it stays true
        // while the screen is paused.
        StateHolder.holder.setForeground(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StateHolder.holder.setForeground(true);
    }

    @Override
    protected void processClick(final View v) {
        if (v.getId() == R.id.u3) {
            finish();
        } else if (v.getId() == R.id.zoq) {
            LanguageDialog3 languageDialog2 = new LanguageDialog3(this);
            languageDialog2.show();
        } else if (v.getId() == R.id.znb) {
            pushDialog.show();
        } else if (v.getId() == R.id.znj) {

        } else if (v.getId() == R.id.s2l) {
            MatchRemindDialog matchRemindDialog = new MatchRemindDialog(this, 2);
            matchRemindDialog.show();
        }
    }

    /**
     * Maps the checkbox id to its storage key and, for every box except pan score, updates the
     * matching StateHolder flag first. An unknown id leaves the key empty and returns before any
     * toast, save or post.
     */
    private void setSelect(CompoundButton button, boolean isChecked) {
        String key = "";
        int id = button.getId();
        if (id == R.id.lfv) {
            StateHolder.holder.setBraleRiaEnabled(isChecked);
            key = "t_attBraleRia_tenis";
        } else if (id == R.id.lf9) {
            StateHolder.holder.setMatchSortEnabled(isChecked);
            key = "t_matchSort_tenis";
        } else if (id == R.id.s2q) {
            StateHolder.holder.setScoreVoiceEnabled(isChecked);
            key = "t_scoreVoice_tenis";
        } else if (id == R.id.s2m) {
            StateHolder.holder.setScoreVibrationEnabled(isChecked);
            key = "t_scoreVibration_tenis";
        } else if (id == R.id.s2p) {
            key = "TENNIS_MATCH_PAN_SCORE_tenis";
        }
        if (!TextUtils.isEmpty(key)) {
            // A toast is shown for every recognised change, including setChecked calls made in
            // code after the listeners are attached.
            ToastUtils.showToast(R.string.fe);
            MmkvStore.putBoolean(key, isChecked);
        } else {
            return;
        }
        // Posted with the tennis type 5 on the same bus this screen observes.
        LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent(key, 5));
    }

    /**
     * Maps the remind type to its label; any code other than 0, 1 or 2 falls back to "仅收藏", the
     * same label as 1.
     */
    public String getMatchRemainName(int code) {
        String result = "仅收藏";
        if (code == 0) {
            result = "全部比赛";
        } else if (code == 1) {
            result = "仅收藏";
        } else if (code == 2) {
            result = "关闭";
        }
        return result;
    }

    /**
     * Maps the language code to its label; codes other than 1 to 3 fall back to Simplified
     * Chinese, the same label as 1.
     */
    public String getLanguageName(int language) {
        String result = "中文简体";
        if (language == 1) {
            result = "中文简体";
        } else if (language == 2) {
            result = "中文繁体";
        } else if (language == 3) {
            result = "English";
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z15;
    }
}
