/*
 * Shows a bottom-anchored dialog of up to seven checkable options that let the user pick which
 * match events are enabled for one match type, in either push mode or display mode. onCreate
 * inflates the layout and calls bindViews, which finds the views and runs refreshOptions to load
 * the stored NoticeConfig for matchType and pushMode, title the options, hide unused ones and tick
 * them. Each click toggles one option and lets onOptionChanged update selectedCount and the
 * "selected/total" summary. The click then copies every option's state into config and saves it
 * through NoticeConfigManager. config, selectedCount and totalCount are shared by these methods
 * and only hold meaningful values after refreshOptions has run.
 */
package com.talvitia.sports.gsb3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.config.NoticeConfig;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.manager.NoticeConfigManager;

import skin.ColorUtils2;

/**
 * Implements OnClickListener itself so a single onClick handles every option view.
 */
public class NoticeSettingDialog extends Dialog implements View.OnClickListener{
    private TextView titleText, summaryText;
    /**
     * The seven option views are positional slots: the title and config flag each one stands for
     * depend on matchType, assigned in refreshOptions and read back in onClick.
     */
    private CheckableTextViewCheckbox firstOption, secondOption, thirdOption;
    private CheckableTextViewCheckbox fourthOption, fifthOption, sixthOption, seventhOption;
    /**
     * Loaded for the current matchType and pushMode in refreshOptions and null until then; later
     * reads and writes, including the save in onClick, go through this same object.
     */
    private NoticeConfig config;

    /**
     * Number of ticked visible options; rebuilt from config in refreshOptions and moved by one per
     * click in onOptionChanged.
     */
    private int selectedCount = 0;
    /**
     * Denominator of the summary, kept as text: the number of visible options, e.g. "5" in push
     * mode and "4" in display mode for the four-plus-one slot layouts.
     */
    private String totalCount = "";
    private int matchType;

    /**
     * Chooses between the push and display variants of config, titles, totals and the
     * selected-count setter.
     */
    private boolean pushMode;
    private Context context;

    /**
     * The dialog is themed with R.style.common_dialog; its views cannot be looked up until
     * onCreate has set the content view.
     */
    public NoticeSettingDialog(@NonNull Context context, int matchType, boolean pushMode) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.matchType = matchType;
        this.pushMode = pushMode;
    }

    /**
     * Must run after setContentView, because the lookups return views of the inflated layout and
     * refreshOptions dereferences them.
     */
    private void bindViews() {
        titleText = findViewById(R.id.h);
        summaryText = findViewById(R.id.z5a);

        firstOption = findViewById(R.id.z55);
        secondOption = findViewById(R.id.z5d);
        thirdOption = findViewById(R.id.z5h);
        fourthOption = findViewById(R.id.z53);
        fifthOption = findViewById(R.id.z5k);
        sixthOption = findViewById(R.id.z5r);
        seventhOption = findViewById(R.id.z5u);

        // Runs before the listeners are attached, so the first state shown comes straight from the
        // stored config.
        refreshOptions();

        // Each option routes to onClick below; slots hidden with View.GONE keep the listener but
        // cannot be tapped while gone.
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);
        fifthOption.setOnClickListener(this);
        sixthOption.setOnClickListener(this);
        seventhOption.setOnClickListener(this);
    }

    /**
     * Colours only the first character of s, e.g. the "3" of "3/5"; s is never empty here because
     * callers always build it around a slash.
     */
    private void showSummary(String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        builder.setSpan(new ForegroundColorSpan(ColorUtils2.getColor(context, R.color.color_skin_main_secondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        summaryText.setText(builder);
    }

    /**
     * Each of the seven option ids moves selectedCount by +1 when the option became checked and -1
     * when it became unchecked, while a view with any other id leaves it unchanged. The new count
     * is then stored on config through the push or display setter and the summary is redrawn, e.g.
     * two ticks of "5" plus one more gives "3/5".
     */
    private void onOptionChanged(CheckableTextViewCheckbox option, boolean isSelected) {
        if (option.getId() == R.id.z55) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z5d) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z5h) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z53) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z5k) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z5r) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        } else if (option.getId() == R.id.z5u) {
            selectedCount = selectedCount + (isSelected ? 1 : -1);
        }
        if (pushMode) {
            config.setPushSelectedCount(selectedCount);
        } else {
            config.setShowSelectedCount(selectedCount);
        }
        showSummary(selectedCount + "/" + totalCount);
    }

    /**
     * Returns the current summary such as "3/5", or an empty string when called before onCreate
     * has bound summaryText.
     */
    public String getSummaryText() {
        if (null == summaryText) return "";
        return summaryText.getText() + "";
    }

    /**
     * Rebuilds the dialog from storage: resets the count, loads config, sets titles, hides unused
     * slots and ticks each option from its stored flag while counting it. matchType is expected to
     * be one of the four MatchEnum codes handled below, since config is only assigned inside those
     * branches and is used after them. The views must already be bound.
     */
    public void refreshOptions() {
        // Reset because the count is accumulated from the config flags below, not carried over
        // from earlier clicks.
        selectedCount = 0;
        // Four-plus-one layout: slots one to four hold event flags and slot five is round win,
        // shown only in push mode.
        if (MatchEnum.DOTA.code == matchType) {
            titleText.setText(pushMode?"DOTA2-APP内推送设置":"DOTA2-APP比赛信息显示设置");
            totalCount = "5";
            config = NoticeConfigManager.getDotaNoticeConfig(pushMode);
            firstOption.setTitle("一血");
            secondOption.setTitle("一塔");
            thirdOption.setTitle("先五杀");
            fourthOption.setTitle("先十杀");

            if (pushMode) {
                fifthOption.setTitle("小局胜利");
            } else {
                fifthOption.setVisibility(View.GONE);
                // Display mode leaves the hidden round-win slot out of the total, giving "4".
                totalCount = "4";
            }
            sixthOption.setVisibility(View.GONE);
            seventhOption.setVisibility(View.GONE);

            firstOption.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;

            secondOption.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;

            thirdOption.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;

            fourthOption.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;

            // The hidden slot is still ticked from isRoundWin so the save in onClick writes the
            // stored value back unchanged, but it only counts in push mode, keeping selectedCount
            // within totalCount.
            fifthOption.setChecked(config.isRoundWin());
            selectedCount += (pushMode && config.isRoundWin()) ? 1 : 0;

        } else if (MatchEnum.CS.code == matchType) {
            titleText.setText(pushMode?"CS:GO-APP内推送设置":"CS:GO-APP比赛信息显示设置");
            totalCount = "5";
            config = NoticeConfigManager.getCsNoticeConfig(pushMode);
            firstOption.setTitle("R1");
            secondOption.setTitle("R16");
            thirdOption.setTitle("先5");
            fourthOption.setTitle("先10");

            if (pushMode) {
                fifthOption.setTitle("小局胜利");
            } else {
                totalCount = "4";
                fifthOption.setVisibility(View.GONE);
            }
            sixthOption.setVisibility(View.GONE);
            seventhOption.setVisibility(View.GONE);

            firstOption.setChecked(config.isRoundOne());
            selectedCount += config.isRoundOne() ? 1 : 0;

            secondOption.setChecked(config.isRoundSixteen());
            selectedCount += config.isRoundSixteen() ? 1 : 0;

            thirdOption.setChecked(config.isFirstFiveRounds());
            selectedCount += config.isFirstFiveRounds() ? 1 : 0;

            fourthOption.setChecked(config.isFirstTenRounds());
            selectedCount += config.isFirstTenRounds() ? 1 : 0;

            fifthOption.setChecked(config.isRoundWin());
            selectedCount += (pushMode && config.isRoundWin()) ? 1 : 0;

        } else if (MatchEnum.LOL.code == matchType) {
            titleText.setText(pushMode?"LOL-APP内推送设置":"LOL-APP比赛信息显示设置");
            totalCount = "7";
            config = NoticeConfigManager.getLolNoticeConfig(pushMode);
            firstOption.setTitle("一血");
            secondOption.setTitle("一塔");
            thirdOption.setTitle("先五杀");
            fourthOption.setTitle("先十杀");
            fifthOption.setTitle("首小龙");
            sixthOption.setTitle("首大龙");

            if (pushMode) {
                seventhOption.setTitle("小局胜利");
            } else {
                totalCount = "6";
                seventhOption.setVisibility(View.GONE);
            }

            firstOption.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;

            secondOption.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;

            thirdOption.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;

            fourthOption.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;

            // Slot six maps to the major boss flag and slot five to the minor one; onClick saves
            // them with the same mapping, so the order of these two calls does not matter.
            sixthOption.setChecked(config.isFirstMajorBoss());
            selectedCount += config.isFirstMajorBoss() ? 1 : 0;

            fifthOption.setChecked(config.isFirstMinorBoss());
            selectedCount += config.isFirstMinorBoss() ? 1 : 0;

            seventhOption.setChecked(config.isRoundWin());
            selectedCount += (pushMode && config.isRoundWin()) ? 1 : 0;

        } else if (MatchEnum.KOG.code == matchType) {
            titleText.setText(pushMode?"KOG-APP内推送设置":"KOG-APP比赛信息显示设置");
            totalCount = "7";
            config = NoticeConfigManager.getKogNoticeConfig(pushMode);
            firstOption.setTitle("一血");
            secondOption.setTitle("一塔");
            thirdOption.setTitle("先五杀");
            fourthOption.setTitle("先十杀");
            fifthOption.setTitle("首暴君");
            sixthOption.setTitle("首主宰");

            if (pushMode) {
                seventhOption.setTitle("小局胜利");
            } else {
                totalCount = "6";
                seventhOption.setVisibility(View.GONE);
            }

            firstOption.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;

            secondOption.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;

            thirdOption.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;

            fourthOption.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;

            sixthOption.setChecked(config.isFirstMajorBoss());
            selectedCount += config.isFirstMajorBoss() ? 1 : 0;

            fifthOption.setChecked(config.isFirstMinorBoss());
            selectedCount += config.isFirstMinorBoss() ? 1 : 0;

            seventhOption.setChecked(config.isRoundWin());
            selectedCount += (pushMode && config.isRoundWin()) ? 1 : 0;
        }
        // The freshly counted total is written back to config before the summary is shown, e.g.
        // three stored flags in display mode with six visible slots give "3/6".
        if (pushMode) {
            config.setPushSelectedCount(selectedCount);
        } else {
            config.setShowSelectedCount(selectedCount);
        }
        showSummary(selectedCount + "/" + totalCount);
    }

    @Override
    public void onClick(View view) {
        // The toggle comes first so that isChecked reports the new state handed to
        // onOptionChanged.
        if (view instanceof CheckableTextViewCheckbox) {
            final CheckableTextViewCheckbox option = (CheckableTextViewCheckbox) view;
            option.toggle();
            boolean isSelected = option.isChecked();
            onOptionChanged(option, isSelected);


            // After the count is updated, each slot's checked state, a hidden one included, is
            // copied into config for this match type and the whole config is saved with pushMode,
            // so the stored flags mirror the views after the click.
            if (MatchEnum.DOTA.code == matchType) {
                //保存配置
                config.setFirstBlood(firstOption.isChecked());
                config.setFirstTower(secondOption.isChecked());
                config.setFirstFiveKills(thirdOption.isChecked());
                config.setFirstTenKills(fourthOption.isChecked());
                config.setRoundWin(fifthOption.isChecked());
                NoticeConfigManager.saveDotaNoticeConfig(config, pushMode);
            } else if (MatchEnum.CS.code == matchType) {
                //保存配置
                config.setRoundOne(firstOption.isChecked());
                config.setRoundSixteen(secondOption.isChecked());
                config.setFirstFiveRounds(thirdOption.isChecked());
                config.setFirstTenRounds(fourthOption.isChecked());
                config.setRoundWin(fifthOption.isChecked());
                NoticeConfigManager.saveCsNoticeConfig(config, pushMode);
            } else if (MatchEnum.LOL.code == matchType) {
                //保存配置
                config.setFirstBlood(firstOption.isChecked());
                config.setFirstTower(secondOption.isChecked());
                config.setFirstFiveKills(thirdOption.isChecked());
                config.setFirstTenKills(fourthOption.isChecked());
                // Slot five is the minor boss and slot six the major boss, matching the mapping
                // used when loading in refreshOptions.
                config.setFirstMinorBoss(fifthOption.isChecked());
                config.setFirstMajorBoss(sixthOption.isChecked());
                config.setRoundWin(seventhOption.isChecked());
                NoticeConfigManager.saveLolNoticeConfig(config, pushMode);
            } else if (MatchEnum.KOG.code == matchType) {
                //保存配置
                config.setFirstBlood(firstOption.isChecked());
                config.setFirstTower(secondOption.isChecked());
                config.setFirstFiveKills(thirdOption.isChecked());
                config.setFirstTenKills(fourthOption.isChecked());
                config.setFirstMinorBoss(fifthOption.isChecked());
                config.setFirstMajorBoss(sixthOption.isChecked());
                config.setRoundWin(seventhOption.isChecked());
                NoticeConfigManager.saveKogNoticeConfig(config, pushMode);
            }
        }
    }

    /**
     * The layout and window are set up before bindViews, because the view lookups need the
     * inflated content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uy);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.BOTTOM;  // 设置对话框在屏幕底部
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置对话框宽度为屏幕宽度
        window.setAttributes(attrs);
        // Replaces the default window background with a transparent one so only the inflated
        // layout is visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        bindViews();
    }
}
