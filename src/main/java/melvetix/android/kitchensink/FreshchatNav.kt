/*
 * Opens the Freshchat conversation screen, then clears unread notifications through the app-scoped
 * helper so its observers receive a count of zero.
 */
package melvetix.android.kitchensink

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import toothpick.Toothpick

fun gotoFreshchat(context: Context) {
  Freshchat.showConversations(context.applicationContext)
  Toothpick.openScope(context.applicationContext)
      .getInstance(TheseusFreshchatUtils::class.java)
      .clearNotifications()
}
