/*
 * Builds the Moshi instance with adapters for Instant and ZonedDateTime, plus factories for home
 * page and home news article DTOs.
 */
package melvetix.android.core.network

import com.squareup.moshi.Moshi
import melvetix.android.core.network.adapters.HomeNewsArticleCategoryDTOAdapter
import melvetix.android.core.network.adapters.HomeNewsArticleCoverImageDTOAdapter
import melvetix.android.core.network.adapters.HomePageAdapterFactory
import melvetix.android.core.network.adapters.InstantAdapter
import melvetix.android.core.network.adapters.ZonedDateTimeAdapter
import toothpick.ProvidesSingletonInScope
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Bound by class, this annotation makes Toothpick keep the first Moshi it provides as the scope's
 * single instance.
 */
@Singleton
@ProvidesSingletonInScope
class MoshiProvider : Provider<Moshi> {
    /**
     * Moshi tries adapters registered with add in the order added, before its built-in ones, so
     * these win for the types they handle.
     */
    override fun get(): Moshi = Moshi.Builder()
        .add(InstantAdapter())
        .add(ZonedDateTimeAdapter())
        .add(HomePageAdapterFactory())
        .add(HomeNewsArticleCoverImageDTOAdapter.Factory())
        .add(HomeNewsArticleCategoryDTOAdapter.Factory())
        .build()
}
