/*
 * Runtime-retained injection Qualifier that can be placed only on fields.
 */
package melvetix.android.core.network

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@Qualifier
annotation class MelvetixNetworkAuthenticator
