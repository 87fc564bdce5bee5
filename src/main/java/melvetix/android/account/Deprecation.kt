package melvetix.android.account

/**
 * The message the account screens' @Deprecated markers carry.
 */
object Deprecation {
    const val DEBT_MESSAGE = "Technical debt: kept until the screen moves to the shared UI layer."
}
