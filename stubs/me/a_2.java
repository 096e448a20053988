// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the app's obfuscated name
// me.a_2: a = computation, b = from(executor), c = io, d = single. Each hands out the real RxJava 2
// scheduler under the name md.p_2.
package me;

import java.util.concurrent.Executor;

import io.reactivex.schedulers.Schedulers;

import md.p_2;

public final class a_2 {
    private static final p_2 COMPUTATION = new p_2(Schedulers.computation());
    private static final p_2 IO = new p_2(Schedulers.io());
    private static final p_2 SINGLE = new p_2(Schedulers.single());

    private a_2() {
    }

    public static p_2 a() {
        return COMPUTATION;
    }

    public static p_2 b(Executor executor) {
        return new p_2(Schedulers.from(executor));
    }

    public static p_2 c() {
        return IO;
    }

    public static p_2 d() {
        return SINGLE;
    }
}
