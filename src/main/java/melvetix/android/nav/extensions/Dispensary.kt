/*
 * Builds, but does not start, a legacy "dispensary" intent for the given slug.
 */
package melvetix.android.nav.extensions

import android.content.Intent
import melvetix.android.nav.Navigator

fun Navigator.createDispensaryMenuIntent(slug: String): Intent {
  return buildLegacyNavigationIntent("dispensary", slug)
}
