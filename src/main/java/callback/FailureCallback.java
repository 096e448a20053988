package callback;

import api.ApiError;

import io.reactivex.functions.Consumer;

/**
 * The error side of a subscription: turns the throwable into an ApiError for onError.
 */
public interface FailureCallback extends Consumer<Throwable> {

    void onError(ApiError error) throws Exception;

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ApiError(throwable));
    }
}
