/*
 * Deep link pattern strings; binary retention hides them from runtime reflection.
 */
package melvetix.android.core.deeplink

@Retention(AnnotationRetention.BINARY)
annotation class AppDeepLink(vararg val value: String)
