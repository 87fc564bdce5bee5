/*
 * Pairs a registration id with the push token it records.
 */
package melvetix.android.core.model.notification

data class PushTokenRegistration(val id: String, val token: String)
