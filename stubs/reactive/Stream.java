// Stands in for RxJava 2's io.reactivex.Observable under the app's renamed name reactive.Stream:
// the static factory the callers use, answered by the md.Observable stand-in.
package reactive;

import java.util.concurrent.TimeUnit;

import md.Observable;
import md.j_2;

public final class Stream {
    private Stream() {
    }

    public static j_2<Long> timer(long delay, TimeUnit unit) {
        return Observable.O(delay, unit);
    }
}
