package melvetix.android.core.location

import retrofit2.Retrofit

import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this member injector by its class name.
@Suppress("ClassName")
class `GeoIpApiProvider$$MemberInjector` : MemberInjector<GeoIpApiProvider> {
    override fun inject(target: GeoIpApiProvider, scope: Scope) {
        // The name must equal the qualifier annotation's full class name, or this lookup fails.
        target.retrofit =
            scope.getInstance(Retrofit::class.java, "melvetix.android.core.network.MelvetixWebRetrofit")
    }
}
