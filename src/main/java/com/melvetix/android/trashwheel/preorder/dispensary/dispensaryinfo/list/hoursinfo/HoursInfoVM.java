/*
 * Describes one title and content row, with flags for a medium or regular font and for link
 * detection. HoursInfoVH reads these on each bind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.hoursinfo;

import android.support.annotation.NonNull;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class HoursInfoVM implements MappingAdapter.MappingModel<HoursInfoVM> {
  private final String title;
  private final String content;
  private final boolean isBold;
  private final boolean shouldLinkify;
  /**
   * Taken from the singleton when the model is built, and used by getFont on every call.
   */
  private ResourceProvider resourceProvider = ResourceProvider.getInstance();

  public HoursInfoVM(String title, String content, boolean isBold, boolean shouldLinkify) {
    this.title = title;
    this.content = content;
    this.isBold = isBold;
    this.shouldLinkify = shouldLinkify;
  }

  /**
   * Defaults to the regular font with links on.
   */
  public HoursInfoVM(String title, String content) {
    this(title, content, false, true);
  }


  public HoursInfoVM(String title, String content, boolean isBold) {
    this(title, content, isBold, true);
  }


  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getFont() {
    // The font name is resolved again on each call. HoursInfoVH calls this twice per bind, once
    // per text.
    return isBold
      ? resourceProvider.getString(R.string.roboto_medium)
      : resourceProvider.getString(R.string.roboto_regular);
  }

  @Override
  public boolean areItemsTheSame(@NonNull HoursInfoVM other) {
    // Rows match by title and count as changed only when their content differs. For example, two
    // rows titled "Monday" with content "9-5" and then "10-6" mark the row for a redraw.
    return title.equals(other.title);
  }

  @Override
  public boolean areContentsTheSame(@NonNull HoursInfoVM other) {
    return content.equals(other.content);
  }

  public boolean shouldLinkify(){
    return shouldLinkify;
  }

}
