/*
 * Lets an argument object write itself into either an Intent or a Bundle.
 */
package melvetix.android.nav.arguments

import android.content.Intent
import android.os.Bundle

interface NavigationArguments {
  fun writeTo(intent: Intent)
  fun writeTo(bundle: Bundle)
}
