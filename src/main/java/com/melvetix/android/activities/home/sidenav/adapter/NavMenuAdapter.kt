/*
 * Adapter for the side navigation list. It maps the three item types to their view holders, turns
 * click events into navigation actions, and draws separators inset equally on both sides between
 * rows.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melvetix.android.R
import io.reactivex.Observable
import melvetix.android.core.ui.rv.ListItemSeparatorDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.nav.NavMenuAction
import toothpick.Scope

class NavMenuAdapter(scope: Scope) : MappingAdapter(scope) {
  init {
    registerFactory(::StandardNavMenuItemVH)
    registerFactory(::UpdatesNavMenuItemVH)
    registerFactory(::SideNavHeaderVH)
    enableAutomaticImpressions = false
  }

  /**
   * View holders push NavMenuItemClickEvent instances into the shared event stream. Other event
   * types are dropped, and each click becomes its NavMenuAction.
   */
  fun observeNavEvents(): Observable<NavMenuAction> {
    return observeEvents().ofType(NavMenuItemClickEvent::class.java)
      .map { it.menuItem }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    val separatorWidth = resourceProvider.getDimension(R.dimen.space_medium_3)
    recyclerView.addItemDecoration(
      ListItemSeparatorDecoration(
        resourceProvider,
        leftInset = separatorWidth,
        rightInset = separatorWidth
      )
    )
  }
}
