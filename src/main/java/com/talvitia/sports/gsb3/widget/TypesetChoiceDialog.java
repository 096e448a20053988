/*
 * Shows a bottom-anchored dialog with two choices for NoticeConfigManager's list typesetting flag
 * and a close button. bindViews ticks the option matching the stored flag. Tapping either option
 * stores the new flag, posts it on LiveEventBus under "KEY_change_esport_Typesetting" and
 * dismisses, while close only dismisses.
 */
package com.talvitia.sports.gsb3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TypesetChoiceDialog extends Dialog implements View.OnClickListener {
    public TypesetChoiceDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u7);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.BOTTOM;  // 设置对话框在屏幕底部
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置对话框宽度为屏幕宽度
        window.setAttributes(attrs);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        bindViews();
    }

    /**
     * Called from onCreate after setContentView, since the views come from the inflated layout.
     */
    private void bindViews() {
        CheckableTextView enabledOption = findViewById(R.id.z5o);
        CheckableTextView disabledOption = findViewById(R.id.z5n);
        CheckableTextView closeView = findViewById(R.id.y8);

        enabledOption.setOnClickListener(this);
        disabledOption.setOnClickListener(this);
        closeView.setOnClickListener(this);

        if (NoticeConfigManager.isListTypesetting()) {
            enabledOption.setChecked(true);
        } else {
            disabledOption.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.y8 == view.getId()) {
            dismiss();
            return;
        }
        // Any id other than z5n enables the flag, so z5o stores and posts true and z5n stores and
        // posts false; the value is posted even when it matches what was already stored.
        boolean enabled = R.id.z5n != view.getId();
        NoticeConfigManager.setListTypesetting(enabled);
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(enabled);
        dismiss();
    }
}
