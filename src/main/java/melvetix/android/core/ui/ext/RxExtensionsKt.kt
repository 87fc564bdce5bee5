/*
 * Turns a null Observable into one that completes at once without items.
 */
package melvetix.android.core.ui.ext

import io.reactivex.Observable

fun <T> Observable<T>?.orEmpty() = if(this == null) Observable.empty<T>() else this
