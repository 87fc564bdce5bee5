/*
 * Supplies a PlacesClient: a BackendPlacesClient rooted at the melvetix.backend URL when that
 * property is set, otherwise the SDK client.
 */
package melvetix.android.core.location

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.BackendPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient
import javax.inject.Provider

internal class PlacesClientProvider(
  private val application: Application,
  private val apiKey: String
) : Provider<PlacesClient> {
  override fun get(): PlacesClient {
    // The melvetix.backend setting points place lookups at the backend stand-in (stubs/).
    System.getProperty("melvetix.backend")?.let { return BackendPlacesClient("$it/places") }
    // Places is initialized on every call that reaches here, before createClient uses it.
    Places.initializeWithNewPlacesApiEnabled(application, apiKey)
    return Places.createClient(application)
  }
}
