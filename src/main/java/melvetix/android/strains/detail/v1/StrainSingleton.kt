package melvetix.android.strains.detail.v1

import javax.inject.Scope

/**
 * Scope annotation for dependencies that share a single strain's lifetime.
 */
@Scope @MustBeDocumented @Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.CLASS)
annotation class StrainSingleton
