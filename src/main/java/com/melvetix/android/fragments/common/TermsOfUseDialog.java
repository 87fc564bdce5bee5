/*
 * Shows a terms-of-use dialog built from a TermsResponse passed in the fragment arguments. Ticking
 * the checkbox enables and tints the continue button. Pressing continue stores the accepted
 * version in preferences, sends that version to the API with the stored user id and user name, and
 * dismisses the dialog.
 */
package com.melvetix.android.fragments.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.request.TermsRequest;
import com.melvetix.android.api.response.terms.TermsResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.context.MelvetixPreferencesManager;

public class TermsOfUseDialog extends DialogFragment {
  /**
   * Key under which newInstance stores the serialized TermsResponse and onCreateDialog reads it
   * back.
   */
  public static final String ACTION_TERMS = "terms_action";

  private MelvetixPreferencesManager mPrefsManager;

  public static TermsOfUseDialog newInstance(TermsResponse termsResponse) {
    TermsOfUseDialog dialog = new TermsOfUseDialog();
    // Not cancelable, so a back press or a touch outside the dialog does not close it.
    dialog.setCancelable(false);
    Bundle args = new Bundle();
    args.putSerializable(ACTION_TERMS, termsResponse);
    dialog.setArguments(args);
    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Set on each dialog creation; the continue listener reads the user id and user name from it
    // and writes the accepted version to it.
    mPrefsManager = new MelvetixPreferencesManager(getContext());

    final TermsResponse termsResponse =
        (TermsResponse) getArguments().getSerializable(ACTION_TERMS);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.terms_of_use_dialog, null);

    final Button continueButton = (Button) dialogView.findViewById(R.id.continue_button);
    final CheckBox checkBox =
        (CheckBox) dialogView.findViewById(R.id.checkbox_tou);
    final TextView checkBoxTextView =
        (TextView) dialogView.findViewById(R.id.checkbox_tou_text_view);
    final String termsRewriteUrl = getActivity().getResources().getString(R.string.melvetix_terms_of_use_rewrite_url);
    // The message resource is formatted with two arguments, the terms rewrite URL and then the
    // privacy URL, and the result is parsed as HTML.
    checkBoxTextView.setText(Html.fromHtml(String.format(getContext().getString(R.string.terms_of_use_check_box_message),
            termsRewriteUrl, getString(R.string.url_about_item_privacy))));
    checkBoxTextView.setClickable(true);
    // LinkMovementMethod makes the link spans in the text respond to taps; without it they would
    // render but not react.
    checkBoxTextView
        .setMovementMethod(LinkMovementMethod.getInstance());

    continueButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // With a null response the button does nothing and the dialog stays open, since this
        // listener is the only place the code dismisses it.
        if (termsResponse != null) {
          mPrefsManager.setPrefTermsOfUseAcceptedVersion(termsResponse.getVersion());
          MelvetixApplication.getInstance().getMelvetixVnextApi().setCurrentTerms(
              new TermsRequest(
                  termsResponse.getVersion(), mPrefsManager.getUserId(), mPrefsManager.getAuthUserName()
              )
          );
          dismiss();
        }
      }
    });

    checkBox.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Each checkbox click syncs the button's enabled state to the checkbox, and switches its
        // tint between the two color resources to match.
        continueButton.setEnabled(checkBox.isChecked());
        final int color = checkBox.isChecked() ? R.color.hybrid :
          R.color.disabled_button_tint;
        ViewCompat.setBackgroundTintList(
            continueButton,
            ContextCompat.getColorStateList(getContext(), color));
      }
    });

    final String TITLE = "Accept Terms?";
    final CharSequence[] MESSAGE_ARRAY = { TITLE } ;

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
    alertDialogBuilder.setView(dialogView);
    AlertDialog alertDialog = alertDialogBuilder.create();

    return alertDialog;
  }
}
