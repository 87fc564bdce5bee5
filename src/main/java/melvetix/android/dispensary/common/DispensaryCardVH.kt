/*
 * Binds one dispensary card row: each of the four text views is shown or hidden by its flag on the
 * view model and given its text, and a tap on the whole row pushes the model's click event into
 * the shared events subject.
 */
package melvetix.android.dispensary.common

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R

class DispensaryCardVH(parent: ViewGroup) :
    MappingViewHolder<DispensaryCardVM>(parent, R.layout.viewholder_dispensary_tab_card) {

  private val title by bind<TextView>(R.id.dispensary_card_title)

  private val expirationDate by bind<TextView>(R.id.dispensary_card_date)

  private val description by bind<TextView>(R.id.dispensary_card_description)

  private val footer by bind<TextView>(R.id.dispensary_card_footer)

  override fun bind(
      viewModel: DispensaryCardVM,
      events: PublishSubject<Any>
  ) {
    title.setVisible(viewModel.showTitle)
    title.text = viewModel.title

    expirationDate.setVisible(viewModel.showDate)
    expirationDate.text = viewModel.date

    description.setVisible(viewModel.showDescription)
    description.text = viewModel.description

    footer.setVisible(viewModel.showFooterText)

    footer.text = viewModel.footerText

    // A reused holder can still carry the previous row's listener, so without an event it is
    // removed and the row made unclickable.
    if (viewModel.clickEvent != null) {
      itemView.setOnClickListener { events.onNext(viewModel.clickEvent) }
    } else {
      itemView.setOnClickListener(null)
      itemView.isClickable = false
    }
  }
}
