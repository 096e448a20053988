package androidx.appcompat.app;

import android.app.Activity;
import android.view.LayoutInflater;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for skin-support-appcompat's androidx.appcompat.app.SkinAppCompatDelegateImpl: the
 * AppCompat delegate of a skinnable activity, one per activity. It works as AppCompat's own,
 * except that it leaves the activity's layout inflater alone when the skin engine has already put
 * its view factory there (the engine hands AppCompat's widgets on to this delegate's createView).
 * The delegate is dropped when its activity is destroyed.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private final Activity activity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }

    @Override
    public void installViewFactory() {
        if (LayoutInflater.from(activity).getFactory() == null) {
            super.installViewFactory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (DELEGATES) {
            DELEGATES.remove(activity);
        }
    }
}
