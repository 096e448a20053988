// Stands in for RxJava 2's io.reactivex.plugins.RxJavaPlugins error hook under the app's renamed
// name rx.ErrorHooks: setErrorHandler installs the handler in RxJavaPlugins, handing undeliverable
// errors on as errors.WrappedException.
package rx;

import errors.WrappedException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void setErrorHandler(final Consumer<? super Throwable> handler) {
        if (handler == null) {
            RxJavaPlugins.setErrorHandler(null);
            return;
        }
        RxJavaPlugins.setErrorHandler(error -> handler.accept(
                error instanceof UndeliverableException ? new WrappedException(error.getCause()) : error));
    }
}
