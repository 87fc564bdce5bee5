/*
 * Builds a navigation target for the strain review list screen, adding the strain slug and scope
 * id as intent extras only when they are given.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.review.v2.StrainReviewListActivity

class StrainReviewListDestination(
  context: Context,
  private val strainSlug: String? = null,
  private val strainScopeId: String? = null
) : ActivityDestination(context, StrainReviewListActivity::class.java) {
  override val intent: Intent get() = super.intent.apply {
    // A null argument adds no extra, so the receiving screen finds that key absent.
    strainSlug?.let {slug -> putExtra("extra_strain_slug", slug); }
    strainScopeId?.let {putExtra("extra_strain_card_scope_id", it) }
  }

}
