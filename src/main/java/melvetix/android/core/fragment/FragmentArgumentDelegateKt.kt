/*
 * Factory functions that pick a Fragment argument delegate: required arguments throw when absent,
 * optional ones return null.
 */
package melvetix.android.core.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T> argument(key: String? = null): ReadOnlyProperty<Fragment, T> =
    FragmentArgumentDelegate(key)

fun <T> optionalArgument(key: String? = null): ReadOnlyProperty<Fragment, T?> =
    FragmentOptionalArgumentDelegate(key)
