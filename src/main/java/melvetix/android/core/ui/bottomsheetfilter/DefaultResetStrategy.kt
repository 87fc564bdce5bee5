/*
 * Default reset policy: returns a new empty set on each call.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

class DefaultResetStrategy<T : Filter> : ResetStrategy<T> {
  override fun reset(): Set<T> = setOf()
}
