/*
 * Persists AppAuth's AuthState as a JSON string under one SharedPreferences key. read always
 * yields an AuthState: a missing key or JSON that fails to parse gives a new empty one.
 */
package melvetix.android.core.auth

import android.content.SharedPreferences

import net.openid.appauth.AuthState

import org.json.JSONException

import timber.log.Timber

class SharedPrefsAuthStateStore(
        @AuthSharedPrefs private val sharedPreferences: SharedPreferences
) : AuthStateStore {
    override fun read(): AuthState {
        val stateJsonString = sharedPreferences.getString(KEY_STATE, null)
        return if (stateJsonString != null) {
            try {
                AuthState.jsonDeserialize(stateJsonString)
            } catch (jsonException: JSONException) {
                Timber.e(jsonException, "Error de-serializing auth state JSON")
                AuthState()
            }
        } else {
            AuthState()
        }
    }

    override fun write(authState: AuthState?) {
        // SharedPreferences treats a null value as removing the key, so writing null makes the
        // next read return an empty AuthState. apply writes asynchronously.
        sharedPreferences.edit().putString(KEY_STATE, authState?.jsonSerializeString()).apply()
    }

    companion object {
        // Preference key holding the serialized AuthState.
        private const val KEY_STATE = "state"
    }
}
