/*
 * Shows a dispensary's updates as a list under a toolbar tied to navigation. onCreateView inflates
 * the layout, and onViewCreated wires the toolbar, attaches the injected adapter to the list, then
 * subscribes to the view model. Each list the view model emits is delivered on the main thread,
 * replaces the adapter's items, and re-reads the toolbar title. The subscription goes into the
 * base fragment's disposables.
 */
package melvetix.android.dispensary.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.ui.common.BotanicToolBar

internal class DispensaryUpdatesFragment : TheseusBaseFragment() {

  private val toolbar by bind<BotanicToolBar>(R.id.toolbar)
  private val updatesList by bind<RecyclerView>(R.id.dispensary_updates_list)

  @Inject lateinit var viewModel: DispensaryUpdatesViewModel
  @Inject lateinit var adapter: UpdatesAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Passing false leaves the view unattached, because the fragment framework adds it to the
    // container itself.
    return inflater.inflate(
      R.layout.activity_dispensary_updates,
      container,
      false
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    NavigationUI.setupWithNavController(
      toolbar,
      findNavController()
    )
    // The adapter is set on the list before subscribing, so the first emitted items land in an
    // adapter the list already shows.
    configureView()
    observeViewModel()
  }

  private fun observeViewModel() {
    disposables += viewModel.observeRecyclerViewModels()
      .observeOnMainThread()
      .subscribeWithOnNext {
        renderVMs(it)
        // The title comes from the store's current state when the list arrives, not from the state
        // that produced the list.
        renderTitle(viewModel.title)
      }
  }

  private fun renderVMs(vms: List<MappingModel<*>>) {
    adapter.replaceItems(vms)
  }

  private fun renderTitle(title: String) {
    toolbar.title = title
  }

  private fun configureView() {
    updatesList.adapter = adapter
  }
}
