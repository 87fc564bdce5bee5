/*
 * Status values: open, closed or preorder.
 */
package melvetix.mobile.models

enum class OpenStatus {
  OPEN,
  CLOSED,
  PREORDER
}
