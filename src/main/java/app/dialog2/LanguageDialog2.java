/*
 * Bottom-sheet picker for the app language, with three options numbered 1 to 3. initLanguageViews
 * checks the option that matches the int stored under "f_language". onClick maps the tapped id to
 * its number and passes it to LanguageSwitcher.switchLanguage, then shows a toast and closes. This
 * class only reads "f_language"; the change itself is left to LanguageSwitcher.switchLanguage.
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

/**
 * 应用语言切换弹窗。
 * 通过本地偏好与应用语言工具类切换目标语言。
 */
public class LanguageDialog2 extends Dialog implements View.OnClickListener {

    public LanguageDialog2(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * 初始化语言列表并根据本地保存值高亮当前语言。
     */
    private void initLanguageViews() {
        CheckableTextView option1View = findViewById(R.id.lon);
        CheckableTextView option2View = findViewById(R.id.lof);
        CheckableTextView option3View = findViewById(R.id.loi);

        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);

        // The default of 1 checks the first option when nothing is stored; values outside 1 to 3
        // leave all three options unchecked.
        int language = MmkvStore.getIntOrDefault("f_language", 1);
        switch (language){
            case 1:
                option1View.setChecked(true);
                break;
            case 2:
                option2View.setChecked(true);
                break;
            case 3:
                option3View.setChecked(true);
                break;
        }
    }

    /**
     * 点击语言项后即时切换并关闭弹窗。
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Starts at 1, so an unexpected id switches to the first language rather than skipping the
        // call.
        int language = 1;
        if (id == R.id.lon) {
            language = 1;
        } else if (id == R.id.lof) {
            language = 2;
        } else if (id == R.id.loi) {
            language = 3;
        }

        LanguageSwitcher.switchLanguage(language);
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * 设置语言弹窗在底部弹出。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first so that initLanguageViews can find its option views.
        setContentView(R.layout.zla);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initLanguageViews();
    }
}
