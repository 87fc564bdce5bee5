/*
 * Maps an upstream error to an Observable whose emissions drive retryWhen resubscription.
 */
package melvetix.android.core.rx

import io.reactivex.Observable

interface ObservableRetryStrategy {

  fun retry(error: Throwable): Observable<*>
}
