/*
 * Adds retrying to an Observable by passing each failure to an ObservableRetryStrategy.
 */
package melvetix.android.core.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class RetryObservableTransformer<T>(private val strategy: ObservableRetryStrategy) : ObservableTransformer<T, T> {

  override fun apply(upstream: Observable<T>): ObservableSource<T> {
    return upstream.retryWhen {
      // Each item the strategy emits resubscribes upstream, and an error it emits reaches
      // downstream.
      it.flatMap { strategy.retry(it) }
    }
  }
}
