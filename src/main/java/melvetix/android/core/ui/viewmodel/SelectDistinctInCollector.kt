/*
 * FlowCollector adapter that passes each incoming value through selector and emits the result
 * downstream, for selectDistinctIn.
 */
package melvetix.android.core.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SelectDistinctInCollector<T, STATE>(
    private val collector: FlowCollector<STATE>,
    private val selector: (T) -> STATE
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(selector(value))
    }
}
