// Stands in for RxJava 2's io.reactivex.disposables.Disposable under its obfuscated name pd.b_2.
// The callers use the real member names (dispose, isDisposed); wrap() lets the other stand-ins hand
// out a real RxJava 2 Disposable under this name.
package pd;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    static b_2 wrap(final Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
