/*
 * Shows one photo full screen with pinch zoom and a share action. The photo arrives as a
 * serializable extra, read in onCreate and again in onNewIntent. Both paths load its full-size URL
 * through Thumbor into the PhotoView. The share menu reads the same field, so a new photo requires
 * the menu to be rebuilt.
 */
package com.melvetix.android.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.api.response.common.Photo;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDetailActivity extends SingleFragmentActivity {

  public static final String EXTRA_IMAGE = "extra_image";
  public static final String EXTRA_SLUG = "extra_slug";
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.photo_detail) PhotoView mImageView;
  @BindView(R.id.review_item_content) RelativeLayout mReviewItemContent;
  @BindView(R.id.review_item_avatar) ImageView mReviewItemAvatar;
  @BindView(R.id.review_item_username) TextView mReviewItemUsername;
  @BindView(R.id.review_item_body) TextView mReviewItemBody;

  /**
   * Current photo, replaced on each new intent; image loading and the share intent both read its
   * full-size URL.
   */
  private Photo mPhoto;
  private String mSlug;


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_photo_detail);

    if (getIntent() != null && getIntent().getExtras() != null) {
      mPhoto = (Photo) getIntent().getSerializableExtra(EXTRA_IMAGE);
      mSlug = getIntent().getStringExtra(EXTRA_SLUG);
    }

    // Binding must follow setContentView so the views exist; the toolbar used next comes from this
    // binding.
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Alpha runs from 0 to 255, so 178 leaves the toolbar background about 70% opaque over the
    // photo.
    mToolbar.getBackground().setAlpha(178);

    // The attacher adds zoom and pan gestures to the image view.
    PhotoViewAttacher attacher = new PhotoViewAttacher(mImageView);
    attacher.setScaleType(ImageView.ScaleType.CENTER_CROP);

    GlideApp.with(this)
        .load(ThumborModelBuilder.build(mPhoto.getFullSize()))
        .fitCenter()
        .into(mImageView);

    // The layout's review overlay is hidden, so this screen shows only the photo.
    mReviewItemContent.setVisibility(View.GONE);
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    
    // Replaces the stored intent so later getIntent calls see the new extras.
    setIntent(intent);

    if (intent != null && intent.getExtras() != null) {
      mPhoto = (Photo) intent.getSerializableExtra(EXTRA_IMAGE);
      mSlug = intent.getStringExtra(EXTRA_SLUG);
      GlideApp.with(this)
          .load(ThumborModelBuilder.build(mPhoto.getFullSize()))
          .fitCenter()
          .into(mImageView);
      // Rebuilds the menu, so the share action carries the new photo.
      invalidateOptionsMenu();
    }
  }

  /**
   * Runs on first display and after invalidateOptionsMenu, so the share intent is built from
   * whatever mPhoto holds at that moment. If the item has no ShareActionProvider, sharing is
   * skipped.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.location_profile, menu);

    MenuItem shareItem = menu.findItem(R.id.action_share);
    ShareActionProvider mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
    if (mShareActionProvider != null) {
      mShareActionProvider.setShareIntent(getShareIntent());
    }
    return true;
  }

  /**
   * Shares the photo as plain text containing its full-size URL, not as image data.
   */
  private Intent getShareIntent() {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, mPhoto.getFullSize());
    return shareIntent;
  }



}
