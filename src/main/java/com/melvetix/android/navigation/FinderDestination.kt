/*
 * Extends the activity base but replaces its intent completely with the finder activity's factory
 * intent, so the base class intent is not used here.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.finder.FinderActivity
import melvetix.android.nav.ActivityDestination
import melvetix.android.nav.arguments.FinderArguments

class FinderDestination(
  private val context: Context,
  private val args: FinderArguments? = null
) : ActivityDestination(context, FinderActivity::class.java) {
  override val intent: Intent
    get() = FinderActivity.newIntent(context, args)
}
