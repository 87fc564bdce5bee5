/*
 * Starts the indexing job when the App Indexing update action is broadcast; other actions and null
 * intents are ignored.
 */
package melvetix.android.theseus.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MelvetixIndexingUpdateReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    if ("com.google.firebase.appindexing.UPDATE_INDEX" == intent?.action) {
      MelvetixIndexingService.enqueueWork(context)
    }
  }
}
