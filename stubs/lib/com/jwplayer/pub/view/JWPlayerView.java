// Stand-in for the JW Player SDK: JWPlayerView, the root view of the video screen's binding. It plays nothing: it keeps
// the playlist it is given and shows the first item's title.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.List;

public class JWPlayerView extends FrameLayout {
  private final List<PlaylistItem> playlist = new ArrayList<>();
  private final TextView titleView;

  public JWPlayerView(Context context) {
    this(context, null);
  }

  public JWPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    titleView = new TextView(context);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  /** Replaces the playlist; the first item is the one shown. */
  public void load(List<PlaylistItem> items) {
    playlist.clear();
    playlist.addAll(items);
    titleView.setText(playlist.isEmpty() ? "" : playlist.get(0).getTitle());
  }
}
