/*
 * Runs the strain review composition screen. It opens a Toothpick scope under the activity, nested
 * in a parent scope keyed by the passed-in scope id, and binds AnalyticsContext there to the
 * review analytics context. onCreate wires the toolbar and list, then attaches the presenter and
 * starts it with the strain slug. From then on the presenter drives the screen: it pushes the
 * title and item lists back through the view methods and subscribes to the adapter's user-event
 * streams. close ends the screen and posts a confirmation alert.
 */
package melvetix.android.strains.review.compose

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.gColor
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.coordinatorlayout.RevealingToolbarBehavior
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.extra
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.strains.R
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import toothpick.Scope
import toothpick.Toothpick

class ComposeStrainReviewActivity : TheseusBaseActivity(), ComposeStrainReviewView {

  @Inject lateinit var adapter: ComposeStrainReviewAdapter

  @Inject lateinit var presenter: ComposeStrainReviewPresenter
  @Inject lateinit var resProvider: ResourceProvider

  private val toolbar: Toolbar by bind(R.id.toolbar)
  private val recyclerView: RecyclerView by bind(R.id.recycler_view)

  // Falls back to a fresh scope id when none is passed in.
  private val strainStoreId by extra<String>("extra_strain_card_scope_id", UUID.randomUUID().toString())
  private val strainSlug by extra("extra_strain_slug", "")

  private val revealingToolbarBehavior: RevealingToolbarBehavior by lazy {
    RevealingToolbarBehavior(this)
  }

  /**
   * configureView runs before attachView and init, so the action bar and adapter already exist
   * when the presenter first sets a title or pushes items.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_compose_strain_review)

    configureView()

    presenter.attachView(this)
    presenter.init(strainSlug)
  }

  /**
   * Opens the parent scope named by strainStoreId with this activity's scope beneath it. Anything
   * already bound in that parent is visible here; with the fallback id the parent is new and
   * empty.
   */
  override fun onCreateScope(savedInstanceState: Bundle?): Scope {
    return Toothpick.openScopes(strainStoreId, this)
  }

  /**
   * Any injected class asking for AnalyticsContext in this scope receives
   * ComposeStrainReviewAnalyticsContext.
   */
  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(newModule {
      bind(AnalyticsContext::class.java)
          .to(ComposeStrainReviewAnalyticsContext::class.java)
    })
  }

  override fun onDestroy() {
    // Detached before the base teardown so the presenter stops calling into a view that is being
    // destroyed.
    presenter.detachView()
    super.onDestroy()
  }

  private fun configureView() {
    setSupportActionBar(toolbar)
    recyclerView.adapter = adapter
    revealingToolbarBehavior.concealedBackgroundColor =
        gColor(R.color.compose_strain_review_header_background)
    revealingToolbarBehavior.configureWithToolbar(toolbar, 200)
  }

  override fun setTitle(title: String) {
    supportActionBar?.title = title
  }

  override fun renderList(vms: List<MappingModel<*>>) {
    adapter.replaceItems(vms)
  }

  override fun update(vms: List<MappingModel<*>>) {
    adapter.updateItems(vms)
  }

  /**
   * indexOf matches by equals, and an item that is not in the adapter (-1) is silently ignored.
   */
  override fun scrollToItem(vm: MappingModel<*>) {
    val index = adapter.getItems().indexOf(vm)
    if (index != -1) recyclerView.scrollToPosition(index)
  }

  /**
   * Each observe method hands the presenter the adapter's own stream, so list clicks and edits
   * reach the presenter without passing through the activity.
   */
  override fun observeFormChangedEvent() = adapter.observeFormChangedEvent()
  override fun observeToggleExpandEffectsEvent() = adapter.observeToggleExpandEffectsEvent()
  override fun observeToggleExpandMedicalEffectsEvent() =
      adapter.observeToggleExpandMedicalEffectsEvent()

  override fun observeToggleExpandPotencyEvent() = adapter.observeToggleExpandPotencyEvent()
  override fun observeToggleExpandFlavorsEvent() = adapter.observeToggleExpandFlavorsEvent()
  override fun observeSaveClickEvent() = adapter.observeSaveClickEvent()
  override fun observeRetryClickEvent() = adapter.observeRetryClickEvent()

  override fun close() {
    finish()

    // The alert is sent after finish(), with an icon and the review_submitted text.
    BottomAlert.send(
        BottomAlertMessage(
            iconResId = R.drawable.ic_check_circle_outline_2,
            message = resProvider.getString(R.string.review_submitted)
        )
    )
  }

}
