/*
 * Bottom dialog offering three match notice modes as checkable rows. onCreate lays out and
 * positions the window, then restoreSelection checks the row for the mode saved in
 * NoticeConfigManager. Tapping a row maps its view id to mode 1, 2 or 3, passes that mode's text
 * to the optional OnChoiceListener, saves the mode and closes the dialog.
 */
package com.talvitia.sports.gsb3.widget;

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
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.manager.NoticeConfigManager;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
    private OnChoiceListener listener;


    /**
     * Attaches onClick to the three rows and checks the one matching the saved mode. Ids y0, f5
     * and y8 map to modes 1, 2 and 3 here and in onClick, so the two must change together. Any
     * other saved value leaves every row unchecked.
     */
    private void restoreSelection() {
        CheckableTextView checkableTextView = findViewById(R.id.y0);
        CheckableTextView checkableTextView1 = findViewById(R.id.f5);
        CheckableTextView checkableTextView2 = findViewById(R.id.y8);
        checkableTextView.setOnClickListener(this);
        checkableTextView1.setOnClickListener(this);
        checkableTextView2.setOnClickListener(this);
        int matchNoticeMode = NoticeConfigManager.getMatchNoticeMode();

        switch (matchNoticeMode) {
            case 1:
                checkableTextView.setChecked(true);
                break;
            case 2:
                checkableTextView1.setChecked(true);
                break;
            case 3:
                checkableTextView2.setChecked(true);
                break;
            default:
                // 默认不选中
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts at mode 1, so a click from any view other than the three rows counts as mode 1.
        int mode = 1;
        if (R.id.y0 == id) {
            mode = 1;
        } else if (R.id.f5 == id) {
            mode = 2;
        } else if (R.id.y8 == id) {
            mode = 3;
        }
        // The listener runs before setMatchNoticeMode, so anything it reads from
        // NoticeConfigManager still holds the previous mode.
        if (listener != null) {
            listener.onSelected(NoticeConfigManager.getNoticeModeText(mode));
        }
        NoticeConfigManager.setMatchNoticeMode(mode);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        // Must follow setContentView, since restoreSelection finds the rows by id.
        restoreSelection();
    }

    public ChoiceDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceListener {
        void onSelected(String text);
    }
}
