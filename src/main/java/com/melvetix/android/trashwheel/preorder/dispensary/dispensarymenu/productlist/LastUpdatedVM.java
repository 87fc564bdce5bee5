/*
 * Holds the time of the last menu update as text. The text is formatted once, in the constructor,
 * in the device's default time zone, using a pattern read from string resources.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LastUpdatedVM implements MappingAdapter.MappingModel<LastUpdatedVM>{

    private ResourceProvider resourceProvider = ResourceProvider.getInstance();
    private final String lastMenuUpdateFormatted;

    public LastUpdatedVM(final DateTime lastMenuUpdate) {
        lastMenuUpdateFormatted = formatDateTimeLocal(lastMenuUpdate);
    }

    public String getLastUpdatedAt() {
        return lastMenuUpdateFormatted;
    }

    @Override
    public boolean areItemsTheSame(final LastUpdatedVM other) {
        // Always true, so any two LastUpdatedVM count as the same row, and only areContentsTheSame
        // decides whether that row changed.
        return true;
    }

    @Override
    public boolean areContentsTheSame(LastUpdatedVM other) {
        // Compares the formatted strings, so two update times that print the same count as
        // unchanged.
        return lastMenuUpdateFormatted.equals(other.lastMenuUpdateFormatted);
    }

    private String formatDateTimeLocal(final DateTime lastMenuUpdate) {
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(resourceProvider.getString(R.string.menu_updated_at_format));
        // withZone keeps the same instant and only changes the zone used for printing.
        final DateTime dateTime = lastMenuUpdate.withZone(DateTimeZone.getDefault());
        return formatter.print(dateTime);
    }
}
