/*
 * Gives a NavController target id; arguments and navOptions default to null.
 */
package melvetix.android.nav

import android.os.Bundle
import androidx.navigation.NavOptions

interface NavControllerDestination {

  val id: Int

  val arguments: Bundle?
    get() = null

  val navOptions: NavOptions?
    get() = null
}
