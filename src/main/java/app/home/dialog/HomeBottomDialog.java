/*
 * A home dialog variant whose cancel and confirm views are shown or hidden by a flag given at
 * construction.
 */
package app.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvitia.sports.gsb1.ui.home.widget.BaseHomeDialog;

public class HomeBottomDialog extends BaseHomeDialog {
    /**
     * Defaults to false, so the two-argument constructor hides both buttons.
     */
    private boolean visible;
    public HomeBottomDialog(@NonNull Context context,String name) {
        super(context,name);
    }

    public HomeBottomDialog(@NonNull Context context,String name,boolean checkViewsVisible) {
        this(context,name);
        this.visible = checkViewsVisible;
    }
    //根据开关显示或隐藏按钮
    private void updateButtons() {
        if (visible) {
            cancelView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the flag overrides any visibility set during the base
        // setup.
        updateButtons();
    }

}
