/*
 * Moves recent locations from a legacy shared-preferences file into the recent-location database
 * in the background. Toothpick injects the DAO at construction. doWork then checks for the XML
 * file, decodes its single hex-encoded protobuf entry into locations, saves each one and deletes
 * the file so the copy is not repeated.
 */
package melvetix.android.core.location

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromHexString
import kotlinx.serialization.protobuf.ProtoBuf
import melvetix.android.core.location.extensions.toLocation
import melvetix.android.core.location.extensions.toRecentLocationEntity
import melvetix.android.core.model.location.Location
import melvetix.android.database.recentLocation.RecentLocationDao
import timber.log.Timber
import toothpick.Toothpick

class MigrateRecentLocationsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object {

        /**
         * Builds a plain one-time request with no constraints or input data.
         */
        fun newRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(MigrateRecentLocationsWorker::class.java).build()
        }
    }

    @Inject
    lateinit var database: RecentLocationDao

    /**
     * Injection runs in the constructor, so the database field is set before doWork reads it.
     */
    init {
        val injector = Toothpick.openScope(context)
        Toothpick.inject(this, injector)
    }

    @Suppress("ReturnCount")
    override suspend fun doWork(): Result {
        // Points at the XML file Android keeps under the app data directory for the
        // SharedPreferences named SHARED_PREFS_NAME.
        val file = File(ContextCompat.getDataDir(applicationContext), "shared_prefs/$SHARED_PREFS_NAME.xml")

        /**
         * If the recent locations shared preferences file does not exist in this app instance, we can skip this migration.
         * Future sessions will be stored in the database.
         */
        if (!file.exists()) {
            return Result.success()
        }

        val legacyRecentLocations: List<Location> = getLegacyRecentLocations()
        legacyRecentLocations.forEach { location ->
            database.save(
                location = location.toRecentLocationEntity(),
            )
        }

        // Reached only after every save returns, so if a save throws, the file stays in place. A
        // failed decode yields an empty list, so the file is still deleted.
        file.delete()
        return Result.success()
    }

    private fun getLegacyRecentLocations(): List<Location> {
        val prefs = applicationContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // The default value and orEmpty both turn a missing entry into an empty string, which
        // deserialize maps to an empty list.
        val locationsAsStr = prefs.getString("recent_locations_v3", "")
        return locationsAsStr.orEmpty().deserialize()
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("SwallowedException")
    private fun String.deserialize(): List<Location> {
        return try {
            if (this.isEmpty()) {
                emptyList()
            } else {
                // Any decode or mapping error is logged below and treated as no locations.
                val recentLocations = ProtoBuf.decodeFromHexString<RecentLocationsDTO>(this)
                recentLocations.locations.map { locationDto ->
                    locationDto.toLocation()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }
}
