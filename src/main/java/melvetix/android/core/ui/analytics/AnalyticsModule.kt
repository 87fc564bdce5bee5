/*
 * Toothpick module binding one AnalyticsContext per scope, built on first request from the screen
 * name and the AnalyticsClient resolved from the given scope.
 */
package melvetix.android.core.ui.analytics

import melvetix.mobile.ui.analytics.AnalyticsClient
import melvetix.mobile.ui.analytics.AnalyticsContext
import toothpick.Scope
import toothpick.config.Module

class AnalyticsModule(screenName: String, scope: Scope) : Module() {
    init {
        bind(AnalyticsContext::class.java)
            .toProviderInstance {
                AnalyticsContext(screenName, scope.getInstance(AnalyticsClient::class.java))
            }
            .providesSingletonInScope()
    }
}
