package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.strains.review.compose.ComposeStrainReviewActivity

class ComposeStrainReviewDestination(
  context: Context,
  private val strainScopeId: String?,
  private val strainSlug: String?
) : ActivityDestination(context, ComposeStrainReviewActivity::class.java) {

  /**
   * A null argument adds no extra, so the review screen falls back to its own defaults.
   */
  override val intent: Intent
    get() = super.intent.apply {
      strainScopeId?.let { putExtra("extra_strain_card_scope_id", it) }
      strainSlug?.let { putExtra("extra_strain_slug", it) }
    }
}
