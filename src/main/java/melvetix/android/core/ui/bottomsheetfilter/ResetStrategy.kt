/*
 * Policy that supplies a fresh set of filters when a reset happens.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

interface ResetStrategy<T : Filter> {
  fun reset(): Set<T>
}
