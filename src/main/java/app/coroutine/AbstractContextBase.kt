/*
 * Declares a sealed base type for main-thread coroutine dispatchers that also implement Delay.
 */
package app.coroutine

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class AbstractContextBase : MainCoroutineDispatcher(), Delay
