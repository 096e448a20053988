// Stands in for RxJava 2's io.reactivex.ObservableSource under the app's obfuscated package md.
package md;

public interface n_2<T> extends io.reactivex.ObservableSource<T> {
}
