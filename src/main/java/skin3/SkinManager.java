/*
 * Keeps the process-wide skin registry: strategies keyed by type, loaders, change listeners, and
 * the load routine that applies a skin. init builds the single instance and sets up SkinSettings,
 * so init or initialize must run before getInstance returns non-null or any load reads settings.
 * loadSkin looks up a strategy by type and runs a LoadTask on the shared thread pool; lock and
 * loading let only one task past doInBackground until the previous one ends in onPostExecute or
 * onCancelled. A finished load writes the skin name and strategy type into SkinSettings, which
 * loadCurrentSkin reads back later.
 */
package skin3;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skincore.SkinActivityWatcher;
import skincore.SkinChangeListener;
import skincore.SkinLoader;
import skinobserver.SkinSubject;
import skinprefs.SkinSettings;
import skinres.SkinResourceProvider;
import skinstrategy.AssetSkinStrategy;
import skinstrategy.BundledSkinStrategy;
import skinstrategy.NoSkinStrategy;
import skinstrategy.PrefixedSkinStrategy;

import app.config2.TextHelper;

public class SkinManager extends SkinSubject {

    /**
     * Volatile so the double-checked lock in init hands other threads a fully built instance.
     */
    private static volatile SkinManager instance;
    private final Context appContext;

    //正在加载的锁
    private final Object lock = new Object();
    /**
     * Set in doInBackground on a pool thread and cleared in onPostExecute or onCancelled on the
     * main thread, always under lock, so a second load waits until the first has been saved and
     * notified.
     */
    private boolean loading = false;

    //换肤监听器
    private List<SkinChangeListener> listeners = new ArrayList<>();
    //加载器
    private List<SkinLoader> loaders = new ArrayList<>();
    private List<SkinLoader> pendingLoaders = new ArrayList<>();
    // 策略列表
    private SparseArray<SkinStrategy> strategies = new SparseArray<>();

    private boolean cacheEnabled = true;
    private boolean checking = false;
    private boolean useDefault = true;


    /**
     * Same as init, plus registering SkinActivityWatcher on the application; returns the instance
     * init built.
     */
    public static SkinManager initialize(Application application) {
        init(application);
        SkinActivityWatcher.register(application);//设置Activity监听
        return instance;
    }

    private SkinManager(Context context) {
        // Keeps the application context, not the one passed in, so the singleton holds no
        // Activity.
        appContext = context.getApplicationContext();
        registerDefaultStrategies();
    }

    /**
     * Only the first call constructs the instance; later calls, even with another context, return
     * it unchanged but still call SkinSettings.init.
     */
    public static SkinManager init(Context context) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) instance = new SkinManager(context);
            }
        }
        SkinSettings.init(context);//缓存Shared
        return instance;
    }

    //注册默认策略
    private void registerDefaultStrategies() {
        // Keys -1 to 2 hold NoSkinStrategy, AssetSkinStrategy, BundledSkinStrategy and
        // PrefixedSkinStrategy; loadSkin resolves strategyType against these, and addStrategy can
        // replace any of them.
        strategies.put(-1, new NoSkinStrategy());
        strategies.put(0, new AssetSkinStrategy());
        strategies.put(1, new BundledSkinStrategy());
        strategies.put(2, new PrefixedSkinStrategy());
    }

    //加载皮肤
    public void loadDefaultIfEmpty() {
        // Runs only when TextHelper.isNullOrEmpty says the stored name is not null or empty, and
        // then loads the empty name through the strategy under -1 with no callback.
        if (!TextHelper.isNullOrEmpty(getSkinName())) loadSkinNoCallback("", -1);
    }

    //添加皮肤加载器
    public SkinManager addLoader(SkinLoader l) {
        // A loader that also implements SkinChangeListener goes into both lists; adding the same
        // one twice stores it twice.
        if (l instanceof SkinChangeListener) listeners.add((SkinChangeListener) l);
        loaders.add(l);
        return this;
    }

    /**
     * 获取APK皮肤文件对应的包名
     */
    public String getArchivePackageName(String apkPath) {
        // GET_ACTIVITIES is a parse flag; null comes back when the archive can't be read as a
        // package.
        PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.packageName;
    }

    /**
     * 获取APK皮肤文件对应的Resource对象，apk皮肤包的Resources对象
     */
    public Resources getArchiveResources(String apkPath) {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            // Pointing both source dirs at the archive makes getResourcesForApplication open that
            // file instead of an installed app.
            packageInfo.applicationInfo.sourceDir = apkPath;
            packageInfo.applicationInfo.publicSourceDir = apkPath;
            Resources r = appContext.getPackageManager().getResourcesForApplication(packageInfo.applicationInfo);
            Resources superR = appContext.getResources();
            // Rebuilt with the host's display metrics and configuration; any failure, including a
            // null PackageInfo, is printed and yields null.
            return new Resources(r.getAssets(), superR.getDisplayMetrics(), superR.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AsyncTask loadCurrentSkin() {
        String skinName = SkinSettings.getInstance().getSkinName();
        int strategy = SkinSettings.getInstance().getStrategyType();
        // With no saved name, or strategy -1 saved after a failed load, no task starts and null is
        // returned.
        if (TextUtils.isEmpty(skinName) || strategy == -1) return null;
        return loadSkin(skinName, null, strategy);
    }

    /**
     * 加载皮肤
     *
     * @param callback 加载回调函数
     * @param strategyType 加载的皮肤包类型对应的类型
     * @return 返回异步加载对象
     */
    public AsyncTask loadSkin(String skinName, LoadCallback callback, int strategyType) {
        SkinStrategy strategy = strategies.get(strategyType);
        // An unknown type returns null without calling onStart or any other callback method.
        if (strategy == null) return null;
        // The parallel pool lets several tasks start, but doInBackground serialises them through
        // lock.
        return new LoadTask(callback, strategy).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, skinName);
    }


    private class LoadTask extends AsyncTask<String, Void, String> {

        private final LoadCallback callback;
        private final SkinStrategy strategy;
        /**
         * Records whether this task took the loading flag, so onCancelled clears it only for the
         * task that holds it; a task cancelled before taking it leaves the flag to its holder.
         */
        private boolean acquired = false;

        LoadTask(LoadCallback callback, SkinStrategy strategy) {
            this.callback = callback;
            this.strategy = strategy;
        }

        @Override
        protected String doInBackground(String... params) {
            synchronized (lock) {
                //单线程预加载
                while (loading) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                loading = true;
                acquired = true;
            }
            try {
                // Only a single name is accepted; no name or extra names fall through to the
                // default-skin reset and a null result.
                if (params.length == 1) {
                    String skinName = params[0];
                    // An empty string from the strategy means no skin package: the strategy is
                    // still applied and "" is returned, so the load counts as a success with an
                    // empty saved name.
                    if (TextUtils.isEmpty(strategy.getString(appContext, skinName))) {
                        //无皮肤包
                        SkinResourceProvider.getInstance().applyStrategy(strategy);
                        return "";
                    }
                    // A non-empty value returns the name without touching SkinResourceProvider
                    // here; onPostExecute then saves it and calls notifySkinChanged.
                    return skinName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //应用默认皮肤
            SkinResourceProvider.getInstance().reset();
            // Reached after an exception or a wrong parameter count, once the provider has been
            // reset to the default skin.
            return null;
        }

        //加载完成
        @Override
        protected void onPostExecute(String result) {
            synchronized (lock) {
                // Example: loadSkin("night", cb, 2) returning "night" saves name night with the
                // strategy's type and calls onSuccess; a null result saves "" and -1 and calls
                // onError.
                if (result != null) {
                    SkinSettings.getInstance().setSkinName(result).setStrategyType(strategy.getType()).commit();
                    notifySkinChanged();
                    if (callback != null) callback.onSuccess();
                } else {
                    SkinSettings.getInstance().setSkinName("").setStrategyType(-1).commit();
                    if (callback != null) callback.onError("皮肤资源获取失败");
                }
                // Released last, under the lock, so a waiting task starts only after this task's
                // settings are committed.
                loading = false;
                lock.notifyAll();
            }

        }

        @Override
        protected void onCancelled(String result) {
            synchronized (lock) {
                if (acquired) {
                    loading = false;
                    lock.notifyAll();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the task waits for the lock, so onStart can fire well
            // before the load begins.
            if (callback != null) callback.onStart();
        }
    }

    /**
     * 获取当前单例
     */
    public static SkinManager getInstance() {
        // Null until init or initialize has run.
        return instance;
    }

    //添加自定义策略
    public SkinManager addStrategy(SkinStrategy strategy) {
        // Replaces any strategy already registered under the same type, including the defaults.
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    /**
     * 获取全局上下文
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * 获取是否启用皮肤资源缓存
     */
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }


    /**
     * 是否使用默认
     */
    public boolean isUseDefault() {
        return useDefault;
    }


    @Deprecated
    public String getSkinName() {
        return SkinSettings.getInstance().getSkinName();
    }

    @Deprecated
    public List<SkinLoader> getPendingLoaders() {
        return pendingLoaders;
    }

    public List<SkinLoader> getLoaders() {
        return loaders;
    }

    public SparseArray<SkinStrategy> getStrategies() {
        return strategies;
    }

    public List<SkinChangeListener> getListeners() {
        return listeners;
    }

    /**
     * getType is the key addStrategy registers under, and the value a successful load saves in
     * SkinSettings.
     */
    public interface SkinStrategy {
        String getString(Context context, String key);

        int getType();

        Drawable getDrawable(Context context, String key, int defResIdResId);

        String getPath(Context context, String key, int defResIdResId);

        ColorStateList getColorStateList(Context context, String key, int defResIdResId);

        ColorStateList getTintColorList(Context context, String key, int defResIdResId);
    }

    public interface LoadCallback {
        void onStart();

        void onSuccess();

        void onError(String message);
    }

    /**
     * Shorthand for loadSkin with no callback; an unknown strategy type still returns null.
     */
    public AsyncTask loadSkinNoCallback(String skinName, int strategy) {
        return loadSkin(skinName, null, strategy);
    }
}
