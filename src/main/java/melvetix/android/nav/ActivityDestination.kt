/*
 * Makes each read of intent build a new explicit Intent for the stored class.
 */
package melvetix.android.nav

import android.content.Context
import android.content.Intent

abstract class ActivityDestination(
  private val context: Context,
  private val clazz: Class<*>,
) : NavigationDestination {

  override val intent: Intent
    get() = Intent(context, clazz)
}
