/*
 * Finishes the login flow by running the token exchange for the launching intent and then
 * refreshing the user profile, with a loading dialog shown for the whole chain. On success or
 * failure the dialog is hidden and the activity finishes. Failures are logged and shown as a
 * toast. The subscription is kept so onDestroy can dispose of it.
 */
package melvetix.android.core.auth.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.auth.R
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.ui.LoadingDialogFragment
import melvetix.android.core.ui.TheseusBaseActivity

import timber.log.Timber

class OAuthCompleteActivity : TheseusBaseActivity() {

    lateinit var melvetixAuthenticator: MelvetixAuthenticator
    lateinit var melvetixUserManager: MelvetixUserManager

    /**
     * Starts as an empty Disposable, so onDestroy can call dispose even if the chain was never
     * assigned.
     */
    private var disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The second observeOn moves the updateUserProfile result back to the main thread, so
        // doOnEvent can touch fragments and call finish. doOnEvent runs on both success and error,
        // before the subscribe callbacks.
        disposable = melvetixAuthenticator.beginTokenExchange(intent)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingDialog() }
            .flatMap { melvetixUserManager.updateUserProfile() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { user, throwable ->
                hideLoadingDialog()
                finish()
            }
            .subscribe({ updatedUser ->
            }, { error ->
                handleTokenExchangeError(error)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an unfinished exchange once the activity is destroyed. After that,
        // doOnEvent never runs, so the dialog is not hidden and finish() is not called from the chain.
        disposable.dispose()
    }

    private fun showLoadingDialog() {
        val loadingDialogFragment = LoadingDialogFragment()
        loadingDialogFragment.show(supportFragmentManager, "loading")
    }

    private fun hideLoadingDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("loading")
        // dismissAllowingStateLoss avoids an exception if the activity state was already saved
        // when the chain completes.
        if (fragment != null && fragment is LoadingDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun handleTokenExchangeError(error: Throwable) {
        Timber.e(error, "Error with token exchange flow.")
        Toast.makeText(this, R.string.account_login_failed, Toast.LENGTH_SHORT).show()
    }
}
