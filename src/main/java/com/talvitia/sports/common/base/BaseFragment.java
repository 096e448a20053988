/*
 * Base fragment that runs a fixed setup sequence through initViewData: getIntentData, initVM,
 * initView, bindEvent, observeEvent, onLazyLoadAfter, initData, then registration of a
 * screen-state receiver. initViewData is called straight from onViewCreated, or, when
 * enableLazyData returns true, deferred to the first onResume. Lifecycle flags track whether the
 * view exists, whether resume happened and whether lazy loading finished, and onDestroyView resets
 * them so a rebuilt view runs the sequence again. The fragment also registers a connectivity
 * receiver from onCreate to onDestroy and keeps a weakly held loading dialog in the child fragment
 * manager. It offers placeholder, toast and activity-start helpers to subclasses.
 */
package com.talvitia.sports.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.context.AppHolder;
import app.log.Logger;
import app.screen.ScreenListener;
import app.screen.ScreenStateReceiver;
import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.dialog.LoadingDialog;
import com.talvitia.sports.common.receiver.NetWorkStateReceiver;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        NetWorkStateReceiver.NetworkStateListener, ScreenListener {

    /**
     * Set true when the view is created or initViewData starts and false in onDestroyView; exposed
     * through isActive.
     */
    protected boolean active = false;

    protected Context mContext;

    protected View mConvertView;

    protected Resources mResources;

    protected LayoutInflater mInflater;

    private boolean isViewCreated = false;

    private boolean isCreatedView = false;

    private boolean isLazyLoadFinish = false;

    /**
     * Mirrors visibility from setUserVisibleHint or onHiddenChanged, or from !isHidden() on resume
     * when no hint has arrived.
     */
    private boolean mIsVisibleToUser = false;

    /**
     * Gate for lazyLoad: no lazy load runs until onResume has been called at least once for the
     * current view.
     */
    private boolean isCallResume = false;

    private boolean isCallUserVisibleHint = false;

    private NetWorkStateReceiver netWorkStateReceiver;

    /**
     * 监听屏幕状态服务
     */
    private ScreenStateReceiver mScreenStatusController;

    /**
     * Held weakly; when the referent has been collected, showDialogLoading builds a new
     * LoadingDialog.
     */
    private WeakReference<LoadingDialog> loadingDialog;

    /**
     * Runs initViewData at most once per view, and only when lazy loading is enabled, the view
     * exists and onResume has been reached. Example: onViewCreated sets isViewCreated, onResume
     * sets isCallResume, and this call loads and sets isLazyLoadFinish; a later onHiddenChanged or
     * setUserVisibleHint call then returns at the second check.
     */
    private void lazyLoad() {
        if (!enableLazyData() || !isViewCreated) {
            return;
        }
        if (isLazyLoadFinish) {
            return;
        }
        if (!isCallResume) {
            return;
        }
        initViewData();
        isLazyLoadFinish = true;
    }

    private void removeScreenStatusReceiver() {
        if (mScreenStatusController != null) {
            mScreenStatusController.unregister();
        }
    }

    /**
     * 注册屏幕状态监听
     */
    protected void addScreenStatusReceiver() {
        // Failures while building or registering the receiver are printed and ignored, so screen
        // callbacks may then never arrive.
        try {
            mScreenStatusController = new ScreenStateReceiver(getContext());
            mScreenStatusController.setListener(this);
            mScreenStatusController.register();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks inside mConvertView, which is set only on the layout-id path of onCreateView; on the
     * viewBindRootView path this returns null.
     */
    protected <E extends View> E findView(@IdRes int id) {
        if (mConvertView == null) return null;
        return mConvertView.findViewById(id);
    }

    protected <E extends View> E findViewById(@IdRes int id) {
        if (mConvertView == null) return null;
        return mConvertView.findViewById(id);
    }

    protected <E extends View> E findView(@NonNull View contextView, @IdRes int id) {
        return contextView.findViewById(id);
    }

    protected <E extends View> E findViewById(@NonNull View contextView, @IdRes int id) {
        return contextView.findViewById(id);
    }

    /**
     * Uses this fragment as the owner, so the ViewModel is scoped to the fragment and the same
     * instance is returned for the same class. getActivity() must be non-null, so call this only
     * while the fragment is attached.
     */
    protected <T extends androidx.lifecycle.ViewModel> T getViewModel(Class<T> clazz) {
        return new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(clazz);
    }

    /**
     * dismissAllowingStateLoss lets this run after state has been saved, as it does from
     * onDestroyView; errors are logged, not thrown.
     */
    protected void hideDialogLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.get() != null) {
                    loadingDialog.get().dismissAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            Logger.error(getClass().getName() + " hideDialogLoading crash:" + e.getMessage());
        }
    }

    public void hidePage() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setVisibility(View.GONE);
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    /**
     * Reruns only the view-model and data steps of initViewData, without rebuilding views or
     * listeners.
     */
    public void initDataExt() {
        initVM();
        initData();
    }

    /**
     * Views are built before bindEvent and observeEvent attach to them, and initData runs last so
     * that loaded data finds the views and observers ready. Exceptions are logged, and rethrown
     * unless EnvUtils reports a release build.
     */
    public void initViewData() {
        try {
            active = true;
            getIntentData();
            initVM();
            initView();
            bindEvent();
            observeEvent();
            onLazyLoadAfter();
            initData();
            //注册屏幕状态监听
            addScreenStatusReceiver();
        } catch (Exception e) {
            Logger.error(e.toString());
            if (!EnvUtils.isRelease()) {
                throw e;
            }
        }
    }

    /**
     * Called when a fragment is first attached to its context. {@link #onCreate(Bundle)} will be
     * called after this.
     *
     * @param context Context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mResources = context.getResources();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The receiver gets this fragment as a listener and is registered on the context for
            // CONNECTIVITY_ACTION; onDestroy unregisters the same instance. Any failure here is
            // printed, and the fragment goes on without network callbacks.
            if (netWorkStateReceiver == null) {
                netWorkStateReceiver = new NetWorkStateReceiver();
            }
            netWorkStateReceiver.addListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(netWorkStateReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isCreatedView = true;
        active = true;
        // A zero layout id selects viewBindRootView, whose default is an empty View, so subclasses
        // that take this path override it.
        if (getLayoutId() != 0) {
            mConvertView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches that hit no child, so they do not fall through to
            // views or fragments underneath.
            if (disableDispatchEvent()) {
                mConvertView.setClickable(true);
            }
            return mConvertView;
        } else {
            return viewBindRootView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Resetting every flag lets a fragment whose view is rebuilt repeat its full or lazy
            // load. The loading dialog is dismissed and dropped along with the view.
            active = false;
            isViewCreated = false;
            isCreatedView = false;
            isLazyLoadFinish = false;
            mIsVisibleToUser = false;
            isCallUserVisibleHint = false;
            isCallResume = false;
            removeScreenStatusReceiver();
            hideDialogLoading();
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of the fragment has changed.
     * Fragments start out not hidden; this will be called whenever the fragment changes state from
     * that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions report visibility here, and lazyLoad is tried again in case
        // this is the first event after resume.
        mIsVisibleToUser = !hidden;
        lazyLoad();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("" + getClass().getSimpleName());
        isCallResume = true;

        // Without a pager hint, visibility falls back to the fragment's hidden state.
        if (!isCallUserVisibleHint) {
            //未调用setUserVisibleHint
            mIsVisibleToUser = !isHidden();
        }

        // This check runs before lazyLoad, so loadOnResume skips the resume that performs the
        // first lazy load and runs on every later resume. It never runs for non-lazy fragments,
        // because only lazyLoad sets isLazyLoadFinish.
        if (isLazyLoadFinish) {
            loadOnResume();
        }
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Non-lazy fragments load at once; lazy ones only get onLazyLoadBefore here and then wait
        // for lazyLoad.
        if (!enableLazyData()) {
            initViewData();
        } else {
            onLazyLoadBefore();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplies the clickable root after a state restore, as onCreateView does.
        if (mConvertView != null && disableDispatchEvent()) {
            mConvertView.setClickable(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        lazyLoad();
    }

    protected void showDialogLoading(String message, @DrawableRes int resId) {
        try {
            // A new LoadingDialog is made when there is no reference yet or the old one was
            // collected, and each new one has its background dimming turned off. The current
            // instance then gets the text and icon and is shown in the child fragment manager.
            if (loadingDialog == null) {
                loadingDialog = new WeakReference(new LoadingDialog());
                loadingDialog.get().showBackground(false);
            } else if (loadingDialog != null) {
                if (loadingDialog.get() == null) {
                    loadingDialog = new WeakReference(new LoadingDialog());
                    loadingDialog.get().showBackground(false);
                }
            }
            loadingDialog.get().setContentText(message).setIconResId(resId)
                    .showDialog(getChildFragmentManager());
        } catch (Throwable e) {
            Logger.error(getClass().getName() + " showDialogLoading crash:" + e.getMessage());
        }
    }

    public void showPageEmpty(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void showPageError(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(message);
        }
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, (Bundle) null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    protected abstract int getLayoutId();

    /**
     * The default of null makes every placeholder helper a no-op; subclasses that have a
     * PlaceholderView override this.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public int getStatusHeight() {
        return com.gyf.immersionbar.ImmersionBar.B(this);
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void bindEvent();

    protected boolean disableDispatchEvent() {
        return true;
    }

    /**
     * Return true to move initViewData from onViewCreated to the first resume, through lazyLoad.
     */
    public boolean enableLazyData() {
        return false;
    }

    public Context getApplication() {
        return AppHolder.getContext();
    }

    protected void getIntentData() {

    }

    protected void initVM() {

    }

    public boolean isActive() {
        return active;
    }

    protected boolean isLazyLoadFinish() {
        return isLazyLoadFinish;
    }

    protected void loadOnResume() {

    }

    protected void observeEvent() {

    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * Mirrors onCreate: the listener is removed and the receiver is unregistered from the context.
     * Errors, such as unregistering a receiver that never registered, are printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (netWorkStateReceiver != null) {
                netWorkStateReceiver.removeListener(this);
                getContext().unregisterReceiver(netWorkStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onLazyLoadAfter() {

    }

    protected void onLazyLoadBefore() {

    }

    @Override
    public void onNetworkChanger(boolean connect) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScreenOff() {

    }

    @Override
    public void onScreenOn() {

    }

    protected void processClick(View v) {

    }

    public void setGone(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    protected <E extends View> void setOnClickListener(@NonNull E view) {
        view.setOnClickListener(this);
    }

    /**
     * Lets a subclass set the flag that lazyLoad checks before loading.
     */
    public void setViewCreated(boolean viewCreated) {
        isViewCreated = viewCreated;
    }

    public void setVisible(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void showPageEmpty() {
        this.showPageEmpty("");
    }

    public void showToast(String msg) {
        showToastMsgShort(msg);
    }

    public void showToastMsgLong(String message) {
        ToastUtils.showLong(message);
    }

    public void showToastMsgShort(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void userPresent() {

    }

    public View viewBindRootView() {
        return new View(getActivity());
    }

    protected void showDialogLoading() {
        this.showDialogLoading("", 0);
    }

    protected void showDialogLoading(String message) {
        this.showDialogLoading(message, 0);
    }

    /**
     * Builds an explicit intent for clazz from the host activity and copies extras only when
     * bundle is non-null; getActivity() must be non-null.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
