/*
 * Basketball score settings screen backed by MmkvStore. initView reads each stored value with its
 * default into the switches and labels. bindEvent, which uses views and the push dialog assigned
 * in initView, then sends every switch change through setSelect, which updates PrefsHolder, stores
 * the value and posts a SettingEvent on "key_setting_event_basketball". The same channel is
 * observed here, so the language and match-reminder labels refresh when an event with their key
 * arrives. The odds company list is fetched once through MatchApi and kept for later company
 * dialogs, with oddCompanyClickIndex tracking the highlighted row.
 */
package com.talvitia.sports.gsb.ui.y.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.QueryOdsBookBeen;
import com.talvitia.sports.gsb.ui.y.vm.SettingVm;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.PushSettingsUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import app.config2.PrefsHolder;

import app.dialog2.BasketballLanguageDialog;
import app.dialog2.FootballIndexDialog;
import app.dialog2.MatchRemindDialog;
import app.dialog2.OddCompanyDialog;
import app.dialog2.PushSettingsDialog;

import com.talvitia.sports.utils.ScreenUtils;

import http.HttpCallback;
import callback.ItemCallback;

import match.data.SettingEvent;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Description: 设置class
 */
public class ColActivity extends SystemBarActivity {

    /**
     * Passed to loadCompanyNamesCached; onDestroy clears it, which disposes everything the api
     * added to it.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Cached company list; once it is non-empty, requestQueryOdsBook shows the dialog from it
     * without another request.
     */
    private List<QueryOdsBookBeen> queryOdsBookBeenList;
    private CheckBox notificationPushSwitch;
    private TextView tvLanguage;

    private TextView tv_event_push_count;

    private TextView tvMatchRemain;

    private CheckBox cbGoalVoice;
    private CheckBox cbGoalVibration;

    private LinearLayout ll_hint_scope_container;
    /**
     * Built in initView with the argument 2; bindEvent attaches a dismiss listener to it, so it
     * must exist before bindEvent runs.
     */
    private PushSettingsDialog pushDialog;
    private SettingVm settingVm;
    private MatchApi matchHttpApi = new MatchApi();
    private TextView tvOdsCompany;
    private TextView tvOddType;
    /**
     * Row of the chosen company in queryOdsBookBeenList; -1 means none chosen yet, which lets
     * requestOdsBookSuc fall back to the first row.
     */
    private int oddCompanyClickIndex = -1;
    private CheckBox cb_chapter_hint;

    void receiverRxLive() {
    }

    /**
     * An unrecognised view id leaves key empty, so nothing is saved, toasted or posted. Each match
     * both updates PrefsHolder and writes the same value to MmkvStore under the key.
     */
    private void setSelect(CompoundButton compoundButton, boolean isSelected) {
        String key = "";
        if (compoundButton.getId() == R.id.lir) {
            key = "b_matchRankShow_basket";
            PrefsHolder.INSTANCE.setRankShow(isSelected);
        } else if (compoundButton.getId() == R.id.lfv) {
            key = "b_attBraleRia_basket";
            PrefsHolder.INSTANCE.setAttBraleRia(isSelected);
        } else if (compoundButton.getId() == R.id.liy) {
            key = "BASKET_GOAL_VOICE_basket";
            PrefsHolder.INSTANCE.setGoalVoice(isSelected);
        } else if (compoundButton.getId() == R.id.li7) {
            key = "BASKET_GOAL_VIBRATION_basket";
            PrefsHolder.INSTANCE.setGoalVibration(isSelected);
        } else if (compoundButton.getId() == R.id.lig) {
            key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            PrefsHolder.INSTANCE.setChapterHint(isSelected);
        }
        // Only a recognised switch gets here, and the toast, the MMKV write and the event all use
        // the same key.
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showRes(R.string.fe);
            MmkvStore.putBoolean(key, isSelected);
            // The observer registered in bindEvent on this channel acts only on the language and
            // reminder keys, so it ignores these switch keys.
            LiveEventBus.get("key_setting_event_basketball").post(
                    new SettingEvent(key, 2));
        }
    }

    /**
     * If initView runs first, its setChecked calls happen before these listeners exist, so
     * restoring stored state calls no setSelect and shows no toast.
     */
    @Override
    protected void bindEvent() {

        bindClick(findTypedView(R.id.zoq));
        bindClick(findTypedView(R.id.znb));
        bindClick(findTypedView(R.id.znj));
        bindClick(findTypedView(R.id.li9));
        ((CompoundButton) findTypedView(R.id.lir)).setOnCheckedChangeListener(
                (compoundButton, isSelected) -> setSelect(compoundButton, isSelected));
        notificationPushSwitch.setOnCheckedChangeListener(
                (compoundButton, isSelected) -> setSelect(compoundButton, isSelected));
        bindClick(R.id.lin);
        bindClick(R.id.liz);

        //进球语音
        cbGoalVoice.setOnCheckedChangeListener((compoundButton, b) -> setSelect(compoundButton, b));
        //进球震动
        cbGoalVibration.setOnCheckedChangeListener((compoundButton, b) -> setSelect(compoundButton, b));
        //章节节点提示
        cb_chapter_hint.setOnCheckedChangeListener((compoundButton, b) -> setSelect(compoundButton, b));

        // Adds touch feedback to the same five switches that feed setSelect.
        TouchVibrationManager.INSTANCE
                .attachFeedback(findTypedView(R.id.lir), notificationPushSwitch, cbGoalVoice,
                        cbGoalVibration, cb_chapter_hint);
        LiveEventBus.get("key_setting_event_basketball", SettingEvent.class)
                .observe(this, new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent t) {
                        if (t != null) {
                            String key = t.getKey();
                            // Re-reads the stored language with the same default 1 as initView, so
                            // an absent key shows "中文简体"; keep both defaults in step.
                            if ("b_language_basket".equals(key)) {
                                tvLanguage.setText(getLanguageName(
                                        MmkvStore.getIntOrDefault("b_language_basket",
                                                1)));
                            } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(key)) {
                                // Type 2 ("关闭") hides the scope container and any other value
                                // shows it, the same rule initView applies.
                                tvMatchRemain.setText(
                                        getMatchRemainName(MmkvStore.getInt(key)));
                                ll_hint_scope_container.setVisibility(
                                        MmkvStore.getInt(key) == 2 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
        // Recomputes the count after the push dialog closes, e.g. two enabled basketball switches
        // show "2/3".
        pushDialog.setOnDismissListener(
                d -> tv_event_push_count.setText(PushSettingsUtils.countBasketSwitchesOn() + "/3"));
    }

    /**
     * Maps language codes 1, 2 and 3 to their labels; any other code keeps the initial label, e.g.
     * 7 gives "中文简体".
     */
    public String getLanguageName(int language) {
        String languageStr = "中文简体";
        switch (language) {
            case 1:
                languageStr = "中文简体";
                break;
            case 2:
                languageStr = "中文繁体";
                break;
            case 3:
                languageStr = "English";
                break;
        }
        return languageStr;
    }


    /**
     * Maps reminder types 0, 1 and 2 to all matches, favourites only and off; any other value
     * falls back to "仅收藏".
     */
    public String getMatchRemainName(int languge) {
        String numStr = "仅收藏";
        switch (languge) {
            case 0:
                numStr = "全部比赛";
                break;
            case 1:
                numStr = "仅收藏";
                break;
            case 2:
                numStr = "关闭";
                break;
        }
        return numStr;
    }

    /**
     * "2" and "3" get their own prefixes, while "1" and every unrecognised type share the default
     * prefix; the string switch needs a non-null type.
     */
    public String getOddTypeName(String type) {
        String typeName = "";
        switch (type) {

            case "1":
                typeName = AppConstants.DEFAULT_ODDS_PREFIX + AppConstants.ODDS_LABEL;
                break;
            case "2":
                typeName = "欧洲" + AppConstants.ODDS_LABEL;
                break;
            case "3":
                typeName = "总分" + AppConstants.ODDS_LABEL;
                break;
            default:
                typeName = AppConstants.DEFAULT_ODDS_PREFIX + AppConstants.ODDS_LABEL;
                break;
        }
        return typeName;
    }


    @Override
    protected void initData() {
        // Passing false loads the company list silently: no loading dialog and no company dialog,
        // only the label and the stored name are filled.
        tv_event_push_count.setText(PushSettingsUtils.countBasketSwitchesOn() + "/3");
        requestQueryOdsBook(false);
    }


    @Override
    protected void initView() {

        View view = findViewById(R.id.ud);
        pushDialog = new PushSettingsDialog(this, 2);
        notificationPushSwitch = (CheckBox) findTypedView(R.id.lfv);
        // Sizes the top spacer to the status bar height before it is shown.
        view.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        view.setVisibility(View.VISIBLE);
        ((TextView) findTypedView(R.id.uk)).setText("篮球比分设置");
        findTypedView(R.id.un).setVisibility(View.GONE);
        ((TextView) findView(R.id.lio)).setText(AppConstants.ODDS_LABEL + "显示");

        findTypedView(R.id.uu).setVisibility(View.GONE);
        tv_event_push_count = (TextView) findTypedView(R.id.zn1);
        bindClick(findTypedView(R.id.u3));
        tvLanguage = (TextView) findTypedView(R.id.zom);
        int language = MmkvStore.getIntOrDefault("b_language_basket",
                1);
        tvLanguage.setText(getLanguageName(language));

        ((CompoundButton) findTypedView(R.id.lir)).setChecked(
                MmkvStore.getBooleanOrDefault("b_matchRankShow_basket", false));

        notificationPushSwitch.setChecked(
                MmkvStore.getBooleanOrDefault("b_attBraleRia_basket", true));

        tvOddType = (TextView) findTypedView(R.id.l4v);
        // The odds type uses the key "f_index_type", which has no "_basket" suffix, with "1" as
        // the default.
        String oddType = MmkvStore.getStringOrDefault("f_index_type", "1");
        tvOddType.setText(getOddTypeName(oddType));

        tvMatchRemain = (TextView) findTypedView(R.id.li6);
        // The default 0 maps to "全部比赛"; the same value drives the container visibility below.
        int remindType = MmkvStore.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket",
                0);
        tvMatchRemain.setText(getMatchRemainName(remindType));

        cbGoalVoice = (CheckBox) findTypedView(R.id.liy);
        cbGoalVibration = (CheckBox) findTypedView(R.id.li7);
        boolean goalVoiceChecked = MmkvStore.getBooleanOrDefault("BASKET_GOAL_VOICE_basket",
                true);
        boolean goal_vibration = MmkvStore.getBooleanOrDefault("BASKET_GOAL_VIBRATION_basket",
                false);
        cbGoalVoice.setChecked(goalVoiceChecked);
        cbGoalVibration.setChecked(goal_vibration);

        cb_chapter_hint = (CheckBox) findTypedView(R.id.lig);
        boolean isChapterHintShow = MmkvStore.getBooleanOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket",
                true);
        cb_chapter_hint.setChecked(isChapterHintShow);

        tvOdsCompany = (TextView) findTypedView(R.id.liw);
        ll_hint_scope_container = (LinearLayout) findTypedView(R.id.lix);
        // Hides the scope container when reminders are off (type 2).
        ll_hint_scope_container.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.zbs;
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clears the flag that onResume sets; it stays true while the screen is only paused or
        // stopped.
        PrefsHolder.INSTANCE.setActive(false);
        mDisposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHolder.INSTANCE.setActive(true);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.u3) {
            finish();
        } else if (v.getId() == R.id.zoq) {
            //语言
            BasketballLanguageDialog languageDialog = new BasketballLanguageDialog(ColActivity.this);
            languageDialog.show();
        } else if (v.getId() == R.id.lin) {
            FootballIndexDialog indexDialog = new FootballIndexDialog(ColActivity.this);
            indexDialog.show();
        } else if (v.getId() == R.id.liz) {
            // Shows the company list from the cache, or on first use fetches it behind a loading
            // dialog.
            requestQueryOdsBook(true);
        } else if (v.getId() == R.id.znb) {
            pushDialog.show();
        } else if (v.getId() == R.id.znj) {
            // this entry has no click action
        } else if (v.getId() == R.id.li9) {
            MatchRemindDialog matchRemindDialog = new MatchRemindDialog(ColActivity.this, 1);
            matchRemindDialog.show();
        }
    }

    /**
     * Runs when a row is picked in OddCompanyDialog: sets the label, stores the name under
     * "f_odd_company_name_all" and moves oddCompanyClickIndex so the next dialog highlights that
     * row; it writes only the name, not "f_odd_company_id".
     */
    ItemCallback<String, Integer> oddCompanyClickListner = new ItemCallback<String, Integer>() {
        @Override
        public void call(String oddCompanyName, Integer position) {
            tvOdsCompany.setText(oddCompanyName);
            MmkvStore.putString("f_odd_company_name_all", oddCompanyName);
            oddCompanyClickIndex = position;
        }
    };

    /**
     * Compares the stored company id (default 31) with each row; the first match sets the label,
     * the stored name and the index, e.g. id 31 at row 4 gives index 4.
     */
    public void requestOdsBookSuc(List<QueryOdsBookBeen> oddsBookBeens, boolean isShowDialg) {
        this.queryOdsBookBeenList = oddsBookBeens;
        int oddCompanyId = MmkvStore.getIntOrDefault("f_odd_company_id",
                31);
        for (int i = 0; i < oddsBookBeens.size(); i++) {
            if (oddCompanyId == oddsBookBeens.get(i).getId()) {
                tvOdsCompany.setText(oddsBookBeens.get(i).getName());
                MmkvStore.putString("f_odd_company_name_all",
                        oddsBookBeens.get(i).getName());
                oddCompanyClickIndex = i;
                break;
            }
        }
        // Falls back to row 0 only when no index has been set by this call or an earlier one; an
        // empty list leaves the label unchanged and the index at -1.
        if (oddCompanyClickIndex < 0 && oddsBookBeens.size() > 0) {
            oddCompanyClickIndex = 0;
            tvOdsCompany.setText(oddsBookBeens.get(0).getName());
            MmkvStore.putString("f_odd_company_name_all",
                    oddsBookBeens.get(0).getName());
        }
        // A silent load ends here, so hideDialogLoading runs only on the dialog path, the only
        // path where showDialogLoading was called.
        if (!isShowDialg) { //如果不显示提示就直接返回
            return;
        }
        OddCompanyDialog oddCompanyDialog =
                new OddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner,
                        oddCompanyClickIndex);
        oddCompanyDialog.show();
        hideDialogLoading();
    }

    public void requestQueryOdsBook(boolean isLoading) {

        // A non-empty cached list opens the dialog at once; a null or empty one starts a request.
        if (queryOdsBookBeenList != null && queryOdsBookBeenList.size() > 0) {
            OddCompanyDialog oddCompanyDialog =
                    new OddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner,
                            oddCompanyClickIndex);
            oddCompanyDialog.show();
        } else {
            if (isLoading) {
                showDialogLoading();
            }
            // The success callback and the trailing lambda both pass a list to requestOdsBookSuc
            // with the same isLoading flag; on failure the error toast and loading dismissal
            // happen only for a user-started load.
            matchHttpApi.loadCompanyNamesCached(mDisposables, new HttpCallback<List<QueryOdsBookBeen>>(this) {
                @Override
                public void onSuccess(List<QueryOdsBookBeen> data) {
                    requestOdsBookSuc(data, isLoading);
                }

                @Override
                public void onFailed(int statusCode, String errorMsg) {
                    if (isLoading) {
                        hideDialogLoading();
                        ToastUtils.showText(errorMsg);
                    }
                }
            }, oddsBookBeens -> requestOdsBookSuc(oddsBookBeens, isLoading));

        }
    }


}
