package melvetix.android.core.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a Fragment argument stored under [key], or under the property name when no key is given.
 *
 * If the key being read is not part of the bundle [error] is called directly.
 */
class FragmentArgumentDelegate<out T>(private val key: String?) : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val keyToUse = key ?: property.name
        // A missing bundle, a missing key and a key stored as null all throw. The cast to T is
        // unchecked, so a wrong type fails later, where the value is used.
        return (thisRef.arguments?.get(keyToUse)
            ?: error("$keyToUse was not found in this Fragments argument bundle!")) as T
    }
}
