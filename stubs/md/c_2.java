// Stands in for RxJava 2's io.reactivex.Flowable under the app's obfuscated name md.c_2. Every
// member hands the work on to a real RxJava 2 Flowable. Obfuscated names: static d = create;
// c = compose (with md.g_2), m = subscribeOn, q = unsubscribeOn, f = observeOn,
// i = subscribe(onNext, onError).
package md;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;


public class c_2<T> implements vf.a_2<T> {
    private final Flowable<T> source;

    c_2(Flowable<T> source) {
        this.source = source;
    }

    private static <R> c_2<R> wrap(Publisher<R> publisher) {
        if (publisher instanceof c_2) {
            return (c_2<R>) publisher;
        }
        return new c_2<>(Flowable.fromPublisher(publisher));
    }

    /** create: the body receives the emitter under the name md.d_2. */
    public static <T> c_2<T> d(final e_2<T> source, BackpressureStrategy mode) {
        return new c_2<>(Flowable.create(emitter -> source.a(new Emitter<>(emitter)), mode));
    }

    /** compose */
    public final <R> c_2<R> c(g_2<T, R> composer) {
        return wrap(composer.a(this));
    }

    /** subscribeOn */
    public final c_2<T> m(Scheduler scheduler) {
        return new c_2<>(source.subscribeOn(scheduler));
    }

    /** unsubscribeOn */
    public final c_2<T> q(Scheduler scheduler) {
        return new c_2<>(source.unsubscribeOn(scheduler));
    }

    /** observeOn */
    public final c_2<T> f(Scheduler scheduler) {
        return new c_2<>(source.observeOn(scheduler));
    }

    /** subscribe(onNext, onError) */
    public final Disposable i(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** Hands an RxJava 2 FlowableEmitter on under the name md.d_2. */
    private static final class Emitter<T> implements d_2<T> {
        private final FlowableEmitter<T> emitter;

        Emitter(FlowableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public long requested() {
            return emitter.requested();
        }

        @Override
        public boolean isCancelled() {
            return emitter.isCancelled();
        }

        @Override
        public FlowableEmitter<T> serialize() {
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
