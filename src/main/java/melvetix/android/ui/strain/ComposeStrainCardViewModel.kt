/*
 * Backs a strain card by exposing the wrapped strain, its nug image request and a main-thread
 * stream of the strain's favorite state, and toggles the favorite through
 * authHelper.performAuthenticatedAction. Toggling reads the current state before flipping it, so
 * the bottom alert reports the new state. A tap event is logged on every toggleFavorite call. The
 * nested Factory holds the shared services, so callers only supply a Strain or a
 * StrainDisplayModel.
 */
package melvetix.android.ui.strain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.strain.Strain

class ComposeStrainCardViewModel(
    val strainViewModel: StrainDisplayModel,
    private val userViewModel: UserViewModel,
    private val authHelper: AuthHelper,
    private val resourceProvider: ResourceProvider,
    private val analyticsContext: AnalyticsContext,
) {
    val strain: Strain get() = strainViewModel.strain

    val imageRequest: RemoteImageLoaderRequest get() = strainViewModel.nugImage()

    /**
     * Built once at construction from the strain id; strainViewModel and its strain are both vals,
     * so the id stays fixed for this instance.
     */
    val isFavorite: Observable<Boolean> =
        userViewModel
            .observeIsFavoriteStrain(strain.id)
            .observeOnMainThread()

    fun toggleFavorite(): Disposable {
        val disposable = authHelper.performAuthenticatedAction {
            val isFavorite = userViewModel.isFavoriteStrain(strain.id)
            userViewModel.toggleFavoriteStrain(strain.id)

            // Negating the value read before the toggle gives the post-toggle state, so a strain
            // that was not a favorite produces the saved alert.
            sendStrainSavedAlert(!isFavorite, resourceProvider)
        }
        // Runs outside the lambda, so the tap is logged on every call.
        analyticsContext.logTap("strain_favorite", mapOf("strain_slug" to strain.slug, "strain_id" to strain.id))
        // The caller receives the Disposable from performAuthenticatedAction and is responsible
        // for disposing it.
        return disposable
    }

    class Factory(
        private val userViewModel: UserViewModel,
        private val authHelper: AuthHelper,
        private val resourceProvider: ResourceProvider,
        private val analyticsContext: AnalyticsContext,
    ) {
        fun newInstance(strain: Strain) = newInstance(StrainDisplayModel(strain))

        fun newInstance(strainViewModel: StrainDisplayModel) = ComposeStrainCardViewModel(
            strainViewModel,
            userViewModel,
            authHelper,
            resourceProvider,
            analyticsContext
        )
    }
}
