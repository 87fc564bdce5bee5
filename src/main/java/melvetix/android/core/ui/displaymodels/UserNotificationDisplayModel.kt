/*
 * Copies a user notification's title, content, image URL and formatted timestamp into display
 * fields, and flags unread ones for a badge.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.mobile.models.user.UserNotification
import melvetix.mobile.models.user.formattedTimestamp
import melvetix.mobile.models.user.isUnread

class UserNotificationDisplayModel(val userNotification: UserNotification) {
    val title: String = userNotification.title
    val text: String = userNotification.content
    val timestamp: String = userNotification.formattedTimestamp()
    val imageUrl: String = userNotification.imageUrl
    /**
     * Every notification uses the same cropped image parameters.
     */
    val imageCdnParams = ImageCdnParams(fit = ImageCdnParams.Fit.CROP)
    /**
     * Evaluated once, so a change in read state needs a new instance.
     */
    val showUnreadBadge = userNotification.isUnread()
}
