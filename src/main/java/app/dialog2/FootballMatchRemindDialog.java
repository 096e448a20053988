/*
 * Bottom-sheet picker for the football match reminder, with three choices stored as the ints 0, 1
 * and 2 under "f_football_match_remind". onCreate sets the layout and window placement, then
 * initRemindViews checks the option that matches the stored value. onClick turns the tapped id
 * into a type and writes it to MMKV and AppConfig.instance. It then posts a SettingEvent on the
 * football setting channel, shows a toast and dismisses.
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

import app.config2.AppConfig;
import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 足球专属比赛提醒弹窗。
 * 提供三种提醒选择，并即时落库。
 */
public class FootballMatchRemindDialog extends Dialog implements View.OnClickListener {

    /**
     * 创建足球提醒选择弹窗并使用通用弹窗样式。
     */
    public FootballMatchRemindDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * 初始化足球提醒项，并按已保存的提醒类型恢复选中状态。
     */
    private void initRemindViews() {
        CheckableTextView option1View = findViewById(R.id.y0);
        CheckableTextView option2View = findViewById(R.id.f5);
        CheckableTextView option3View = findViewById(R.id.y8);

        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);

        // A missing key reads as 0, which checks the first option; a stored value other than 0, 1
        // or 2 leaves nothing checked.
        int remindType = MmkvStore.getIntOrDefault("f_football_match_remind", 0);
        switch (remindType) {
            case 1:
                option2View.setChecked(true);
                break;
            case 2:
                option3View.setChecked(true);
                break;
            case 0:
                option1View.setChecked(true);
                break;
        }
    }

    /**
     * 保存用户选择的足球提醒时间，并通知足球设置监听方。
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Starts at 0, so an unrecognised id saves the same value as the first option.
        int type = 0;
        if (R.id.y0 == id) {
            type = 0;
        } else if (R.id.f5 == id) {
            type = 1;
        } else if (R.id.y8 == id) {
            type = 2;
        }

        // The store and AppConfig.instance are both updated before the event is posted, so
        // listeners woken by it can read either one.
        MmkvStore.putInt("f_football_match_remind", type);
        AppConfig.instance.setMatchRemind(type);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_football_match_remind",
                1));
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * 足球提醒弹窗使用底部全宽容器样式。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initRemindViews looks up its option views.
        setContentView(R.layout.zl4);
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
