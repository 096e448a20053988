/*
 * A bottom-sheet dialog with the same three-option layout as the basketball language dialog, but
 * it reads the current choice from "base_t_language_Base". onCreate anchors the window to the
 * bottom at full width and then marks the stored option as checked. A tap passes option 1, 2 or 3
 * to LanguageSwitcher, shows a toast and dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;

import app.helper.LanguageSwitcher;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class LanguageDialog extends Dialog implements View.OnClickListener {
    public LanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zla);

        Window window = getWindow();

        // The attributes are copied, edited and set back with setAttributes, because changing the
        // returned object alone does not update the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initLanguageSelection();
    }

    @Override
    public void onClick(View view) {
        // Starts at 1, so a click from any view other than the three options falls back to option
        // 1.
        int language = 1;
        if (R.id.lon == view.getId()) {
            language = 1;
        } else if (R.id.lof == view.getId()) {
            language = 2;
        } else if (R.id.loi == view.getId()) {
            language = 3;
        }
        LanguageSwitcher.switchLanguage(language);
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's content layout and
     * would not find the options before it is set.
     */
    private void initLanguageSelection() {
        CheckableTextView lon = findViewById(R.id.lon);
        CheckableTextView lof = findViewById(R.id.lof);
        CheckableTextView loi = findViewById(R.id.loi);

        lon.setOnClickListener(this);
        lof.setOnClickListener(this);
        loi.setOnClickListener(this);

        // Absent means 1, so the first option is checked by default; a stored value outside 1 to 3
        // checks nothing.
        int lan = MmkvStore.getIntOrDefault("base_t_language_Base", 1);

        switch (lan) {
            case 1:
                lon.setChecked(true);
                break;
            case 2:
                lof.setChecked(true);
                break;
            case 3:
                loi.setChecked(true);
                break;
            default:
                break;
        }
    }
}
