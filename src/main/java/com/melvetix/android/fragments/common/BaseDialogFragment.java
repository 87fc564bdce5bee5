/*
 * Base dialog fragment that drops the window title and fetches an analytics instance on attach for
 * subclasses. Closing or cancelling reports RESULT_OK before dismissing. The result goes to the
 * target fragment under its request code, or to the hosting BaseActivity under
 * REQUEST_DISMISS_DIALOG.
 */
package com.melvetix.android.fragments.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.OnClick;

import com.melvetix.android.activities.common.BaseActivity;
import com.melvetix.android.activities.common.rx.RxDialogFragment;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

public class BaseDialogFragment extends RxDialogFragment {

  /**
   * Request code the host activity receives when a dialog with no target fragment closes.
   */
  public static final int REQUEST_DISMISS_DIALOG = 9999;
  protected MelvetixAnalytics _analytics;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    _analytics = MelvetixAnalytics.getInstance(context);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    // Requested before any content is set on the dialog, since window features cannot be requested
    // after content is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Back press or an outside tap takes the same path as the close button, so the receiver sees
    // RESULT_OK either way.
    onClose();
  }

  @OnClick
  public void onClose() {
    if (getTargetFragment() != null) {
      getTargetFragment().onActivityResult(getTargetRequestCode(),
                                           Activity.RESULT_OK,
                                           getActivity().getIntent());
    } else {
      BaseActivity activity = (BaseActivity)getActivity();

      activity.onActivityResult(REQUEST_DISMISS_DIALOG,
                                Activity.RESULT_OK,
                                activity.getIntent());
    }

    dismiss();
  }
}
