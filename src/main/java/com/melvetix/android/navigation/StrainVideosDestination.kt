/*
 * Builds the intent for StrainVideosActivity and passes the strain slug as its "slug" extra.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent

import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.detail.v1.StrainVideosActivity

class StrainVideosDestination(
    context: Context,
    private val slug: String,
) : ActivityDestination(context, StrainVideosActivity::class.java) {

    /**
     * The getter runs on each read and adds the extra every time.
     */
    override val intent: Intent
        get() = super.intent
            .apply { putExtra("slug", slug) }
}
