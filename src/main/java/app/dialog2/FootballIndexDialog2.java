/*
 * Lets the user pick one of three football index styles from a bottom sheet. onCreate inflates the
 * layout and places the window, then initIndexViews labels the three options and checks the one
 * that matches the stored "f_index_type" value. A tap goes through onClick, which maps the view id
 * to "1", "2" or "3" and passes it to saveIndexType. saveIndexType writes MMKV, updates
 * AppConfig.instance and posts a SettingEvent on the football setting channel, and then the dialog
 * closes.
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

import app.config.AppConstants;
import app.config2.AppConfig;
import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 足球指数样式选择弹窗。
 * 用户切换样式后会同时更新本地配置和首页监听事件。
 */
public class FootballIndexDialog2 extends Dialog implements View.OnClickListener {

    private Context context;
    private CheckableTextView option2View;
    private CheckableTextView option1View;
    private CheckableTextView option3View;

    public FootballIndexDialog2(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * 初始化指数样式选项，并按当前配置高亮对应文案。
     */
    private void initIndexViews() {
        // The view with id lou carries the first label and stands for type "1", so the field names
        // do not follow the option order; onClick relies on the same pairing of id and type.
        option2View = findViewById(R.id.lou);
        option2View.setText(AppConstants.FIRST_INDEX_LABEL);
        option1View = findViewById(R.id.loo);
        option1View.setText(AppConstants.SECOND_INDEX_LABEL);
        option3View = findViewById(R.id.lm4);
        option3View.setText(AppConstants.THIRD_INDEX_LABEL);

        option1View.setOnClickListener(this::onClick);
        option2View.setOnClickListener(this::onClick);
        option3View.setOnClickListener(this::onClick);

        // Reads the saved style with "1" as the fallback, so a first launch checks the first
        // option; a stored value outside "1" to "3" leaves every option unchecked.
        String indexType = MmkvStore.getStringOrDefault("f_index_type", "1");
        switch (indexType) {
            case "1":
                option2View.setChecked(true);
                break;
            case "2":
                option1View.setChecked(true);
                break;
            case "3":
                option3View.setChecked(true);
                break;
        }
    }

    /**
     * 保存用户选中的指数样式，并通知足球设置监听方。
     */
    public void saveIndexType(String type) {
        // Persists first, then mirrors the value into AppConfig.instance, then posts, so a
        // listener woken by the event can read the new value from either place.
        MmkvStore.putString("f_index_type", type);
        AppConfig.instance.setIndexType(type);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type",
                1));
    }

    /**
     * 切换到指定指数样式后立即关闭弹窗。
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Falls back to "1" for an unexpected id, so every click saves some style and then closes
        // the dialog.
        String type = "1";
        if (id == R.id.lou) {
            type = "1";
        } else if (id == R.id.loo) {
            type = "2";
        } else if (id == R.id.lm4) {
            type = "3";
        }
        saveIndexType(type);
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * 样式选择弹窗同样使用底部贴边容器。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initIndexViews runs, because its findViewById calls
        // look up views in this layout.
        setContentView(R.layout.zle);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initIndexViews();
    }
}
