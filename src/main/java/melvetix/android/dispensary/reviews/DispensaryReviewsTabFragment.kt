/*
 * Reviews tab screen: it hands an injected adapter and presenter to the shared tab list fragment
 * and installs a reviews store that is shared within this fragment's scope. It also manages list
 * spacing across the view's lifecycle. User events flow out through observeEvents, where flag
 * requests are held until a confirmation dialog is answered. Other events pass straight through.
 */
package melvetix.android.dispensary.reviews

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryTabAdapter
import melvetix.android.dispensary.common.DispensaryTabListFragment
import melvetix.android.dispensary.common.DispensaryTabPresenter
import melvetix.android.dispensary.reviews.store.DispensaryReviewsStore

import toothpick.Scope

class DispensaryReviewsTabFragment : DispensaryTabListFragment() {
  @Inject lateinit var adapter: DispensaryTabAdapter
  @Inject lateinit var presenter: ReviewsTabPresenter

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
        newModule {
          // singletonInScope gives every injection from this scope the same DispensaryReviewsStore
          // instance.
          bind(DispensaryReviewsStore::class.java).singletonInScope()
        }
    )
  }

  override fun onCreateAdapter(): MappingAdapter = adapter
  override fun onCreatePresenter(): DispensaryTabPresenter = presenter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each view creation adds one spacing decoration, and onDestroyView clears them, so
    // decorations do not pile up when the view is rebuilt.
    viewBinding?.dispensaryInfoList?.let { dispensaryInfoList ->
      val itemSpacingDecoration = ListItemSpacingDecoration(
          space = resources.getDimensionPixelSize(R.dimen.dispensary_tab_item_spacing),
          spacingStrategy = ListItemSpacingDecoration.SpacingStrategy.v2
      )
      dispensaryInfoList.addItemDecoration(itemSpacingDecoration)
    }
  }

  override fun onDestroyView() {
    // Clears all decorations before calling super, which pairs with the one added in
    // onViewCreated.
    viewBinding?.dispensaryInfoList?.let { dispensaryInfoList ->
      dispensaryInfoList.removeAllItemDecorations()
    }
    super.onDestroyView()
  }

  override fun observeEvents(): Observable<Any> {
    // flatMap lets a single event become a stream that waits, so a flag request is only emitted
    // once the dialog has an answer.
    return super.observeEvents().flatMap { event ->
      when(event) {
        // Flagging a review only goes through once the user confirms it
        is ReviewTabEvent.FlagReview -> {
          // A cancel is not dropped: it emits Unit downstream in place of the event. For example,
          // cancelling on FlagReview(42) yields Unit, while confirming yields FlagReview(42).
          showConfirmationDialog().map { `continue` -> if (`continue`) {
            event
          } else Unit }
        }
        else -> Observable.just(event)
      }
    }
  }

  private fun showConfirmationDialog(): Observable<Boolean> {
    // Each button emits one value and then completes, so the inner stream in observeEvents ends
    // after the choice.
    val subject = PublishSubject.create<Boolean>()

    AlertDialog.Builder(requireContext())
        .setTitle(R.string.report_review_dialog_title)
        .setMessage(R.string.report_review_dialog_message)
        .setNegativeButton(R.string.report_review_dialog_cancel_button) { _, _ ->
          subject.onNext(false)
          subject.onComplete()
        }
        .setPositiveButton(R.string.report_review_dialog_ok_button) { _, _ ->
          subject.onNext(true)
          subject.onComplete()
        }
        .show()

    return subject
  }
}
