/*
 * Shows a full-width dialog anchored to the bottom of the screen with three checkable language
 * options. onCreate sets the layout and window, then loadLanguage wires the options and checks the
 * one matching the integer stored under "t_language_tenis". A tap maps the chosen option to 1, 2
 * or 3, passes it to LanguageSwitcher.switchLanguage, shows a toast and closes the dialog.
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

import app.helper.LanguageSwitcher;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class LanguageDialog3 extends Dialog implements View.OnClickListener{
    public LanguageDialog3(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void loadLanguage() {
        CheckableTextView f_en = findViewById(R.id.lon);
        CheckableTextView f_cn = findViewById(R.id.lof);
        CheckableTextView f_tw = findViewById(R.id.loi);

        f_en.setOnClickListener(this);
        f_cn.setOnClickListener(this);
        f_tw.setOnClickListener(this);

        // Defaults to 1 when nothing is stored; a stored value outside 1 to 3 matches no case and
        // leaves every option unchecked.
        int v = MmkvStore.getIntOrDefault("t_language_tenis", 1);
        switch (v) {
            case 1:
                f_en.setChecked(true);
                break;
            case 2:
                f_cn.setChecked(true);
                break;
            case 3:
                f_tw.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Starts at 1, so a click from any other view id still switches to value 1.
        int v = 1;
        if (R.id.lon == view.getId()) {
            v = 1;
        } else if (R.id.lof == view.getId()) {
            v = 2;
        } else if (R.id.loi == view.getId()){
            v = 3;
        }
        LanguageSwitcher.switchLanguage(v);
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zla);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        // Must follow setContentView, since the findViewById lookups inside need the inflated
        // layout.
        loadLanguage();
    }
}
