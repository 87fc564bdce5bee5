// Stand-in for PhotoView 2.x: an ImageView that fits its drawable, lets the user pinch-zoom and pan it and reports taps on it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private static final float MAX_SCALE = 3f;

  // Fits the drawable into the view; the supp matrix (zoom and pan) is applied on top of it.
  private final Matrix baseMatrix = new Matrix();
  private final Matrix suppMatrix = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  private final ScaleGestureDetector scaleDetector;
  private final GestureDetector dragDetector;
  private OnPhotoTapListener photoTapListener;
  private OnScaleChangedListener scaleChangedListener;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The fit here is always centred, unlike PhotoView, which fits by the scale type set on it
    // (FIT_CENTER by default).
    super.setScaleType(ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        applyMatrix();
        if (scaleChangedListener != null) {
          scaleChangedListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
      }
    });
    dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Pans freely and never flings, unlike PhotoView, which keeps the image's edges from
        // moving inside the view and flings after a drag.
        suppMatrix.postTranslate(-distanceX, -distanceY);
        applyMatrix();
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        RectF rect = getDisplayRect();
        if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
          photoTapListener.onPhotoTap(PhotoView.this,
              (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (getDrawable() == null) {
      return super.onTouchEvent(event);
    }
    getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
    scaleDetector.onTouchEvent(event);
    if (!scaleDetector.isInProgress()) {
      dragDetector.onTouchEvent(event);
    }
    return true;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    updateBaseMatrix();
  }

  @Override
  protected boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    if (changed) {
      updateBaseMatrix();
    }
    return changed;
  }

  /** Copies the user's zoom and pan into matrix. */
  public void getSuppMatrix(Matrix matrix) {
    matrix.set(suppMatrix);
  }

  /** Replaces the user's zoom and pan; false if matrix is null. */
  public boolean setSuppMatrix(Matrix matrix) {
    if (matrix == null) {
      return false;
    }
    suppMatrix.set(matrix);
    applyMatrix();
    return true;
  }

  public void setOnPhotoTapListener(OnPhotoTapListener listener) {
    photoTapListener = listener;
  }

  /** Where the drawable is drawn, in this view's coordinates; null without a drawable. */
  private RectF getDisplayRect() {
    Drawable drawable = getDrawable();
    if (drawable == null) {
      return null;
    }
    RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawMatrix.mapRect(rect);
    rect.offset(getPaddingLeft(), getPaddingTop());
    return rect;
  }

  public float getScale() {
    float[] values = new float[9];
    suppMatrix.getValues(values);
    return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
        + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
  }

  // setImageDrawable runs from the ImageView constructor, before the matrices exist.
  private void updateBaseMatrix() {
    Drawable drawable = getDrawable();
    if (baseMatrix == null || drawable == null) {
      return;
    }
    float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    int drawableWidth = drawable.getIntrinsicWidth();
    int drawableHeight = drawable.getIntrinsicHeight();
    baseMatrix.reset();
    if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
      baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
          new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
    }
    applyMatrix();
  }

  private void applyMatrix() {
    if (suppMatrix == null) {
      return;
    }
    drawMatrix.set(baseMatrix);
    drawMatrix.postConcat(suppMatrix);
    setImageMatrix(drawMatrix);
  }

  public void setOnScaleChangeListener(OnScaleChangedListener listener) {
    scaleChangedListener = listener;
  }
}
