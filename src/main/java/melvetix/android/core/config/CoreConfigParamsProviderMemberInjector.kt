package melvetix.android.core.config

import android.content.SharedPreferences

import toothpick.MemberInjector
import toothpick.Scope

class `CoreConfigParamsProvider$$MemberInjector`: MemberInjector<CoreConfigParamsProvider> {
    override fun inject(target: CoreConfigParamsProvider, scope: Scope) {
        // Qualifier is matched by this name string; renaming MelvetixConfigPrefs breaks the lookup.
        target.configPrefs = scope.getInstance(SharedPreferences::class.java, "melvetix.android.core.config.MelvetixConfigPrefs")
    }
}
