/*
 * Two display modes for filter groups: flattened or grouped.
 */
package melvetix.mobile.models

enum class FilterGroupDisplayMode {
  FLATTENED,
  GROUPED
}
