// Stands in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its obfuscated name
// pd.a_2; the members are those of pd.CompositeDisposable.
package pd;

public class a_2 extends CompositeDisposable {
}
