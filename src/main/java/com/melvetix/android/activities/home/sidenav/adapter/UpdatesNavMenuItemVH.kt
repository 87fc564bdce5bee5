/*
 * Extends the shared menu item holder so its detail image shows an updates badge whenever the
 * model has a positive count.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.melvetix.android.R

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.TextBadgeDrawable

class UpdatesNavMenuItemVH(parent: ViewGroup) : NavMenuItemVH<UpdatesNavMenuItemVM>(parent) {

    override fun bind(viewModel: UpdatesNavMenuItemVM, events: PublishSubject<Any>) {
        super.bind(viewModel, events)

        // Visibility is set on every bind, so a recycled holder that showed a badge hides it once
        // the count reaches zero.
        detailImage.visibility = if (viewModel.shouldShowUpdatesCount) View.VISIBLE else View.GONE
        if (detailImage.visibility == View.VISIBLE) {
            val notificationColor = resources.getColor(R.color.notification_badge, null)
            // A new badge is built on each bind from the capped text, so 12 updates renders as 9+.
            detailImage.setImageDrawable(TextBadgeDrawable(
                itemView.context,
                viewModel.updatesCountText
            ).apply {
                backgroundColor = notificationColor
                textColor = Color.WHITE
                textSize = resources.getDimension(R.dimen.unread_count_drawable_text_size)
            })
        }
    }
}
