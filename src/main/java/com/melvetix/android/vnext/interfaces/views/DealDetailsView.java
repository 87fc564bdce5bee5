/*
 * Screen contract for one deal with its store, plus loading and error states; getContext gives the
 * presenter an Android Context.
 */
package com.melvetix.android.vnext.interfaces.views;

import android.content.Context;

import com.melvetix.android.vnext.api.models.Deal;
import com.melvetix.android.vnext.api.models.Store;

public interface DealDetailsView extends View<DealDetailsView> {

  void setDealDetails(Deal deal, Store store);

  void showLoading();
  void showLoadError();

  Context getContext();
}
