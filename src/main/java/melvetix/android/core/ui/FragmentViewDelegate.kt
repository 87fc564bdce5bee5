package melvetix.android.core.ui

import android.view.View

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A delegate for values tied to a Fragment's view that are EXPENSIVE to initialize (i.e. layout inflations).
 * The value is re-created whenever the view changes.
 */
class FragmentViewDelegate<T>(private val init: () -> T) : ReadOnlyProperty<Fragment, T> {

    /**
     * A weak reference keeps the delegate from holding on to a destroyed view.
     */
    private var cachedRef: WeakReference<View>? = null
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return getValue(thisRef.view)
    }

    fun getValue(thisRef: View?): T {
        // A different view, or a cached view that has been collected, runs init again. The same
        // view returns the cached value.
        if (cachedRef?.get() != thisRef) {
            cachedRef = WeakReference(thisRef)
            value = init()
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
