/*
 * Fixes the running platform as Android and gives each platform's string value.
 */
package melvetix.mobile.core

val PLATFORM : Platform = Platform.ANDROID

enum class Platform(val value: String) {
    ANDROID("android"),
    IOS("ios"),
}
