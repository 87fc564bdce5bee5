/*
 * Passes a state on only when its dispensary differs from the previous emission and is not
 * Dispensary.NONE.
 */
@file:JvmName("DispensaryStateKt")

package melvetix.android.dispensary.core

import io.reactivex.Observable
import melvetix.mobile.models.dispensary.Dispensary

fun Observable<DispensaryState>.onDispensaryLoaded(): Observable<DispensaryState> =
    distinctUntilChanged { state -> state.dispensary }
        .filter { state -> state.dispensary != Dispensary.NONE }
