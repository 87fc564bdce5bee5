/*
 * Exposes the suspending compliance rules lookup to RxJava callers.
 */
@file:JvmName("DispensaryCardViewModelKt")

package melvetix.android.ui.dispensary.card

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.ComplianceRules

/**
 * Runs getRules when subscribed; any failure yields default ComplianceRules instead of an error.
 */
internal fun rxGetRules(
    complianceService: ComplianceService,
    regionCode: String,
    subregionCode: String
): Single<ComplianceRules> =
    rxSingle { complianceService.getRules(regionCode, subregionCode) }
        .onErrorReturnItem(ComplianceRules())
