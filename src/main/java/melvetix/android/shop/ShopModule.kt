/*
 * Binds FilterScreenAnalyticsContext in Toothpick to a provider built with the "shop_filter"
 * screen name and the given scope, providing one instance per installing scope.
 */
package melvetix.android.shop

import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenAnalyticsContextProvider
import toothpick.Scope
import toothpick.config.Module

internal class ShopModule(
  scope: Scope
) : Module() {
  init {
    bind(FilterScreenAnalyticsContext::class.java)
      .toProviderInstance(FilterScreenAnalyticsContextProvider(
        screenName = "shop_filter",
        scope = scope
      ))
      .providesSingletonInScope()
  }
}
