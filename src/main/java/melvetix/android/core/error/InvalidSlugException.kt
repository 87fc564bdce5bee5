/*
 * Single shared exception instance with no message; every throw reuses it.
 */
package melvetix.android.core.error

object InvalidSlugException : Exception()
