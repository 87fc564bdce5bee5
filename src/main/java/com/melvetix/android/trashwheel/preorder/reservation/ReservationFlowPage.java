/*
 * Contract for one page of the reservation flow: a title, open and close logging, and view
 * creation and teardown.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.view.View;
import android.view.ViewGroup;

public interface ReservationFlowPage {

  interface Index {
    int MY_BAG = 0;
    int USER_INFO = 1;
    int SUMMARY = 2;
  }

  String getTitle();

  void logOpen();

  void logClose();

  View onCreateView(ViewGroup container);

  void onDestroyView();
}
