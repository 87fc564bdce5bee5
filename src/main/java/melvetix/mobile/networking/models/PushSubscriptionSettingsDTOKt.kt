/*
 * Converts the subscription settings DTO into the domain model.
 */
@file:JvmName("PushSubscriptionSettingsDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.push.PushSubscriptionSettings
import melvetix.mobile.models.push.PushTopicSetting

fun PushSubscriptionSettingsDTO.toPushSubscriptionSettings(): PushSubscriptionSettings = PushSubscriptionSettings(
    interests?.mapNotNull<PushTopicSettingDTO, PushTopicSetting> { it.toPushTopicSetting() } ?: emptyList(),
)
