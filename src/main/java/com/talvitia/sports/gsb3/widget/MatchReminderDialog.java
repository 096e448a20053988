/*
 * onCreate inflates the layout, pins the window to the bottom at full width and calls initViews.
 * initViews titles the rows, calls restoreState to load both flags and rebuild checkedCount, and
 * only then attaches the click listener. Each later click toggles one row, writes its flag, moves
 * checkedCount by one, and stores and shows the new count.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.manager.NoticeConfigManager;

import skin.ColorUtils2;

/**
 * Bottom sheet with two reminder switches, match start and match end. It shows how many are on as
 * "n/2" and saves each change through NoticeConfigManager.
 */
public class MatchReminderDialog extends Dialog implements View.OnClickListener {
    private TextView countText;
    private CheckableTextViewCheckbox startCheckbox;
    private CheckableTextViewCheckbox endCheckbox;
    private Context context;
    /**
     * Number of rows currently checked, from 0 to 2. restoreState recomputes it from the saved
     * flags, and onCheckChanged moves it by one for each toggle.
     */
    private int checkedCount = 0;

    public MatchReminderDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private void initViews() {
        countText = findViewById(R.id.z5a);
        startCheckbox = findViewById(R.id.z54);
        endCheckbox = findViewById(R.id.z5c);
        // 设置标题和副标题
        startCheckbox.setTitle("比赛开始");
        startCheckbox.setSubTitle("赛前5分钟");
        endCheckbox.setTitle("比赛结束");
        // 恢复状态
        restoreState();

        startCheckbox.setOnClickListener(this);
        endCheckbox.setOnClickListener(this);
    }

    /**
     * Colours only the first character, which in the "n/2" strings built here is the count digit.
     * For example, in "1/2" only the "1" takes the secondary skin colour.
     */
    private void updateCountText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ColorUtils2.getColor(context, R.color.color_skin_main_secondary));
        builder.setSpan(colorSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countText.setText(builder);
    }

    private void onCheckChanged(CheckableTextViewCheckbox view, boolean isChecked) {
        int id = view.getId();
        if (id == R.id.z54) {
            NoticeConfigManager.setPushStart(isChecked);
        } else if (id == R.id.z5c) {
            NoticeConfigManager.setPushFinish(isChecked);
        }
        // Each call must match exactly one real toggle. Starting from the value restoreState set,
        // turning both rows on gives 2, and turning one back off gives 1.
        checkedCount += isChecked ? 1 : -1;
        NoticeConfigManager.setPushNum(checkedCount);      // 保存选中数量
        updateCountText(checkedCount + "/2");
    }

    /**
     * Returns an empty string until onCreate has bound countText.
     */
    public String getCountText() {
        if (countText == null) {
            return "";
        }
        return countText.getText() + "";
    }

    /**
     * Reads startCheckbox and endCheckbox, so it may only run after initViews has bound them; they
     * are null before onCreate.
     */
    public void restoreState() {
        // 重置计数器
        checkedCount = 0;

        // 恢复选中状态，并累加计数
        boolean pushStart = NoticeConfigManager.isPushStartEnabled();
        startCheckbox.setChecked(pushStart);
        checkedCount += pushStart ? 1 : 0;

        boolean pushFinish = NoticeConfigManager.isPushFinishEnabled();
        endCheckbox.setChecked(pushFinish);
        checkedCount += pushFinish ? 1 : 0;

        // 更新计数显示
        updateCountText(checkedCount + "/2");
    }

    @Override
    public void onClick(View v) {
        // Toggles first and then reads the state, so onCheckChanged receives the value the row now
        // shows.
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) v;
            checkbox.toggle();
            boolean isChecked = checkbox.isChecked();
            onCheckChanged(checkbox, isChecked);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u6);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initViews();
    }
}
