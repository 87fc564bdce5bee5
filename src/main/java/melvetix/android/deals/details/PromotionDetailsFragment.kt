/*
 * Shows a promotion's details as a list of section models that the injected presenter builds and
 * this fragment hands to the adapter. Once the view exists, the fragment attaches itself to the
 * presenter and asks it to load the promotion named by the "extra_deal_id" argument. Clicks inside
 * rows come back as adapter events, which are filtered by class into the streams the presenter
 * observes. The presenter answers through the goTo methods, which turn ids, slugs and addresses
 * into navigator requests.
 */
package melvetix.android.deals.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.common.BotanicToolBar
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import toothpick.Scope

class PromotionDetailsFragment : TheseusBaseFragment(), DealDetailsView {

  @Inject
  lateinit var presenter: DealDetailsPresenter

  @Inject
  lateinit var adapter: DealDetailsAdapter

  @Inject
  lateinit var navigator: Navigator

  private val toolbar by bind<BotanicToolBar>(R.id.toolbar)
  private val recyclerView by bind<RecyclerView>(R.id.recycler_view)

  /**
   * A missing arguments bundle or key gives an empty id, which onViewCreated treats as nothing to
   * load.
   */
  private val promotionId: String by lazy { arguments?.getString("extra_deal_id") ?: "" }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.activity_promotion_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    registerForBottomAlerts()
    findNavController().let {
      NavigationUI.setupWithNavController(toolbar, it)
    }
    with(recyclerView) {
      adapter = this@PromotionDetailsFragment.adapter
    }
    // The view is attached before init so the presenter has a view to render into and to observe;
    // a blank id skips init entirely.
    presenter.attachView(this)
    if (!promotionId.isBlank()) {
      presenter.init(promotionId)
    }
  }

  /**
   * The parent's modules are installed first, then AnalyticsContext is bound to
   * DealDetailsAnalyticsContext in this fragment's scope.
   */
  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      newModule {
        bind(AnalyticsContext::class.java).to(DealDetailsAnalyticsContext::class.java)
      }
    )
  }

  override fun renderVMs(vms: List<MappingModel<*>>) {
    adapter.replaceItems(vms)
  }

  /**
   * Each observe method filters the one adapter event stream by event class, so a click reaches
   * only the stream for its type.
   */
  override fun observeViewDispensaryClick(): Observable<Dispensary> = adapter
    .observeEvents()
    .ofType(DealDetailsEvent.ViewDispensaryClick::class.java)
    .map { it.dispensary }

  override fun observeDispensaryDirectionsClick(): Observable<Dispensary> = adapter
        .observeEvents()
        .ofType(DealDetailsEvent.DispensaryDirectionsClick::class.java)
        .map { it.dispensary }

  /**
   * Retry events carry nothing the presenter needs, so they are mapped to Unit.
   */
  override fun observeRetryClick(): Observable<Unit> = adapter
        .observeEvents()
        .ofType(BotanicErrorVH.RetryClicked::class.java)
        .map { Unit }

  override fun observeDealClick(): Observable<DispensaryPromotion> = adapter
        .observeEvents()
        .ofType(DealDetailsEvent.RelatedDealClick::class.java)
        .map { it.deal }

  override fun goToDealDetails(dealId: String) {
    navigator.navigateTo(NavigationRequest.Promotion(dealId))
  }

  override fun goToDirections(address: String) {
    navigator.navigateTo(NavigationRequest.Map(address))
  }

  override fun goToDispensary(slug: String) {
    navigator.navigateTo(NavigationRequest.Dispensary(slug))
  }

  /**
   * This pairs with attachView in onViewCreated, so the presenter stops using this view before the
   * fragment tears down.
   */
  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }
}
