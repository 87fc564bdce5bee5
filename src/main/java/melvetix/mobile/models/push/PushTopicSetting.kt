/*
 * Pairs one push topic's details with whether that topic is enabled.
 */
package melvetix.mobile.models.push

data class PushTopicSetting(
    val topicDetails: PushTopicDetails,
    val enabled: Boolean,
)
