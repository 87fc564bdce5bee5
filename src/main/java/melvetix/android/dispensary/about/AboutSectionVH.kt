/*
 * Renders the about section of the dispensary list: the holder inflates its own layout and, on
 * each bind, copies the view model's about text into one text view.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.dispensary.R

class AboutSectionVH(parent: ViewGroup) :
  BotanicSectionVH<AboutSectionVM>(parent, R.layout.viewholder_dispensary_about) {
  private val about: TextView by bind(R.id.dispensary_about)

  override fun bind(
    viewModel: AboutSectionVM,
    events: PublishSubject<Any>
  ) {
    super.bind(viewModel, events)

    about.text = viewModel.about
  }
}
