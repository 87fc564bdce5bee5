package melvetix.android.core.ui.rv

import android.view.ViewGroup

/**
 * Builds a view holder for a parent without the caller knowing its concrete type.
 */
interface Factory<T : MappingViewHolder<*>> {
  /**
   * Creates a new view holder of type [T].
   */
  fun createViewHolder(parent: ViewGroup): T
}
