/*
 * Holds the fixed platform identifier string as a top-level constant.
 */
package melvetix.mobile.networking.models

public val PLATFORM: String = "android"
