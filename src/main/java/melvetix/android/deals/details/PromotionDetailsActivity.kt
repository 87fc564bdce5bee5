/*
 * Screen that shows one deal, opened by app or web deep link with the deal id as a path parameter.
 * The injected presenter drives the screen: the activity attaches itself as the view, starts the
 * presenter with the id, and renders the models it receives into a RecyclerView adapter. Clicks
 * reach the presenter as Observables, each filtered out of the adapter's single event stream.
 * Navigation requests go back through navigator.
 */
package melvetix.android.deals.details

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.AppDeepLink
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.R
import melvetix.android.nav.NavigationRequest
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import toothpick.Scope

@Suppress("RestrictedApi")
@AppDeepLink("deals/{extra_deal_id}")
@WebDeepLink("deals/{extra_deal_id}")
class PromotionDetailsActivity : TheseusBaseActivity(), DealDetailsView {

  @Inject lateinit var presenter: DealDetailsPresenter
  @Inject lateinit var adapter: DealDetailsAdapter

  /**
   * The view is bound from the layout, so it is only used after setContentView.
   */
  private val recyclerView: RecyclerView by bind(R.id.recycler_view)

  // Deal id from the deep link extra, or an empty string when absent or not a String
  private val promotionId by lazy { intent.extras?.get("extra_deal_id") as? String ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_promotion_details)

    recyclerView.adapter = adapter
    // The adapter is set and the view attached before init, so the view is already in place when
    // init runs.
    presenter.attachView(this)
    // Nothing is loaded when the id is blank.
    if (promotionId.isNotBlank()) {
      presenter.init(promotionId)
    }
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // Inside this activity's scope, AnalyticsContext resolves to DealDetailsAnalyticsContext, and
    // the authenticated-activity module is installed as well.
    scope.installModules(
      newModule {
        bind(AnalyticsContext::class.java).to(DealDetailsAnalyticsContext::class.java)
      },
      AuthenticatedActivityModule()
    )
  }

  override fun renderVMs(vms: List<MappingModel<*>>) {
    // The whole list is replaced with the models given on each render.
    adapter.replaceItems(vms)
  }

  override fun observeViewDispensaryClick(): Observable<Dispensary> {
    // Each observe method filters the same adapter event stream by event class and maps it to that
    // event's payload.
    return adapter.observeEvents()
      .ofType(DealDetailsEvent.ViewDispensaryClick::class.java)
      .map { it.dispensary }
  }

  override fun observeDispensaryDirectionsClick(): Observable<Dispensary> {
    return adapter.observeEvents()
      .ofType(DealDetailsEvent.DispensaryDirectionsClick::class.java)
      .map { it.dispensary }
  }

  override fun observeRetryClick(): Observable<Unit> = adapter.observeEvents()
    .ofType(BotanicErrorVH.RetryClicked::class.java)
    .map { Unit }

  override fun observeDealClick(): Observable<DispensaryPromotion> {
    return adapter.observeEvents()
      .ofType(DealDetailsEvent.RelatedDealClick::class.java)
      .map { it.deal }
  }

  override fun goToDealDetails(dealId: String) {
    navigator.navigateTo(NavigationRequest.Promotion(dealId))
  }

  override fun goToDirections(address: String) {
    navigator.navigateTo(NavigationRequest.Map(address))
  }

  override fun goToDispensary(slug: String) {
    navigator.navigateTo(NavigationRequest.Dispensary(slug))
  }

  override fun onDestroy() {
    // The view is detached before super.onDestroy, so the presenter drops this activity while it
    // is being destroyed.
    presenter.detachView()
    super.onDestroy()
  }
}
