/*
 * Sends shop-screen analytics events through the injected logging framework. Tap and impression
 * events are logged straight away. Search queries go through a channel collected with a 500 ms
 * debounce, so only the last query in a quick burst is logged. The collector is started in the
 * constructor and runs in GlobalScope.
 */
package melvetix.android.shop.legacy.ui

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
internal class LegacyShopAnalyticsContext(
    override val loggingFramework: LoggingFramework,
) : AnalyticsContext {

    override val screen: String = "shop"
    /**
     * A default Channel has no buffer, so trySend succeeds only while the collector is waiting;
     * otherwise the event is dropped.
     */
    private val eventChannel = Channel<LogEvent>()

    init {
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
        // Uses "shop_sort" as the screen and the sort's label as the element, not the screen
        // field.
        loggingFramework.logEvent(LogEvent.tap("shop_sort", sort.label))
    }

    fun logSearchQuery(text: String) {
        eventChannel.trySend(LogEvent.search("shop", "shop", text))
    }

    /**
     * Queries "p", "pi" and "piz" sent less than 500 ms apart log only "piz", 500 ms after it
     * arrives.
     */
    private fun handleLogEventsWithDebounce() {
        eventChannel
            .consumeAsFlow()
            .debounce(500)
            .onEach { event -> loggingFramework.logEvent(event) }
            .launchIn(GlobalScope)
    }
}
