/*
 * Moves the flow to the next page by adding one to currentPage, so page 2 becomes page 3; this
 * command applies no upper limit.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;

public class ContinueReservationFlowCommand extends SingleActionCommand<ReservationFlowState>
{
  @Override
  public ReservationFlowState newState(ReservationFlowState currentState)
  {
    return currentState.toBuilder()
                       .setCurrentPage(currentState.getCurrentPage() + 1)
                       .build();
  }
}
