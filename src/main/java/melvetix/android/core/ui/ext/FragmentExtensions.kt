/*
 * Fragment helpers for lazy argument reads, view lookups through FragmentViewDelegate,
 * content-link navigation through the host activity, bundle-backed arguments and context-scoped
 * blocks.
 */
package melvetix.android.core.ui.ext

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import melvetix.android.core.ui.FragmentViewDelegate

@Suppress("DEPRECATION", "UNCHECKED_CAST")
@Deprecated("see navigation")
fun <T> Fragment.arguments(key: String): Lazy<T> = lazy {
    // This throws if arguments are unset. The cast to T is unchecked, so a wrong type fails only
    // where the value is used.
    arguments!!.get(key) as T
}

fun <T : View> Fragment.bind(@IdRes idRes: Int): FragmentViewDelegate<T> = FragmentViewDelegate {
    view!!.findViewById(idRes)
}

fun <T : View?> Fragment.nullableBind(@IdRes idRes: Int): FragmentViewDelegate<T?> = FragmentViewDelegate {
    view?.findViewById(idRes)
}

fun Fragment.safeGotoContentLink(contentLink: String) {
    val activity = getActivity()
    // Empty links and fragments without an activity are ignored silently.
    if (contentLink.isNotEmpty() && activity != null) {
        activity.safeGotoContentLink(contentLink)
    }
}

/**
 * Replaces any existing arguments and returns the fragment itself for chaining.
 */
fun <T : Fragment> T.setArguments(vararg pairs: Pair<String, Any?>) =
    apply { arguments = bundleOf(*pairs) }

fun Fragment.withContext(todoWithContext: Context.() -> Unit) {
    // The block is skipped when the fragment has no context.
    context?.todoWithContext()
}
