/*
 * A bottom-sheet dialog with three language options for the basketball section. It checks the
 * option stored under "b_language_basket", and a tap on any option passes that option's number (1,
 * 2 or 3) to LanguageSwitcher, shows a toast and closes. onCreate must set the content view before
 * bindViews runs, because bindViews looks the option views up in that layout.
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

public class BasketballLanguageDialog extends Dialog implements View.OnClickListener {
    public BasketballLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zla);

        // The attributes are read, edited and written back with setAttributes so that the dialog
        // sits at the bottom and spans the full width; editing the object without writing it back
        // would not change the window.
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
        CheckableTextView lon = findViewById(R.id.lon);
        CheckableTextView lof = findViewById(R.id.lof);
        CheckableTextView loi = findViewById(R.id.loi);

        lon.setOnClickListener(this);
        lof.setOnClickListener(this);
        loi.setOnClickListener(this);

        // A missing value falls back to 1, so the first option is checked on first use; a stored
        // value outside 1 to 3 leaves every option unchecked.
        int lan = MmkvStore.getIntOrDefault("b_language_basket", 1);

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

    @Override
    public void onClick(View v) {
        // Starts at 1, so a click from any view other than the three options still switches to
        // option 1.
        int language = 1;
        if (R.id.lon == v.getId()) {
            language = 1;
        } else if (R.id.lof == v.getId()) {
            language = 2;
        } else if (R.id.loi == v.getId()) {
            language = 3;
        }

        LanguageSwitcher.switchLanguage(language);
        ToastUtils.show(R.string.fe);
        dismiss();
    }
}
