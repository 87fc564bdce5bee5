/*
 * Supplies a Freshchat instance configured from the app's string resources, with camera capture
 * and gallery selection enabled.
 */
package melvetix.android.kitchensink

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import javax.inject.Provider

internal class FreshchatProvider(private val application: Application) : Provider<Freshchat> {
    override fun get(): Freshchat {
        val config = FreshchatConfig(
                application.getString(R.string.freshchat_app_id),
                application.getString(R.string.freshchat_app_key))
        config.setCameraCaptureEnabled(true)
        config.setGallerySelectionEnabled(true)

        val instance = Freshchat.getInstance(application)
        // Each get() call runs init again, but the module binds this provider as a singleton in
        // its scope, so within that scope the instance is built once.
        instance.init(config)
        return instance
    }
}
