/*
 * Shared bottom-sheet reminder picker for three sports, chosen by the remindType passed to the
 * constructor. That value selects which MMKV key initRemindViews reads to check the current
 * option. It also selects which key, holder and event channel onClick writes to. Each option maps
 * to an int: 1 and 2 for the two timed options and 0 for off. After saving, the dialog shows a
 * toast and dismisses whatever the sport value is.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config2.PrefsHolder;
import app.config2.StateHolder;
import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 通用比赛提醒设置弹窗。
 * 用于篮球、网球、棒球统一处理提醒类型的本地持久化与跨页面事件广播。
 */
public class MatchRemindDialog extends Dialog implements View.OnClickListener {

    /**
     * Sport selector fixed at construction: 1 basketball, 2 tennis, 3 baseball. Any other value
     * makes initRemindViews check the off option and makes onClick save nothing.
     */
    private int remindType;

    /**
     * 创建比赛提醒弹窗。
     * @param context 当前上下文
     * @param remindType 赛种类型，1=篮球 2=网球 3=棒球
     */
    public MatchRemindDialog(@NonNull Context context, int remindType) {
        super(context, R.style.common_dialog);
        this.remindType = remindType;
    }

    /**
     * 初始化提醒项并恢复当前本地保存状态。
     */
    private void initRemindViews() {
        CheckableTextView option1View = findViewById(R.id.lo0);
        CheckableTextView option2View = findViewById(R.id.loe);
        CheckableTextView offView = findViewById(R.id.los);

        offView.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);

        int type = 0;
        if (remindType == 1) {
            type = MmkvStore.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        } else if (remindType == 2) {
            type = MmkvStore.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        } else if (remindType == 3) {
            type = MmkvStore.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        }

        // A stored 0 checks the off option; stored values outside 0 to 2 leave all options
        // unchecked.
        switch (type) {
            case 1:
                option1View.setChecked(true);
                break;
            case 2:
                option2View.setChecked(true);
                break;
            case 0:
                offView.setChecked(true);
                break;
        }
    }

    /**
     * 点击提醒时间后统一落库，并分别广播到对应赛种监听页。
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Unlike the reads, the click fallback is 1, so an unexpected id saves the first timed
        // option.
        int type = 1;
        if (R.id.lo0 == id) {
            type = 1;
        } else if (R.id.loe == id) {
            type = 2;
        } else if (R.id.los == id) {
            type = 0;
        }

        // Each branch writes its own key and posts on its own channel with a distinct second
        // SettingEvent argument (2, 5, 3). Only basketball and tennis also mirror the value, into
        // StateHolder.holder and PrefsHolder.holder respectively.
        if (remindType == 1) {
            MmkvStore.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", type);
            StateHolder.holder.setStep(type);
            LiveEventBus.get("key_setting_event_basketball")
                    .post(new SettingEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));
        } else if (remindType == 2) {
            MmkvStore.putInt("TENNIS_MATCH_REMIND_TYPE_tenis", type);
            PrefsHolder.holder.setCount(type);
            LiveEventBus.get("key_setting_event_tennisball")
                    .post(new SettingEvent("TENNIS_MATCH_REMIND_TYPE_tenis", 5));
        } else if (remindType == 3) {
            MmkvStore.putInt("BASEBALL_MATCH_REMIND_TYPE_Base", type);
            LiveEventBus.get("key_setting_event_baseball")
                    .post(new SettingEvent("BASEBALL_MATCH_REMIND_TYPE_Base", 3));
        }

        // Reached for any remindType, including unknown ones for which nothing was saved.
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * 设置底部弹出的比赛提醒选择窗口样式。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initRemindViews so that its findViewById calls resolve.
        setContentView(R.layout.zl8);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initRemindViews();
    }
}
