package melvetix.android.userNotifications.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.push.PushTopicDetails
import melvetix.mobile.models.user.UserNotification

/**
 * The notification center's list, the unread badge count and the push topic settings.
 */
data class UserNotificationState(
    val data: List<UserNotification> = emptyList(),
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
    val unreadCount: Int = 0,
    val isLoggedIn: Boolean = false,
    val availablePushTopics: List<PushTopicDetails> = emptyList(),
    val subscribedTopics: List<String> = emptyList(),
    val toggleInProgress: Set<String> = emptySet()
) {
    companion object {
        val NONE = UserNotificationState()

        /**
         * Drops everything that belonged to the signed-out user; the topics on offer stay.
         */
        val resetAction: (UserNotificationState) -> UserNotificationState = { state ->
            NONE.copy(availablePushTopics = state.availablePushTopics)
        }
    }
}
