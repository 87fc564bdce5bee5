/*
 * Finder home screen contract. The presenter calls showLoading first, then setMapBoundingBox once
 * locations arrive, then setFinderListItems with the built rows, or showLoadError on failure;
 * getContext is used to look up a zip code.
 */
package com.melvetix.android.vnext.interfaces.views;

import android.content.Context;

import com.melvetix.android.vnext.api.models.finder.FinderHomeListItem;
import com.melvetix.android.vnext.api.requests.BoundingBox;

import java.util.List;

public interface FinderHomeFragmentView extends View<FinderHomeFragmentView> {

  void setFinderListItems(final List<FinderHomeListItem> finderListItems);

  void showLoading();

  void setMapBoundingBox(final BoundingBox boundingBox);

  void showLoadError();

  Context getContext();
}
