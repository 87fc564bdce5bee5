/*
 * Footer row that shows the reservation terms sentence with its terms-of-use and privacy-policy
 * phrases as tappable links. bind asks the model for the full sentence and both phrases, and
 * linkifyTermsOfServiceText places a URLSpan over each phrase. bind then sets LinkMovementMethod
 * on the label.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ReservationSummaryFooterVH extends MappingAdapter.MappingViewHolder<ReservationSummaryFooterVM> {

    public static final MappingAdapter.SimpleFactory<ReservationSummaryFooterVM, ReservationSummaryFooterVH> FACTORY
            = new MappingAdapter.SimpleFactory<>(
            ReservationSummaryFooterVM.class, ReservationSummaryFooterVH::new, R.layout.tw_reservation_summary_footer);

    @BindView(R.id.tw_reservation_summary_footer_label) TextView footerLabel;

    private ReservationSummaryFooterVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReservationSummaryFooterVM model, PublishSubject<Object> clicks) {

        Spannable termsOfService = linkifyTermsOfServiceText(model.getCompleteTermsOfServiceText(), model.getTermsOfUseText(), model.getPrivacyPolicyText());

        footerLabel.setText(termsOfService);
        // Without LinkMovementMethod the TextView would draw the spans but would not open them on
        // tap.
        footerLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Linkify term of service text's "Terms of Use" and "Privacy Policy"
     */
    private Spannable linkifyTermsOfServiceText(String completeTermsOfServiceText, String termsOfUse, String privacyPolicy) {
        SpannableString termsOfService = new SpannableString(completeTermsOfServiceText);
        String termsOfUseURL = "https://www.shop.example/company/tos";
        // Span positions come from indexOf, so the phrase must appear in the full text, and only
        // its first occurrence is linked. For example, in "By tapping Reserve you agree to Terms
        // of Use and Privacy Policy", "Terms of Use" starts at 32 and ends at 32 + 12 = 44.
        int startIndexOfTermOfUse = completeTermsOfServiceText.indexOf(termsOfUse);
        int endIndexOfTermOfUse = startIndexOfTermOfUse + termsOfUse.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge later outside the link.
        termsOfService.setSpan(new URLSpan(termsOfUseURL), startIndexOfTermOfUse, endIndexOfTermOfUse, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privacyPolicyURL = "https://www.shop.example/company/privacy-policy";
        // The privacy phrase is found on its own in the full text, so the two links may appear in
        // either order.
        int startIndexOfPrivacyPolicy = completeTermsOfServiceText.indexOf(privacyPolicy);
        int endIndexOfPrivacyPolicy = startIndexOfPrivacyPolicy + privacyPolicy.length();
        termsOfService.setSpan(new URLSpan(privacyPolicyURL), startIndexOfPrivacyPolicy, endIndexOfPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return termsOfService;
    }
}
