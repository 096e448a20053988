// Stands in for RxJava 2's io.reactivex.FlowableEmitter under the app's obfuscated name md.d_2.
package md;

public interface d_2<T> extends io.reactivex.FlowableEmitter<T> {
}
