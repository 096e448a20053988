/*
 * A coroutine exception handler that, on API 26–27 only, looks up Thread's static
 * getUncaughtExceptionPreHandler by reflection. It passes each exception, on the current thread,
 * to the handler that method returns. The Method found, or null when the lookup fails, is cached
 * after the first call.
 */
package app.coroutine

import android.os.Build

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class LegacyExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Starts as this object itself, as a marker for "not looked up yet". That way a cached null
     * can mean the lookup ran and failed.
     */
    @Volatile
    private var preHandler: Any? = this

    private fun getPreHandler(): Method? {
        val current = preHandler
        if (current !== this) return current as Method?

        val method = try {
            val preMethod = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // The method must be public and static because handleException invokes it with a null
            // receiver.
            if (Modifier.isPublic(preMethod.modifiers) && Modifier.isStatic(preMethod.modifiers)) preMethod else null
        } catch (_: Throwable) {
            null
        }

        preHandler = method
        return method
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 仅在 API 26–27 上把异常交给线程的预处理器
        if (Build.VERSION.SDK_INT !in 26 until 28) return

        val handler = getPreHandler()
        val globalHandler = handler?.invoke(null)

        // If the lookup failed, or the method returns anything other than an
        // UncaughtExceptionHandler, the exception is dropped here.
        if (globalHandler is Thread.UncaughtExceptionHandler) {
            globalHandler.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
