// Stand-in for LoaderViewLibrary: a TextView that draws a grey placeholder bar while it has no text.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class LoaderTextView extends AppCompatTextView {
  private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LoaderTextView(Context context) {
    this(context, null);
  }

  public LoaderTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public LoaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    placeholderPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
  }

  /** Clears the text, so the placeholder shows again until new text is set. */
  public void resetLoader() {
    if (!TextUtils.isEmpty(getText())) {
      setText(null);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (TextUtils.isEmpty(getText())) {
      float top = getPaddingTop();
      float bottom = Math.min(top + getLineHeight(), getHeight() - getPaddingBottom());
      canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, placeholderPaint);
    } else {
      super.onDraw(canvas);
    }
  }
}
