/*
 * Binds BagMenuIcon's count label by id and reads its two badge font sizes from resources as whole
 * pixels. unbind clears the label and the target, and a second call throws.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BagMenuIcon_ViewBinding implements Unbinder {
  private BagMenuIcon target;

  @UiThread
  public BagMenuIcon_ViewBinding(BagMenuIcon target) {
    // Uses the icon itself as the search root, which matches how BagMenuIcon binds its own
    // inflated children.
    this(target, target);
  }

  @UiThread
  public BagMenuIcon_ViewBinding(BagMenuIcon target, View source) {
    this.target = target;

    target.bagCount = Utils.findRequiredViewAsType(source, R.id.bag_count, "field 'bagCount'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Sizes are rounded to whole pixels, which is why BagMenuIcon applies them with the px unit.
    target.singleSize = res.getDimensionPixelSize(R.dimen.single_badge_font);
    target.doubleSize = res.getDimensionPixelSize(R.dimen.double_badge_font);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagMenuIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the int font sizes keep their values.
    target.bagCount = null;
  }
}
