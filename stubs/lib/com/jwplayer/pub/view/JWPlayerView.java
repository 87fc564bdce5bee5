// Stand-in for the JW Player SDK: JWPlayerView, the root view of the video screen's binding; no call reaches its player members.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JWPlayerView extends FrameLayout {
  public JWPlayerView(Context context) {
    super(context);
  }

  public JWPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
