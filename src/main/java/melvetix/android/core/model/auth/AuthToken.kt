/*
 * Holds an auth token's type and value; NONE is the all-empty instance.
 */
package melvetix.android.core.model.auth

data class AuthToken(
  val type: String = "",
  val token: String = ""
) {
  companion object {
    val NONE = AuthToken()
  }
}
