/*
 * Wraps FirebaseRemoteConfig for feature flags. initialize sets an hourly minimum fetch interval,
 * activates real-time updates through a listener, and fetches once. setCustomSignals sends
 * targeting values and fetches again in the background. getTreatment reads only the values active
 * at call time and does not wait for initialize. isReady waits for Firebase initialization and
 * reports the last fetch outcome.
 */
package melvetix.android.core.config.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.customSignals
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.firebase.remoteconfig.setCustomSignals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import melvetix.mobile.logging.Logger

class MelvetixFirebaseRemoteConfigClient(private val remoteConfig: FirebaseRemoteConfig) {
  /**
   * Background scope for setCustomSignals, so callers never block on the network.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.Default)
  private val logger = Logger.withContext("MelvetixFirebaseRemoteConfigClient")

  // Initialize the Firebase Remote Config
  suspend fun initialize() {
    val configSettings = remoteConfigSettings {
      // 60 * 60 = 3600 seconds, so fetches are throttled to at most one per hour.
      minimumFetchIntervalInSeconds = 60 * 60L // Set an interval (e.g., every hour)
    }
    try {
      remoteConfig.setConfigSettingsAsync(configSettings).await()

      remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
          // Activation makes pushed values visible to getTreatment without waiting for the next
          // fetch.
          remoteConfig.activate()
        }

        override fun onError(error: FirebaseRemoteConfigException) {}
      })
      remoteConfig.fetchAndActivate().await()
    } catch (e: java.lang.Error) {
      logger.error(e.message.toString(), e)
    }
  }

  fun setCustomSignals(signals: Map<String, Any>) {
    val customSignals = customSignals {
      signals.entries.forEach {
        val key = it.key
        val value = it.value

        // Only String, Double and Long values become signals; other types, such as Int or Boolean,
        // are dropped.
        if(value is String) put(key, value)
        if(value is Double) put(key, value.toDouble())
        if(value is Long) put(key, value.toLong())
      }
    }

    // Runs after the caller returns, so a read right after this call may still see values from
    // earlier signals.
    coroutineScope.launch {
      try {
        remoteConfig.setCustomSignals(customSignals).await()
        remoteConfig.fetchAndActivate().await()
      } catch (ex: Throwable) {
        logger.error("Failed to set custom signals", ex)
      }
    }
  }

  fun getTreatment(key: String): String {
    val value = remoteConfig.getValue(key)
    return value.asString()
  }

  suspend fun isReady(): Boolean {
    val info = remoteConfig.ensureInitialized().await()
    // True only if the most recent fetch succeeded; a throttled or failed fetch gives false.
    return info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS
  }
}
