// Stands in for RxLife's com.rxjava.rxlife.Scope: something a subscription can be bound to. It is
// told when a bound subscription starts (with its Disposable, to dispose when the scope ends) and
// when it ends.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable disposable);

    void onScopeEnd();
}
