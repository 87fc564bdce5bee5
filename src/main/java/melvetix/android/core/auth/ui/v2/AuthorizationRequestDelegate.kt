/*
 * Sets how an authorization request is launched, given the PendingIntent to fire when it
 * completes.
 */
package melvetix.android.core.auth.ui.v2

import android.app.PendingIntent
import net.openid.appauth.AuthorizationRequest

interface AuthorizationRequestDelegate {
    fun performAuthorizationRequest(
        request: AuthorizationRequest,
        completedIntent: PendingIntent,
    )
}
