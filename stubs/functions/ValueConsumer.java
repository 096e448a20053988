// Stands in for RxJava 2's io.reactivex.functions.Consumer under the app's renamed name
// functions.ValueConsumer (the onNext of a subscription).
package functions;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
