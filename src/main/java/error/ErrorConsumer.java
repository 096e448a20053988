package error;

import app.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for background tasks: logs the failure under the tag it was made with, so a
 * failing task does not reach RxJava's undeliverable-error handler.
 */
public class ErrorConsumer implements Consumer<Throwable> {
    private final String tag;

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(tag, "task failed: " + throwable);
    }
}
