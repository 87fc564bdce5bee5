/*
 * Starts an OAuth sign-in by handing the user to a styled custom tab, then closes itself when the
 * auth state stream emits or fails. onCreate reads the optional action extra and calls
 * beginAuthFlow. That builds the tab intent and two PendingIntents, one for completion and one for
 * cancellation, and passes them to the authenticator, whose returned callback runs on each onStop.
 * Both injected fields must be set before onCreate, since the flow and the subscription use them.
 */
package melvetix.android.core.auth.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import androidx.browser.customtabs.CustomTabsIntent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.auth.R
import melvetix.android.core.ui.TheseusBaseActivity

/**
 * Orchestrates the oAuth flow process.
 *
 */
class OAuthLoginActivity : TheseusBaseActivity() {

    companion object {
        private const val ACTION_KEY = "action"
    }

    /**
     * Set from the authenticator's return value in beginAuthFlow, and invoked only when non-null.
     */
    private var onStopCallback: (() -> Unit)? = null
    private var authAction: String? = null
    /**
     * Starts empty so onDestroy can dispose it even if onCreate never subscribed.
     */
    private var authStateDisposable: Disposable = Disposables.empty()
    lateinit var melvetixAuthenticator: MelvetixAuthenticator
    lateinit var authStateManager: AuthStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authAction = intent.extras?.getString(ACTION_KEY)
        beginAuthFlow()
        // Any emission or error finishes the activity, and observeOn keeps finish() on the main
        // thread.
        authStateDisposable = authStateManager.getMelvetixAuthStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finish() },
                { finish() }
            )
    }

    /**
     * Create the [OAuthLoginActivity] [CustomTabsIntent] which hands the
     * user off to say Chrome or another appropriate custom tab provider.
     */
    private fun beginAuthFlow() {
        val intent = createStylizedTabIntent()
        val context: Context = this
        // The two PendingIntents share request code 0 and flags 0 but target different activity
        // classes, so they stay distinct.
        val completed = PendingIntent.getActivity(context, 0, Intent(context, OAuthCompleteActivity::class.java), 0)
        val cancelled = PendingIntent.getActivity(context, 0, Intent(context, OAuthCancelledActivity::class.java), 0)
        onStopCallback = melvetixAuthenticator.beginAuthFlow(
            this,
            authAction,
            completed,
            cancelled,
            intent
        )
    }

    /**
     * Pass through the super `onStop()` and also call [onStopCallback].
     */
    override fun onStop() {
        super.onStop()
        onStopCallback?.invoke()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late emission from calling finish() on a
        // destroyed activity.
        authStateDisposable.dispose()
        super.onDestroy()
    }

    private fun createStylizedTabIntent(): CustomTabsIntent =
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(ContextCompat.getColor(this, R.color.primary_accent_color))
            .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp))
            .build()
}
