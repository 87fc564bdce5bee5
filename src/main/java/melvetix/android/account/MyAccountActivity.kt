package melvetix.android.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.ui.activity.FragmentContainerActivity
import melvetix.android.ui.botanic.registerForBottomAlerts

class MyAccountActivity : FragmentContainerActivity() {

    /**
     * Must be assigned before onCreate, because finishOnUserLogout reads it there and an
     * unassigned lateinit throws.
     */
    lateinit var authService: MelvetixAuthService

    lateinit var featureFlagClient: FeatureFlagClient

    override fun onCreateFragment(): Fragment =
        MyAccountFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.elevation = 0f

        // Account'ta logout yapılınca otomatik olarak activity finish edelim.
        finishOnUserLogout()

        registerForBottomAlerts()

        title = getString(R.string.menu_item_profile)
    }

    private fun finishOnUserLogout() {
        // Any false emission closes the screen. Errors are swallowed, which ends the stream and
        // leaves the activity open.
        disposables += authService.observeLoggedIn()
            .subscribeBy(
                onError = { /* Do nothing */ },
                onNext = { isLoggedIn ->
                    if (!isLoggedIn) finish()
                }
            )
    }
}
