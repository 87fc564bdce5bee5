/*
 * Shows a dispensary's deals as a two-column grid driven by a view model. The view model emits
 * lists of row models that replace the adapter's items, while clicks, carousel-end, retry and
 * endless-scroll signals from the view are forwarded to view-model actions. The binding is set in
 * onCreateView and cleared in onDestroyView. onViewCreated configures the list, subscribes, and
 * only then starts initialization. Every subscription is collected in the base class's
 * disposables.
 */
package melvetix.android.dispensary.deal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener2
import melvetix.android.deals.core.ui.MenuDealsStore
import melvetix.android.deals.core.ui.promos.DispensaryPromotionsStore
import melvetix.android.dispensary.databinding.DispensaryDealsTabFragmentBinding
import melvetix.android.nav.Navigator
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import toothpick.Scope

class DispensaryDealsTabFragment : TheseusBaseFragment() {

  @Inject lateinit var viewModel: DispensaryDealsTabFragmentViewModel
  @Inject lateinit var adapter: DispensaryDealsTabAdapter
  @Inject lateinit var navigator: Navigator

  private var viewBinding: DispensaryDealsTabFragmentBinding? = null
  private val endlessRecyclerViewScrollListener = EndlessRecyclerViewScrollListener2()

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)

    scope.installModules(
      newModule {
        // Both stores are bound as single instances in this fragment's scope, so everything
        // injected from that scope shares one copy.
        bind(MenuDealsStore::class.java).singletonInScope()
        bind(DispensaryPromotionsStore::class.java).singletonInScope()
      }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return DispensaryDealsTabFragmentBinding.inflate(inflater, container, false)
      .apply { viewBinding = this }
      .run { root }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
    observeView()
    observeViewModel()

    // Called after all observers are attached, so results it triggers already have subscribers.
    disposables += viewModel.initialize()
  }

  private fun setupViews() {
    // If the binding is null, the list is left unconfigured.
    val binding = viewBinding ?: return

    val layoutManager = GridLayoutManager(requireContext(), 2).apply {
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example: for deal card, deal card, banner, the two cards take one span each and sit side
        // by side, while the banner takes both spans and fills the row.
        override fun getSpanSize(position: Int): Int = when (adapter.getItem(position)) {
          // 2 columns - 1 span each item
          is DealCardViewV2RVM -> 1
          // 1 column or 1 row - 2 spans each item
          else -> 2
        }
      }
    }

    // Saved scroll state is held back until the adapter has items, so it isn't applied to an empty
    // list.
    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

    binding.dealsRecyclerView.layoutManager = layoutManager
    binding.dealsRecyclerView.adapter = adapter
    binding.dealsRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
  }

  private fun observeView() {
    disposables += adapter.observeEvents()
      .ofType<DealTabEvent.MenuDealClick>()
      .subscribe { viewModel.selectMenuDeal(it.menuDeal) }

    disposables += adapter.observeEvents()
      .ofType<DealTabEvent.DealClickEvent>()
      .subscribe { viewModel.selectPromotion(it.deal) }

    disposables += adapter.observeEvents()
      .ofType<DealTabEvent.PromosCarouselReachedEnd>()
      .subscribe { disposables += viewModel.loadMorePromos() }

    disposables += adapter.observeEvents()
      .ofType<BotanicErrorVH.RetryClicked>()
      .subscribe { disposables += viewModel.reload() }

    disposables += endlessRecyclerViewScrollListener.observeLoadMore()
      .subscribe { disposables += viewModel.loadMore() }
  }

  private fun observeViewModel() {
    disposables += viewModel.observeVMs()
      .observeOnMainThread()
      .subscribe { adapter.replaceItems(it) }

    disposables += viewModel.observeScrollToTop()
      .observeOnMainThread()
      .subscribe { viewBinding?.dealsRecyclerView?.scrollToPosition(0) }
  }

  override fun onDestroyView() {
    // The adapter is owned by the fragment, not the view, so detaching it keeps it from holding on
    // to the destroyed RecyclerView.
    viewBinding?.dealsRecyclerView?.adapter = null
    viewBinding = null
    super.onDestroyView()
  }
}
