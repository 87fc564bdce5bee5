/*
 * Converts the wire push settings into the app's PushSubscriptionSettings model.
 */
package melvetix.mobile.networking.models.user

import melvetix.mobile.models.push.PushSubscriptionSettings
import melvetix.mobile.models.push.PushTopicSetting

fun PushSubscriptionSettingsDTO.toPushSubscriptionSettings(): PushSubscriptionSettings {
    // A null interests list gives empty topics, and mapNotNull drops any entry whose conversion
    // returns null.
    return PushSubscriptionSettings(
        topics = this.interests?.mapNotNull { it.toPushTopicSetting() } ?: emptyList()
    )
}
