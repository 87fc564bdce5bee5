/*
 * Logs shop-screen analytics through the injected logging framework. Tap and impression methods
 * log at once. Search queries go into an unbounded channel that a collector, started in init,
 * debounces. The collector runs in GlobalScope, so it is not bound to any lifecycle of this
 * object.
 */
package melvetix.android.shop.ui

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import melvetix.android.core.ActivitySingleton
import melvetix.mobile.models.menu.toAnalyticsData
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.Sort
import melvetix.mobile.models.menu.MenuItem

@ActivitySingleton
class ShopAnalyticsContext(
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {
  override val screen: String = "shop"

  /**
   * Carries search events from logSearchQuery to the debounced collector.
   */
  private val eventChannel = Channel<LogEvent>(Channel.UNLIMITED)

  init {
    // Runs during construction, so the collector exists before any search query can be sent.
    handleLogEventsWithDebounce()
  }

  fun logMenuItemTap(menuItem: MenuItem) {
    loggingFramework.logEvent(LogEvent.tap(screen, "menu_item", menuItem.toAnalyticsData()))
  }

  fun logMenuItemImpression(menuItem: MenuItem) {
    loggingFramework.logEvent(LogEvent.impression(screen, "menu_item", menuItem.toAnalyticsData()))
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
    // Passes "shop_sort" and the sort label, unlike the other taps, which pass screen and a fixed
    // element name.
    loggingFramework.logEvent(LogEvent.tap("shop_sort", sort.label))
  }

  fun logSearchQuery(text: String) {
    // trySend never suspends; the unlimited channel buffers the query until the collector receives it.
    eventChannel.trySend(LogEvent.search("shop", "shop", text))
  }

  @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
  private fun handleLogEventsWithDebounce() {
    // consumeAsFlow can be collected only once, and this is its single collector.
    eventChannel
      .consumeAsFlow()
      .debounce(500)
      .onEach { logEvent ->
        loggingFramework.logEvent(logEvent)
      }.launchIn(GlobalScope)
  }

}
