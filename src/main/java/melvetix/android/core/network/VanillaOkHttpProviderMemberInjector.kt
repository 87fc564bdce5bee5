package melvetix.android.core.network

import android.app.Application

import toothpick.MemberInjector
import toothpick.Scope

// Toothpick looks this class up by its generated name.
@Suppress("RemoveExplicitTypeArguments")
class `VanillaOkHttpProvider$$MemberInjector` : MemberInjector<VanillaOkHttpProvider> {

    override fun inject(provider: VanillaOkHttpProvider, scope: Scope) {
        // The given scope must be able to supply Application, or this lookup fails.
        provider.application = scope.getInstance<Application>(Application::class.java)
    }
}
