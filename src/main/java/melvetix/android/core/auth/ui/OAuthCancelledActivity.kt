package melvetix.android.core.auth.ui

import android.os.Bundle
import android.widget.Toast

import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.auth.R
import melvetix.android.core.auth.error.MelvetixAuthExceptionType
import melvetix.android.core.ui.TheseusBaseActivity

/**
 * Receives the redirect when login does not complete. It reports the error and closes immediately.
 */
class OAuthCancelledActivity: TheseusBaseActivity() {

    lateinit var melvetixAuthenticator: MelvetixAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the authenticator handle the error, then just finish the
        // activity, showing a toast if the user cancelled the login.
        val errorResult = melvetixAuthenticator.handleAuthError(intent)
        // The second component of the result carries the MelvetixAuthException, if there was one.
        val exception = errorResult.component2()

        // Only an explicit user cancel shows the toast. Other errors finish silently.
        if (exception != null && exception.exceptionType == MelvetixAuthExceptionType.USER_CANCELLED) {
            Toast.makeText(this, R.string.account_login_failed, Toast.LENGTH_SHORT).show()
        }

        finish()
    }
}
