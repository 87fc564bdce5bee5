/*
 * Registers Freshchat with Toothpick, built by FreshchatProvider and then reused as one instance
 * within the scope that installs this module.
 */
package melvetix.android.kitchensink

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import toothpick.config.Module

class KitchenSinkModule(application: Application) : Module() {
    init {
        bind(Freshchat::class.java)
                .toProviderInstance(FreshchatProvider(application))
                .providesSingletonInScope()
    }
}
