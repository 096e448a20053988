/*
 * Settings screen for esports match notices. It reads the stored sound, vibrate and push switches,
 * per-game counts, reminder scope and list layout from NoticeConfigManager into the views, and it
 * writes switch changes straight back. Each game has two NoticeSettingDialog instances built once
 * in initView, one created with false and one with true, and each dialog's dismiss listener
 * refreshes its own label. setListener dereferences these dialogs and views, so it relies on
 * initView having run first. The layout label also follows Boolean events posted under
 * KEY_change_esport_Typesetting.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feature.FlagGroupD;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.widget.ChoiceDialog;
import com.talvitia.sports.gsb3.widget.MatchReminderDialog;
import com.talvitia.sports.gsb3.widget.NoticeSettingDialog;
import com.talvitia.sports.gsb3.widget.TypesetChoiceDialog;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class IHisDetActivity extends BaseESportsActivity {

    private CommonTitleBar titleBar;
    private TextView tv_match_dota2, tv_match_lol, tv_match_csgo, tv_match_kog, tv_language, tv_notif_scope;
    private TextView tv_dota2_notif, tv_lol_notif, tv_csgo_notif, tv_kog_notif, tv_event_push_count;
    private CheckBox rb_match_mute, rb_match_vibrate, rb_match_push;
    /**
     * These are built once in initView and reused on every show. The match* set is created with
     * false and the push* set with true.
     */
    private NoticeSettingDialog matchDota2Dialog, matchLoLDialog, matchCsgoDialog, matchKogDialog;
    private NoticeSettingDialog pushDota2Dialog, pushLoLDialog, pushCsgoDialog, pushKogDialog;

    private RelativeLayout rl_dota2, rl_lol, rl_csgo, rl_kog;

    /**
     * Unlike the NoticeSettingDialog fields, these two dialogs are recreated each time their rows
     * are clicked.
     */
    private ChoiceDialog matchRemainDialog;

    private MatchReminderDialog pushDialog;

    /**
     * For each game whose flag is off, hides that game's row and one related view; rows for
     * enabled games keep their layout.
     */
    private void initGameType() {
        if (FlagGroupD.isDotaEnabled () == false) {
            rl_dota2.setVisibility (View.GONE);
            findView (R.id.zot).setVisibility (View.GONE);
        }
        if (FlagGroupD.isLolEnabled () == false) {
            rl_lol.setVisibility (View.GONE);
            findView (R.id.zo0).setVisibility (View.GONE);
        }
        if (FlagGroupD.isCsEnabled () == false) {
            rl_csgo.setVisibility (View.GONE);
            findView (R.id.zo4).setVisibility (View.GONE);
        }
        if (FlagGroupD.isKogEnabled () == false) {
            rl_kog.setVisibility (View.GONE);
            findView (R.id.zod).setVisibility (View.GONE);
        }
    }

    /**
     * A null activity is ignored.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity (new Intent (activity, IHisDetActivity.class));
    }

    @Override
    protected void initData() {
        // The switches start from the stored values, and setListener writes each one back on
        // click.
        rb_match_mute.setChecked (NoticeConfigManager.isSoundEnabled ());
        rb_match_vibrate.setChecked (NoticeConfigManager.isVibrateEnabled ());
        rb_match_push.setChecked (NoticeConfigManager.isPushNotifyEnabled ());
        // Match counts come from the config fetched with false and are shown over a fixed total.
        // For example, a Dota 2 count of 3 shows as 3/4, while LoL and KOG use 6 as the total.
        tv_match_dota2.setText (NoticeConfigManager.getDotaNoticeConfig (false).getMatchCount () + "/" + 4);
        tv_match_lol.setText (NoticeConfigManager.getLolNoticeConfig (false).getMatchCount () + "/" + 6);
        tv_match_csgo.setText (NoticeConfigManager.getCsNoticeConfig (false).getMatchCount () + "/" + 4);
        tv_match_kog.setText (NoticeConfigManager.getKogNoticeConfig (false).getMatchCount () + "/" + 6);

        // Push counts come from the config fetched with true and use totals of 5 or 7, for example
        // 2/5. After a dialog closes, its label is replaced by that dialog's summary text instead.
        tv_dota2_notif.setText (NoticeConfigManager.getDotaNoticeConfig (true).getPushCount () + "/" + 5);
        tv_lol_notif.setText (NoticeConfigManager.getLolNoticeConfig (true).getPushCount () + "/" + 7);
        tv_csgo_notif.setText (NoticeConfigManager.getCsNoticeConfig (true).getPushCount () + "/" + 5);
        tv_kog_notif.setText (NoticeConfigManager.getKogNoticeConfig (true).getPushCount () + "/" + 7);

        tv_event_push_count.setText (NoticeConfigManager.getPushNum () + "/" + 2);
        // The scope text comes from the stored notice mode mapped through getNoticeModeText.
        tv_notif_scope.setText (NoticeConfigManager.getNoticeModeText (NoticeConfigManager.getMatchNoticeMode ()));

        // Uses the same two labels as observeEvent, so the initial text and later updates agree.
        tv_language.setText (NoticeConfigManager.isListTypesetting () ? "专业竖版" : "传统横版");
    }

    @Override
    protected void initView() {
        titleBar = findView (R.id.zob);
        tv_match_dota2 = findView (R.id.zos);
        tv_match_lol = findView (R.id.zoa);
        tv_match_csgo = findView (R.id.zo5);
        tv_match_kog = findView (R.id.zo3);
        tv_language = findView (R.id.zom);
        rl_dota2 = findView (R.id.zok);
        rl_lol = findView (R.id.zoo);
        rl_csgo = findView (R.id.zoi);
        rl_kog = findView (R.id.zo9);
        tv_notif_scope = findView (R.id.zog);
        tv_dota2_notif = findView (R.id.zou);
        tv_lol_notif = findView (R.id.zof);
        tv_csgo_notif = findView (R.id.zow);
        tv_kog_notif = findView (R.id.zox);
        tv_event_push_count = findView (R.id.zn1);
        rb_match_mute = findView (R.id.zov);
        rb_match_vibrate = findView (R.id.zn2);
        rb_match_push = findView (R.id.znl);
        // The dialogs are built here, before setListener attaches their dismiss listeners.
        matchDota2Dialog = new NoticeSettingDialog (getContext (), MatchEnum.DOTA.code, false);
        matchLoLDialog = new NoticeSettingDialog (getContext (), MatchEnum.LOL.code, false);
        matchCsgoDialog = new NoticeSettingDialog (getContext (), MatchEnum.CS.code, false);
        matchKogDialog = new NoticeSettingDialog (getContext (), MatchEnum.KOG.code, false);

        pushDota2Dialog = new NoticeSettingDialog (getContext (), MatchEnum.DOTA.code, true);
        pushLoLDialog = new NoticeSettingDialog (getContext (), MatchEnum.LOL.code, true);
        pushCsgoDialog = new NoticeSettingDialog (getContext (), MatchEnum.CS.code, true);
        pushKogDialog = new NoticeSettingDialog (getContext (), MatchEnum.KOG.code, true);

        // Runs last so the rows it hides are already bound.
        initGameType ();
    }

    @Override
    protected void setListener() {

        titleBar.setListener ((v, action, extra) -> {
            // Only action 2 closes the screen; this listener ignores other title-bar actions.
            if (action == 2) {
                finish ();
            }
        });

        // A CheckBox toggles before its click listener runs, so isChecked already gives the new
        // state that gets saved.
        rb_match_mute.setOnClickListener (v -> {
            NoticeConfigManager.setSoundEnabled (rb_match_mute.isChecked ());
        });

        rb_match_vibrate.setOnClickListener (v -> {
            NoticeConfigManager.setVibrateEnabled (rb_match_vibrate.isChecked ());
        });

        rb_match_push.setOnClickListener (v -> {
            NoticeConfigManager.setPushNotify (rb_match_push.isChecked ());
        });

        // Each dismiss listener updates only the label for the game and notice kind its dialog was
        // created for.
        matchDota2Dialog.setOnDismissListener (dialog -> tv_match_dota2.setText (matchDota2Dialog.getSummaryText ()));

        matchCsgoDialog.setOnDismissListener (dialog -> tv_match_csgo.setText (matchCsgoDialog.getSummaryText ()));

        matchLoLDialog.setOnDismissListener (dialog -> tv_match_lol.setText (matchLoLDialog.getSummaryText ()));

        matchKogDialog.setOnDismissListener (dialog -> tv_match_kog.setText (matchKogDialog.getSummaryText ()));

        pushDota2Dialog.setOnDismissListener (dialog -> tv_dota2_notif.setText (pushDota2Dialog.getSummaryText ()));

        pushLoLDialog.setOnDismissListener (dialog -> tv_lol_notif.setText (pushLoLDialog.getSummaryText ()));

        pushCsgoDialog.setOnDismissListener (dialog -> tv_csgo_notif.setText (pushCsgoDialog.getSummaryText ()));

        pushKogDialog.setOnDismissListener (dialog -> tv_kog_notif.setText (pushKogDialog.getSummaryText ()));

        findViewById (R.id.zoq).setOnClickListener (view -> {
            // Creates a new dialog on each click. This file updates the layout label only through
            // the event observed in observeEvent.
            TypesetChoiceDialog dialog = new TypesetChoiceDialog (mContext);
            dialog.show ();
        });

        findViewById (R.id.zo8).setOnClickListener (view -> matchDota2Dialog.show ());

        findViewById (R.id.zoe).setOnClickListener (view -> matchLoLDialog.show ());

        findViewById (R.id.zoc).setOnClickListener (view -> matchCsgoDialog.show ());

        findViewById (R.id.zoh).setOnClickListener (view -> matchKogDialog.show ());

        findViewById (R.id.zor).setOnClickListener (view -> pushDota2Dialog.show ());

        findViewById (R.id.zon).setOnClickListener (view -> pushLoLDialog.show ());

        findViewById (R.id.zoz).setOnClickListener (view -> pushCsgoDialog.show ());

        findViewById (R.id.zo6).setOnClickListener (view -> pushKogDialog.show ());

        // The text chosen in the dialog's listener goes straight into the scope label.
        findViewById (R.id.zo7).setOnClickListener (view -> {
            matchRemainDialog = new ChoiceDialog (IHisDetActivity.this);
            matchRemainDialog.setListener (text -> {
                tv_notif_scope.setText (text);
            });
            matchRemainDialog.show ();
        });

        findViewById (R.id.znb).setOnClickListener (view -> {
            pushDialog = new MatchReminderDialog (IHisDetActivity.this);
            // pushDialog is reassigned before its listener is set, so the listener reads the
            // dialog just shown. On every dismiss it refreshes the count and shows a success
            // toast.
            pushDialog.setOnDismissListener (dialog -> {
                tv_event_push_count.setText (pushDialog.getCountText ());
                ToastUtils.show ("设置成功");
            });
            pushDialog.show ();
        });

        findViewById (R.id.zop).setOnClickListener (view -> startActivity (new Intent (mContext, MiVideoActivity.class)));

        // Attaches touch feedback to the three switches, in addition to their click listeners.
        TouchVibrationManager.INSTANCE.attachFeedback (rb_match_mute, rb_match_vibrate, rb_match_push);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bg;
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void observeEvent() {
        // Observed with this activity as the lifecycle owner; true selects the vertical label and
        // false the horizontal one.
        LiveEventBus.get ("KEY_change_esport_Typesetting", Boolean.class)
                .observe (this, aBoolean -> {
                    if (aBoolean) {
                        tv_language.setText ("专业竖版");
                    } else {
                        tv_language.setText ("传统横版");
                    }
                });
    }
}
