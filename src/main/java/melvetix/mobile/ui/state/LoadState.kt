/*
 * Three-way load status; only Error carries data, the throwable that caused it.
 */
package melvetix.mobile.ui.state

sealed class LoadState {
    object Success : LoadState()
    object InProgress : LoadState()
    class Error(
        val exception: Throwable,
    ) : LoadState()
}
