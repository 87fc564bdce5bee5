/*
 * Logs shop-screen analytics: taps and impressions go straight to the injected logging framework,
 * while search queries pass through a channel whose flow, started at construction, logs only the
 * latest query after 500 ms without a new one. The collector runs in GlobalScope, so it outlives
 * this instance.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.toAnalyticsData

@Deprecated("Use [AnalyticsContext]")
@FragmentSingleton
class UnifiedShopAnalyticsContext constructor(
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  /**
   * Created with no capacity argument, so this is a rendezvous channel that buffers nothing.
   */
  private val eventChannel: Channel<LogEvent> = Channel()

  override val screen: String = "shop"

  /**
   * Runs at construction, so the collector exists before any logSearchQuery call can send into the
   * channel.
   */
  init {
    // Search events are debounced so only the last one in a burst gets logged
    eventChannel.consumeAsFlow()
        .debounce(500)
        .onEach { loggingFramework.logEvent(it) }
        .launchIn(GlobalScope)
  }

  fun logShopItemTap(shopItem: UnifiedProduct) {
    loggingFramework.logEvent(LogEvent.tap(screen, "shop_item", shopItem.toAnalyticsData()))
  }

  fun logShopItemImpression(shopItem: UnifiedProduct) {
    loggingFramework.logEvent(LogEvent.impression(screen, "shop_item", shopItem.toAnalyticsData()))
  }

  fun logSortTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "sort"))
  }

  fun logFilterTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "filter"))
  }

  fun logRemoveFilterTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "remove_filter"))
  }

  fun logSortOptionTap(sort: Sort) {
    // Passes "shop_sort" as the screen instead of the screen field.
    loggingFramework.logEvent(LogEvent.tap("shop_sort", sort.label))
  }

  /**
   * trySend does not suspend, and its result is ignored. Typing "a", "ab", "abc" less than 500 ms
   * apart logs only "abc".
   */
  fun logSearchQuery(text: String) {
    eventChannel.trySend(
        LogEvent.search(
            "shop",
            "shop",
            text
        )
    )
  }

}
