// Stands in for RxJava 2's io.reactivex.Observable under its obfuscated name md.j_2. All members
// live in md.Observable (the same class under the name the other callers use); this is the
// concrete wrapper they return.
package md;

public class j_2<T> extends Observable<T> {

    j_2(io.reactivex.Observable<T> source) {
        super(source);
    }
}
