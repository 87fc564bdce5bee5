package melvetix.android.nav

/**
 * Maps an immutable [NavigationRequest] to a [RouteResult] describing where to navigate.
 */
interface NavigationRouter {
    /**
     * Every request maps to a result; there is no null case.
     */
    fun resolve(request: NavigationRequest): RouteResult
}
