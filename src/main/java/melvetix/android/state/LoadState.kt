/*
 * Models one load's lifecycle: Init, InProgress, then Success or an Error carrying its cause.
 */
package melvetix.android.state

sealed class LoadState {

    object Init : LoadState()

    object InProgress : LoadState()

    object Success : LoadState()

    /**
     * A new instance for each failure, so it is tested with is; two Errors with the same cause are
     * still unequal.
     */
    class Error(val exception: Throwable) : LoadState()

    val isInit: Boolean
        get() = this == Init

    val isSuccess: Boolean
        get() = this == Success

    val inProgress: Boolean
        get() = this == InProgress

    val isError: Boolean
        get() = this is Error

    val isCompleted: Boolean
        get() = this is Error || this == Success

}
