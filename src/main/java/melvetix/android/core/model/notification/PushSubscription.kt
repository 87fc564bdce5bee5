/*
 * Holds a push subscription's id and the list of topics it covers.
 */
package melvetix.android.core.model.notification

data class PushSubscription(val id: String, val topics: List<String>)
