/*
 * Maps one wire topic into a PushTopicSetting wrapping PushTopicDetails.
 */
package melvetix.mobile.networking.models.user

import melvetix.mobile.models.push.PushTopicDetails
import melvetix.mobile.models.push.PushTopicSetting

fun PushTopicSettingDTO.toPushTopicSetting(): PushTopicSetting? {
    // Missing strings become empty and a missing enabled flag becomes false, so this always
    // returns an object despite the nullable type.
    return PushTopicSetting(
        topicDetails = PushTopicDetails(
            topic = subject ?: "",
            title = title ?: "",
            description = description ?: ""
        ),
        enabled = enabled ?: false
    )
}
