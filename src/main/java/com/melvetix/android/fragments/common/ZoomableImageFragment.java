/*
 * Shows one image from a URL argument in a zoomable photo view. The image is loaded through Glide
 * with a placeholder and a cross-fade, and an event is posted on the fragment's bus when the photo
 * is tapped.
 */
package com.melvetix.android.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.events.photogallery.ZoomableImageTappedEvent;
import com.melvetix.android.services.ThumborModelBuilder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomableImageFragment extends BaseFragment {
  private static final String IMAGE_URL_ARG = "imageUrl";

  @BindView(R.id.image)
  PhotoView mPhotoView;

  /**
   * The URL is the only argument; onViewCreated reads it back under the same key.
   */
  public static ZoomableImageFragment newInstance(String imageUrl) {
    Bundle args = new Bundle();
    args.putString(IMAGE_URL_ARG, imageUrl);

    ZoomableImageFragment fragment = new ZoomableImageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_zoomable_image, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    GlideApp.with(getContext())
            .load(ThumborModelBuilder.build(getArguments().getString(IMAGE_URL_ARG)).noResize())
            .placeholder(R.drawable.ic_placeholder_square_photo)
            .transition(new DrawableTransitionOptions().crossFade())
            .into(mPhotoView);

    mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        // The tap coordinates are ignored; subscribers receive only an empty event.
        getBus().post(new ZoomableImageTappedEvent());
      }

      // Taps outside the photo do nothing.
      public void onOutsidePhotoTap() {
      }
    });
  }

}
