/*
 * Event carrying the index and page the flow has just selected; page may be null.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

public interface ReservationFlowPageChangeEvent {

  class PageSelectedEvent {
    public final int index;
    public final ReservationFlowPage page;
    public PageSelectedEvent(int index, ReservationFlowPage page) {
      this.index = index;
      this.page = page;
    }
  }
}
