/*
 * Extensions that derive an eagerly started StateFlow of a selected slice of an upstream state
 * flow, living in the given scope. Both map each upstream value through selector via a collector
 * adapter; selectDistinctIn also drops consecutive equal results before stateIn.
 */
package melvetix.android.core.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

fun <STATE, T> Flow<STATE>.selectDistinctIn(
    scope: CoroutineScope,
    initialState: STATE,
    selector: (STATE) -> T
): StateFlow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) =
            this@selectDistinctIn.collect(SelectDistinctInCollector(collector, selector))
    }.distinctUntilChanged()
        .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = selector(initialState))

fun <STATE, T> Flow<STATE>.selectIn(
    scope: CoroutineScope,
    initialState: STATE,
    selector: (STATE) -> T
): StateFlow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) =
            this@selectIn.collect(SelectInCollector(collector, selector))
    }.stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = selector(initialState))
