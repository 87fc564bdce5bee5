/*
 * Declares an empty class with no members or behaviour.
 */
package melvetix.android.core.auth.ui

class AuthUiDeepLinkModule
