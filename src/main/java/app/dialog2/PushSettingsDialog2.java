/*
 * Lets the user choose which of seven match events trigger push notifications and shows how many
 * are on as "n/7". onCreate sets the layout and bottom window, then bindViews finds the seven
 * rows, titles them and calls loadSettings. loadSettings checks each row from its boolean in
 * MmkvStore and counts the checked ones. Each tap toggles a row, and saveSetting records its new
 * state in the in-memory settings map and adjusts the shared selectedCount. Nothing here writes
 * back to MmkvStore; callers read the changes through getSettings.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.talvitia.sports.baselib.data.SettingData;
import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

public class PushSettingsDialog2 extends Dialog implements View.OnClickListener{
    private Context context;

    private TextView f_tvCount;
    /**
     * Recomputed from storage by loadSettings, then moved by +1 or -1 on each tap according to the
     * row's state after the tap.
     */
    private int selectedCount = 0;
    /**
     * Collects only the rows tapped in this dialog, keyed by the same strings as the stored
     * booleans; tapping a row again replaces its entry rather than adding a second one.
     */
    private SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>();

    private CheckableTextViewCheckbox f_r1;
    private CheckableTextViewCheckbox f_r2;
    private CheckableTextViewCheckbox f_r3;
    private CheckableTextViewCheckbox f_r4;
    private CheckableTextViewCheckbox f_r5;
    private CheckableTextViewCheckbox f_r6;
    private CheckableTextViewCheckbox f_r7;

    public PushSettingsDialog2(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private void bindViews() {
        f_tvCount = findViewById(R.id.z5a);

        f_r1 = findViewById(R.id.low);
        f_r2 = findViewById(R.id.z54);
        f_r3 = findViewById(R.id.z5c);
        f_r4 = findViewById(R.id.lo9);
        f_r5 = findViewById(R.id.lo6);
        f_r6 = findViewById(R.id.lox);
        f_r7 = findViewById(R.id.loy);

        f_r1.setTitle("首发阵容");
        f_r2.setTitle("比赛开始");
        f_r2.setSubTitle("赛前5分钟");
        f_r3.setTitle("比赛结束");
        f_r4.setTitle("进球");
        f_r5.setTitle("红牌");
        f_r6.setTitle("黄牌");
        f_r7.setTitle("角球");

        // Runs only after all rows are found, because it sets their checked state and the count
        // text.
        loadSettings();

        f_r1.setOnClickListener(this::onClick);
        f_r2.setOnClickListener(this::onClick);
        f_r3.setOnClickListener(this::onClick);
        f_r4.setOnClickListener(this::onClick);
        f_r5.setOnClickListener(this::onClick);
        f_r6.setOnClickListener(this::onClick);
        f_r7.setOnClickListener(this::onClick);
    }

    /**
     * Only the first character, the count digit, is colored (span 0 to 1), so "3/7" colors just
     * "3". Callers always pass text ending in "/7", so that range always exists.
     */
    private void setCountText(String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils2.getColor(context, R.color.color_skin_main_secondary));
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        f_tvCount.setText(builder);
    }

    /**
     * Maps the row id to a numeric code from 1 to 7 and its storage key. Example: checking the row
     * with id lo9 while 2 rows are on stores "f_attPushScore" as SettingData(4, 1) and shows
     * "3/7".
     */
    private void saveSetting(CheckableTextViewCheckbox radio, boolean checked) {
        String key = null;
        int value = 0;
        if (radio.getId() == R.id.low) {
            value = 1;
            key = "f_attPushLiveup";
        } else if (radio.getId() == R.id.z54) {
            value = 2;
            key = "f_attPushStart";
        } else if (radio.getId() == R.id.z5c) {
            value = 3;
            key = "f_attPushFinish";
        } else if (radio.getId() == R.id.lo9) {
            value = 4;
            key = "f_attPushScore";
        } else if (radio.getId() == R.id.lo6) {
            value = 5;
            key = "f_attPushRedcard";
        } else if (radio.getId() == R.id.lox) {
            value = 6;
            key = "f_attPushYellowcard";
        } else if (radio.getId() == R.id.loy) {
            value = 7;
            key = "f_attPushJiaoQiu";
        }

        // An unrecognised id leaves key null, so neither the map nor the count changes.
        if (!TextUtils.isEmpty(key)) {
            settings.put(key, new SettingData(value, checked ? 1 : 0));
            selectedCount += (checked ? 1 : -1);
            setCountText(selectedCount + "/7");
        }
    }

    /**
     * Resetting to 0 first keeps repeated calls from adding to an old total. The settings map is
     * left untouched, and any missing key reads as unchecked.
     */
    public void loadSettings() {
        selectedCount = 0;

        boolean liveup = MmkvStore.getBooleanOrDefault("f_attPushLiveup", false);
        f_r1.setChecked(liveup);
        selectedCount += (liveup ? 1 : 0);

        boolean start = MmkvStore.getBooleanOrDefault("f_attPushStart", false);
        f_r2.setChecked(start);
        selectedCount += (start ? 1 : 0);

        boolean finish = MmkvStore.getBooleanOrDefault("f_attPushFinish", false);
        f_r3.setChecked(finish);
        selectedCount += (finish ? 1 : 0);

        boolean score = MmkvStore.getBooleanOrDefault("f_attPushScore", false);
        f_r4.setChecked(score);
        selectedCount += (score ? 1 : 0);

        boolean redCard = MmkvStore.getBooleanOrDefault("f_attPushRedcard", false);
        f_r5.setChecked(redCard);
        selectedCount += (redCard ? 1 : 0);

        boolean yellowCard = MmkvStore.getBooleanOrDefault("f_attPushYellowcard", false);
        f_r6.setChecked(yellowCard);
        selectedCount += (yellowCard ? 1 : 0);

        boolean corner = MmkvStore.getBooleanOrDefault("f_attPushJiaoQiu", false);
        f_r7.setChecked(corner);
        selectedCount += (corner ? 1 : 0);

        setCountText(selectedCount + "/7");
    }

    @Override
    public void onClick(View view) {
        if (view instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox cb = (CheckableTextViewCheckbox) view;
            // Toggles before reading isChecked, so the saved value is the row's new state.
            cb.toggle();
            saveSetting(cb, cb.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zld);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        // Called after setContentView so that findViewById can find the rows.
        bindViews();
    }

    public SimpleArrayMap<String, SettingData> getSettings() {
        return settings;
    }

    public void setSettings(SimpleArrayMap<String, SettingData> settings) {
        // Stores the given map itself, so later taps write into the caller's map.
        this.settings = settings;
    }
}
