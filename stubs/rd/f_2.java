// Stands in for RxJava 2's io.reactivex.functions.Function under its obfuscated name rd.f_2.
package rd;

public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
