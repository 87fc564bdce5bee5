package melvetix.android.core.location

import android.app.Application

import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this member injector by its class name.
@Suppress("ClassName")
class `GeoDataClientProvider$$MemberInjector` : MemberInjector<GeoDataClientProvider> {
    override fun inject(target: GeoDataClientProvider, scope: Scope) {
        // This is an unnamed lookup: it takes the Application bound without a qualifier.
        target.application = scope.getInstance(Application::class.java)
    }
}
