package melvetix.android.userNotifications

import melvetix.android.core.ui.rv.MappingModel

/**
 * One push topic with its switch; while a change is in progress the switch gives way to a spinner.
 */
data class NotificationSettingRVM(
    val title: String,
    val description: String,
    val toggleInProgress: Boolean,
    val isEnabled: Boolean,
    val toggleEvent: NotificationCenterEvent.TopicToggleChanged
) : MappingModel<NotificationSettingRVM> {
    override fun areItemsTheSame(otherItem: NotificationSettingRVM) = toggleEvent.topic == otherItem.toggleEvent.topic

    override fun areContentsTheSame(otherItem: NotificationSettingRVM) = this == otherItem
}
