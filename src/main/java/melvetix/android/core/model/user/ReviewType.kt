/*
 * Three-value enum naming review kinds, including a separate UNKNOWN value.
 */
package melvetix.android.core.model.user

enum class ReviewType {
  STRAIN,
  DISPENSARY,
  UNKNOWN
}
