/*
 * Model for a message row whose text is resolved once, when the model is built, from either a
 * string resource or a literal string.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class EmptyVM implements MappingAdapter.MappingModel<EmptyVM> {
  private final String message;

  public EmptyVM(@StringRes int messageRes) {
    this(ResourceProvider.getInstance().getString(messageRes));
  }

  public EmptyVM(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public boolean areItemsTheSame(@NonNull EmptyVM other) {
    // Rows count as the same item when their messages are equal, for example two "No photos"
    // models. Because areContentsTheSame always returns true, a matched row is never redrawn.
    return message.equals(other.message);
  }

  @Override
  public boolean areContentsTheSame(@NonNull EmptyVM other) {
    return true;
  }
}
