package com.melvetix.android.activities.common.rx;

/**
 * Base of the old dialogs that tie their RxJava 1 subscriptions to the dialog's lifecycle, on the
 * support library's DialogFragment.
 */
public class RxDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {
}
