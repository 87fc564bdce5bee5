// Stand-in for Toothpick 3 smoothie-androidx: the activity module, written against the Toothpick 2 Module that the app builds with.
package toothpick.smoothie.module

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import toothpick.config.Module

/** Binds the activity and the androidx FragmentManager and LayoutInflater it owns. */
class SmoothieAndroidXActivityModule(activity: FragmentActivity) : Module() {
    init {
        bind(Activity::class.java).toInstance(activity)
        bind(FragmentManager::class.java).toProviderInstance { activity.supportFragmentManager }
        bind(LayoutInflater::class.java).toProviderInstance { activity.layoutInflater }
    }
}
