@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SafeCollectingCollector<T> : FlowCollector<T> {

    suspend fun collectSafely() {
        // No collector is ever wrapped here, so this always fails with a NullPointerException.
        val safeCollector = SafeCollector(null as FlowCollector<T>, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            // The finally block runs on every exit, so the intercepted continuation is always
            // released.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Any value emitted here is rejected.
     */
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

}
