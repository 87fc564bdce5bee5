/*
 * Builds the intent that opens StrainPhotoDetailActivity for one photo, adding the photo id and
 * strain name as extras to the base intent from ActivityDestination.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.photo.StrainPhotoDetailActivity

class StrainPhotoDestination(context: Context,
                             private val strainName: String,
                             private val id: Long) : ActivityDestination(context, StrainPhotoDetailActivity::class.java) {
  override val intent: Intent
    get() = super.intent.apply {
      // The id goes in as a Long extra.
      putExtra("photo_id", id)
      putExtra("extra_strain_name", strainName)
    }
}
