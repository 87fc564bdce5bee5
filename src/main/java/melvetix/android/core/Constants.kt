/*
 * Holds the web host names for the default and Canadian sites.
 */
package melvetix.android.core

object Constants {
    const val WEB_HOST = "www.cannabis-guide.example"

    const val WEB_HOST_CANADA = "www.cannabis-guide-ca.example"
}
