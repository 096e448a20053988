// Stands in for RxJava 2's io.reactivex.FlowableOnSubscribe under the app's obfuscated name md.e_2
// (a = subscribe, handed the emitter as md.d_2).
package md;

public interface e_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
