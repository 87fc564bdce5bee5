/*
 * Binds one push topic row: title, description, the switch's checked state, and whether a spinner
 * stands in for the switch. A tap becomes the model's toggle event on the events subject instead
 * of changing the switch.
 */
package melvetix.android.userNotifications

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.core.ui.ext.inflate
import melvetix.android.userNotifications.databinding.NotificationSettingViewHolderBinding

class NotificationSettingRVH(parent: ViewGroup) :
    MappingViewHolder<NotificationSettingRVM>(parent.inflate(R.layout.notification_setting_view_holder)) {

    private val binding = NotificationSettingViewHolderBinding.bind(itemView)

    override fun bind(viewModel: NotificationSettingRVM, events: PublishSubject<Any>) {
        binding.title.text = viewModel.title
        binding.description.text = viewModel.description
        // The switch shows the subscription as the store has it; a tap asks for the change and
        // the store's answer sets it.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = viewModel.isEnabled
        // The switcher shows child 1 while a change is in progress and child 0 otherwise.
        binding.toggleViewSwitcher.displayedChild = if (viewModel.toggleInProgress) 1 else 0
        binding.toggle.setOnCheckedChangeListener { button, _ ->
            button.isChecked = viewModel.isEnabled
            events.onNext(viewModel.toggleEvent)
        }
    }
}
