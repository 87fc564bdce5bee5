/*
 * A row showing a related-deals section as an inner list. The row's injected adapter receives the
 * section's deal models and publishes their events to the subject passed into bind.
 */
package melvetix.android.deals.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.core.ui.ext.inject
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.deals.R

class RelatedDealsVH(
  parent: ViewGroup
) : BotanicSectionVH<RelatedDealsVM>(
  parent,
  R.layout.viewholder_dispensary_details_related_deals
) {

  init {
    // inject runs in init, before any bind call, so dealsListAdapter is set by the time bind uses
    // it.
    inject()
    resourceProvider.getDimension(R.dimen.deal_details_content_padding).run {
      setPadding(left = this, right = this)
    }
  }

  private val relatedDealsList by bind<RecyclerView>(R.id.related_deals)

  @Inject
  lateinit var dealsListAdapter: RelatedDealsAdapter

  override fun bind(
    viewModel: RelatedDealsVM,
    events: PublishSubject<Any>
  ) {
    super.bind(viewModel, events)
    // Inner-list clicks go to the same subject as this row's own events.
    dealsListAdapter.run {
      setEventsSubject(events)
      relatedDealsList.adapter = this
      replaceItems(viewModel.deals)
    }
  }
}
