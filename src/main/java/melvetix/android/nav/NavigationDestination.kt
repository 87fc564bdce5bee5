/*
 * Requires implementers to expose an Intent as a read-only property.
 */
package melvetix.android.nav

import android.content.Intent

interface NavigationDestination {

  val intent: Intent
}
