/*
 * Declares the general preferences contract. It has typed properties for user data, locale,
 * notices, terms-of-use acceptance and timestamps, two observable streams, and generic boolean and
 * string accessors keyed by PreferenceKey.
 */
package melvetix.android.core

import io.reactivex.Observable

import java.time.ZonedDateTime

interface GeneralPrefsManager {
    var userData: String
    @Deprecated("The user before userData; read once to migrate it")
    var userId: String
    @Deprecated("The user before userData; read once to migrate it")
    var username: String
    @Deprecated("The user before userData; read once to migrate it")
    var email: String
    var melvetixLocaleCode: String
    var showPickupWebRedirectNotice: Boolean
    var migratedToOneSignalUNS: Boolean
    var lastReviewedVersion: String?
    var hasntSeenAgeGate: Boolean
    var isUserInCanada: Boolean
    var userDataVersion: Int
    var termsOfUseAcceptedVersion: Int
    var termsOfUseAcceptedCountry: String
    /**
     * Read-only, unlike lastFetchedTermsOfUse, so callers can query it but cannot set it.
     */
    val shouldFetchTermsOfUse: Boolean
    var lastFetchedTermsOfUse: ZonedDateTime
    var firstOpenedApp: ZonedDateTime?
    var updatesLastSeen: ZonedDateTime?
    fun isUserInCanadaObservable(): Observable<Boolean>
    fun observeUpdatesLastSeen(): Observable<ZonedDateTime>
    var arePushAdsAllowed: Boolean
    var hasAutoEnrolledInMarketingNotifications: Boolean

    fun getBoolean(key: PreferenceKey, defaultValue: Boolean): Boolean
    fun saveBoolean(key: PreferenceKey, value: Boolean)
    /**
     * The null default lets callers omit a fallback, which is why the return type is nullable.
     */
    fun getString(key: PreferenceKey, defaultValue: String? = null): String?
    fun saveString(key: PreferenceKey, value: String)
}
