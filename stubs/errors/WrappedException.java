// Stands in for RxJava 2's io.reactivex.exceptions.UndeliverableException under the app's renamed
// name errors.WrappedException: an error RxJava could not deliver, with the original as its cause.
// rx.ErrorHooks hands RxJava's UndeliverableException on as this type.
package errors;

public final class WrappedException extends IllegalStateException {

    public WrappedException(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed"
                + " the flow or the exception has nowhere to go to begin with.", cause);
    }
}
