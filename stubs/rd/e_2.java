// Stands in for RxJava 2's io.reactivex.functions.Consumer under its obfuscated name rd.e_2.
package rd;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
