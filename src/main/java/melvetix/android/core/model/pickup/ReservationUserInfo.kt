/*
 * Holds a name, phone number and rememberMe flag; NONE uses empty strings and false.
 */
package melvetix.android.core.model.pickup

data class ReservationUserInfo(
  val firstName: String = "",
  val lastName: String = "",
  val phoneNumber: String = "",
  val rememberMe: Boolean = false,
) {
  companion object {
    val NONE = ReservationUserInfo()
  }
}
