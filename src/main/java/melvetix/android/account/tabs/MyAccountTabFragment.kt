/*
 * Hosts one page of the My Account pager: a swipe-refresh list driven by a presenter chosen from
 * the "tab" argument. The presenter reads input through observeRefresh, observeLoadMore and
 * observeEvents, and pushes state back through render. The adapter queues analytics impressions
 * while the fragment is paused and flushes them on resume.
 */
package melvetix.android.account.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import melvetix.android.account.R
import melvetix.android.account.tabs.favoritestrains.FavoriteStrainsPresenter
import melvetix.android.account.tabs.followed.dispensary.FollowedDispensariesPresenter
import melvetix.android.account.tabs.store.ReviewsStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.observeRefresh
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener

import toothpick.Lazy
import toothpick.Scope

open class MyAccountTabFragment : TheseusBaseFragment(), MyAccountTabView {

    /**
     * Must assign presenter, because onDestroyView calls detachView on it. The My Account pager's
     * pages load the list of the [MyAccountTab] in their "tab" argument.
     */
    open fun setupPresenter() {
        // A missing "tab" argument makes requireArguments or the non-null cast throw. The when
        // needs no else branch because both MyAccountTab values are covered.
        presenter = when (requireArguments().getSerializable("tab") as MyAccountTab) {
            MyAccountTab.FAVORITE_STRAINS -> FavoriteStrainsPresenter(userApiClient, localeProvider, resourceProvider)
            MyAccountTab.FOLLOWED_DISPENSARIES -> FollowedDispensariesPresenter(userApiClient, localeProvider, resourceProvider)
        }
        // Attaching comes last, so the view the presenter receives already has its adapter and
        // listeners in place.
        presenter.attachView(this)
    }

    private val refreshLayout: SwipeRefreshLayout by bind(R.id.refresh_layout)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val endlessScrollListener = EndlessRecyclerViewScrollListener()

    /**
     * These must be set before onViewCreated, because configureView reads adapter and
     * setupPresenter reads the three clients and providers.
     */
    lateinit var adapter: MyAccountTabAdapter
    lateinit var userApiClient: UserApiClient
    lateinit var resourceProvider: ResourceProvider
    lateinit var localeProvider: LocaleProvider
    lateinit var reviewsStore: Lazy<ReviewsStore>

    lateinit var presenter: MyAccountTabPresenter<*>

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        // Each tab gets its own reviews store instance
        scope.installModules(
            newModule {
                bind(ReviewsStore::class.java).toInstance(ReviewsStore())
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.my_account_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is configured before the presenter is set up, so that any render from the
        // presenter finds the recycler wired to the adapter.
        configureView()
        setupPresenter()
    }

    override fun onResume() {
        // Flushes the impressions queued while the fragment was paused or not yet shown.
        adapter.dequeueAnalyticsImpressions()
        super.onResume()
    }

    override fun onPause() {
        adapter.startQueueingAnalyticsImpressions()
        super.onPause()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops pushing updates into
        // views that are going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun render(vm: MyAccountTabViewVM) {
        // A null field leaves that part unchanged. For example, a model with viewModels null and
        // isRefreshing false only hides the spinner and keeps the current list.
        vm.viewModels?.let { adapter.replaceItems(it) }
        vm.isRefreshing?.let { refreshLayout.isRefreshing = it }
    }

    private fun configureView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(endlessScrollListener)
    }

    override fun observeLoadMore(): Observable<Unit> = endlessScrollListener.observeLoadMore()

    /**
     * Pull-to-refresh gestures and error-row retry taps both count as a refresh.
     */
    override fun observeRefresh(): Observable<Unit> = refreshLayout.observeRefresh().mergeWith(adapter.observeRetry())

    /**
     * Keeps only MyAccountTabEvent instances from the adapter's event stream and drops events of
     * any other type.
     */
    override fun observeEvents(): Observable<MyAccountTabEvent> = adapter.observeEvents().ofType(MyAccountTabEvent::class.java)
}
