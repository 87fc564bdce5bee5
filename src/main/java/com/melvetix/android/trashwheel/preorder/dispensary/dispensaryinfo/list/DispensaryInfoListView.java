/*
 * Contract between the presenter and the fragment: the presenter pushes rows through
 * renderDispensaryInfoList, reads user actions from the observe streams, and answers each one with
 * the matching goto navigation call.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.trashwheel.preorder.shared.model.Deal;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;

import java.util.List;

import rx.Observable;

public interface DispensaryInfoListView {
  void renderDispensaryInfoList(List<MappingModel> viewModels);

  Observable<String> observePhotoClick();

  void gotoPhotoDetails(String slug, String photoUrl);

  Observable<Void> observeMorePhotosClick();

  void gotoPhotoGallery(String slug);

  Observable<Deal> observeReadMoreDealClick();

  void gotoDealDetails(String slug, String dispensaryName, String dealId);

  Observable<String> observeDirectionsClick();

  void gotoDirections(String address, String name);
}
