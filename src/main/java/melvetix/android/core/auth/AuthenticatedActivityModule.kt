/*
 * Bindings for an authenticated activity scope: the authorization request delegate comes from its
 * provider, created once per scope and then reused.
 */
package melvetix.android.core.auth

import melvetix.android.core.auth.ui.v2.AuthorizationRequestDelegate
import toothpick.config.Module

class AuthenticatedActivityModule : Module() {
    init {
        bind(AuthorizationRequestDelegate::class.java)
            .toProvider(AuthorizationRequestDelegateProvider::class.java)
            .providesSingletonInScope()
    }
}
