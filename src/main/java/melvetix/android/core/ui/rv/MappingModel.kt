/*
 * Diff hooks for models; both default to true for every pair.
 */
package melvetix.android.core.ui.rv

interface MappingModel<in MODEL> {
  fun areItemsTheSame(otherItem: MODEL): Boolean = true

  fun areContentsTheSame(otherItem: MODEL): Boolean = true
}
