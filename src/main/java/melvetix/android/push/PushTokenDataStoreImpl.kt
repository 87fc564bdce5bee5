/*
 * Keeps a push registration in a private SharedPreferences file whose name each subclass passes
 * in, with the id and token under separate keys. Writes go through rx-preferences so id observers
 * see updates, while reads check the raw preferences for both keys.
 */
package melvetix.android.push

import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import io.reactivex.Observable

import java.io.File

import melvetix.android.core.model.notification.PushTokenRegistration

abstract class PushTokenDataStoreImpl(private val context: Context, private val name: String) : PushTokenDataStore {

    private val store: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val rxSharedPreferences: RxSharedPreferences = RxSharedPreferences.create(store)
    private val idPreference: Preference<String> = rxSharedPreferences.getString("id")
    private val tokenPreference: Preference<String> = rxSharedPreferences.getString("token")

    // Backing XML file of the shared preferences
    val file: File
        get() = File(context.applicationInfo.dataDir, "shared_prefs/" + name + ".xml")

    override fun save(registration: PushTokenRegistration) {
        save(registration.id, registration.token)
    }

    /**
     * The id is written before the token in two separate writes, so an id observer can fire before
     * the token is stored.
     */
    override fun save(id: String, token: String) {
        idPreference.set(id)
        tokenPreference.set(token)
    }

    override fun observeRegistrationId(): Observable<String> {
        return idPreference.asObservable()
    }

    override fun getPushTokenRegistration(): PushTokenRegistration? {
        // Both keys must exist, so a store holding only one of them yields null rather than a
        // partial registration.
        return if (!store.contains("id") || !store.contains("token")) {
            null
        } else PushTokenRegistration(
            id = idPreference.get(),
            token = tokenPreference.get()
        )
    }

    override fun destroy() {
        // Removes every key in this preferences file, not just the id and the token.
        rxSharedPreferences.clear()
    }
}
