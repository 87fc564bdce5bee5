/*
 * Opens the photo gallery for one dispensary by copying two fields of the model into string extras
 * on the base activity intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.dispensary.photo.DispensaryPhotoGalleryActivity
import melvetix.android.nav.ActivityDestination
import melvetix.mobile.models.dispensary.Dispensary

class DispensaryPhotoGalleryDestination(
  context: Context,
  private val dispensary: Dispensary
) : ActivityDestination(context, DispensaryPhotoGalleryActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      // Only the slug and name travel in the intent, not the Dispensary object itself.
      putExtra("slug", dispensary.slug)
      putExtra("dispensary_name", dispensary.name)
    }
}
