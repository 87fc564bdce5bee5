// Stand-in for LoaderViewLibrary (not served): an ImageView that shows a grey placeholder until it has an image.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoaderImageView extends ImageView {

  public LoaderImageView(Context context) {
    this(context, null);
  }

  public LoaderImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackground(new ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0)));
  }
}
