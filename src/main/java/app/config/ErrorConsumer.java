/*
 * Adapts RxJava error callbacks: accept wraps each Throwable in ErrorInfo and forwards it to
 * onError.
 */
package app.config;

import io.reactivex.functions.Consumer;

public interface ErrorConsumer extends Consumer<Throwable> {

    void onError(ErrorInfo errorInfo) throws Exception;

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

}
