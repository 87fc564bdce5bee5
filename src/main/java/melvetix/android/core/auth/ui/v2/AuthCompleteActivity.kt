/*
 * Finishes a browser login once the browser hands control back to the app. It reads AppAuth's
 * authorization response and exception from the launching intent, passes both to the auth service
 * to complete login, and closes itself when that call succeeds or fails. Back presses are consumed
 * so the user cannot leave during the exchange. On destroy it drops the subscription and moves the
 * shared flow observer to completed, which is the state WebAuthenticator waits for.
 */
package melvetix.android.core.auth.ui.v2

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.auth.R
import melvetix.android.core.auth.ui.AuthFlowObserver
import melvetix.android.core.auth.v2.MelvetixAuthService
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import toothpick.Toothpick

class AuthCompleteActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    lateinit var authService: MelvetixAuthService
    lateinit var authFlowObserver: AuthFlowObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_complete_activity)
        // Injection has to run before authService is used below, or the lateinit fields throw.
        Toothpick.inject(this, Toothpick.openScope(application))

        val authResult = AuthorizationResponse.fromIntent(intent)
        val authException = AuthorizationException.fromIntent(intent)

        // Both outcomes only close the screen, and the error is not shown here.
        disposables += authService
            .completeLogin(authResult, authException)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    finish()
                },
                onComplete = {
                    finish()
                }
            )

        onBackPressedDispatcher.addCallback {
            // Input is ignored
        }
    }

    override fun onDestroy() {
        disposables.clear()
        // This runs on every destroy, including after a failed login, so observers see COMPLETED
        // either way.
        authFlowObserver.moveToCompleted()
        super.onDestroy()
    }
}
