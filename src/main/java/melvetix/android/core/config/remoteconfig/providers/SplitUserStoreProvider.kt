/*
 * Wraps the Application's private "split" SharedPreferences in a new SplitUserStore on each get();
 * Android returns the same preferences object for that name.
 */
package melvetix.android.core.config.remoteconfig.providers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider
import melvetix.android.core.config.remoteconfig.SplitUserStore
import toothpick.Scope

class SplitUserStoreProvider constructor(
    private val scope: Scope
) : Provider<SplitUserStore> {
    override fun get(): SplitUserStore {
        val sharedPreferences: SharedPreferences =
            scope.getInstance(Application::class.java).getSharedPreferences("split", Context.MODE_PRIVATE)
        return SplitUserStore(sharedPreferences)
    }
}
