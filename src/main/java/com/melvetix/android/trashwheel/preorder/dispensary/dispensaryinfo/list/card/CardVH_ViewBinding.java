/*
 * Binds the card row's image, title, date, details and read-more views into CardVH by id, and
 * releases them on unbind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class CardVH_ViewBinding implements Unbinder {
  private CardVH target;

  @UiThread
  public CardVH_ViewBinding(CardVH target, View source) {
    this.target = target;

    // All five lookups are required: an id missing from the card layout, or a view of the wrong
    // type, raises an error naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.readMoreBtn = Utils.findRequiredViewAsType(source, R.id.read_more_btn, "field 'readMoreBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardVH target = this.target;
    // The null check guards against unbinding twice; the fields are nulled afterwards so the
    // holder keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.details = null;
    target.readMoreBtn = null;
  }
}
