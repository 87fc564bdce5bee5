/*
 * Fills the five fields of OkHttpBuilderProvider from the given scope.
 */
package melvetix.android.core.network

import android.app.Application
import okhttp3.Authenticator
import okhttp3.Interceptor
import toothpick.MemberInjector
import toothpick.Scope

class `OkHttpBuilderProvider$$MemberInjector` : MemberInjector<OkHttpBuilderProvider> {
    override fun inject(target: OkHttpBuilderProvider, scope: Scope) {
        // The name strings are the fully qualified names of the qualifier annotations on the
        // fields, so each lookup selects that named binding rather than an unnamed Interceptor or
        // Authenticator.
        target.authInterceptor = scope.getInstance(Interceptor::class.java, "melvetix.android.core.network.MelvetixAuthNetworkInterceptor")
        target.authenticator = scope.getInstance(Authenticator::class.java, "melvetix.android.core.network.MelvetixNetworkAuthenticator")
        target.melvetixHeaderInterceptor = scope.getInstance(MelvetixHeaderInjectorInterceptor::class.java)
        target.application = scope.getInstance(Application::class.java)
        target.externalInterceptors = scope.getInstance(ExternalInterceptors::class.java)
    }
}
