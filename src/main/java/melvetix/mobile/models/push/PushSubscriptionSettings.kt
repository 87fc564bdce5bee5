/*
 * Holds a list of push topic settings, each pairing topic details with an enabled flag.
 */
package melvetix.mobile.models.push

data class PushSubscriptionSettings(
    val topics: List<PushTopicSetting>,
)
