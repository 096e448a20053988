// Stands in for RxLife's com.rxjava.rxlife.ObservableLife: an RxJava 2 Observable bound to a Scope
// (told onScopeStart/onScopeEnd) or to a LifecycleOwner (disposed when it is destroyed), optionally
// delivering on the main thread.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;


public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Scope scope;
    private final LifecycleOwner owner;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, Scope scope, LifecycleOwner owner, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.owner = owner;
        this.onMain = onMain;
    }

    public void subscribe(Observer<? super T> observer) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        source.subscribe(new LifeObserver<>(observer, scope, owner));
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    /** Forwards to the downstream observer and ties the subscription to the scope or lifecycle. */
    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Scope scope;
        private final LifecycleOwner owner;
        private volatile Disposable upstream;
        private volatile boolean done;
        /** Set by dispose() only: an upstream that disposes itself as it ends (observeOn does) must still deliver. */
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream, Scope scope, LifecycleOwner owner) {
            this.downstream = downstream;
            this.scope = scope;
            this.owner = owner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            if (scope != null) {
                scope.onScopeStart(this);
            }
            if (owner != null) {
                runOnMain(() -> {
                    if (!isDisposed()) {
                        owner.getLifecycle().addObserver(this);
                    }
                });
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                return;
            }
            done = true;
            release();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (isDisposed()) {
                return;
            }
            done = true;
            release();
            downstream.onComplete();
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            if (d != null && !disposed && !done) {
                disposed = true;
                d.dispose();
                release();
            }
        }

        @Override
        public boolean isDisposed() {
            return done || disposed || upstream == null;
        }

        private void release() {
            if (scope != null) {
                scope.onScopeEnd();
            }
            if (owner != null) {
                runOnMain(() -> owner.getLifecycle().removeObserver(this));
            }
        }

        private static void runOnMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                new Handler(Looper.getMainLooper()).post(action);
            }
        }
    }
}
