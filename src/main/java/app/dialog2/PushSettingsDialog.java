/*
 * A bottom-sheet dialog with three push toggles (match start, match end, per-period score) for the
 * sport given by sportType. The values 2, 5 and 3 each select their own title and their own three
 * MmkvStore boolean keys. bindViews loads every toggle's stored state through refreshCheckStates
 * and shows how many are on as an "n/3" summary. A tap toggles the checkbox, saves the new value
 * under the key for that checkbox and sport, and then recounts the enabled toggles through
 * PushSettingsUtils. For any other sportType, the title stays as the layout sets it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.utils.PushSettingsUtils;

public class PushSettingsDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so that updateSummary can resolve the highlight color with ContextCompat.getColor.
     */
    private Context context;
    /**
     * Fixed at construction. It chooses the title in bindViews, and it chooses the keys both in
     * refreshCheckStates and in savePushSetting.
     */
    private int sportType;
    private TextView summaryView;
    /**
     * Reset to zero on every refreshCheckStates call. savePushSetting does not update it and takes
     * its count from PushSettingsUtils instead.
     */
    private int checkedCount = 0;
    private CheckableTextViewCheckbox startCheckbox, finishCheckbox, scoreCheckbox;

    public PushSettingsDialog(@NonNull Context context, int sportType) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.sportType = sportType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zls);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        bindViews();
    }

    private void bindViews() {
        summaryView = findViewById(R.id.z5a);
        TextView titleView = findViewById(R.id.z5e);

        if (sportType == 2) {
            titleView.setText("关注篮球比赛推送");
        } else if (sportType == 5) {
            titleView.setText("关注网球比赛推送");
        } else if (sportType == 3) {
            titleView.setText("关注棒球比赛推送");
        }

        startCheckbox = findViewById(R.id.z54);
        finishCheckbox = findViewById(R.id.z5c);
        scoreCheckbox = findViewById(R.id.loa);

        startCheckbox.setTitle("比赛开始");
        startCheckbox.setSubTitle("赛前5分钟");
        finishCheckbox.setTitle("比赛结束");
        scoreCheckbox.setTitle("单节比分推送");

        // The three checkboxes are looked up above before this call, because refreshCheckStates
        // writes their checked states and the summary.
        refreshCheckStates();

        // this::onClick routes to the same onClick method as passing this would.
        startCheckbox.setOnClickListener(this::onClick);
        finishCheckbox.setOnClickListener(this::onClick);
        scoreCheckbox.setOnClickListener(this::onClick);
    }

    // Colors the first character of the "n/3" summary
    private void updateSummary(String summary) {
        // With three toggles the count is a single digit, so the span from 0 to 1 covers all of
        // it; for "2/3", only the "2" is colored.
        SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2f84ff)),
                0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        summaryView.setText(ssb);
    }

    /**
     * Public, so a caller can reload the toggles from storage while the dialog is open. Each key
     * defaults to true, so a switch that was never set counts as on; with nothing stored, the
     * summary reads "3/3".
     */
    public void refreshCheckStates() {
        checkedCount = 0;
        String startKey = null, endKey = null, scoreKey = null;

        if (sportType == 2) {
            startKey = "b_attPushStarting_basket";
            endKey = "b_attPushFinish_basket";
            scoreKey = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        } else if (sportType == 5) {
            startKey = "t_attPushStarting_tenis";
            endKey = "t_attPushFinish_tenis";
            scoreKey = "TENNIS_MATCH_PAN_SCORE_tenis";
        } else if (sportType == 3) {
            startKey = "base_t_attPushStarting_Base";
            endKey = "base_t_attPushFinish_Base";
            scoreKey = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        boolean startOn = MmkvStore.getBooleanOrDefault(startKey, true);
        startCheckbox.setChecked(startOn);
        checkedCount += startOn ? 1 : 0;
        boolean finishOn = MmkvStore.getBooleanOrDefault(endKey, true);
        finishCheckbox.setChecked(finishOn);
        checkedCount += finishOn ? 1 : 0;
        boolean scoreOn = MmkvStore.getBooleanOrDefault(scoreKey, true);
        scoreCheckbox.setChecked(scoreOn);
        checkedCount += scoreOn ? 1 : 0;

        updateSummary(checkedCount + "/3");
    }

    /**
     * Maps the checkbox id and sportType to the same key that refreshCheckStates reads, so the
     * saved value is what the next refresh shows.
     */
    private void savePushSetting(CheckableTextViewCheckbox view, boolean val) {
        String key = null;
        int id = view.getId();
        if (id == R.id.z54) {
            if (sportType == 2) {
                key = "b_attPushStarting_basket";
            } else if (sportType == 5) {
                key = "t_attPushStarting_tenis";
            } else if (sportType == 3) {
                key = "base_t_attPushStarting_Base";
            }
        } else if (id == R.id.z5c) {
            if (sportType == 2) {
                key = "b_attPushFinish_basket";
            } else if (sportType == 5) {
                key = "t_attPushFinish_tenis";
            } else if (sportType == 3) {
                key = "base_t_attPushFinish_Base";
            }
        } else if (id == R.id.loa) {
            if (sportType == 2) {
                key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            } else if (sportType == 5) {
                key = "TENNIS_MATCH_PAN_SCORE_tenis";
            } else if (sportType == 3) {
                key = "TENNIS_MATCH_PAN_SCORE_Base";
            }
        }
        MmkvStore.putBoolean(key, val);

        // The summary comes from the PushSettingsUtils count for this sport, taken after the
        // putBoolean above, rather than from checkedCount.
        if (sportType == 2) {
            updateSummary(PushSettingsUtils.countBasketSwitchesOn() + "/3");
        } else if (sportType == 5) {
            updateSummary(PushSettingsUtils.countTennisSwitchesOn() + "/3");
        } else if (sportType == 3) {
            updateSummary(PushSettingsUtils.countBaseSwitchesOn() + "/3");
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) v;
            // The checkbox is toggled before isChecked is read, so the stored value is the new
            // state; clicking a checked box stores false.
            checkbox.toggle();
            savePushSetting(checkbox, checkbox.isChecked());
        }
    }
}
