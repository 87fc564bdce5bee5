package melvetix.android.core.network

import retrofit2.Retrofit
import toothpick.Factory
import toothpick.Scope

class `FeedApiProvider$$Factory` : Factory<FeedApiProvider> {
    override fun createInstance(scope: Scope): FeedApiProvider {
        // The name is the fully qualified name of the MelvetixRetrofit qualifier. Renaming or moving
        // that annotation requires changing this string.
        return FeedApiProvider(getTargetScope(scope).getInstance(
            Retrofit::class.java, "melvetix.android.core.network.MelvetixRetrofit"))
    }

    /**
     * This provider is unscoped and resolves in whichever scope asks for it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
