/*
 * Base for activities: onCreate runs the pre-create hook and super.onCreate, registers with the
 * activity stack and a connectivity receiver, then calls onAfterCreate. onAfterCreate registers a
 * screen-state receiver, sets the content view from a layout id, a view-binding root or an async
 * inflater, and runs initView, bindEvent, observeEvent and initData in that order. onDestroy
 * undoes the registrations. It also pins the font scale to 1.0, hides the soft keyboard on touches
 * outside, checks night mode against the loaded skin on configuration changes, and offers helpers
 * for placeholder states, a loading dialog, toasts and null-tolerant view setters.
 */
package com.talvitia.sports.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.log.Logger;
import app.screen.ScreenListener;
import app.screen.ScreenStateReceiver;
import com.talvitia.sports.baselib.utils.DensityUtils;
import score.ScoreManager;
import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.baselib.utils.ActivityStack;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.dialog.LoadingDialog;
import com.talvitia.sports.common.receiver.NetWorkStateReceiver;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.skin.SkinManager;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, NetWorkStateReceiver.NetworkStateListener, ScreenListener {
    static int uiMode = -1;
    static Configuration originalConfig;
    public static boolean isReStart = false;
    private NetWorkStateReceiver netWorkStateReceiver;
    private ScreenStateReceiver mScreenStatusController = null;
    private LoadingDialog loadingDialog;
    protected Context mContext;
    /**
     * Reset to false in onAfterCreate and set to true by onConfigurationChanged, so subclasses can
     * tell whether a configuration change has happened since creation.
     */
    protected boolean isConfigChange = false;
    private boolean initScore = true;
    protected float oldAlpha = 0f;

    /**
     * Views must exist before listeners are bound and observers attached, and data loads last;
     * this runs only after the content view is set, on either the sync or the async path.
     */
    public void initViewData() {
        initView();
        bindEvent();
        observeEvent();
        initData();
    }

    protected void initVM() {

    }

    protected abstract void initView();

    protected abstract void bindEvent();

    protected void observeEvent() {

    }

    protected abstract void initData();

    protected void getIntentData() {

    }

    /**
     * Async counterpart of the synchronous branch in onAfterCreate; AsyncLayoutInflater calls it
     * back on the main thread, so initViewData runs after onCreate has returned.
     */
    private void asyncInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
        setContentView(view);
        doAfterSetcontentView();
        initViewData();
    }

    /**
     * Unchecked cast: a wrong type parameter fails with ClassCastException at the caller's
     * assignment, not here.
     */
    protected <E extends View> E findTypedView(@IdRes int id) {
        return (E) super.findViewById(id);
    }

    protected <E extends View> E findViewIn(@NonNull View view, @IdRes int id) {
        return (E) view.findViewById(id);
    }

    protected Context getContext() {
        return this;
    }

    protected void bindClickListener(@NonNull View view) {
        view.setOnClickListener(this);
    }

    protected void bindClick(View view) {
        view.setOnClickListener(this);
    }

    /**
     * Throws NullPointerException if no view with resId is in the content view.
     */
    protected void bindClick(int resId) {
        View view = findTypedView(resId);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void processClick(View v) {

    }

    /**
     * 监听Touch事件，来进行处理是否隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one gesture triggers at most one keyboard check;
        // subclasses turn this off by overriding isTouchHideSoftInput.
        if (isTouchHideSoftInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardHelper.isTouchOutside(ev)) {
                KeyboardHelper.notifyTouchOutside(this);
            }
        }
        // Exceptions from child dispatch are printed, and the event is reported as unhandled
        // instead of crashing the activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returning true makes onCreate stop right after super.onCreate, which skips stack, receiver
     * and layout setup; this base version returns false.
     */
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        boolean isOpenMonitor = openMonitor();
        if (isOpenMonitor) {
            setFactory2();//监测子view初始化的回调时间(性能优化)
        }

        return false;
    }

    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        isConfigChange = false;
        DisplayUtils.resetFontScale(this);
        doBeforeSetcontentView();
        initVM();

        // Async inflation passes a null parent, and the view is set only later in
        // asyncInflateFinished; doBeforeAsyncLoad runs before inflation starts.
        if (openAsyncLoadLayout()) {
            doBeforeAsyncLoad();
            new AsyncLayoutInflater(this).inflate(getLayoutId(), null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    asyncInflateFinished(view, resid, parent);
                }
            });
        } else {

            // A layout id of 0 means the subclass supplies its root through viewBindRootView; the
            // base version of that returns null.
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            } else {
                View view = viewBindRootView();
                setContentView(view);
            }

            doAfterSetcontentView();
            initViewData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The pre-create hook runs before super.onCreate so it can install a layout factory
            // before any inflation; its own exceptions are swallowed so creation still goes on.
            boolean isOnBeforeCreate = false;
            try {
                isOnBeforeCreate = onBeforeCreate(savedInstanceState);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onCreate(savedInstanceState);
            if (isOnBeforeCreate) return;
            //添加到activity栈
            try {
                ActivityStack.push(this);

                // The receiver is created once and reused, and this activity is added as its
                // listener before the receiver is registered.
                if (null == netWorkStateReceiver) {
                    netWorkStateReceiver = new NetWorkStateReceiver();
                }
                netWorkStateReceiver.addListener(this);
                //注册广播
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(netWorkStateReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Intent data is read before onAfterCreate, so it is ready before any view or subclass
            // hook runs.
            getIntentData();
            onAfterCreate(savedInstanceState);
        } catch (Exception ex) {
            // In release builds the error is only logged and the activity stays up; other builds
            // rethrow it.
            Logger.error(ex.toString());
            if (!EnvUtils.isRelease()) throw ex;
        }
    }

    @Override
    public boolean isChangingConfigurations() {
        SkinManager.getInstance().isSystemNightMode(getContext());
        SkinManager.getInstance().isCurrentSkinLoaded();
        return super.isChangingConfigurations();
    }

    @Override
    protected void onDestroy() {
        // Utils.release runs before super.onDestroy, and the unregistering runs after it; the
        // steps in the try share one guard, so a failure in one skips the ones after it.
        Utils.release(this);
        super.onDestroy();
        try {
            if (null != mScreenStatusController) {
                mScreenStatusController.unregister();
            }

            if (netWorkStateReceiver != null) {
                netWorkStateReceiver.removeListener(this);
                unregisterReceiver(netWorkStateReceiver);
            }
            //把当前的pop 出去
            ActivityStack.remove(this);
            hidePageLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, and only while initScore() returns true.
        initScoreManager();

        // getClass resolves at runtime, so the concrete subclass name is logged.
        String className = this.getClass().getSimpleName();
        String pageId = "" + className;
        Logger.debug(pageId);
    }

/**
 * statusBar
 **/

    public int getStatusHeight() {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
    }

    public int getNotchHeight() {
        return com.gyf.immersionbar.ImmersionBar.getNotchHeight(this);
    }

    public boolean hasNotchHeight() {
        return com.gyf.immersionbar.ImmersionBar.hasNotchScreen(this);
    }


//==========字体===============

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 so system font-size settings never scale this activity's
        // text; updateConfiguration only runs when the value differs, e.g. 1.15 is reset to 1.0
        // once and later calls skip the update.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                if (configuration.fontScale != 1.0f) {//非默认值
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        }
        return resources;
    }

    protected void initScoreManager() {
        // Skips silently when the ScoreManager singleton is absent or a subclass returns false
        // from initScore.
        if (ScoreManager.getInstance() == null) {
            return;
        }

        if (!initScore()) {
            return;
        }
        ScoreManager.getInstance().init(this);

    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // A new ViewModelProvider on each call still returns the same instance for a given class,
        // because instances live in this activity's ViewModelStore.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(modelClass);
    }

    /**
     * 加载布局
     */
    public abstract int getLayoutId();

    protected void initTheme() {

    }

    /**
     * 设置拦截器解析布局
     */
    private void setFactory2() {
        LayoutInflaterCompat.setFactory2(getLayouInflater(), new LayoutInflater.Factory2() {
            @Nullable
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
                                     @NonNull AttributeSet attrs) {
                long start = System.currentTimeMillis();
                AppCompatDelegate delegate = getDelegate();
                final View view = delegate.createView(parent, name, context, attrs);
                long end = System.currentTimeMillis();
                long cost = end - start;
                final String tag = BaseActivity.class.getSimpleName();
                String msg = name + ", cost=" + cost + "";
                Logger.debug(tag, msg);

                return view;
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return null;
            }
        });
    }

    protected LayoutInflater getLayouInflater() {
        return LayoutInflater.from(this);
    }

    protected <E extends View> E findView(@IdRes int id) {
        return (E) findViewById(id);
    }

    /** Short form of findView that subclasses call. */
    protected <E extends View> E F(@IdRes int id) {
        return findView(id);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Replaces AppCompat's delegate with the skin delegate, which also serves createView in
        // the layout factory.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    private boolean openMonitor() {
        return false;
    }

    protected boolean isTouchHideSoftInput() {
        return true;
    }

    protected boolean initScore() {
        return initScore;
    }

    boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT; //Configuration.ORIENTATION_PORTRAIT: 竖屏
    }

    boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE; //Configuration.ORIENTATION_LANDSCAPE: 横屏
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigChange = true;
        // When the system night mode and the loaded skin disagree, the skin mode is updated from
        // the current context.
        if (SkinManager.getInstance().isSystemNightMode(getContext()) !=
                SkinManager.getInstance().isCurrentSkinLoaded()) {
            //跟样式不一样，不应用,需要先变成默认皮肤
            SkinManager.getInstance().updateSkinMode(getContext());
        }
    }

    boolean isPortScreen() {
        return isPort();
    }

    /**
     * Full screen is inferred from orientation alone, so any orientation other than portrait
     * counts as full screen.
     */
    public boolean isFullScreen() {
        return !isPortScreen();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setFullScreen(boolean hasFullScreen) {
        // Both branches lock a fixed orientation: true locks landscape, and false locks portrait
        // rather than restoring sensor rotation.
        if (hasFullScreen) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);
        startActivity(intent);
    }

    protected void openActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Called from onAfterCreate before the content view is set; the screen-state receiver
     * registered here is unregistered in onDestroy, and a failure only means no screen on or off
     * callbacks.
     */
    protected void doBeforeSetcontentView() {
        initTheme();
        try {
            /** 熄屏处理 **/
            mScreenStatusController = new ScreenStateReceiver(this);
            mScreenStatusController.setListener(this);
            mScreenStatusController.register();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void doAfterSetcontentView() {
    }

    public View viewBindRootView() {
        return null;
    }

    protected boolean openAsyncLoadLayout() {
        return false;
    }

    protected void doBeforeAsyncLoad() {

    }

/**
 * PlaceholderView
 **/

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void hidePageLoading() {
        // Placeholder helpers do nothing unless a subclass overrides getPlaceholderView; the
        // getter is called twice, so it has to return the same view each time.
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void showPageError(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(message);
        }
    }

    /**
     * 给ErrorView添加重试逻辑
     */
    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().setPageErrorRetryListener(listener);
    }

    public void showPageEmpty() {
        showPageEmpty("");
    }

    public void showPageEmpty(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

/**
 * 菊花Loading
 **/

    public void showDialogLoading() {
        showDialogLoading("", 0);
    }

    public void showDialogLoading(String msg) {
        showDialogLoading(msg, 0);
    }

    protected void showDialogLoading(String msg, @DrawableRes int iconResId) {
        // One dialog is created lazily and reused; later calls only update its text and icon, and
        // the short overloads pass icon 0.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.showBackground(false);
        }
        loadingDialog.setContentText(msg)
                .setIconResId(iconResId)
                .showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets hiding run even after onSaveInstanceState without
            // throwing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showToastMsgShort(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToastMsgLong(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onNetworkChanger(boolean isConnected) {
    }

    public void showErrorTip(String msg) {
        showToastMsgShort(msg);
    }


    protected void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = alpha;
        getWindow().setAttributes(wl);
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void userPresent() {
    }

    public void setText(TextView view, @StringRes int resId) {
        if (null != view) {
            view.setText(resId);
        }
    }

    public void setText(TextView view, String s) {
        if (null != view) {
            view.setText(s);
        }
    }

    public void setVisibility(View view, boolean visibility) {
        if (null != view) {
            // true maps to VISIBLE and false to GONE, so hidden views take no layout space.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void setVisibility(View view, int visibility) {
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    public void setTextMarquee(TextView tv) {
        if (tv == null) {
            return;
        }
        // -1 repeats the marquee without limit; scrolling also needs the view to be single-line
        // and selected or focused.
        tv.setMarqueeRepeatLimit(-1);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void openMarquee(TextView tv, String newStr) {
        if (tv == null || TextUtils.isEmpty(newStr)) {
            return;
        }
        // The marquee is enabled only when the text is at least 90dp wide in the view's paint;
        // e.g. at density 3, 90dp is 270px, so a 300px string gets a marquee and a 200px one does
        // not.
        float rawTextWidth = tv.getPaint().measureText(newStr);
        if (DensityUtils.dpToPx(tv.getContext(), 90f) <= rawTextWidth) {
            setTextMarquee(tv);
        }

    }
}
