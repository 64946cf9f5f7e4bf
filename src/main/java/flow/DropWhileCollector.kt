package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The gate is held in a shared Ref, so its state outlives a single emit call.
 */
class DropWhileCollector<T>(
    private val gate: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Once a value fails the predicate, the gate opens and every later value is passed on.
        if (gate.element || !predicate(value)) {
            // Once set, the flag is never cleared, so the predicate is skipped for later values.
            if (!gate.element) gate.element = true
            downstream.emit(value)
        }
    }
}
