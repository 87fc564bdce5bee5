/*
 * Row model for the summary footer; it supplies the terms sentence and the two phrases that the
 * view holder turns into links.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class ReservationSummaryFooterVM extends MappingAdapter.BaseMappingModel<ReservationSummaryFooterVM> {

    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private final String termsOfUseText;
    private final String privacyPolicyText;

    public ReservationSummaryFooterVM() {
        super();

        // Both phrases are read once here and reused, so the full text and the linked phrases come
        // from the same strings.
        termsOfUseText = resourceProvider.getString(R.string.about_item_terms);
        privacyPolicyText = resourceProvider.getString(R.string.about_item_privacy);
    }

    public String getCompleteTermsOfServiceText() {
        // The sentence is rebuilt on every call by formatting the terms string with the reserve
        // word and both phrases.
        String reserve = resourceProvider.getString(R.string.tw_reservation_confirmation_reserve);
        return resourceProvider.getString(R.string.tw_reservation_confirmation_terms,
                reserve, termsOfUseText, privacyPolicyText);
    }

    public String getTermsOfUseText() {
        return termsOfUseText;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    /**
     * Every footer counts as the same item with the same contents, so list diffing never rebinds
     * it.
     */
    @Override
    public boolean areContentsTheSame(ReservationSummaryFooterVM other) {
        return true;
    }

    @Override
    public boolean areItemsTheSame(ReservationSummaryFooterVM other) {
        return true;
    }
}
