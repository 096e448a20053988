/*
 * Shows a centered, full-width dialog with a contribution profile (avatar, nickname, level, fan
 * count and follow state) and two actions, home page and follow. Both actions are passed to a
 * ContributionListener. onCreate inflates the layout and looks up the views, bindData fills them
 * from an AnchorContribution, and the listener set through setListener receives the clicks. Views
 * exist only after onCreate, so bindData must run after the dialog has been shown.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;
import com.talvitia.sports.manager.TouchVibrationManager;

public class AnchorContributionDialog extends Dialog {


    public Context context;
    public TextView levelText;
    public TextView fansText;
    public ImageView badge;
    public ImageView avatar;
    public TextView nickname;
    public TextView homeButton;
    public TextView focusButton;
    public View divider;
    /**
     * Fixed at construction and read only once, in initViews, to choose the home button's label.
     */
    private boolean isSelf;
    /**
     * Optional; both click handlers do nothing while it is null.
     */
    private ContributionListener listener;

    public AnchorContributionDialog(@NonNull Context context, boolean isSelf) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.isSelf = isSelf;
    }

    private void initViews() {
        levelText = findViewById(R.id.zj3);
        fansText = findViewById(R.id.zjk);
        badge = findViewById(R.id.zjd);
        avatar = findViewById(R.id.zjc);
        nickname = findViewById(R.id.zjh);

        focusButton = findViewById(R.id.zc);
        homeButton = findViewById(R.id.z5);
        divider = findViewById(R.id.zd);

        homeButton.setOnClickListener(this::onHomeClick);
        focusButton.setOnClickListener(this::onFocusClick);

        // The label is set only at creation, so nothing here refreshes it afterwards.
        if (isSelf) {
            homeButton.setText("我的主页");
        } else {
            homeButton.setText("ta的主页");
        }
    }

    private void onHomeClick(View view) {
        if (listener != null) {
            listener.onHomeClick();
        }
    }

    private void onFocusClick(View view) {
        if (listener != null) {
            // The vibration happens only when a listener is set, so a tap with no listener gives
            // no feedback either.
            TouchVibrationManager.INSTANCE.vibrate();
            listener.onFocusClick();
        }
    }

    /**
     * All views used here are looked up in onCreate, so calling this before the dialog is shown,
     * or after onCreate skipped initViews, reaches null views.
     */
    public void bindData(@NonNull AnchorContribution anchorContribution) {
        ImageLoader.loadDefaultPlaceholder(context, anchorContribution.getHeadImgUrl(), avatar);
        nickname.setText(anchorContribution.getNickname());
        // For example, a level of 5 shows "LV5".
        levelText.setText("LV" + anchorContribution.getLevel());
        // Only a focus status of 0 counts as not followed; any other value, such as 1, shows "已关注"
        // in grey instead of colorPrimaryDark.
        focusButton.setText(anchorContribution.getFocusStatus() == 0 ? "+关注" : "已关注");
        focusButton.setTextColor(anchorContribution.getFocusStatus() == 0 ? context.getResources().getColor(R.color.colorPrimaryDark)
                : context.getResources().getColor(R.color.color_FF999999));
        fansText.setText("粉丝：" + anchorContribution.getFansCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ru);
        try {
            setCanceledOnTouchOutside(true);

            Window window = getWindow();

            // With no window, neither the layout params nor initViews run, and every view field
            // stays null.
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(ContributionListener listener) {
        this.listener = listener;
    }

    public interface ContributionListener {
        void onHomeClick();

        void onFocusClick();
    }

}
