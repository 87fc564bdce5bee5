// Stand-in for SnackbarBuilder (not served): builds a design-library Snackbar on an activity's content view.
package com.github.andrewlord1990.snackbarbuilder;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.SpannableStringBuilder;

public class SnackbarBuilder {
  private final Activity activity;
  private final SpannableStringBuilder message = new SpannableStringBuilder();

  public SnackbarBuilder(Activity activity) {
    this.activity = activity;
  }

  public SnackbarBuilder appendMessage(@StringRes int messageResId) {
    message.append(activity.getString(messageResId));
    return this;
  }

  public Snackbar build() {
    return Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
  }
}
