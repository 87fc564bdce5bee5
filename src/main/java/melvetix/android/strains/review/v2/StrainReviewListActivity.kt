/*
 * Shows a strain's review list. The slug from the intent extras drives the first load on the view
 * model, and the screen's write-review and load-more callbacks call that same view model. Every
 * subscription it returns goes into the base activity's disposables.
 */
package melvetix.android.strains.review.v2

import android.os.Bundle
import io.reactivex.rxkotlin.plusAssign
import java.util.UUID
import javax.inject.Inject
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.strains.review.list.StrainReviewListAnalyticsContext
import melvetix.android.ui.botanic.setBotanicContent
import toothpick.Scope

/**
 * The placeholder name is the same extra key that strainSlug reads.
 */
@WebDeepLink("strains/{extra_strain_slug}/reviews")
class StrainReviewListActivity : TheseusBaseActivity() {
    /**
     * Computed once per activity instance; without a String extra, a new random UUID is used and
     * later passed to openReviewScreen.
     */
    private val strainStoreId by lazy {
        val existingId = if (intent.hasExtra("extra_strain_card_scope_id")) {
            intent.extras?.get("extra_strain_card_scope_id") as? String
        } else {
            null
        }
        existingId ?: UUID.randomUUID().toString()
    }

    /**
     * Falls back to an empty string when the extra is absent or not a String, so load always
     * receives a non-null slug.
     */
    private val strainSlug by lazy {
        if (intent.hasExtra("extra_strain_slug")) {
            intent.extras?.get("extra_strain_slug") as? String
        } else {
            null
        } ?: ""
    }

    @Inject
    lateinit var reviewListViewModel: StrainReviewListViewModel

    @Inject lateinit var analyticsContext: StrainReviewsAnalyticsContext

    /**
     * The injected fields are read only after super.onCreate returns, so they must be set by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBotanicContent {
            StrainReviewsScreen(
                model = reviewListViewModel,
                onWriteReview = { _ -> disposables += reviewListViewModel.openReviewScreen(strainStoreId) },
                onLoadMore = { disposables += reviewListViewModel.loadMore() },
                context = analyticsContext,
                onBack = ::finish,
            )
        }

        disposables += reviewListViewModel.load(strainSlug)

        supportActionBar?.elevation = 0f
        analyticsContext.logStrainReviewOpen()
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            module {
                module.bind(AnalyticsContext::class.java) providedAs StrainReviewListAnalyticsContext::class
            },
            AuthenticatedActivityModule(),
        )
    }
}
