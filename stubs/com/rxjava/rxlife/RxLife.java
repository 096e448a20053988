// Stands in for RxLife's com.rxjava.rxlife.RxLife: converters that bind an RxJava 2 Observable to a
// Scope (a ViewModel) or a LifecycleOwner. as binds a LifecycleOwner only; asOnMain also delivers on
// the main thread. Bound to a Scope, as delivers on the main thread too: a ViewModel's callbacks
// (ApiCallback) set LiveData values.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(null, owner, false);
    }

    /**
     * A Scope is a ViewModel whose request callbacks hand their results to LiveData, which takes
     * values on the main thread only, so a scope-bound subscription delivers there.
     */
    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(scope, null, true);
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(null, owner, true);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, null, true);
    }
}
