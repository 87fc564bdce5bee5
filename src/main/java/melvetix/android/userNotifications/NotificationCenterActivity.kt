/*
 * Supplies a new NotificationCenterFragment each time the container base class calls
 * onCreateFragment.
 */
package melvetix.android.userNotifications

import androidx.fragment.app.Fragment
import melvetix.android.core.ui.activity.FragmentContainerActivity

class NotificationCenterActivity : FragmentContainerActivity() {
    override fun onCreateFragment(): Fragment = NotificationCenterFragment()
}
