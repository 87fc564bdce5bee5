/*
 * Describes a push topic by its topic string plus a title and description.
 */
package melvetix.mobile.models.push

data class PushTopicDetails(
    val topic: String,
    val title: String,
    val description: String,
)
