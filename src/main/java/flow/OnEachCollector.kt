/*
 * Runs the action on each value, then forwards that same value to the downstream collector.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector(
    private val downstream: FlowCollector<Any?>,
    private val action: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
        downstream.emit(value)
    }
}
