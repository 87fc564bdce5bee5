/*
 * Wires the three toolbar buttons to a StrainProfileActivity.MenuViewHolder. The constructor looks
 * each button up in the given root view, stores the favourite button in the holder's
 * mFavoriteButton field, and attaches click listeners that call onFollowClicked, onReview and
 * onPhoto. unbind reverses this exactly once: the three view fields are kept only so their
 * listeners can be detached later.
 */
package com.melvetix.android.activities.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melvetix.android.R;

public class StrainProfileActivity$MenuViewHolder_ViewBinding implements Unbinder {
  private StrainProfileActivity.MenuViewHolder target;

  private View view2131297146;

  private View view2131297157;

  private View view2131297156;

  @UiThread
  public StrainProfileActivity$MenuViewHolder_ViewBinding(
      final StrainProfileActivity.MenuViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, naming the field and method in its
    // message, so a layout missing any button fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.strain_profile_favorite_button, "field 'mFavoriteButton' and method 'onFollowClicked'");
    target.mFavoriteButton = Utils.castView(view, R.id.strain_profile_favorite_button, "field 'mFavoriteButton'", FloatingActionButton.class);
    view2131297146 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not send two follow toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_profile_review_button, "method 'onReview'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_profile_photo_button, "method 'onPhoto'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainProfileActivity.MenuViewHolder target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the views so the
    // holder is no longer referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavoriteButton = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the holder.
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
