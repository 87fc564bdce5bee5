/*
 * Row model for the notification list. The list's diffing uses it through areItemsTheSame and
 * areContentsTheSame, and impression tracking uses it through analyticsPayload.
 */
package melvetix.android.userNotifications

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.UserNotificationDisplayModel
import melvetix.android.core.ui.rv.MappingModel

/**
 * One notification row: tapping it sends clickEvent, and its impression is logged with
 * impressionEvent.
 */
data class NotificationRVM(
    val notification: UserNotificationDisplayModel,
    val clickEvent: NotificationCenterEvent,
    val impressionEvent: AnalyticsPayloadV2
) : MappingModel<NotificationRVM>, AnalyticalVM {
    override val analyticsPayload: AnalyticsPayloadV2 get() = impressionEvent

    /**
     * Rows count as the same item when their notification ids match, so an edited notification
     * updates its row in place.
     */
    override fun areItemsTheSame(otherItem: NotificationRVM) =
        notification.userNotification.id == otherItem.notification.userNotification.id

    /**
     * Only the notification is compared, so a change in clickEvent or impressionEvent alone does
     * not count as new content.
     */
    override fun areContentsTheSame(otherItem: NotificationRVM) =
        notification.userNotification == otherItem.notification.userNotification
}
