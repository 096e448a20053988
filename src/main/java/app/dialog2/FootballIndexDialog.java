/*
 * A bottom-sheet dialog for choosing one of three index types for the football screens. It checks
 * the type stored as a string under "f_index_type". A tap writes the chosen type to MmkvStore and
 * to AppConfig, then posts a SettingEvent on the "key_setting_event_football" LiveEventBus channel
 * so that listeners can react, shows a toast and closes.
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
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;
import app.config2.AppConfig;
import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class FootballIndexDialog extends Dialog implements View.OnClickListener {
    public FootballIndexDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zlt);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        bindViews();
    }

    /**
     * Assigned in bindViews during onCreate, so they are null until the dialog has been created.
     */
    private CheckableTextView allView, europeView, totalView;

    private void bindViews() {
        allView = findViewById(R.id.lot);
        europeView = findViewById(R.id.l51);
        totalView = findViewById(R.id.lo8);

        // Each label is built at runtime and ends with AppConstants.INDEX_SUFFIX, so all three
        // options share the same suffix.
        allView.setText(AppConstants.FIRST_INDEX_NAME + AppConstants.INDEX_SUFFIX);
        europeView.setText("欧洲" + AppConstants.INDEX_SUFFIX);
        totalView.setText("总分" + AppConstants.INDEX_SUFFIX);

        allView.setOnClickListener(this);
        europeView.setOnClickListener(this);
        totalView.setOnClickListener(this);

        // The type is kept as a string. A missing key defaults to "1", and any value other than
        // "1", "2" or "3" leaves no option checked.
        String index = MmkvStore.getStringOrDefault("f_index_type", "1");
        switch (index) {
            case "1":
                allView.setChecked(true);
                break;
            case "2":
                europeView.setChecked(true);
                break;
            case "3":
                totalView.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Defaults to 1, so a click from an unexpected view id selects the first type.
        int type = 1;
        if (v.getId() == R.id.lot) {
            type = 1;
        } else if (v.getId() == R.id.l51) {
            type = 2;
        } else if (v.getId() == R.id.lo8) {
            type = 3;
        }

        String typeStr = typeString(type);
        // Both the stored value and the in-memory AppConfig copy are updated before the event is
        // posted, so a listener that reads either one sees the new type.
        MmkvStore.putString("f_index_type", typeStr);
        AppConfig.INSTANCE.setFootballIndexType(typeStr);

        // The second argument is always 1, whatever type was chosen, so receivers learn which key
        // changed but not its new value.
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
        ToastUtils.show(R.string.fe);
        dismiss();
    }

    /**
     * Turns 1, 2 or 3 into "1", "2" or "3", matching the string cases that bindViews reads back.
     */
    private String typeString(int type) {
        return String.valueOf(type);
    }
}
