/*
 * Shows one notification row. bind copies the title, text, timestamp and image from the model's
 * notification into the views, and makes a tap emit the model's click event on the shared events
 * subject.
 */
package melvetix.android.userNotifications

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.image.load
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.core.ui.ext.inflate
import melvetix.android.userNotifications.databinding.UserNotificationViewHolderBinding

class NotificationRVH(parent: ViewGroup) :
    MappingViewHolder<NotificationRVM>(parent.inflate(R.layout.user_notification_view_holder)) {

    private val binding = UserNotificationViewHolderBinding.bind(itemView)

    override fun bind(viewModel: NotificationRVM, events: PublishSubject<Any>) {
        with(viewModel.notification) {
            binding.title.text = title
            binding.text.text = text
            binding.timestamp.text = timestamp
            binding.imageView.load(imageUrl, imageCdnParams)
        }
        // The listener is replaced on every bind, so a reused row sends the event of the model it
        // now shows.
        itemView.setOnClickListener { events.onNext(viewModel.clickEvent) }
    }
}
