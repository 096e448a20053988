/*
 * Hosts a caller-supplied MaterialZoneFilterView inside a full-width dialog anchored to the
 * bottom. onCreate sets up the window and moves the filter view into the layout container. show
 * refuses to open without a filter view and, once the dialog is up, calls the view's own show.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.talvitia.sports.baselib.R;

public class MaterialZoneFilterDialog extends Dialog {
    private MaterialZoneFilterView filterView;

    /**
     * The theme constructor runs first, so filterView is assigned afterwards. It is still set
     * before onCreate, which runs on the first show.
     */
    public MaterialZoneFilterDialog(Activity activity, MaterialZoneFilterView filterView) {
        this(activity, R.style.common_dialog);
        this.filterView=filterView;
    }


    private void attachFilterView(){
        if(filterView==null){
            return;
        }

        // A view can have only one parent, so the filter view is detached from its current parent
        // before it is added here; otherwise addView would throw.
        ViewGroup container=(ViewGroup) findViewById(R.id.ln);
        ViewParent parent=filterView.getParent();
        if(parent != null && parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(filterView);
        }

        // The view spans the container's width, wraps its height and sits against the container's
        // bottom edge.
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        lp.gravity= Gravity.BOTTOM;

        container.addView(filterView,lp);
    }

    private void setupHook(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl);
        Window window=getWindow();

        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity= Gravity.BOTTOM;
        window.setAttributes(lp);//使窗口生效调用

        this.setCancelable(true);

        attachFilterView();
        setupHook();
    }

    @Override
    public void show() {
        // Without a filter view the dialog would have no content, so it is not shown at all.
        if(filterView==null){
            return;
        }

        super.show();

        // This runs after super.show, so onCreate has already attached the view.
        filterView.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A dialog built through this constructor has no filter view, so its show does nothing.
     */
    public MaterialZoneFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
