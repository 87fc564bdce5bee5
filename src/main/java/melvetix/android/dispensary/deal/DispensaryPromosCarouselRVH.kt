/*
 * Shows a horizontally scrolling carousel of promotion items inside a titled section, backed by an
 * injected adapter. Toothpick supplies the adapter in fulfillDependencies. Attaching wires that
 * adapter and the scroll listener to the RecyclerView, and detaching undoes both. bind and
 * partialBind pass the view model's item list to the adapter. Scrolling to the end of the carousel
 * pushes PromosCarouselReachedEnd onto the shared events subject.
 */
package melvetix.android.dispensary.deal

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener2
import melvetix.android.dispensary.R

import toothpick.Scope
import toothpick.Toothpick

class DispensaryPromosCarouselRVH(parent: ViewGroup) : BotanicSectionVH<DispensaryPromosCarouselRVM>(
        parent,
        R.layout.carousel_viewholder) {


    /**
     * This is set only by Toothpick.inject in fulfillDependencies, and being lateinit it throws if
     * read before that.
     */
    @Inject
    lateinit var adapter: DispensaryPromosCarouselAdapter


    override fun fulfillDependencies(scope: Scope) {
        Toothpick.inject(this, scope)
    }


    private val carousel: RecyclerView = contentView.findViewById(R.id.carousel)
    private val endlessScrollListener = EndlessRecyclerViewScrollListener2()


    override fun onAttachedToWindow(viewModel: DispensaryPromosCarouselRVM, position: Int) {
        super.onAttachedToWindow(viewModel, position)

        carousel.adapter = adapter
        carousel.addOnScrollListener(endlessScrollListener)

    }

    override fun onDetachedFromWindow() {
        carousel.removeOnScrollListener(endlessScrollListener)
        // The adapter is dropped on detach and set again in onAttachedToWindow, so it is held only
        // while on screen.
        carousel.adapter = null

        super.onDetachedFromWindow()
    }

    override fun bind(viewModel: DispensaryPromosCarouselRVM, events: PublishSubject<Any>) {
        super.bind(viewModel, events)

        adapter.setEventsSubject(events)
        adapter.replaceItems(viewModel.recyclerVMs)

        // This is reassigned on every full bind so it posts to the latest events subject, while
        // partialBind keeps the previous callback.
        endlessScrollListener.loadMoreCallback = {
            events.onNext(DealTabEvent.PromosCarouselReachedEnd)
        }

    }

    override fun partialBind(
            viewModel: DispensaryPromosCarouselRVM,
            oldViewModel: DispensaryPromosCarouselRVM,
            events: PublishSubject<Any>
    ) {
        adapter.replaceItems(viewModel.recyclerVMs)
    }

}
