/*
 * Toothpick factory that builds FeedApiClient with a FeedApi looked up in the root scope,
 * whichever scope asks for it.
 */
package melvetix.android.core.network

import melvetix.android.core.network.apis.FeedApi
import toothpick.Factory
import toothpick.Scope

class `FeedApiClient$$Factory` : Factory<FeedApiClient> {
    override fun createInstance(scope: Scope): FeedApiClient = FeedApiClient(
        getTargetScope(scope).getInstance(
            FeedApi::class.java))

    /**
     * Always the root scope, so FeedApi must be bound there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
