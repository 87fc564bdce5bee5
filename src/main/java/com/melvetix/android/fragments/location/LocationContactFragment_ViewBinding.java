/*
 * Connects LocationContactFragment to its layout. The constructor looks up the three text fields
 * and the send button in the given root view by id, checks their types and stores them in the
 * fragment's fields. unbind clears those fields and its own reference, and a second call throws
 * because the reference is already null.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationContactFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind's null check depends on this.
   */
  private LocationContactFragment target;

  @UiThread
  public LocationContactFragment_ViewBinding(LocationContactFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the error message names the field.
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.location_contact_edit_name, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.location_contact_edit_email, "field 'mEmailEditText'", EditText.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.location_contact_edit_message, "field 'mMessageEditText'", EditText.class);
    target.mContactButton = Utils.findRequiredViewAsType(source, R.id.location_contact_button, "field 'mContactButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mMessageEditText = null;
    target.mContactButton = null;
  }
}
