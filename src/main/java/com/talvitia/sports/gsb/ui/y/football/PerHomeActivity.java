/*
 * Implements the football settings screen: a list of switches and pickers whose values are read
 * from MmkvStore when the views are built, then written back to MmkvStore and AppConfig when the
 * user changes them. Each switch change is broadcast on the "key_setting_event_football"
 * LiveEventBus channel, and the dialogs opened from this screen report their changes on the same
 * channel, where observers refresh the matching labels. The odds-company list is fetched once
 * through MatchApi, kept in a field, and reused to open the company picker. The push-settings
 * dialog is saved through SettingVm when it is dismissed, and the result refreshes the push count
 * label.
 */
package com.talvitia.sports.gsb.ui.y.football;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.feature.FlagGroupE;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.QueryOdsBookBeen;
import com.talvitia.sports.gsb.ui.y.vm.SettingVm;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.PushSettingsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import callback.ItemCallback;
import http.HttpCallback;

import match.data.SettingEvent;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.ui.ViewAnimHelper;
import app.dialog2.FootballIndexDialog2;
import app.dialog2.LanguageDialog2;
import app.dialog2.FootballMatchRemindDialog;
import app.dialog2.OddCompanyDialog;
import app.dialog2.PushSettingsDialog2;
import app.dialog2.FootballVoiceDialog;

import com.talvitia.sports.utils.ScreenUtils;

import app.config2.AppConfig;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class PerHomeActivity extends SystemBarActivity {
    /**
     * Holds the company-name request's subscription so onDestroy can cancel it.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    private TextView tvLanguage;
    private TextView tv_goal_voice;
    private LinearLayout ll_goal_voice_container;
    MatchApi matchHttpApi = new MatchApi();
    /**
     * Filled by requestOdsBookSuc. Once it is non-empty, requestQueryOdsBook opens the picker from
     * it and makes no new request.
     */
    List<QueryOdsBookBeen> queryOdsBookBeenList;
    private PushSettingsDialog2 pushDialog;
    private TextView tvMatchRemain;
    private TextView tv_event_push_count;
    private ViewGroup layoutEventPush;
    private CheckBox notificationPushSwitch;

    private CheckBox cbGoalVibration;
    private CheckBox cbRedVoice;
    private CheckBox cbRedVibration;

    private CheckBox data_tracking_cb;
    private SettingVm settingVm;

    /**
     * One listener is shared by every switch, and setSelect tells them apart by view id.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            setSelect(compoundButton,b);
        }
    };


    /**
     * The storage key comes from amendOddType, which initData sets from the intent. With
     * "f_odd_company_name_all" or an empty value, the name is written under both the "_rq" and
     * "_dx" keys. Any other value is used directly as the key.
     */
    private void saveCurrentOdd(String name){
        if (amendOddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(amendOddType)) {
            //未指定盘口类型时同时保存让球和大小球公司
            MmkvStore.putString("f_odd_company_name_rq", name);
            MmkvStore.putString("f_odd_company_name_dx", name);
        } else {
            MmkvStore.putString(amendOddType, name);
        }
    }

    /**
     * Maps the switch's id to its AppConfig setter and storage key. An id that is not listed
     * leaves key null, so nothing is stored, shown or posted.
     */
    private void setSelect(CompoundButton view,boolean b){

        int viewId = view.getId();
        String key = null;
        if (viewId == R.id.liy) {
            AppConfig.Companion.setGoalVoice(b);
            key="FOOTBALL_GOAL_VOICE";
        } else if (viewId == R.id.li7) {
            AppConfig.Companion.setGoalVibration(b);
            key="FOOTBALL_GOAL_VIBRATION";
        } else if (viewId == R.id.lx4) {
            AppConfig.Companion.setRedVoice(b);
            key="FOOTBALL_RED_VOICE";
        } else if (viewId == R.id.lxc) {
            AppConfig.Companion.setRedVibration(b);
            key="FOOTBALL_RED_VIBRATION";
        } else if (viewId == R.id.lxh) {
            AppConfig.Companion.setCornerKickWarn(b);
            key="f_cornerkick_warn";
        } else if (viewId == R.id.lx5) {
            AppConfig.Companion.setYellowCardWarn(b);
            key="f_yellow_card_warn";
        } else if (viewId == R.id.lir) {
            AppConfig.Companion.setMatchRankShow(b);
            key="f_matchRankShow";
        } else if (viewId == R.id.lx1) {
            AppConfig.Companion.setMatchRedYellowShow(b);
            key="f_matchRedYellowShow";
        } else if (viewId == R.id.lxp) {
            AppConfig.Companion.setAxis(b);
            key="f_Axis";
        } else if (viewId == R.id.lfv) {
            AppConfig.Companion.setAttBraleRia(b);
            key="f_attBraleRia";
        } else if (viewId == R.id.lxt) {
            AppConfig.Companion.setDataTracking(b);
            key="FOOTBALL_DATA_TRACKING";
        }

        // Each recognised toggle is stored under its key and posted with type 1. The observers in
        // bindEvent react only to index, voice, language and remind keys, so these posts do not
        // change this screen's labels.
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(R.string.fe);
            MmkvStore.putBoolean(key, b);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(key, 1));
        }


    }

    /**
     * Uses fields assigned in initView (the checkboxes, pushDialog, tv_event_push_count) and
     * settingVm from initVM. If either has not run yet, those fields are null here.
     */
    @Override
    protected void bindEvent() {
        bindClick(findTypedView(R.id.u3));
        // Listeners are attached only here, so the setChecked calls in initView do not trigger
        // setSelect when initView runs first.
        cbGoalVibration.setOnCheckedChangeListener(checkListener);
        cbRedVoice.setOnCheckedChangeListener(checkListener);
        cbRedVibration.setOnCheckedChangeListener(checkListener);
        data_tracking_cb.setOnCheckedChangeListener(checkListener);
        ((CompoundButton) findTypedView(R.id.lxh)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton) findTypedView(R.id.lx5)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton) findTypedView(R.id.lir)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton) findTypedView(R.id.lx1)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton) findTypedView(R.id.lxp)).setOnCheckedChangeListener(checkListener);
        notificationPushSwitch.setOnCheckedChangeListener(checkListener);

        // Adds touch feedback to the same switches that got the shared listener.
        TouchVibrationManager.instance.attachFeedback(cbGoalVibration, cbRedVoice, cbRedVibration, data_tracking_cb,
                findTypedView(R.id.lxh), findTypedView(R.id.lx5), findTypedView(R.id.lir), findTypedView(R.id.lir), findTypedView(R.id.lx1), findTypedView(R.id.lxp), notificationPushSwitch);

        bindClick(findTypedView(R.id.lxq));
        bindClick(findTypedView(R.id.liz));
        bindClick(findTypedView(R.id.zoq));
        bindClick(findTypedView(R.id.lxs));
        bindClick(findTypedView(R.id.znb));
        bindClick(findTypedView(R.id.znj));
        bindClick(findTypedView(R.id.zoy));
        bindClick(findTypedView(R.id.lxe));

        // Reacts to changes posted by the index and voice dialogs. A voice key plays that sound as
        // a preview and updates the goal-voice label.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, event -> {
            String key = event.getKey();
            if ("f_index_type".equals(key)) {
                ((TextView) findTypedView(R.id.lxm)).setText(getIndexName(MmkvStore.getStringOrDefault("f_index_type", "1")));
            } else if ("Voice_Silence".equals(key) || "Voice_Default".equals(key) || "Voice_Whistle".equals(key) || "Voice_Tum".equals(key) || "Voice_Broadcast".equals(key) || "Voice_Horn".equals(key) || "Voice_Win".equals(key)) {// 语音
                ViewAnimHelper.playSound(ViewAnimHelper.getVoiceResId(key));
                tv_goal_voice.setText(getVoiceType(key));
            }
        });

        // A second observer on the same channel handles language and match-remind changes. Each
        // label is re-read from MmkvStore rather than from the event.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent settingEvent) {
                if (settingEvent != null) {
                    String key = settingEvent.getKey();
                    if ("f_language".equals(key)) {//语言设置
                        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("f_language", 1)));
                    } else if ("f_football_match_remind".equals(key)) {
                        int matchType = MmkvStore.getIntOrDefault("f_football_match_remind", 0);
                        tvMatchRemain.setText(getMatchRemainName(matchType));
                        // Remind type 2 is the "off" choice in getMatchRemainName, so the
                        // event-push row is hidden then.
                        layoutEventPush.setVisibility(2 == matchType ? View.GONE : View.VISIBLE);
                    }
                }


            }
        });

        // Every dismissal saves the dialog's current settings with a loading indicator, even if
        // nothing was changed.
        pushDialog.setOnDismissListener(dialog -> {
            showDialogLoading();
            settingVm.settingSetPush(1, pushDialog.getSettings(), false);
        });

        // Runs for both outcomes: it hides the loading indicator and then rebuilds the dialog from
        // PushSettingsUtils. After a failure, the dialog shows what that helper returns, not the
        // user's edits.
        settingVm.setResultLiveData.observe(this, resource -> {
            hideDialogLoading();
            if (resource.isSuccess()) {
                // The count is read back from storage, defaulting to "4/7".
                tv_event_push_count.setText(MmkvStore.getStringOrDefault("f_attPushSwitchNum", "4/7"));
                ToastUtils.show("设置成功");
            } else {
                ToastUtils.show(resource.getMessage());
            }
            pushDialog.setSettings(PushSettingsUtils.buildFootballSettings());
            pushDialog.loadSettings();
        });

    }

    /**
     * Index of the selected company in queryOdsBookBeenList, or -1 before one is chosen. It is
     * passed to OddCompanyDialog as the preselected row.
     */
    private int oddCompanyClickIndex = -1;
    /**
     * Called by OddCompanyDialog with the chosen name and its index. It updates the label, stores
     * the name and remembers the index for the next time the picker opens.
     */
    ItemCallback<String, Integer> oddCompanyClickListner = new ItemCallback<String, Integer>() {
        @Override
        public void call(String s, Integer o) {
            ((TextView) findTypedView(R.id.liw)).setText(s);
            saveCurrentOdd(s);
            oddCompanyClickIndex = o;
        }
    };

    /**
     * "1" and any unrecognised code give the default prefix. "2" gives the Europe prefix and "3"
     * the third prefix, each followed by INDEX_WORD. For example, "7" falls through the switch and
     * keeps the default name.
     */
    public String getIndexName(String type) {
        String name = AppConstants.DEFAULT_INDEX_PREFIX + AppConstants.INDEX_WORD;

        switch (type) {
            case "1":
                name = AppConstants.DEFAULT_INDEX_PREFIX + AppConstants.INDEX_WORD;
                break;
            case "2":
                name = "欧洲" + AppConstants.INDEX_WORD;
                break;
            case "3":
                name = AppConstants.THIRD_INDEX_PREFIX + AppConstants.INDEX_WORD;
                break;
        }

        return name;
    }

    /**
     * Set in initData before the company list can load, so saveCurrentOdd always sees the value
     * taken from the intent.
     */
    private String amendOddType;

    @Override
    protected void initData() {
        boolean autoShowCompanyDialog = false;

        Intent it = getIntent();
        if (it != null) {
            amendOddType = it.getStringExtra("oddType");
            // A missing or empty "oddType" extra means both handicap types are updated together.
            if (amendOddType == null || TextUtils.isEmpty(amendOddType)) {
                amendOddType = "f_odd_company_name_all";
            }
            // When the "setOdd" extra is true, the company picker opens as soon as the list
            // arrives.
            autoShowCompanyDialog = it.getBooleanExtra("setOdd", false);
        }

        // Called on every start. When autoShowCompanyDialog is false, it only loads the list and
        // sets the company label, with no loading indicator.
        requestQueryOdsBook(autoShowCompanyDialog);

        pushDialog.setSettings(PushSettingsUtils.buildFootballSettings());
        tv_event_push_count.setText(MmkvStore.getStringOrDefault("f_attPushSwitchNum", "4/7"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zbn;
    }

    @Override
    protected void initImmersionBar() {
        // A loaded skin uses light status-bar icons on a fixed dark colour. Otherwise dark icons
        // are used on the base class's bar colours.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(R.color.color_181920)
                    .navigationBarColor(R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(getStatusBarColor())
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        }
    }

    @Override
    protected void initView() {
        pushDialog = new PushSettingsDialog2(this);

        // The spacer view is sized to the status bar height so the content starts below it.
        View t = findViewById(R.id.ud);
        t.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        t.setVisibility(View.VISIBLE);

        ((TextView) findTypedView(R.id.uk)).setText(getString(R.string.wj));
        findTypedView(R.id.uu).setVisibility(View.GONE);
        ((TextView) findView(R.id.lio)).setText(AppConstants.INDEX_WORD + "显示");
        tv_event_push_count = findTypedView(R.id.lx3);

        findTypedView(R.id.un).setVisibility(View.GONE);
        notificationPushSwitch = findTypedView(R.id.lfv);
        tvLanguage = findTypedView(R.id.zom);
        tvLanguage.setText(getLanguageName(MmkvStore.getIntOrDefault("f_language", 1)));
        ll_goal_voice_container = findTypedView(R.id.lxe);

        tv_goal_voice = findTypedView(R.id.lxa);
        // Unknown or missing values fall back to "Voice_Default" and its label.
        String currentVoiceType = MmkvStore.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        tv_goal_voice.setText(getVoiceType(currentVoiceType));
        // Defaults come from AppConfig when a key has never been stored. The other switches use
        // fixed defaults.
        boolean isShakeChecked = MmkvStore.getBooleanOrDefault("FOOTBALL_GOAL_VIBRATION", AppConfig.Companion.getGoalVibration());
        cbGoalVibration = findTypedView(R.id.li7);
        cbGoalVibration.setChecked(isShakeChecked);

        // Data tracking defaults to on.
        boolean data_tracking_checked = MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true);
        data_tracking_cb = findTypedView(R.id.lxt);
        data_tracking_cb.setChecked(data_tracking_checked);

        boolean isRedVoiceChecked = MmkvStore.getBooleanOrDefault("FOOTBALL_RED_VOICE", AppConfig.Companion.getRedVoice());
        boolean isRedVibrationChecked = MmkvStore.getBooleanOrDefault("FOOTBALL_RED_VIBRATION", AppConfig.Companion.getRedVibration());

        cbRedVoice = findTypedView(R.id.lx4);
        cbRedVibration = findTypedView(R.id.lxc);
        cbRedVoice.setChecked(isRedVoiceChecked);
        cbRedVibration.setChecked(isRedVibrationChecked);
        ((CompoundButton) findTypedView(R.id.lxh)).setChecked(MmkvStore.getBooleanOrDefault("f_cornerkick_warn", true));
        ((CompoundButton) findTypedView(R.id.lx5)).setChecked(MmkvStore.getBooleanOrDefault("f_yellow_card_warn", true));
        ((CompoundButton) findTypedView(R.id.lir)).setChecked(MmkvStore.getBooleanOrDefault("f_matchRankShow", false));
        ((CompoundButton) findTypedView(R.id.lx1)).setChecked(MmkvStore.getBooleanOrDefault("f_matchRedYellowShow", true));
        ((CompoundButton) findTypedView(R.id.lxp)).setChecked(MmkvStore.getBooleanOrDefault("f_Axis", true));
        // This switch has the id R.id.lfv, so setSelect saves it as "f_attBraleRia".
        notificationPushSwitch.setChecked(MmkvStore.getBooleanOrDefault("f_attBraleRia", true));

        ((TextView) findTypedView(R.id.lxm)).setText(getIndexName(MmkvStore.getStringOrDefault("f_index_type", "1")));
        tvMatchRemain = findTypedView(R.id.li6);
        // 0 means all matches, which is also the default.
        int matchType = MmkvStore.getIntOrDefault("f_football_match_remind", 0);
        tvMatchRemain.setText(getMatchRemainName(matchType));

        layoutEventPush = findTypedView(R.id.lx0);
        layoutEventPush.setVisibility(2 == matchType ? View.GONE : View.VISIBLE);


        // Score and live flags decide which rows are shown. The goal-voice row stays visible only
        // when the score flag is on. Every branch hides the other two rows.
        boolean scoreSwitch = FlagGroupE.isScoreEnabled();
        boolean liveSwitch = FlagGroupE.isLiveEnabled();

        View component_goal_voice = (RelativeLayout) findTypedView(R.id.liu);
        View hiddenItemView = (RelativeLayout) findTypedView(R.id.lii);
        // The cast requires the row's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) hiddenItemView.getLayoutParams();
        View hiddenExtraView = findTypedView(R.id.lif);
        if (scoreSwitch && liveSwitch) {
            hiddenItemView.setVisibility(View.GONE);
            hiddenExtraView.setVisibility(View.GONE);
        } else if (scoreSwitch) {
            hiddenItemView.setVisibility(View.GONE);
            hiddenExtraView.setVisibility(View.GONE);
        } else if (liveSwitch) {
            component_goal_voice.setVisibility(View.GONE);
            hiddenItemView.setVisibility(View.GONE);
            hiddenExtraView.setVisibility(View.GONE);
            // Only when live alone is enabled does the hidden row's top margin become dp_8.
            lp.topMargin = (int) getResources().getDimension(R.dimen.dp_8);
        } else {
            component_goal_voice.setVisibility(View.GONE);
            hiddenItemView.setVisibility(View.GONE);
            hiddenExtraView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending company-name request so its callbacks do not touch views after the
        // activity is destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void processClick(View view) {
        // Each case opens a dialog, starts a request, or closes the screen. Dialog results come
        // back through the LiveEventBus observers or through oddCompanyClickListner.
        int viewId = view.getId();
        if (viewId == R.id.lxq) {
            new FootballIndexDialog2(this).show();
        } else if (viewId == R.id.liz) {
            // Opens the company picker, loading the list first with a loading indicator if it is
            // not cached yet.
            requestQueryOdsBook(true);
        } else if (view.getId() == R.id.u3) {
            finish();
        } else if (view.getId() == R.id.zoq) {//语言设置
            new LanguageDialog2(this).show();
        } else if (view.getId() == R.id.lxs) {//比赛提醒
            new FootballMatchRemindDialog(this).show();
        } else if (view.getId() == R.id.znb) {//事件推送
            pushDialog.show();
        } else if (view.getId() == R.id.zoy) {//暂无操作

        } else if (view.getId() == R.id.znj) {//暂无操作

        } else if (view.getId() == R.id.lxe) { //进球语音
            new FootballVoiceDialog(this).show();
        }
    }

    /**
     * Caches the list and selects the company whose id matches the stored "f_odd_company_id"
     * (default 31). For example, with ids [5, 31, 8] and nothing stored, index 1 is chosen and its
     * name is saved.
     */
    public void requestOdsBookSuc(List<QueryOdsBookBeen> queryOdsBookBeenList, boolean needShowDialog) {
        this.queryOdsBookBeenList = queryOdsBookBeenList;
        //已选中的盘口展示在上一级

        int currentCompanyId = MmkvStore.getIntOrDefault("f_odd_company_id", 31);

        // Stops at the first matching id, so with duplicate ids the earliest one wins.
        for (int i = 0; i < queryOdsBookBeenList.size(); i++) {
            if (currentCompanyId == queryOdsBookBeenList.get(i).getId()) {
                ((TextView) findTypedView(R.id.liw)).setText(queryOdsBookBeenList.get(i).getName());
                saveCurrentOdd(queryOdsBookBeenList.get(i).getName());
                oddCompanyClickIndex = i;
                break;
            }
        }

        // Falls back to the first company only when no index was ever set. An index kept from an
        // earlier selection is not reset by a list with no match.
        if (oddCompanyClickIndex < 0 && queryOdsBookBeenList.size() > 0) {
            oddCompanyClickIndex = 0;
            ((TextView) findTypedView(R.id.liw)).setText(queryOdsBookBeenList.get(0).getName());
            saveCurrentOdd(queryOdsBookBeenList.get(0).getName());
        }
        // A silent load stops here and leaves any loading indicator to its caller.
        if (!needShowDialog) {
            return;
        }
        new OddCompanyDialog(this, this.queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex).show();

        hideDialogLoading();
    }

    /**
     * A cached non-empty list opens the picker directly, even when needShowDialog is false.
     */
    public void requestQueryOdsBook(boolean needShowDialog) {
        if (this.queryOdsBookBeenList != null && queryOdsBookBeenList.size() > 0) {
            new OddCompanyDialog(this, this.queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex).show();
            return;
        }


        if (needShowDialog) {
            showDialogLoading();
        }
        // Results handed back through the third argument and successful network results both go
        // through requestOdsBookSuc with the same flag.
        matchHttpApi.loadCompanyNamesCached(mDisposables, new HttpCallback<List<QueryOdsBookBeen>>(this) {
                    @Override
                    public void onSuccess(List<QueryOdsBookBeen> result) {
                        requestOdsBookSuc(result, needShowDialog);
                    }
                    @Override
                    public void onFailed(int code, String message) {
                        // Silent loads fail without a message, leaving the company label as laid
                        // out.
                        if (needShowDialog) {
                            hideDialogLoading();
                            ToastUtils.show(message);
                        }
                    }
                }, data -> requestOdsBookSuc(data, needShowDialog));
    }


    /**
     * Turns a stored voice key into its display label. A key not listed gives an empty string.
     */
    private String getVoiceType(String type) {
        String typeName = "";
        switch (type) {
            case "Voice_Silence":
                typeName = "静音";
                break;
            case "Voice_Default":
                typeName = "默认";
                break;
            case "Voice_Whistle":
                typeName = "哨子";
                break;
            case "Voice_Tum":
                typeName = "鼓声";
                break;
            case "Voice_Horn":
                typeName = "号角";
                break;
            case "Voice_Win":
                typeName = "胜利";
                break;
            case "Voice_Broadcast":
                typeName = "广播";
                break;
        }
        return typeName;
    }


    /**
     * 1 is simplified Chinese, 2 is traditional Chinese and 3 is English. Any other code shows
     * simplified Chinese.
     */
    public String getLanguageName(int type) {

        String name = "中文简体";
        switch (type) {
            case 1:
                name = "中文简体";
                break;
            case 2:
                name = "中文繁体";
                break;
            case 3:
                name = "English";
                break;
        }

        return name;
    }

    /**
     * 0 is all matches, 1 is favourites only and 2 is off. Any other value shows all matches.
     */
    public String getMatchRemainName(int type) {

        String name = "全部比赛";
        switch (type) {
            case 0:
                name = "全部比赛";
                break;
            case 1:
                name = "仅收藏";
                break;
            case 2:
                name = "关闭";
                break;
        }

        return name;
    }

    @Override
    protected void initVM() {
        // Must run before bindEvent, which observes settingVm.setResultLiveData.
        settingVm = getViewModel(SettingVm.class);
    }
}
