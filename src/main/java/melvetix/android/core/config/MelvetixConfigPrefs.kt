/*
 * Runtime-kept injection qualifier that tells apart same-typed bindings on fields and parameters.
 */
package melvetix.android.core.config

import javax.inject.Qualifier

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class MelvetixConfigPrefs
