/*
 * Handler bound to the main looper that empties its own queue when its LifecycleOwner is
 * destroyed. Both constructors register it as an observer, and the destroy callback removes every
 * pending message and runnable and then unregisters it.
 */
package com.talvitia.sports.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class LifecycleHandler extends Handler implements LifecycleObserver {
    /**
     * Weak, so a queued message cannot keep the owner alive once it is gone.
     */
    private WeakReference<LifecycleOwner> mLifecycleOwner;

    public LifecycleHandler(LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper());
        mLifecycleOwner = new WeakReference<>(lifecycleOwner);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    public LifecycleHandler(@Nullable Callback callback, LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper(), callback);
        mLifecycleOwner = new WeakReference<>(lifecycleOwner);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // A null token removes all callbacks and messages, whatever token they were posted with.
        removeCallbacksAndMessages(null);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }
}
