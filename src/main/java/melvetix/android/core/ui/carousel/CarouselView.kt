/*
 * Vertical layout holding a looping ViewPager, a page indicator and optional timed auto-advance.
 * configureAdapter installs a CarouselAdapter, starts the pager near the middle of its range and
 * keeps the indicator in step by reducing each page index modulo realCount. startAutoScroll turns
 * page changes into an Rx stream that advances the pager on the main thread after each quiet
 * interval. stopAutoScroll disposes that stream.
 */
package melvetix.android.core.ui.carousel

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rd.PageIndicatorView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ViewPagerChangeListener
import melvetix.android.core.ui.ext.bind
import java.util.concurrent.TimeUnit

class CarouselView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val pager: ViewPager by bind(R.id.carousel_pager)
    private val indicator: PageIndicatorView by bind(R.id.carousel_indicator)

    private var disposable: Disposable = Disposables.empty()

    private var indicatorListener: ViewPager.OnPageChangeListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.carousel_view, this)
    }

    /**
     * With realCount 4 the pager starts at 1073741820, because 1073741823 leaves remainder 3.
     */
    fun configureAdapter(adapter: CarouselAdapter) {
        // Reconfiguring ends any running auto-scroll, so startAutoScroll has to be called again
        // afterwards.
        stopAutoScroll()
        pager.offscreenPageLimit = 2
        pager.adapter = adapter
        indicator.count = adapter.realCount
        // Remove the earlier adapter's listener so the indicator is not driven with an old
        // realCount.
        indicatorListener?.let { pager.removeOnPageChangeListener(it) }
        indicatorListener = ViewPagerChangeListener {
            indicator.selection = it.rem(adapter.realCount)
        }.also { pager.addOnPageChangeListener(it) }
        // Start in the middle, aligned to the first real item, so both directions can scroll
        pager.setCurrentItem((Int.MAX_VALUE / 2)
                .let { it - it.rem(adapter.realCount) }, false)
    }

    fun startAutoScroll(durationMs: Long = 5000L) {
        val changeObservable = Observable.create<Unit> { emitter ->
            val listener = ViewPagerChangeListener {
                emitter.onNext(Unit)
            }
            pager.addOnPageChangeListener(listener)
            // Disposing the stream detaches this listener from the pager.
            emitter.setCancellable { pager.removeOnPageChangeListener(listener) }
        }

        // switchMap restarts the timer on every page change, swipes and its own advances alike, so
        // each step comes durationMs after the latest change. startWith arms the first timer at
        // once, and observeOn moves the increment onto the main thread.
        disposable = changeObservable.startWith(Unit)
                .switchMap { Observable.interval(durationMs, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pager.currentItem++ }
    }

    fun stopAutoScroll() {
        disposable.dispose()
    }
}
