/*
 * Assigns each @BindView field of ProfileBaseActivity the view with its resource id, and clears
 * all of them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. The binding keeps its target until unbind, which
 * nulls every field and refuses a second call.
 */
package com.melvetix.android.activities.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.scroll.HeaderScrollView;
import com.melvetix.android.components.tabs.SlidingTabLayout;

public class ProfileBaseActivity_ViewBinding implements Unbinder {
  private ProfileBaseActivity target;

  @UiThread
  public ProfileBaseActivity_ViewBinding(ProfileBaseActivity target) {
    // The decor view holds the whole window, including the layout from setContentView, so binding
    // must happen after that layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileBaseActivity_ViewBinding(ProfileBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeroImageView = Utils.findRequiredViewAsType(source, R.id.profile_hero_image, "field 'mHeroImageView'", ImageView.class);
    target.mHeaderScrollView = Utils.findRequiredViewAsType(source, R.id.profile_header_scroll_view, "field 'mHeaderScrollView'", HeaderScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.profile_tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'mTitleTextView'", TextView.class);
    target.mStarRatingImageView = Utils.findRequiredViewAsType(source, R.id.profile_starrating, "field 'mStarRatingImageView'", ImageView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.profile_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mTagLineTextView = Utils.findRequiredViewAsType(source, R.id.profile_aka, "field 'mTagLineTextView'", TextView.class);
    target.mActionMenu = Utils.findRequiredViewAsType(source, R.id.profile_action_menu_stub, "field 'mActionMenu'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBaseActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mHeroImageView = null;
    target.mHeaderScrollView = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mAvatarImageView = null;
    target.mTitleTextView = null;
    target.mStarRatingImageView = null;
    target.mSubtitleTextView = null;
    target.mTagLineTextView = null;
    target.mActionMenu = null;
  }
}
