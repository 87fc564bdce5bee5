/*
 * Resolves the NavController afresh through the supplied lambda on each get().
 */
package melvetix.android.core.navigation

import androidx.compose.runtime.Stable
import androidx.navigation.NavController

@Stable
class NavControllerProvider(
    private val resolver: () -> NavController
) {

    fun get() = resolver()

}
