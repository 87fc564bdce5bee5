/*
 * Contract for saving a push registration's id and token, observing the id, reading both back, and
 * wiping them.
 */
package melvetix.android.push

import io.reactivex.Observable

import melvetix.android.core.model.notification.PushTokenRegistration

interface PushTokenDataStore {
    fun save(registration: PushTokenRegistration)
    fun save(id: String, token: String)
    fun observeRegistrationId(): Observable<String>
    fun getPushTokenRegistration(): PushTokenRegistration?
    fun destroy()
}
