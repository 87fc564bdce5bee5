/*
 * Screen contract for a list of nearby deals or an error state, which also exposes its Android
 * Context.
 */
package com.melvetix.android.vnext.interfaces.views;

import android.content.Context;

import com.melvetix.android.vnext.api.models.finder.NearbyDeal;

import java.util.List;

public interface DealsListView extends View<DealsListView> {

  void setDealsList(final List<NearbyDeal> finderListItems);

  void showLoadError();

  Context getContext();
}
