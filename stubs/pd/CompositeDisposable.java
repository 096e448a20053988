// Stands in for RxJava 2's io.reactivex.disposables.CompositeDisposable under the app's renamed
// package pd, answering both the real member names and the obfuscated ones the callers use
// (b = add, d = clear). The work is done by a real RxJava 2 CompositeDisposable.
package pd;

import io.reactivex.disposables.Disposable;

public class CompositeDisposable implements b_2 {
    private final io.reactivex.disposables.CompositeDisposable delegate = new io.reactivex.disposables.CompositeDisposable();

    public boolean add(Disposable disposable) {
        return delegate.add(disposable);
    }

    public boolean b(Disposable disposable) {
        return delegate.add(disposable);
    }

    public void clear() {
        delegate.clear();
    }

    public void d() {
        delegate.clear();
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
