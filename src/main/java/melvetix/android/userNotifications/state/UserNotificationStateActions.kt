package melvetix.android.userNotifications.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.push.PushTopicDetails
import melvetix.mobile.models.user.UserNotification

/**
 * Each function returns a lambda that maps one UserNotificationState to a copy with the named
 * fields replaced.
 */
object UserNotificationStateActions {
    fun setIsLoggedIn(isLoggedIn: Boolean) = { s: UserNotificationState ->
        s.copy(isLoggedIn = isLoggedIn)
    }

    fun setLoadState(loadState: LoadState) = { s: UserNotificationState ->
        s.copy(loadState = loadState)
    }

    /**
     * The first page replaces the list and later pages are appended. A page shorter than take
     * means there is nothing more to load.
     */
    fun addPage(notifications: List<UserNotification>, pagingContext: SapphirePagingContext) = { s: UserNotificationState ->
        s.copy(
            data = if (pagingContext.page == 0) notifications else s.data + notifications,
            pagingContext = pagingContext.copy(hasMore = notifications.size == pagingContext.take)
        )
    }

    fun setUnreadCount(unreadCount: Int) = { s: UserNotificationState ->
        s.copy(unreadCount = unreadCount)
    }

    fun setAvailablePushTopics(topics: List<PushTopicDetails>) = { s: UserNotificationState ->
        s.copy(availablePushTopics = topics)
    }

    fun setSubscribedTopics(topics: List<String>) = { s: UserNotificationState ->
        s.copy(subscribedTopics = topics)
    }

    fun setTopicSubscribed(topic: String, subscribed: Boolean) = { s: UserNotificationState ->
        s.copy(subscribedTopics = if (subscribed) s.subscribedTopics + topic else s.subscribedTopics - topic)
    }

    fun setToggleInProgress(topic: String, inProgress: Boolean) = { s: UserNotificationState ->
        s.copy(toggleInProgress = if (inProgress) s.toggleInProgress + topic else s.toggleInProgress - topic)
    }
}
