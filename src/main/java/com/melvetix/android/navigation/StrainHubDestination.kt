/*
 * Builds a navigation target that opens the strain list screen, passing the playlist slug and type
 * as intent extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.listV2.StrainListActivityWrapper

class StrainHubDestination(
  context: Context,
  private val playlistSlug: String,
  private val playlistType: String
) : ActivityDestination(context, StrainListActivityWrapper::class.java) {
  override val intent: Intent
    get() = super.intent.apply {
      // Both extras are always added, since neither value can be null.
      putExtra("extra_playlist_slug", playlistSlug)
      putExtra("extra_playlist_type", playlistType)
    }
}
