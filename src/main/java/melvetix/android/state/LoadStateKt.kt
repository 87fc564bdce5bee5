/*
 * Casts to Error to reach its exception; on any other state the cast throws ClassCastException.
 */
package melvetix.android.state

fun LoadState.toError(): LoadState.Error = this as LoadState.Error
