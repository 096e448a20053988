// Stands in for RxLife's converter (what RxLife.as/asOnMain hand to Observable.as): turns an RxJava 2
// Observable into an ObservableLife bound to a Scope or a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {
    private final Scope scope;
    private final LifecycleOwner owner;
    private final boolean onMain;

    RxConverter(Scope scope, LifecycleOwner owner, boolean onMain) {
        this.scope = scope;
        this.owner = owner;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, scope, owner, onMain);
    }
}
