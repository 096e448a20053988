/*
 * Bottom-sheet picker for the sound played on a football score, offering seven named voice types
 * plus a close control. The string stored under "FOOTBALL_GET_SCORE_VOICE_TYPE" decides which
 * option initVoiceViews checks, and onClick overwrites that same key. Each voice tap saves the
 * chosen string, posts it as a SettingEvent on the football setting channel, shows a toast and
 * closes; the close control only dismisses. Unlike the other football pickers here, nothing is
 * written to an in-memory config object.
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

import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 足球得分提示音设置弹窗。
 * 该弹窗使用底部选择样式，并将选择结果保存到足球配置并广播给监听页。
 */
public class FootballVoiceDialog extends Dialog implements View.OnClickListener {

    public FootballVoiceDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * 初始化声音选项列表并高亮当前本地保存的提示音。
     */
    private void initVoiceViews() {
        // Each option view stands for one voice string, and the pairing must match in this switch
        // and in onClick: lo4 Silence, loc Default, lo5 Whistle, lod Tum, loh Broadcast, lo3 Horn,
        // lok Win.
        CheckableTextView option1View = findViewById(R.id.lo4);
        CheckableTextView option2View = findViewById(R.id.loc);
        CheckableTextView option3View = findViewById(R.id.lo5);
        CheckableTextView option4View = findViewById(R.id.lod);
        CheckableTextView option5View = findViewById(R.id.loh);
        CheckableTextView option6View = findViewById(R.id.lo3);
        CheckableTextView option7View = findViewById(R.id.lok);
        View closeView = findViewById(R.id.lor);

        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
        option5View.setOnClickListener(this);
        option6View.setOnClickListener(this);
        option7View.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // "Voice_Default" is the fallback, which checks the second option on first use; an
        // unrecognised stored string checks nothing.
        String voiceType = MmkvStore.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE",
                "Voice_Default");
        switch (voiceType) {
            case "Voice_Silence":
                option1View.setChecked(true);
                break;
            case "Voice_Tum":
                option4View.setChecked(true);
                break;
            case "Voice_Horn":
                option6View.setChecked(true);
                break;
            case "Voice_Win":
                option7View.setChecked(true);
                break;
            case "Voice_Broadcast":
                option5View.setChecked(true);
                break;
            case "Voice_Whistle":
                option3View.setChecked(true);
                break;
            case "Voice_Default":
                option2View.setChecked(true);
                break;
        }
    }

    /**
     * 点击任意提示音项后保存目标值，并向足球监听页广播通知。
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Seeding with the stored value means an unmatched id saves the current choice again
        // instead of resetting it.
        String voiceType = MmkvStore.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE",
                "Voice_Default");
        if (R.id.lo4 == id) {
            voiceType = "Voice_Silence";
        } else if (R.id.loc == id) {
            voiceType = "Voice_Default";
        } else if (R.id.lo5 == id) {
            voiceType = "Voice_Whistle";
        } else if (R.id.lod == id) {
            voiceType = "Voice_Tum";
        } else if (R.id.loh == id) {
            voiceType = "Voice_Broadcast";
        } else if (R.id.lo3 == id) {
            voiceType = "Voice_Horn";
        } else if (R.id.lok == id) {
            voiceType = "Voice_Win";
        } else if (R.id.lor == id) {
            // The close control returns before the save step, so closing leaves the stored voice
            // unchanged and posts nothing to listeners.
            dismiss();
            return;
        }

        MmkvStore.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", voiceType);
        // The event's first field carries the voice value itself rather than the storage key, so
        // football listeners receive the new sound name directly.
        LiveEventBus.get("key_setting_event_football")
                .post(new SettingEvent(voiceType, 1));
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * 声音选择框同样承载底部弹出式交互。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before initVoiceViews so that the option lookups find views in this
        // layout.
        setContentView(R.layout.zl0);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initVoiceViews();
    }
}
