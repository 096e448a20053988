// Stands in for RxJava 2's io.reactivex.ObservableEmitter under the app's obfuscated package md.
package md;

public interface l_2<T> extends io.reactivex.ObservableEmitter<T> {
}
