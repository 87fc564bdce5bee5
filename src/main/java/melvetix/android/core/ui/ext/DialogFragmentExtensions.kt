package melvetix.android.core.ui.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import melvetix.mobile.logging.Logger

private val logger: Logger = Logger.withContext("DialogFragmentExtensions")

fun DialogFragment.safeShow(activity: FragmentActivity?, tag: String) {
    activity?.let { safeShow(it, it.supportFragmentManager, tag) }
}

fun DialogFragment.safeShow(fragment: Fragment, tag: String) {
    // Uses the child fragment manager; a detached fragment has no activity, making this a no-op.
    safeShow(fragment.activity, fragment.childFragmentManager, tag)
}

/**
 * Skips finishing or destroyed activities. Any exception from show is logged and swallowed, so
 * callers never see it.
 */
private fun DialogFragment.safeShow(activity: FragmentActivity?, fragmentManager: FragmentManager, tag: String) {
    if (activity == null || activity.isFinishing || activity.isDestroyed) return

    @Suppress("TooGenericExceptionCaught")
    try {
        show(fragmentManager, tag)
    } catch (e: Exception) {
        logger.error(e.message ?: "", e)
    }
}
