/*
 * Maps a topic DTO to the domain setting, giving every missing field a default.
 */
@file:JvmName("PushTopicSettingDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.push.PushTopicDetails
import melvetix.mobile.models.push.PushTopicSetting

/**
 * A missing enabled flag maps to false.
 */
fun PushTopicSettingDTO.toPushTopicSetting(): PushTopicSetting? = PushTopicSetting(
    PushTopicDetails(
        subject ?: "",
        title ?: "",
        description ?: "",
    ),
    enabled ?: false,
)
