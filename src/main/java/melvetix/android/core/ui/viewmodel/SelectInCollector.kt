/*
 * FlowCollector adapter that maps each value through selector and emits the result downstream, for
 * selectIn.
 */
package melvetix.android.core.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SelectInCollector<T, STATE>(
    private val collector: FlowCollector<STATE>,
    private val selector: (T) -> STATE
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(selector(value))
    }
}
