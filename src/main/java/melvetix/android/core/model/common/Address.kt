/*
 * Plain address value; NONE is the all-empty default instance.
 */
package melvetix.android.core.model.common

data class Address(
  val address1: String = "",
  val address2: String = "",
  val city: String = "",
  val state: String = "",
) {
  companion object {
    val NONE = Address()
  }
}
