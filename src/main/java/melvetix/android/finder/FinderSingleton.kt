package melvetix.android.finder

import javax.inject.Scope

/**
 * A scope annotation to scope components (and their objects) to a single [FinderFragment].
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FinderSingleton
