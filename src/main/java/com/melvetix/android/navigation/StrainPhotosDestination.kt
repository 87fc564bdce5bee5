/*
 * Builds the intent for StrainPhotoGalleryActivity by adding the strain's slug, under the key
 * "slug", to the base intent from ActivityDestination.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.photo.StrainPhotoGalleryActivity

class StrainPhotosDestination(context: Context, private val slug: String) : ActivityDestination(context, StrainPhotoGalleryActivity::class.java) {
  override val intent: Intent
    get() = super.intent.apply {
      putExtra("slug", slug)
    }
}
