/*
 * Holds one section title for the list and sets the diff rules: headers match by text, and
 * matching headers are treated as unchanged.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.header;

import android.support.annotation.NonNull;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class HeaderVM implements MappingAdapter.MappingModel<HeaderVM> {
  private String header;

  public HeaderVM(String header) {
    this.header = header;
  }

  public String getHeader() {
    return header;
  }

  @Override
  public boolean areItemsTheSame(@NonNull HeaderVM other) {
    // A null header here throws NullPointerException during diffing.
    return header.equals(other.header);
  }

  @Override
  public boolean areContentsTheSame(@NonNull HeaderVM other) {
    return true;
  }
}
