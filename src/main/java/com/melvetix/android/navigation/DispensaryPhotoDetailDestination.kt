package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.dispensary.photo.DispensaryPhotoDetailActivity
import melvetix.android.nav.ActivityDestination
import melvetix.mobile.models.dispensary.Photo

class DispensaryPhotoDetailDestination(
  context: Context,
  private val photo: Photo
) : ActivityDestination(context, DispensaryPhotoDetailActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      // The detail screen shows only the full-size image URL it finds under this key.
      photo.imageUrl?.let { putExtra("dispensary_photo_url", it) }
    }
}
