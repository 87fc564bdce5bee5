/*
 * Builds the intent that opens the dispensary review-editing activity, adding the location slug to
 * the base destination's intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent

import melvetix.android.dispensary.review.DispensaryEditReviewActivity
import melvetix.android.nav.ActivityDestination

class ComposeDispensaryReviewDestination(context: Context,
                                         private val slug: String)
    : ActivityDestination(context, DispensaryEditReviewActivity::class.java)
{
    /**
     * Computed on each access, so every intent read from this property carries the slug.
     */
    override val intent: Intent
        get() = super.intent.apply {
                putExtra("extra_location_slug", slug)
            }

}
