/*
 * Renders an educational image carousel as a Compose row in a recycler list and reports image taps
 * on the shared event subject. The view model's image list goes to EducationalImagesCarousel,
 * along with the injected analytics context and a callback that wraps each tapped image in an
 * event.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.ext.inject
import melvetix.android.core.ui.rv.compose.ComposeMappingViewHolder
import melvetix.android.ui.botanic.compose.BotanicTheme
import melvetix.mobile.models.EducationalImage

class EducationalAdVH(parent: ViewGroup) :
  ComposeMappingViewHolder<EducationalAdVM>(parent) {

  init {
    // Content reads the lateinit analyticsContext, which throws if it is read before this
    // injection has run.
    inject()
  }

  @Inject lateinit var analyticsContext: AnalyticsContext

  @Composable
  override fun Content(vm: EducationalAdVM, subject: PublishSubject<Any>) {
    BotanicTheme {
      val onClick: (EducationalImage) -> Unit = { image ->
        subject.onNext(EducationalImageClickEvent(image))
      }

      EducationalImagesCarousel(vm.images, analyticsContext, onClick)
    }
  }

  /**
   * Each tap emits one of these to the subject, carrying the tapped image.
   */
  data class EducationalImageClickEvent(val image: EducationalImage)
}
