// Stands in for an RxJava 2 io.reactivex.Observer base class under the app's renamed name
// reactive.ResultObserver; subclasses supply the four Observer methods.
package reactive;

import io.reactivex.Observer;

public abstract class ResultObserver<T> implements Observer<T> {
}
