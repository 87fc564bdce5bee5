/*
 * Holds the current User, caches it in GeneralPrefsManager as a hex-encoded ProtoBuf string with
 * userDataVersion 2, and publishes each change to observers. Construction first migrates older
 * stored formats, then loads the version 2 data; any exception there clears the user instead.
 * Every assignment to user, including the ones in init, rewrites the cache and emits the value.
 */
package melvetix.android.core.auth.user

import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromHexString
import kotlinx.serialization.encodeToHexString
import kotlinx.serialization.protobuf.ProtoBuf
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.user.User
import melvetix.mobile.logging.Logger
import toothpick.Lazy

/**
 * This class manages the current user and persist/retrieve/clear its values.
 */
@Singleton
class MelvetixUserManager(
    private val generalPrefs: GeneralPrefsManager,
    private val moshi: Lazy<Moshi>
) {
    private val logger = Logger.withContext("MelvetixUserManager")
    /**
     * BehaviorSubject replays the latest user to each new subscriber; init assigns user on both
     * paths, so a value is present after construction.
     */
    private val userSubject = BehaviorSubject.create<User>()

    var user: User = User.NONE
        set(value) {
            field = value
            onUserUpdated(value)
        }

    init {
        try {
            // Order matters: the legacy migration saves with version 2, so migrateV1toV2 then
            // skips and any v1 JSON is overwritten; loadUser reads only version 2 data.
            migrateLegacyToV2()
            migrateV1toV2()
            user = loadUser()
        } catch (e: Exception) {
            logger.error(e.message.orEmpty(), e)
            clearUser()
        }
    }

    fun observeUserProfile(): Observable<User> = userSubject

    fun clearUser() {
        user = User.NONE
    }

    private fun onUserUpdated(user: User) {
        cacheUserProfile(user)
        userSubject.onNext(user)
    }

    private fun cacheUserProfile(user: User) {
        if (user == User.NONE) {
            // Clearing leaves userDataVersion untouched; the empty string alone makes loadUser
            // return User.NONE.
            generalPrefs.userData = ""
        } else {
            saveUser(user)
        }
    }

    @Suppress("DEPRECATION")
    private fun migrateLegacyToV2() {
        if (generalPrefs.userId.isNotEmpty()) {
            // Example: legacy userId "42" becomes id 42; a non-numeric id becomes 0.
            val v2 = User(
                id = generalPrefs.userId.toLongOrNull() ?: 0,
                username = generalPrefs.username,
                email = generalPrefs.email,
                avatar = "" // Legacy has no Avatar URL
            )

            generalPrefs.userId = ""
            generalPrefs.username = ""
            generalPrefs.email = ""

            saveUser(v2)
        }
    }

    private fun migrateV1toV2() {
        if (generalPrefs.userDataVersion == 1 &&
            generalPrefs.userData.isNotEmpty()
        ) {
            val userJson = moshi.get().adapter(UserPersister::class.java)
                .fromJson(generalPrefs.userData)

            // If the JSON parses to null, nothing is saved, the data stays at version 1 and
            // loadUser yields User.NONE.
            if (userJson != null) {
                val v2: User = userJson.toUser()
                saveUser(v2)
            }
        }
    }

    private fun loadUser(): User {
        return if (generalPrefs.userDataVersion == 2 &&
            generalPrefs.userData.isNotEmpty()
        ) {
            val userPersisterV2 = ProtoBuf.decodeFromHexString<UserPersisterV2>(
                generalPrefs.userData
            )
            userPersisterV2.toUser()
        } else {
            User.NONE
        }
    }

    private fun saveUser(user: User) {
        val userData = ProtoBuf.encodeToHexString(user.toUserPersisterV2())
        generalPrefs.userData = userData
        generalPrefs.userDataVersion = 2
    }
}
