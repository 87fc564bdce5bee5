package melvetix.android.dispensary.ext

import android.app.Activity
import melvetix.android.dispensary.core.DispensaryScope
import toothpick.Toothpick

/**
 * Scopes opened here are created when absent, so the DispensaryScope annotation is what shows a
 * dispensary scope was really set up.
 */
fun Activity.handleMissingDispensaryScope(scopeId: String?) {
    val productScope = Toothpick.openScopes(application, scopeId)
    if (!productScope.isBoundToScopeAnnotation(DispensaryScope::class.java)) {
        Toothpick
            .openScope(productScope)
            .bindScopeAnnotation(DispensaryScope::class.java)
        finish() // The dispensary scope was not set up, so close this screen
    }
}
