package melvetix.android.core.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Like [FragmentArgumentDelegate] except it returns null instead of throwing if key was not present.
 */
class FragmentOptionalArgumentDelegate<out T: Any?>(private val key: String?) : ReadOnlyProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val keyToUse = key ?: property.name
        // A missing bundle or key gives null. as? cannot check an erased T, so a wrong type still
        // fails later.
        return thisRef.arguments?.get(keyToUse) as? T
    }
}
