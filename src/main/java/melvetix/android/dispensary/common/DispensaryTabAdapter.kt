/*
 * Builds the list adapter for the dispensary tabs by registering, once at construction, a
 * view-holder constructor for each row model class those tabs can show. Deal cards, reviews, about
 * sections, errors, loading rows, dividers and dispensary cards all go through this one adapter,
 * so a screen can mix them in a single list. Any state the adapter holds belongs to
 * MappingAdapter; this class only supplies the pairs.
 */
package melvetix.android.dispensary.common

import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.about.AboutSectionVH
import melvetix.android.dispensary.about.AboutSectionVM
import melvetix.android.dispensary.about.EducationalAdVH
import melvetix.android.dispensary.about.EducationalAdVM
import melvetix.android.dispensary.about.InfoSectionVH
import melvetix.android.dispensary.about.InfoSectionVM
import melvetix.android.dispensary.about.MelvetixListAwardsVH
import melvetix.android.dispensary.about.MelvetixListAwardsVM
import melvetix.android.dispensary.about.PhotosSectionVH
import melvetix.android.dispensary.about.PhotosSectionVM
import melvetix.android.dispensary.about.ShowMoreUpdatesVH
import melvetix.android.dispensary.about.ShowMoreUpdatesVM
import melvetix.android.dispensary.reviews.DispensaryEmptyReviewsVH
import melvetix.android.dispensary.reviews.DispensaryEmptyReviewsVM
import melvetix.android.dispensary.reviews.DispensaryReviewVH
import melvetix.android.dispensary.reviews.DispensaryReviewVM
import melvetix.android.ui.deals.recyclerview.DealCardHorizontalRVH
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.ui.recyclerview.HorizontalDividerRVH
import melvetix.android.ui.recyclerview.HorizontalDividerRVM
import melvetix.android.ui.recyclerview.WriteReviewVH
import melvetix.android.ui.recyclerview.WriteReviewVM

import toothpick.Scope

/**
 * The Toothpick scope is handed straight to MappingAdapter at construction; this class keeps no
 * reference to it.
 */
class DispensaryTabAdapter(scope: Scope) : MappingAdapter(scope) {

    /**
     * Each call pairs a holder constructor reference with the model's Java class. A new row model
     * needs its pair added to this block before this adapter registers anything for it.
     */
    init {
        registerFactory(::DealCardHorizontalRVH, DealCardViewV2RVM::class.java)
        registerFactory(::EmptyVH, EmptyVM::class.java)
        registerFactory(::DispensaryEmptyReviewsVH, DispensaryEmptyReviewsVM::class.java)
        registerFactory(::ShowMoreUpdatesVH, ShowMoreUpdatesVM::class.java)
        registerFactory(::AboutSectionVH, AboutSectionVM::class.java)
        registerFactory(::InfoSectionVH, InfoSectionVM::class.java)
        registerFactory(::PhotosSectionVH, PhotosSectionVM::class.java)
        registerFactory(::DispensaryReviewVH, DispensaryReviewVM::class.java)
        registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
        registerFactory(::LoadingVH, LoadingVM::class.java)
        registerFactory(::WriteReviewVH, WriteReviewVM::class.java)
        registerFactory(::HorizontalDividerRVH, HorizontalDividerRVM::class.java)
        registerFactory(::EducationalAdVH, EducationalAdVM::class.java)
        registerFactory(::MelvetixListAwardsVH, MelvetixListAwardsVM::class.java)
        // DispensaryCardVH and DispensaryCardVM come from this same package, so they need no
        // import.
        registerFactory(::DispensaryCardVH, DispensaryCardVM::class.java)
    }
}
