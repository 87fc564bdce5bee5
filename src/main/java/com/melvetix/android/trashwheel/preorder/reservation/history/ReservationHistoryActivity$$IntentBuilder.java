/*
 * Builds an explicit Intent that opens ReservationHistoryActivity.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ReservationHistoryActivity$$IntentBuilder {
    private Bundler bundler = Bundler.create();
    private Intent intent;

    public ReservationHistoryActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, ReservationHistoryActivity.class);
    }

    /**
     * Attaches whatever the Bundler holds as extras; nothing here adds to it.
     */
    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
