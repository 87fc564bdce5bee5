/*
 * Qualifier for the SharedPreferences in which MelvetixIdStore keeps its device identifier.
 */
package melvetix.android.core

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MelvetixIdSharedPrefs
