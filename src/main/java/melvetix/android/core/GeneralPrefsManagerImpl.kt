/*
 * Stores app-wide settings in two SharedPreferences files and exposes them as typed properties
 * behind GeneralPrefsManager. Most properties read with a fixed default and write through an
 * editor with apply(). Only the push-ads flag uses the second file. The Canada flag also feeds a
 * BehaviorSubject that is seeded from storage at construction, and its setter rewrites the locale
 * code before emitting. The updates-last-seen date goes through an RxSharedPreferences wrapper as
 * an ISO offset string, so it can be read, written and observed.
 */
package melvetix.android.core

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import melvetix.android.core.ext.getDateTime
import melvetix.android.core.ext.putDateTime

@Suppress("Detekt.LargeClass", "Detekt.TooManyFunctions")
internal class GeneralPrefsManagerImpl(
    private val sharedPrefs: SharedPreferences,
    private val vNextSharedPrefs: SharedPreferences
) : GeneralPrefsManager {
    /**
     * Seeded by reading the stored flag during construction. A BehaviorSubject hands its latest
     * value to each new subscriber, and only the isUserInCanada setter pushes later values, so
     * writes to the same key from elsewhere are not emitted.
     */
    private val isUserInCanadaSubject = BehaviorSubject.createDefault(isUserInCanada)
    /**
     * Must stay declared above updatesLastSeenPreference, whose initializer reads it. Property
     * initializers run top to bottom, so moving this line below would reach it before it is set.
     */
    private val rxPreferences = RxSharedPreferences.create(sharedPrefs)

    override fun isUserInCanadaObservable(): Observable<Boolean> = isUserInCanadaSubject
    override var userDataVersion: Int
        get() = sharedPrefs.getInt(USER_DATA_VERSION, 1)
        set(value) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after this setter already sees the new value.
            val editor = sharedPrefs.edit()
            editor.putInt(USER_DATA_VERSION, value)
            editor.apply()
        }
    override var userData: String
        get() = sharedPrefs.getString(USER_DATA, "") ?: ""
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putString(USER_DATA, value)
            editor.apply()
        }
    @Deprecated("The user before userData; read once to migrate it")
    override var userId: String
        get() = sharedPrefs.getString(LEGACY_USER_ID, "") ?: ""
        set(value) = sharedPrefs.edit().putString(LEGACY_USER_ID, value).apply()
    @Deprecated("The user before userData; read once to migrate it")
    override var username: String
        get() = sharedPrefs.getString(LEGACY_USERNAME, "") ?: ""
        set(value) = sharedPrefs.edit().putString(LEGACY_USERNAME, value).apply()
    @Deprecated("The user before userData; read once to migrate it")
    override var email: String
        get() = sharedPrefs.getString(LEGACY_EMAIL, "") ?: ""
        set(value) = sharedPrefs.edit().putString(LEGACY_EMAIL, value).apply()

    override var lastFetchedTermsOfUse: ZonedDateTime
        get() {
            // With nothing stored, this falls back to the epoch in the device zone, which makes
            // shouldFetchTermsOfUse true on first run.
            return sharedPrefs.getDateTime(PREF_LAST_FETCHED_TOU) ?: Instant.EPOCH
                .atZone(ZoneId.systemDefault())
        }
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putDateTime(PREF_LAST_FETCHED_TOU, value)
            editor.apply()
        }

    override val shouldFetchTermsOfUse: Boolean
        get() {
            // The comparison ignores case. An empty accepted country never matches the locale
            // code, which is never blank, so it forces a fetch.
            val isSameCountry = melvetixLocaleCode.equals(termsOfUseAcceptedCountry, true)
            // toDays() truncates: a fetch 29 days 23 hours ago gives 29, so age alone does not
            // trigger a fetch, while 30 days or more gives true.
            val isNewPolicy = Duration.between(lastFetchedTermsOfUse, ZonedDateTime.now()).toDays() >= 30
            return isNewPolicy || !isSameCountry
        }

    override var termsOfUseAcceptedCountry: String
        get() = sharedPrefs.getString(PREF_TERMS_OF_USE_ACCEPTED_COUNTRY, "") ?: ""
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putString(PREF_TERMS_OF_USE_ACCEPTED_COUNTRY, value)
            editor.apply()
        }

    /**
     * Reads -1 when nothing is stored.
     */
    override var termsOfUseAcceptedVersion: Int
        get() = sharedPrefs.getInt(PREF_TERMS_OF_USE_ACCEPTED_VERSION, -1)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putInt(PREF_TERMS_OF_USE_ACCEPTED_VERSION, value)
            editor.apply()
        }

    /**
     * Reads true when nothing is stored, so hasntSeenAgeGate holds on a fresh install.
     */
    override var hasntSeenAgeGate: Boolean
        get() = sharedPrefs.getBoolean(PREF_SHOW_AGE_GATE, true)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putBoolean(PREF_SHOW_AGE_GATE, value)
            editor.apply()
        }

    override var isUserInCanada: Boolean
        get() = sharedPrefs.getBoolean(PREF_USER_IN_CANADA, false)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putBoolean(PREF_USER_IN_CANADA, value)
            editor.apply()
            // The locale code becomes "CA" or "US" before the subject emits, so observers that
            // read melvetixLocaleCode see the new value.
            melvetixLocaleCode = if (value) Locale.CANADA.country else Locale.US.country
            isUserInCanadaSubject.onNext(value)
        }

    override fun getString(key: PreferenceKey, defaultValue: String?): String? {
        // The key's toString() is the stored name, so two keys with the same text share one entry.
        return sharedPrefs.getString(key.toString(), defaultValue)
    }

    override fun saveString(key: PreferenceKey, value: String) {
        val editor = sharedPrefs.edit()
        editor.putString(key.toString(), value)
        editor.apply()
    }

    override fun getBoolean(key: PreferenceKey, defaultValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key.toString(), defaultValue)
    }

    override fun saveBoolean(key: PreferenceKey, value: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(key.toString(), value)
        editor.apply()
    }

    /**
     * A missing, empty or blank stored value reads as "US". For example, a stored " " gives "US",
     * while a stored "CA" is returned as is.
     */
    override var melvetixLocaleCode: String
        get() = sharedPrefs.getString(PREF_MELVETIX_LOCALE_CODE, Locale.US.country)
            ?.takeIf { it.isNotBlank() }
            ?: Locale.US.country
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putString(PREF_MELVETIX_LOCALE_CODE, value)
            editor.apply()
        }

    override fun observeUpdatesLastSeen(): Observable<ZonedDateTime> {
        // Emits the stored string on subscribe and on each later change. An unset or deleted entry
        // comes through as the wrapper's default empty string, fails to parse and maps to the
        // epoch, whereas updatesLastSeen returns null for the same state.
        return updatesLastSeenPreference.asObservable().map { dateString ->
            runCatching { ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
                .getOrElse { Instant.EPOCH.atZone(ZoneId.systemDefault()) }
        }
    }

    /**
     * The only property kept in vNextSharedPrefs; it reads true when unset.
     */
    override var arePushAdsAllowed: Boolean
        get() = vNextSharedPrefs.getBoolean(ALLOW_PUSH_ADS, true)
        set(value) {
            val editor = vNextSharedPrefs.edit()
            editor.putBoolean(ALLOW_PUSH_ADS, value)
            editor.apply()
        }

    override var showPickupWebRedirectNotice: Boolean
        get() = sharedPrefs.getBoolean(KEY_SHOW_PICKUP_WEB_REDIRECT_NOTICE, true)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putBoolean(KEY_SHOW_PICKUP_WEB_REDIRECT_NOTICE, value)
            editor.apply()
        }

    override var updatesLastSeen: ZonedDateTime?
        get() {
            val dateString = updatesLastSeenPreference.get()
            // Blank means the entry was never set or was deleted. Any other value must be an ISO
            // offset date-time, or parse throws DateTimeParseException.
            if (dateString.isBlank()) return null
            return ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
        set(value) {
            if (value != null) {
                updatesLastSeenPreference.set(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            } else {
                // Deleting the entry makes the getter return null and the observable emit the
                // epoch.
                updatesLastSeenPreference.delete()
            }
        }
    private val updatesLastSeenPreference: Preference<String> = rxPreferences.getString(UPDATES_LAST_SEEN)

    /**
     * Delegates to the extension pair in GeneralPrefsManagerImplKt, whose key is private to that
     * file.
     */
    override var hasAutoEnrolledInMarketingNotifications: Boolean
        get() = sharedPrefs.hasAutoEnrolledInMarketingNotifications
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putHasAutoEnrolledInMarketingNotifications(value)
            editor.apply()
        }

    override var firstOpenedApp: ZonedDateTime?
        get() = sharedPrefs.getDateTime("first_opened_app")
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putDateTime("first_opened_app", value)
            editor.apply()
        }

    override var migratedToOneSignalUNS: Boolean
        get() = sharedPrefs.getBoolean(KEY_MIGRATED_TO_ONESIGNAL_UNS, false)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putBoolean(KEY_MIGRATED_TO_ONESIGNAL_UNS, value)
            editor.apply()
        }

    /**
     * Setting null passes null to putString, which removes the key, so the getter returns null
     * again.
     */
    override var lastReviewedVersion: String?
        get() = sharedPrefs.getString("last_reviewed_version", null)
        set(value) {
            val editor = sharedPrefs.edit()
            editor.putString("last_reviewed_version", value)
            editor.apply()
        }

    companion object {
        private const val KEY_SHOW_PICKUP_WEB_REDIRECT_NOTICE = "show_pickup_web_redirect_notice"
    }
}
