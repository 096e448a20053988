/*
 * Applies global hooks before requests go out: beforeRequest sends a request through requestHook
 * only if the request enables hooks and a hook is set, and otherwise returns it unchanged.
 */
package app.http2;

import io.reactivex.functions.Function;

import request.Request2;

import io.reactivex.internal.util.ExceptionHelper;

public class RequestHooks {
    private static Function<? super String, String> stringHook;
    private static Function<? super Request2, ? extends Request2> requestHook;

    private static <T, R> R applyHook(Function<T, R> function, T input) {
        try {
            return function.apply(input);
        } catch (Throwable throwable) {
            // Checked exceptions from the hook are wrapped in a RuntimeException; errors and
            // runtime exceptions are rethrown as they are.
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    public static Request2 beforeRequest(Request2 request) {
        if (request != null && request.isHookEnabled() && requestHook != null) {
            return applyHook(requestHook, request);
        }
        return request;
    }

    public static String applyStringHook(String text) {
        return stringHook != null ? applyHook(stringHook, text) : text;
    }
}
