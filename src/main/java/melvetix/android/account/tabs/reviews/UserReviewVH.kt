/*
 * Shows one review as a long card row: the wrapped CardVH draws the card, while this holder
 * adjusts the layout and turns row clicks into UserReviewClickEvent items on the list's event
 * subject.
 */
package melvetix.android.account.tabs.reviews

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.account.R
import melvetix.android.account.tabs.MyAccountTabEvent
import melvetix.android.core.ui.block.card.CardVH
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.rv.MappingViewHolder

class UserReviewVH private constructor(
  private val delegate: CardVH
) : MappingViewHolder<UserReviewVM>(delegate.itemView) {

  constructor(parent: ViewGroup) : this(CardVH(parent, R.layout.home_long_card))

  /**
   * Hides the hero image, clears the card background and caps the subtitle at three lines once per
   * holder rather than on every bind.
   */
  init {
    itemView.findViewById<View>(R.id.home_card_hero_image).setVisible(false)
    itemView.findViewById<View>(R.id.home_card_hero_cardview).setBackgroundColor(resourceProvider.getColor(android.R.color.transparent))
    itemView.findViewById<TextView>(R.id.home_card_subtitle_text).setMaxLines(3)
    // Reapplies the current listener on each attach, restoring what onDetachedFromWindow cleared;
    // before the first bind the listener is still null.
    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        v.setOnClickListener(clickListener)
      }

      override fun onViewDetachedFromWindow(v: View) {}
    })
  }

  private var clickListener: View.OnClickListener? = null

  override fun bind(vm: UserReviewVM, events: PublishSubject<Any>) {
    delegate.bind(vm.cardVM, events)
    // Kept in a field so that the attach listener can restore it, and the event carries the bound
    // review.
    clickListener = View.OnClickListener { events.onNext(MyAccountTabEvent.UserReviewClickEvent(vm.review)) }
    itemView.setOnClickListener(clickListener)
  }

  /**
   * Clearing the listener removes it from the view while off screen; it is set again on reattach.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    itemView.setOnClickListener(null)
  }
}
