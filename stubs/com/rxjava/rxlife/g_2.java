// Stands in for RxLife's com.rxjava.rxlife.RxLife under its obfuscated name g_2 (e = asOnMain).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class g_2 {
    private g_2() {
    }

    public static <T> RxConverter<T> e(LifecycleOwner owner) {
        return RxLife.asOnMain(owner);
    }

    public static <T> RxConverter<T> e(Scope scope) {
        return RxLife.asOnMain(scope);
    }
}
