/*
 * Lets a component create its Toothpick scope and install modules into it.
 */
package melvetix.android.core

import android.os.Bundle
import toothpick.Scope

interface Injectable {
    fun onCreateScope(savedInstanceState: Bundle?): Scope
    fun onInstallModules(scope: Scope)
}
