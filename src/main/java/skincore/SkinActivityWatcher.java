package skincore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.SkinAware;
import skin3.SkinManager;
import skinconfig.SkinConfig;
import skinobserver.SkinSubject;

/**
 * Connects the skin engine to the app's activities. Before an activity creates itself, its
 * layout inflater gets a factory that lets the engine's loaders create skinnable views (falling
 * back to AppCompat's views). When the skin changes, every SkinAware view of every live activity,
 * and the activity itself when it is SkinAware, applies the new skin; then the engine's
 * SkinChangeListeners are told.
 */
public class SkinActivityWatcher implements Application.ActivityLifecycleCallbacks, SkinSubject.Observer {

    private static final String TAG = "SkinEngine";
    private static SkinActivityWatcher instance;

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    private SkinActivityWatcher() {
    }

    /** Starts watching the application's activities; later calls do nothing. */
    public static synchronized void register(Application application) {
        if (instance != null) {
            return;
        }
        instance = new SkinActivityWatcher();
        application.registerActivityLifecycleCallbacks(instance);
        SkinManager manager = SkinManager.getInstance();
        if (manager != null) {
            manager.addObserver(instance);
        }
    }

    /** Applies the current skin again to the SkinAware views of every live activity. */
    public static void refreshViews() {
        if (instance == null) {
            return;
        }
        for (Activity activity : instance.liveActivities()) {
            applyToViews(activity.getWindow() == null ? null : activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onSkinChanged(SkinSubject subject) {
        for (Activity activity : liveActivities()) {
            if (SkinConfig.enabled) {
                Log.d(TAG, "apply skin to " + activity.getClass().getSimpleName());
            }
            applyToViews(activity.getWindow() == null ? null : activity.getWindow().getDecorView());
            if (activity instanceof SkinAware) {
                ((SkinAware) activity).applySkin();
            }
        }
        SkinManager manager = SkinManager.getInstance();
        if (manager != null) {
            for (SkinChangeListener listener : new ArrayList<>(manager.getListeners())) {
                listener.onSkinChanged();
            }
        }
    }

    private List<Activity> liveActivities() {
        List<Activity> list = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                list.add(activity);
            }
        }
        return list;
    }

    private static void applyToViews(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SkinAware) {
            ((SkinAware) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyToViews(group.getChildAt(i));
            }
        }
    }

    private void installFactory(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new SkinFactory(activity));
        }
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        installFactory(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        installFactory(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    /** Asks the engine's loaders first, then AppCompat. */
    private static final class SkinFactory implements LayoutInflater.Factory2 {
        private final Activity activity;

        SkinFactory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
                                 @NonNull AttributeSet attrs) {
            SkinManager manager = SkinManager.getInstance();
            if (manager != null) {
                for (SkinLoader loader : manager.getLoaders()) {
                    View view = loader.createView(context, name, attrs);
                    if (view != null) {
                        return view;
                    }
                }
            }
            if (activity instanceof AppCompatActivity) {
                return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            return null;
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
