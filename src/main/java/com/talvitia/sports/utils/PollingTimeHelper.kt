/*
 * Runs one shared RxJava interval timer and passes each tick to the registered TickCallbacks whose
 * step divides the tick count. Callbacks can be added or removed at any time. startPolling
 * replaces any running timer, and stopPolling disposes it and drops all callbacks.
 */
package com.talvitia.sports.utils

import app.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 轮训定时
 */
object PollingTimeHelper {
    /**
     * As a copy-on-write list, iteration in the tick handler works on a snapshot, so callbacks may
     * add or remove themselves inside onTick.
     */
    private val callbacks: MutableList<TickCallback> = CopyOnWriteArrayList()
    fun addCallback(callBack: TickCallback) {
        if (callbacks.contains(callBack).not()) {
            callbacks.add(callBack)
        }
    }

    fun removeCallback(callBack: TickCallback) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack)
        }
    }

    fun startPolling(seconds: Int) {
        Logger.debug("PollingTimeHelper ===>>>  startTime ")
        timerDisposable?.dispose()
        // Ticks count 0, 1, 2 and so on, with the first arriving after one full period; since 0 is
        // divisible by any nonzero step, every callback fires on the first tick. Example: seconds
        // 5 and step 3 fire at ticks 0, 3 and 6, which is at 5, 20 and 35 seconds.
        timerDisposable = Observable.interval(seconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.debug("PollingTimeHelper ===>>>   $it")
                callbacks.forEach { callback ->
                    if (it % callback.step == 0L) {
                        // A throwing callback is only logged, so the remaining callbacks still run
                        // and the timer keeps going.
                        try {
                            callback.onTick(it)
                        } catch (e: Exception) {
                            Logger.error("PollingTimeHelper ===>>>   $e")
                        }
                    }
                }
            }
    }

    fun stopPolling() {
        timerDisposable?.dispose()
        // Callbacks must be added again before they receive ticks from a later startPolling.
        callbacks.clear()
        Logger.debug("PollingTimeHelper ===>>>  结束 ")
    }

    private var timerDisposable: Disposable? = null
}
