/*
 * Maps a PushSubscriptionDTO to the domain PushSubscription. A missing id becomes an empty string,
 * and only the non-null interest subjects are kept.
 */
package melvetix.android.core.network.model.notification

import melvetix.android.core.model.notification.PushSubscription

fun PushSubscriptionDTO.toPushSubscription(): PushSubscription {
    val safeId = id ?: ""
    // Example: [{subject:"a"},{subject:null}] gives ["a"], and a null list gives an empty list.
    val safeInterests = interests?.mapNotNull { it.subject } ?: emptyList()
    return PushSubscription(safeId, safeInterests)
}
