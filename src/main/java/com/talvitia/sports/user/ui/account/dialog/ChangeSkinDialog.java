/*
 * A full-screen dialog for choosing the night, day or follow-system skin mode. SkinManager holds
 * the current mode: notifyView reads it to highlight one option, and onClick saves and applies a
 * new mode and then highlights again. A close view dismisses the dialog. Clicks that come within
 * 500 ms of the last accepted click do not change the mode, but they still refresh the highlight.
 */
package com.talvitia.sports.user.ui.account.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.skin.SkinModeType;
import com.talvitia.sports.user.R;


public class ChangeSkinDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvNight;
    private TextView tvDay;
    private TextView tvSys;

    private ImageView iVNight;
    private ImageView imDay;
    private ImageView ivSys;
    private LinearLayout root;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set here, before the dialog and its view are created, or the
        // full-screen no-title theme does not apply.
        super.onCreate(savedInstanceState);
        //全屏
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.z43, container, false);
        root = inflate.findViewById(R.id.ss);
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        inflate.findViewById(R.id.fr).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        LinearLayout sleep = inflate.findViewById(R.id.sfy);
        LinearLayout day = inflate.findViewById(R.id.sfv);
        LinearLayout sys = inflate.findViewById(R.id.sil);
        tvNight = inflate.findViewById(R.id.sf7);
        tvDay = inflate.findViewById(R.id.si2);
        tvSys = inflate.findViewById(R.id.sib);
        iVNight = inflate.findViewById(R.id.sfg);
        imDay = inflate.findViewById(R.id.sij);
        ivSys = inflate.findViewById(R.id.si1);
        // All three option rows share one listener, which tells them apart by view id.
        sleep.setOnClickListener(this::onClick);
        day.setOnClickListener(this::onClick);
        sys.setOnClickListener(this::onClick);
        // This must run after the six option views are found, because notifyView uses each of
        // them.
        notifyView();
        //去除默认dialog的白色背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflate;
    }

    /**
     * All six views are cleared first, so only the pair for the current mode stays selected. A
     * mode outside the three cases leaves nothing selected.
     */
    private void notifyView() {
        SkinModeType skinMode = SkinManager.getInstance().getSkinMode();
        tvNight.setSelected(false);
        tvDay.setSelected(false);
        tvSys.setSelected(false);
        iVNight.setSelected(false);
        imDay.setSelected(false);
        ivSys.setSelected(false);
        switch (skinMode) {
            case DAY:
                tvDay.setSelected(true);
                imDay.setSelected(true);
                break;
            case NIGHT:
                tvNight.setSelected(true);
                iVNight.setSelected(true);
                break;
            case SYSTEM:
                tvSys.setSelected(true);
                ivSys.setSelected(true);
                break;
        }
    }

    /**
     * 对话框铺满全屏
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, so the window is
        // sized only when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
     * passes.
     */
    long lastClick = 0;

    @Override
    public void onClick(View v) {
        // Example: a click at t=1000 is accepted, t=1300 is ignored (300 ≤ 500), and t=1600 is
        // accepted.
        if (System.currentTimeMillis() - lastClick >500) {
            lastClick = System.currentTimeMillis();
            int i = v.getId();
            if (i == R.id.sfy) {
                SkinManager.getInstance().loadDefaultSkin();
                SkinManager.getInstance().saveSkinMode(SkinModeType.NIGHT);
            } else if (i == R.id.sfv) {
                skin3.SkinManager.getInstance().loadDefaultIfEmpty();
                SkinManager.getInstance().saveSkinMode(SkinModeType.DAY);
            } else if (i == R.id.sil) {
                SkinManager.getInstance().saveSkinMode(SkinModeType.SYSTEM);
                SkinManager.getInstance().updateSkinMode(getContext());
            }
        }
        // This runs even for ignored clicks, so the highlight always matches the stored mode.
        notifyView();
    }
    public static boolean isNightModeEnabled(Context context) {
        // uiMode is masked down to its night bits. Both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED give false.
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }
}
