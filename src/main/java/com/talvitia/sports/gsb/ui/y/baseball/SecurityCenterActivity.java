/*
 * Builds the baseball score settings screen. initView reads each stored setting into its switch or
 * label and creates the push dialog; bindEvent then attaches the shared change listener, the click
 * handlers and a bus observer. The language, push and match-reminder dialogs opened here change
 * settings on their own. This page picks up language, sort and remind-type changes through the
 * observer, and recounts push switches when the push dialog closes. onResume and onDestroy set and
 * clear the in-settings flag on FlagsHolder.
 */
package com.talvitia.sports.gsb.ui.y.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.vm.SettingVm;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.PushSettingsUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

import app.dialog2.LanguageDialog;
import app.dialog2.MatchRemindDialog;
import app.dialog2.PushSettingsDialog;

import com.talvitia.sports.utils.ScreenUtils;

import app.config2.FlagsHolder;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Baseball settings page. Switch states live in MmkvStore, four of them are also mirrored into
 * FlagsHolder, and every change is posted on "key_setting_event_baseball" with 3.
 */
public class SecurityCenterActivity extends SystemBarActivity {
    private SettingVm settingVm;
    private PushSettingsDialog pushDialog;
    private TextView tvLanguage;
    private CheckBox notificationPushSwitch, cb_goal_voice_baseball, cb_goal_vibration_baseball, cb_pan_score_baseball;
    private TextView tv_event_push_count, tv_match_remain_baseball;
    private CheckBox tvMatchSort;

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    /**
     * Every field used here is assigned only in initView, so initView must run first or these
     * calls hit null.
     */
    @Override
    protected void bindEvent() {
        CompoundButton.OnCheckedChangeListener listener = this::setSelect;
        bindClick(F(R.id.u3));
        bindClick(R.id.zoq);
        bindClick(F(R.id.znb));
        bindClick(F(R.id.znj));
        bindClick(F(R.id.zoy));
        bindClick(F(R.id.lf6));


        notificationPushSwitch.setOnCheckedChangeListener(listener); // 是否启用推送
        cb_goal_voice_baseball.setOnCheckedChangeListener(listener);
        cb_goal_vibration_baseball.setOnCheckedChangeListener(listener);
        cb_pan_score_baseball.setOnCheckedChangeListener(listener);
        tvMatchSort.setOnCheckedChangeListener(listener);
        // Events are matched by key, and other keys are ignored. setSelect posts the matchSort key
        // itself, so toggling lf9 returns here and relabels tvMatchSort from the stored value. A
        // missing language value falls back to 1.
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent settingEvent) {
                if (settingEvent != null) {
                    String s = settingEvent.getKey();
                    if ("base_t_language_Base".equals(s)) {
                        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("base_t_language_Base", 1)));
                    } else if ("base_t_matchSort_Base".equals(s)) {
                        boolean isChecked = MmkvStore.getBooleanOrDefault("base_t_matchSort_Base", false);
                        tvMatchSort.setText(getMatchSortName(isChecked));
                    } else if ("BASEBALL_MATCH_REMIND_TYPE_Base".equals(s)) {
                        tv_match_remain_baseball.setText(getMatchRemainName(MmkvStore.getInt("BASEBALL_MATCH_REMIND_TYPE_Base")));
                    }

                }
            }
        });

        // Recounted on every dismiss, so two switches on shows "2/3".
        pushDialog.setOnDismissListener(dialogInterface -> {

            tv_event_push_count.setText(PushSettingsUtils.countBaseSwitchesOn() + "/3");
        });

        // Feedback is attached to the five switches only, not to the clickable rows.
        TouchVibrationManager.instance.attachFeedback(
                tvMatchSort,
                notificationPushSwitch,
                cb_goal_voice_baseball,
                cb_goal_vibration_baseball,
                cb_pan_score_baseball
        );
    }


    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String key = "";
        final int id = buttonView.getId();
        // lfv, lfy, lf7 and lf9 also update FlagsHolder; lfg is only stored. An unmatched id leaves key
        // empty, so nothing is stored, toasted or posted.
        if (id == R.id.lfv) {
            FlagsHolder.INSTANCE.setBraleRia(isChecked);
            key = "base_t_attBraleRia_Base";
        } else if (id == R.id.lfy) {

            FlagsHolder.INSTANCE.setScoreVoice(isChecked);
            key = "base_t_scoreVoice_Base";
        } else if (id == R.id.lf7) {
            FlagsHolder.INSTANCE.setScoreVibration(isChecked);
            key = "base_t_scoreVibration_Base";
        } else if (id == R.id.lfg) {
            key = "TENNIS_MATCH_PAN_SCORE_Base";
        } else if (id == R.id.lf9) {
            FlagsHolder.INSTANCE.setVisible(isChecked);
            key = "base_t_matchSort_Base";
        }
        // Each change shows the R.string.fe toast. The value is stored before the post, so
        // handlers that read MmkvStore, such as the matchSort one above, see the new value.
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(R.string.fe);
            MmkvStore.putBoolean(key, isChecked);
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent(key, 3));
        }
    }


    @Override
    protected void initView() {
        View tvGuest = findViewById(R.id.ud);
        notificationPushSwitch = F(R.id.lfv);
        F(R.id.un).setVisibility(View.GONE);
        pushDialog = new PushSettingsDialog(this, 3);
        // The guest view is made as tall as the status bar and shown.
        tvGuest.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        tvGuest.setVisibility(View.VISIBLE);
        tv_event_push_count = F(R.id.zn1);
        ((TextView) F(R.id.uk)).setText("棒球比分设置");

        // Switches are checked here, before bindEvent attaches the listener, so restoring state
        // does not toast, store or post. Missing keys default to on for push, voice and pan score,
        // and to off for vibration and match sort.
        tvMatchSort = F(R.id.lf9);
        tvMatchSort.setChecked(MmkvStore.getBooleanOrDefault("base_t_matchSort_Base", false));
        tv_match_remain_baseball = F(R.id.lfx);
        // A missing remind type falls back to 0, which is labelled "全部比赛".
        int tennisTimeType = MmkvStore.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        tv_match_remain_baseball.setText(getMatchRemainName(tennisTimeType));
        cb_goal_voice_baseball = F(R.id.lfy);
        cb_goal_voice_baseball.setChecked(MmkvStore.getBooleanOrDefault("base_t_scoreVoice_Base", true));
        cb_goal_vibration_baseball = F(R.id.lf7);
        cb_goal_vibration_baseball.setChecked(MmkvStore.getBooleanOrDefault("base_t_scoreVibration_Base", false));
        cb_pan_score_baseball = F(R.id.lfg);
        cb_pan_score_baseball.setChecked(MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true));
        tvLanguage = F(R.id.zom);
        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("base_t_language_Base", 1)));

        notificationPushSwitch.setChecked(MmkvStore.getBooleanOrDefault("base_t_attBraleRia_Base", true));
    }

    @Override
    protected void initData() {

        tv_event_push_count.setText(PushSettingsUtils.countBaseSwitchesOn() + "/3");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag set in onResume is cleared only here, so it stays true while the page is
        // paused.
        FlagsHolder.INSTANCE.setInSettings(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        FlagsHolder.INSTANCE.setInSettings(true);
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.u3) {
            finish();
        } else if (view.getId() == R.id.zoq) {
            // A new language dialog is made on each click; its result comes back through the bus
            // observer.
            new LanguageDialog(this).show();
        } else if (view.getId() == R.id.znb) {
            pushDialog.show();
        } else if (view.getId() == R.id.zoy) {
        } else if (view.getId() == R.id.znj) {
        } else if (view.getId() == R.id.lf6) {
            // The match-reminder dialog is opened with 3, the same number the settings events
            // carry; the new type returns through the observer.
            new MatchRemindDialog(this, 3).show();
        }
    }

    /**
     * 1, 2 and 3 map to simplified Chinese, traditional Chinese and English. Any other value, such
     * as 0 or 4, keeps the 中文简体 default.
     */
    public String getLanguageName(int type) {
        String desc = "中文简体";
        switch (type) {
            case 1:
                desc = "中文简体";
                break;
            case 2:
                desc = "中文繁体";
                break;
            case 3:
                desc = "English";
                break;
        }
        return desc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zbq;
    }

    /**
     * 0 is all matches, 1 is favourites only and 2 is off. Any other value keeps the 仅收藏 default.
     */
    public String getMatchRemainName(int type) {
        String desc = "仅收藏";
        switch (type) {
            case 0:
                desc = "全部比赛";
                break;
            case 1:
                desc = "仅收藏";
                break;
            case 2:
                desc = "关闭";
                break;
        }
        return desc;
    }


    public String getMatchSortName(boolean isChecked) {
        // A checked sort switch means sorting by time; unchecked means by league.
        return isChecked ? "按时间" : "按联赛";
    }
}
