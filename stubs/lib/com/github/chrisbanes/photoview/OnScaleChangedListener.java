// Stand-in for PhotoView 2.x's scale listener: told the factor of each pinch step and its focus point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
  void onScaleChange(float scaleFactor, float focusX, float focusY);
}
