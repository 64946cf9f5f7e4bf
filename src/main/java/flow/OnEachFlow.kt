/*
 * Wraps a source flow so each collection routes values through OnEachCollector, running the action
 * before the collector receives them.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow(
    private val source: Flow<Any?>,
    private val action: suspend (Any?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(OnEachCollector(collector, action))
    }
}
