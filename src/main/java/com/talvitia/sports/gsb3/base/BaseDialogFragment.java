/*
 * Base class for dialog fragments whose layout, views, data and listeners come from subclasses.
 * The public setters only store display options in fields. Cancelability and the transparent
 * background are applied from onViewCreated, and size, gravity and dimming from onActivityCreated,
 * so the options only take effect if set before those callbacks run. onViewCreated calls the
 * subclass hooks in a fixed order. The host activity captured in onAttach backs getViewModel, and
 * an optional listener is told about each dismissal.
 */
package com.talvitia.sports.gsb3.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvitia.sports.common.utils.DialogTags;

public abstract class BaseDialogFragment extends CustomDialogFragment implements View.OnClickListener {
    private View contentView;
    private AppCompatActivity mActivity;
    /**
     * The defaults give a dimmed background, full width, wrapped height, no bottom gravity and a
     * cancelable dialog.
     */
    private boolean isShowBackground = true;
    private boolean isWidthScreen = true;
    private boolean isHeightScreen = false;
    private boolean isFullScreen = false;
    private boolean isBottom = false;
    private boolean isCancelable = true;
    private DismissListener dismissListener;

    /**
     * Does nothing when there is no dialog. Otherwise it applies one flag to both back-key and
     * outside-touch cancelling, and clears the window background so that only the layout draws.
     */
    private void initDialog() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(isCancelable);
        getDialog().setCanceledOnTouchOutside(isCancelable);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // When the dialog is not cancelable, this listener consumes BACK by returning true and
        // leaves every other key to normal handling.
        if (!isCancelable) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View view) {

    }

    protected abstract void setListener();

    protected void observeEvent() {
    }

    /**
     * Returns null until onCreateView has stored the content view. The generic cast is unchecked,
     * so asking for the wrong view type fails at the caller with a ClassCastException.
     */
    protected <E extends View> E findView(@IdRes int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container without being attached, and it is kept for
        // findView.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a dialog window there is nothing to size, and every flag set here is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // With the defaults, width is MATCH_PARENT and height is WRAP_CONTENT. isFullScreen then
        // overrides both values to MATCH_PARENT, whatever the other two flags say.
        int width = isWidthScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = isHeightScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (isFullScreen) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (isBottom) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (!isShowBackground) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A dimAmount of 0 removes the darkening behind the dialog.
            params.dimAmount = 0;
            window.setAttributes(params);
        }
        window.setLayout(width, height);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null for any host that is not an AppCompatActivity. getViewModel and
        // getHostActivity rely on it, so they need such a host.
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal, once for each dismissal while a
        // listener is set.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View models are created before the views, and the dialog flags are applied once the
        // views exist. Data, observers and view-model binding come next, and listeners are
        // attached last.
        initVM();
        initView();
        initDialog();
        initData();
        observeEvent();
        bindVM();
        setListener();
    }


    public void showDialog(FragmentManager fragmentManager) {
        try {
            // Shows the dialog under the shared default tag. Any exception from show, such as one
            // raised after the manager has saved its state, is printed and the dialog is not
            // shown.
            show(fragmentManager, DialogTags.getDefaultTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindVM() {
    }

    protected void initVM() {
    }

    protected AppCompatActivity getHostActivity() {
        return mActivity;
    }

    protected <T extends ViewModel> T getViewModel(Class<T> viewModelClass) {
        // The fragment is the owner, so the model is scoped to this dialog. The factory is built
        // from the host's Application, which lets AndroidViewModel subclasses be created.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getHostActivity().getApplication())).get(viewModelClass);
    }

    /**
     * 背景
     *
     * @param isShowBackground
     */
    public void showBackground(boolean isShowBackground) {
        this.isShowBackground = isShowBackground;
    }

    public void setWidthScreen(boolean widthScreen) {
        isWidthScreen = widthScreen;
    }

    public void setHeightScreen(boolean heightScreen) {
        isHeightScreen = heightScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }


    /**
     * Only records the flag and does not call super. The flag reaches the dialog through
     * initDialog.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Callback with no arguments, invoked from onDismiss.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
