/*
 * The four states a load request can be in.
 */
package melvetix.android.core.model.shared

enum class LoadState {
  INIT,
  IN_PROGRESS,
  SUCCESS,
  ERROR
}
