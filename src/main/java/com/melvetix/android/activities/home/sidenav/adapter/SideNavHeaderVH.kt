/*
 * Binds the drawer header. It shows the location name, shows the sign-in and sign-up buttons only
 * for models that ask for them, and reports taps as navigation events.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melvetix.android.R
import com.melvetix.android.databinding.SideNavHeaderViewholderBinding
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.nav.NavMenuAction

class SideNavHeaderVH(parent: ViewGroup) :
  MappingViewHolder<SideNavHeaderVM>(parent, R.layout.side_nav_header_viewholder) {
  private val viewBinding: SideNavHeaderViewholderBinding = SideNavHeaderViewholderBinding.bind(itemView)
  override fun bind(viewModel: SideNavHeaderVM, events: PublishSubject<Any>) {
    viewBinding.location.text = viewModel.locationName

    viewBinding.signInSignUpLayout.isVisible = viewModel.showSignInSignUpButtons

    // Button listeners are attached only while the sign-in/sign-up layout is shown; when it is
    // hidden, these buttons get no new listener in this bind.
    if (viewBinding.signInSignUpLayout.isVisible) {
      viewBinding.signIn.setOnClickListener {
        events.onNext(NavMenuItemClickEvent(NavMenuAction.SIGNIN))
      }

      viewBinding.signUp.setOnClickListener {
        events.onNext(NavMenuItemClickEvent(NavMenuAction.SIGNUP))
      }
    }

    // The location label is always tappable, whatever the header's sign-in flag says.
    viewBinding.location.setOnClickListener {
      events.onNext(NavMenuItemClickEvent(NavMenuAction.LOCATION))
    }
  }
}
