/*
 * Keeps the signed-in user and the AppAuth state in memory and mirrors each change to preferences.
 * Both values are read once, when the object is constructed. The auth state is stored as JSON in
 * the given SharedPreferences, and the user is stored as protobuf hex in the general preferences
 * together with a data version.
 */
package melvetix.android.core.auth.v2

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.decodeFromHexString
import kotlinx.serialization.encodeToHexString
import kotlinx.serialization.protobuf.ProtoBuf
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.user.UserPersisterV2
import melvetix.android.core.auth.user.toUser
import melvetix.android.core.auth.user.toUserPersisterV2
import melvetix.android.core.model.user.User
import melvetix.mobile.logging.Logger
import net.openid.appauth.AuthState

class MelvetixAuthPersisterImpl(private val sharedPreferences: SharedPreferences,
                              private val generalPrefs: GeneralPrefsManager): MelvetixAuthPersister {
    private val logger = Logger.withContext("MelvetixAuthPersisterImpl")

    override var user: User = readAuthUser()
        set(value) {
            field = value
            writeAuthUser(value)
        }

    /**
     * Only saveAuthState writes to storage; assigning this property directly changes the in-memory
     * value alone.
     */
    override var authState: AuthState? = readAuthState()

    override fun saveAuthState(authState: AuthState?) {
        this.authState = authState
        writeAuthState(authState)
    }

    @Suppress("DEPRECATION")
    private fun readAuthState(): AuthState? = sharedPreferences.getString("state", null)?.let { stateJson ->
        try {
            return AuthState.jsonDeserialize(stateJson)
        } catch (ex: Throwable) {
            logger.error(ex.message.orEmpty(), ex)
            return null
        }
    }

    @Suppress("DEPRECATION")
    private fun writeAuthState(authState: AuthState?) {
        sharedPreferences.edit {
            // Storing null removes the key, so a null auth state reads back as null.
            putString("state", authState?.jsonSerializeString())
        }
    }

    private fun readAuthUser(): User = try {
        // Only version 2 data is decoded; any other version, or empty data, means no user.
        if (generalPrefs.userDataVersion == 2 && generalPrefs.userData.isNotEmpty()) {
            ProtoBuf.decodeFromHexString(UserPersisterV2 .serializer(), generalPrefs.userData)
                    .toUser()
        } else {
            User.NONE
        }
    } catch (ex: Exception) {
        // Couldn't deserialize the stored user data, reset it
        logger.error(ex.message.orEmpty(), ex)
        // Corrupt data is replaced with the empty form, so the next read does not fail again.
        writeAuthUser(User.NONE)
        User.NONE
    }

    private fun writeAuthUser(user: User) {
        // No user is stored as an empty string, which readAuthUser maps back to User.NONE.
        if (user == User.NONE) {
            generalPrefs.userData = ""
        } else {
            generalPrefs.userData = ProtoBuf.encodeToHexString(
                UserPersisterV2.serializer(),
                user.toUserPersisterV2())
        }
        // The version is set on every write, so data written here is always read back with the
        // version 2 decoder.
        generalPrefs.userDataVersion = 2
    }
}
