/*
 * Base dialog fragment that subclasses fill in by supplying a layout id and setup hooks.
 * onCreateView first prepares the dialog: it is cancelable, a touch outside cancels it, it has no
 * title and a transparent background. onCreateView then inflates the layout only when the parent
 * returns no view, and onViewCreated runs initView, initData, setListener and observeVM in that
 * order. Full width, bottom gravity and dimming are held in flags that onActivityCreated and
 * onStart read, so the setters must be called before showDialog. Each dismissal is forwarded to
 * the optional DismissListener.
 */
package com.talvitia.sports.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.CustomDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvitia.sports.common.utils.DialogTags;

/**
 * 描述：自定义弹窗
 */
public abstract class BaseDialogFragment extends CustomDialogFragment implements
        View.OnClickListener {

    /**
     * True between onViewCreated and onDestroyView; subclasses read it through isViewCreated() to
     * skip view work when no view exists.
     */
    private boolean isViewCreated = false;
    private boolean isShowBackground = true;
    private boolean isWidthScreen = false;
    private boolean isBottom = false;
    private View contentView;
    /**
     * Set only when the attaching context is an AppCompatActivity; for any other context
     * getHostActivity returns null.
     */
    private AppCompatActivity mActivity;
    private DismissListener dismissListener;

    /**
     * Returns null before onCreateView has stored contentView, so an early lookup yields null
     * rather than throwing.
     */
    protected <E extends View> E findView(@IdRes int id) {
        if (contentView == null) return null;
        return contentView.findViewById(id);
    }

    protected void initDialog() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setStyle(STYLE_NO_TITLE, 0);
        if (getDialog().getWindow() != null) {
            // A ColorDrawable with color 0 is fully transparent, so only the layout's own
            // background is visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public boolean isShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() == null) {
            return;
        }

        // The flag is read only here, once the dialog window exists, so setFullScreen has to be
        // called before the dialog is shown for the width to apply.
        if (isWidthScreen && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (isBottom && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initDialog();
        // The parent's view takes precedence; getLayoutId is inflated only when the parent returns
        // null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }

        // A dimAmount of 0 removes the darkening behind the dialog; while isShowBackground stays
        // true the window's own dim setting is left as it is.
        if (!isShowBackground) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0;
                window.setAttributes(attributes);
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        initData();
        setListener();
        observeVM();
    }

    @Override
    public void onClick(View v) {

    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setFullScreen(boolean fullScreen) {
        isWidthScreen = fullScreen;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showBackground(boolean showBackground) {
        isShowBackground = showBackground;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected boolean isViewCreated() {
        return isViewCreated;
    }

    protected void observeVM() {

    }

    protected abstract void setListener();

    /**
     * Shows with the tag from DialogTags. Any exception from show, such as a commit after the host
     * saved its state, is printed and swallowed, so in that case the dialog simply does not
     * appear.
     */
    public void showDialog(FragmentManager fragmentManager) {
        try {
            show(fragmentManager, DialogTags.getDialogTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected View getContentView() {
        return contentView;
    }

    protected AppCompatActivity getHostActivity() {
        return mActivity;
    }

    /**
     * Called from onDismiss after the parent's handling, with no arguments.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
