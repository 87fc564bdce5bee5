/*
 * Deep link pattern strings; binary retention hides them from runtime reflection.
 */
package melvetix.android.core.deeplink

@Retention(AnnotationRetention.BINARY)
annotation class WebDeepLink(vararg val value: String)
