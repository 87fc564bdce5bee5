/*
 * Turns ViewPager page selections into an RxJava stream. The listener registered at construction
 * pushes each selected position into a PublishSubject, which subscribers read through
 * observeOnPageSelectedEvent.
 */
package melvetix.android.core.ui

import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ViewPagerSubjectDelegate(private val viewPager: ViewPager) {

  class OnPageSelectedEvent(val position: Int)

  private val subject = PublishSubject.create<OnPageSelectedEvent>()

  init {
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        subject.onNext(OnPageSelectedEvent(position))
      }
    })
  }

  fun observeOnPageSelectedEvent(): Observable<OnPageSelectedEvent> {
    // PublishSubject replays nothing, so each subscriber first gets the page that is current at
    // subscribe time, then later selections.
    return subject.startWith(OnPageSelectedEvent(viewPager.currentItem))

  }

}
