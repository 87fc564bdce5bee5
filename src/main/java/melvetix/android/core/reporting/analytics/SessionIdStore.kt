package melvetix.android.core.reporting.analytics

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Singleton

private const val SESSION_ID_KEY = "melvetix_session_id"
private const val LAST_SESSION_EVENT_KEY = "melvetix_session_last"
/**
 * 30 * 60 * 1000 milliseconds.
 */
private const val THIRTY_MINUTES = 1800000

@SuppressLint("ApplySharedPref")
@Singleton
class SessionIdStore(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * A stored id survives process restarts. A new UUID is used only when nothing is stored.
     */
    private var sessionId: String = UUID.randomUUID().toString().let { defaultId ->
        sharedPreferences.getString(SESSION_ID_KEY, defaultId) ?: defaultId
    }

    /**
     * On first run this defaults to now, so the first getSessionId() keeps the id.
     */
    private var lastSessionEvent: Long =
        sharedPreferences.getLong(LAST_SESSION_EVENT_KEY, System.currentTimeMillis())

    init {
        // Force both the current session id and last session event to be set in shared prefs
        sharedPreferences.edit()
            .putString(SESSION_ID_KEY, sessionId)
            .putLong(LAST_SESSION_EVENT_KEY, lastSessionEvent)
            .apply()
    }

    private fun setSessionId(value: String) {
        sessionId = value
        sharedPreferences.edit()
            .putString(SESSION_ID_KEY, value)
            .apply()
    }

    private fun setLastSessionEvent(value: Long) {
        lastSessionEvent = value
        sharedPreferences.edit()
            .putLong(LAST_SESSION_EVENT_KEY, value)
            .apply()
    }

    /**
     * If we haven't received a session event in over 30 min refresh the current session id
     */
    fun getSessionId(): String {
        val now = System.currentTimeMillis()
        // The comparison is strict. A gap of exactly 1800000 ms keeps the session, and 1800001 ms
        // starts a new one.
        if (now - lastSessionEvent > THIRTY_MINUTES) {
            val newSessionId = UUID.randomUUID().toString()
            setSessionId(newSessionId)
        }

        // This updates on every call, so the 30 minutes count from the last event, not from the
        // start of the session.
        setLastSessionEvent(now)
        return sessionId
    }

    /**
     * Ensures that the next event will pick up a new session.
     */
    fun resetSessionId() {
        // With 0 stored, now - 0 is always over the window, so the next getSessionId() creates a
        // new UUID.
        setLastSessionEvent(0)
    }
}
