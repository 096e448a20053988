// Stands in for RxJava 2's io.reactivex.functions.Function under the app's renamed name
// functions.MapFunction.
package functions;

public interface MapFunction<T, R> extends io.reactivex.functions.Function<T, R> {
}
