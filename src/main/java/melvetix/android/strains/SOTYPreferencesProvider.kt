package melvetix.android.strains

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Provider

/**
 * application is set by injection, so get() on an instance built by hand throws
 * UninitializedPropertyAccessException.
 */
class SOTYPreferencesProvider : Provider<SOTYPreferences> {
    @Inject
    lateinit var application: Application

    override fun get(): SOTYPreferences =
        SOTYPreferencesImpl(application.getSharedPreferences("soty", Context.MODE_PRIVATE))
}
