/*
 * Renders one reservation status row: a step progress bar, status text and date, and a group of
 * dispensary action buttons. FACTORY ties the view model class to this holder and its layout for
 * the mapping adapter. bind fills the views on every bind and rebind, and touches the progress
 * step and the buttons only when their containers are visible. Button taps are emitted as
 * DispensaryAction values into the adapter's event subject. Button labels get a tinted leading
 * icon once, guarded by isDecorated so that recycled holders are not decorated twice.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.ui.CenteredImageSpan;
import com.melvetix.android.trashwheel.ui.StepProgressBar;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ReservationStatusVH extends MappingAdapter.MappingViewHolder<ReservationStatusVM> {
    public static final MappingAdapter.SimpleFactory<ReservationStatusVM, ReservationStatusVH> FACTORY = new MappingAdapter.SimpleFactory<>(
            ReservationStatusVM.class, ReservationStatusVH::new, R.layout.tw_order_history_status);

    @BindView(R.id.tw_order_status_step_progress_bar) StepProgressBar stepProgressBar;
    @BindView(R.id.tw_order_history_status_message) TextView statusMessageTextView;
    @BindView(R.id.tw_order_status_datetime) TextView dateTimeTextView;
    @BindView(R.id.tw_order_history_status_description) TextView statusDescriptionTextView;

    @BindView(R.id.tw_order_status_action_buttons_layout) ViewGroup actionButtonsLayout;
    @BindView(R.id.tw_order_status_directions_button) Button directionButton;
    @BindView(R.id.tw_order_status_call_button) Button phoneButton;
    @BindView(R.id.tw_order_status_review_dispensary_button) Button reviewDispensaryButton;

    private ReservationStatusVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReservationStatusVM viewModel, PublishSubject<Object> eventSubject) {
        // Visibility is set from the view model first and then read back, so the step is updated
        // only for a visible bar.
        stepProgressBar.setVisibility(viewModel.getStepProgressBarVisibility());
        if (stepProgressBar.getVisibility() == View.VISIBLE) {
            stepProgressBar.setCurrentStep(viewModel.getCurrentStepProgressValue());
        }

        statusMessageTextView.setText(viewModel.getStatusSummary());
        dateTimeTextView.setText(viewModel.getReservationDateTime());
        statusDescriptionTextView.setText(viewModel.getStatusDescription());

        actionButtonsLayout.setVisibility(viewModel.getDispensaryActionButtonGroupVisibility());
        // When the group is hidden, the buttons keep whatever text and listeners an earlier bind
        // gave them.
        if (actionButtonsLayout.getVisibility() == View.VISIBLE) {
            bindActionButtons(viewModel, eventSubject);
        }
    }

    private void bindActionButtons(ReservationStatusVM viewModel,
                                   PublishSubject<Object> eventSubject) {
        Drawable directionsDrawable = ResourcesCompat.getDrawable(itemView.getResources(),
                                                                  R.drawable.ic_place_black_24dp,
                                                                  null);
        // A recycled holder keeps the decorated text from an earlier bind, so without this check
        // every rebind would prepend another space and icon.
        if (!isDecorated(directionButton.getText())) {
            directionButton.setText(decorateWithDrawable(directionButton.getText(), directionsDrawable));
        }

        Drawable callDrawable = ResourcesCompat.getDrawable(itemView.getResources(),
                                                                  R.drawable.ic_phone_black_24dp,
                                                                  null);
        if (!isDecorated(phoneButton.getText())) {
            phoneButton.setText(decorateWithDrawable(phoneButton.getText(), callDrawable));
        }

        // Reapplied on every bind, since a recycled holder may still carry another row's
        // visibility.
        reviewDispensaryButton.setVisibility(viewModel.getReviewDispensaryButtonVisibility());

        // Listeners are replaced on each bind, so taps go to the event subject passed in this
        // time.
        directionButton.setOnClickListener(view -> eventSubject.onNext(DispensaryView.DispensaryAction.DIRECTIONS));
        phoneButton.setOnClickListener(view -> eventSubject.onNext(DispensaryView.DispensaryAction.CALL));
        reviewDispensaryButton.setOnClickListener(view -> eventSubject.onNext(DispensaryView.DispensaryAction.REVIEW));
    }

    /**
     * True when the text already carries an ImageSpan anywhere; CenteredImageSpan counts because
     * it is an ImageSpan. Text that is not Spanned returns false.
     */
    private static boolean isDecorated(CharSequence text) {
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length > 0;
    }

    /**
     * Returns the text with one extra leading space whose single character is drawn as the tinted
     * icon; for example, "Call" becomes " Call" with the span on index 0.
     */
    private SpannableString decorateWithDrawable(CharSequence text,
                                                 Drawable drawable) {
        // prepend a whitespace to leave space for `drawable`
        SpannableString textWithDrawable = new SpannableString(" " + text);

        @ColorInt
        int color = ResourcesCompat.getColor(itemView.getResources(),
                                             R.color.icon_active_light,
                                             null);
        // The drawable is wrapped so that DrawableCompat can apply the tint to it.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);

        // An ImageSpan draws the drawable within its bounds, which start empty, so the intrinsic
        // size is set here or no icon would show.
        wrappedDrawable.setBounds(0,
                                  0,
                          wrappedDrawable.getIntrinsicWidth(),
                          wrappedDrawable.getIntrinsicHeight());

        // getDimension returns pixels as a float, which is truncated to int for the span's left
        // margin.
        int leftMargin = (int) itemView.getResources().getDimension(R.dimen.margin_small);
        ImageSpan span = new CenteredImageSpan(wrappedDrawable, leftMargin);
        // The span covers only the prepended space, from index 0 up to 1.
        textWithDrawable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return textWithDrawable;
    }
}
