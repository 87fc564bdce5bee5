/*
 * Shows a dispensary's updates in a RecyclerView. The scope chain is application, then the
 * dispensary scope id, then this activity. Injected adapter and view model are used after
 * super.onCreate, so injection must be done by then. Each view model emission replaces the
 * adapter's items and refreshes the title. The subscription is disposed in onDestroy.
 */
package melvetix.android.dispensary.updates

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.extra
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.ext.handleMissingDispensaryScope
import toothpick.Scope
import toothpick.Toothpick
import javax.inject.Inject

class DispensaryUpdatesActivity : TheseusBaseActivity() {

    @Inject
    internal lateinit var adapter: UpdatesAdapter

    @Inject
    internal lateinit var viewModel: DispensaryUpdatesViewModel

    private val updatesList: RecyclerView by bind(R.id.dispensary_updates_list)

    private val dispensaryScopeId: String? by extra("dispensary_scope_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispensary_updates)
        configureView()
        observeViewModel()
    }
    /**
     * Nests this activity's scope under the dispensary scope, so injections can reach bindings
     * from the dispensary and application scopes.
     */
    override fun onCreateScope(savedInstanceState: Bundle?): Scope = Toothpick
        .openScopes(application, dispensaryScopeId, this)
        .also {
            // The extension shown earlier finishes this activity if the dispensary scope lacks the
            // DispensaryScope annotation binding, after binding it.
            handleMissingDispensaryScope(dispensaryScopeId)
        }

    private fun observeViewModel() {
        // The subscription is added to disposables so that onDestroy can cancel it.
        disposables += viewModel.observeRecyclerViewModels()
            .observeOnMainThread()
            .subscribeWithOnNext { vms ->
                renderVMs(vms)
                // The title is read again on each emission, after the items are rendered, so it
                // follows the view model's current value.
                renderTitle(viewModel.title)
            }
    }

    private fun renderVMs(vms: List<MappingModel<*>>) {
        adapter.replaceItems(vms)
    }

    private fun renderTitle(title: String) {
        this.title = title
    }

    override fun onDestroy() {
        // Disposing first stops later emissions from touching the adapter or title while the
        // activity is being torn down.
        disposables.dispose()
        super.onDestroy()
    }

    private fun configureView() {
        updatesList.adapter = adapter
    }
}
