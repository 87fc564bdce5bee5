/*
 * Holds one cookie's name, value, domain and path as an immutable value.
 */
package melvetix.mobile.models.user

data class UserCookie(
    val name: String,
    val value: String,
    val domain: String,
    val path: String
) {

    override fun toString(): String = "$name=$value; domain=$domain; path=$path"
}
