/*
 * Contract for a dispensary screen that renders a DispensaryInfoVM, opens the dialer, directions
 * or review editor, reports user taps as a stream of actions, and supplies a retry transformer for
 * requests.
 */
package com.melvetix.android.trashwheel.preorder.dispensary;

import com.google.firebase.appindexing.Action;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import rx.Observable;

public interface DispensaryView {
  enum DispensaryAction {
    /**
     * Kinds of user tap the view publishes through observeDispensaryActions.
     */
    CALL, DIRECTIONS, REVIEW, FOLLOW
  }

  void renderDispensaryInfo(DispensaryInfoVM vm);

  void logUserAction(Action action);

  void updateFollowDispensary(DispensaryInfoVM vm);

  void gotoDialer(PhoneNumber phone);

  void gotoDirections(String address);

  void gotoDispensaryReview(String dispensaryId);

  Observable<DispensaryAction> observeDispensaryActions();

  <T> Observable.Transformer<T, T> getRetryTransformer();
}
