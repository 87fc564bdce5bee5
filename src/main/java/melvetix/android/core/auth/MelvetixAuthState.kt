/*
 * The simplified login status and mapped error that AuthStateManager emits.
 */
package melvetix.android.core.auth

import melvetix.android.core.auth.error.MelvetixAuthException

data class MelvetixAuthState(
    val isLoggedIn: Boolean,
    val authException: MelvetixAuthException?
)
