package app.coroutine

import ue.o0_2
import ue.x1_2

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class AbstractContextBase : x1_2(), o0_2
