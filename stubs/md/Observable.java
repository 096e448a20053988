// Stands in for RxJava 2's io.reactivex.Observable as the app's renamed copy (md.Observable, also
// named md.j_2) is called: every member answers under the real RxJava name and under the obfuscated
// name the callers use, returns this type again, and hands the work on to a real RxJava 2
// Observable. It is an ObservableSource, so it can be passed wherever RxJava 2 takes one.
// Obfuscated names: statics v = just, e = create, h = empty, i = error, u = interval, O = timer,
// x = fromIterable, y/z = merge; instance A = observeOn, N = subscribeOn, w = map, l = flatMap,
// k = filter, g = doOnNext, C = onErrorResumeNext, F = onErrorReturnItem, H = retryWhen, b = as,
// J/K = subscribe(onNext[, onError]).
// A subclass may supply the values itself by overriding subscribeActual, as in RxJava.
package md;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableConverter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.disposables.Disposable;

public class Observable<T> implements n_2<T> {

    private final io.reactivex.Observable<T> source;

    /** For subclasses that emit through subscribeActual. */
    protected Observable() {
        this.source = new io.reactivex.Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                Observable.this.subscribeActual(observer);
            }
        };
    }

    Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    /** Overridden by subclasses that build with the no-argument constructor. */
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    static <R> j_2<R> wrap(io.reactivex.Observable<R> observable) {
        return new j_2<>(observable);
    }

    static <R> j_2<R> wrap(ObservableSource<R> source) {
        if (source instanceof j_2) {
            return (j_2<R>) source;
        }
        if (source instanceof Observable) {
            return new j_2<>(((Observable<R>) source).source);
        }
        return new j_2<>(io.reactivex.Observable.wrap(source));
    }

    // ---- static factories ----

    public static <T> j_2<T> just(T item) {
        return wrap(io.reactivex.Observable.just(item));
    }

    public static <T> j_2<T> v(T item) {
        return just(item);
    }

    public static <T> j_2<T> create(ObservableOnSubscribe<T> source) {
        return wrap(io.reactivex.Observable.create(source));
    }

    /** create, with the emitter under its obfuscated name md.l_2. */
    public static <T> j_2<T> e(final OnSubscribe<T> source) {
        return wrap(io.reactivex.Observable.create(emitter -> source.subscribe(new Emitter<>(emitter))));
    }

    public static <T> j_2<T> fromCallable(Callable<? extends T> supplier) {
        return wrap(io.reactivex.Observable.fromCallable(supplier));
    }

    /** merge: the items of every source in the list, as they arrive (UpFileVM's parallel part uploads). */
    public static <T> j_2<T> x(Iterable<? extends io.reactivex.ObservableSource<? extends T>> sources) {
        return wrap(io.reactivex.Observable.merge(sources));
    }

    public static <T> j_2<T> h() {
        return wrap(io.reactivex.Observable.empty());
    }

    public static <T> j_2<T> i(Throwable error) {
        return wrap(io.reactivex.Observable.error(error));
    }

    public static j_2<Long> u(long period, TimeUnit unit) {
        return wrap(io.reactivex.Observable.interval(period, unit));
    }

    public static j_2<Long> s(long initialDelay, long period, TimeUnit unit) {
        return wrap(io.reactivex.Observable.interval(initialDelay, period, unit));
    }

    public static j_2<Long> O(long delay, TimeUnit unit) {
        return wrap(io.reactivex.Observable.timer(delay, unit));
    }

    public static <T> j_2<T> merge(ObservableSource<? extends T> first, ObservableSource<? extends T> second) {
        return wrap(io.reactivex.Observable.merge(first, second));
    }

    public static <T> j_2<T> y(ObservableSource<? extends T> first, ObservableSource<? extends T> second) {
        return merge(first, second);
    }

    public static <T> j_2<T> merge(ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                                   ObservableSource<? extends T> third) {
        return wrap(io.reactivex.Observable.merge(first, second, third));
    }

    public static <T> j_2<T> z(ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                               ObservableSource<? extends T> third) {
        return merge(first, second, third);
    }

    // ---- operators ----

    public final j_2<T> subscribeOn(Scheduler scheduler) {
        return wrap(source.subscribeOn(scheduler));
    }

    public final j_2<T> N(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public final j_2<T> observeOn(Scheduler scheduler) {
        return wrap(source.observeOn(scheduler));
    }

    public final j_2<T> A(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public final <R> j_2<R> map(Function<? super T, ? extends R> mapper) {
        return wrap(source.map(mapper));
    }

    public final <R> j_2<R> w(Function<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    public final <R> j_2<R> flatMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(source.flatMap(mapper));
    }

    public final <R> j_2<R> l(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return flatMap(mapper);
    }

    public final j_2<T> filter(Predicate<? super T> predicate) {
        return wrap(source.filter(predicate));
    }

    public final j_2<T> k(Predicate<? super T> predicate) {
        return filter(predicate);
    }

    public final j_2<T> doOnNext(Consumer<? super T> onNext) {
        return wrap(source.doOnNext(onNext));
    }

    public final j_2<T> g(Consumer<? super T> onNext) {
        return doOnNext(onNext);
    }

    public final j_2<T> onErrorResumeNext(ObservableSource<? extends T> next) {
        return wrap(source.onErrorResumeNext(next));
    }

    public final j_2<T> C(ObservableSource<? extends T> next) {
        return onErrorResumeNext(next);
    }

    public final j_2<T> F(T item) {
        return wrap(source.onErrorReturnItem(item));
    }

    /** retryWhen; the handler sees the errors as this type. */
    public final j_2<T> H(final Function<? super j_2<Throwable>, ? extends ObservableSource<?>> handler) {
        return wrap(source.retryWhen(errors -> handler.apply(wrap(errors))));
    }

    public final <R> R as(ObservableConverter<T, ? extends R> converter) {
        return converter.apply(source);
    }

    public final <R> R b(ObservableConverter<T, ? extends R> converter) {
        return as(converter);
    }

    public final j_2<T> hide() {
        return wrap(source.hide());
    }

    public final T blockingFirst() {
        return source.blockingFirst();
    }

    public final T blockingFirst(T defaultItem) {
        return source.blockingFirst(defaultItem);
    }

    // ---- subscribe ----

    @Override
    public final void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final Disposable subscribe() {
        return source.subscribe();
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return source.subscribe(onNext);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return source.subscribe(onNext, onError, onComplete);
    }

    public final Disposable J(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    public final Disposable K(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** The body of e(): receives the emitter under its obfuscated name md.l_2. */
    public interface OnSubscribe<T> {
        void subscribe(l_2<T> emitter) throws Exception;
    }

    /** Hands an RxJava 2 ObservableEmitter on under the name md.l_2. */
    private static final class Emitter<T> implements l_2<T> {
        private final io.reactivex.ObservableEmitter<T> emitter;

        Emitter(io.reactivex.ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void setDisposable(io.reactivex.disposables.Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(io.reactivex.functions.Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public io.reactivex.ObservableEmitter<T> serialize() {
            return emitter.serialize();
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }
    }
}
