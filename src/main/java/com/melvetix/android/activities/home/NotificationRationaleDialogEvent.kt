/*
 * Lists events of the notification rationale dialog; ENABLE_NOTIFICATIONS is its only constant.
 */
package com.melvetix.android.activities.home

internal enum class NotificationRationaleDialogEvent {
    ENABLE_NOTIFICATIONS,
}
