/*
 * Gives a retry decision for an Rx stream, emitting true for the first maxRetries calls and the
 * original error afterwards.
 */
package melvetix.android.core.rx

import io.reactivex.Observable

class MaxRetriesRetryStrategy(
  private val maxRetries: Int
) : ObservableRetryStrategy {
  private var retryCount: Int = 0

  override fun retry(error: Throwable): Observable<Boolean> {
    return if (retryCount < maxRetries) {
      retryCount++
      Observable.just(true)
    } else {
      Observable.error(error)
    }
  }
}
