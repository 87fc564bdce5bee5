// Stand-in for PhotoView 2.x: told of a tap inside the drawn image, x and y relative to its size (0..1).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
  void onPhotoTap(ImageView view, float x, float y);
}
