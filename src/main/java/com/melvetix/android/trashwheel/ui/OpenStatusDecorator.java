/*
 * The closed fragment is checked first and, if present, gets a red rounded pill while the text
 * after it gets a regular typeface. Otherwise the open-now fragment gets the action colour and the
 * remainder gets the message colour plus the regular typeface. With neither fragment the string
 * comes back unstyled.
 */
package com.melvetix.android.trashwheel.ui;

import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.util.ResourceProvider;

/**
 * Styles a status text by locating the localized "closed" / "open now" fragments inside it.
 */
public class OpenStatusDecorator {

    /**
     * Shared singleton, fetched once when the class loads.
     */
    private static final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    public static Spannable decorate(String status, @ColorRes int actionColor, @ColorRes int messageColor) {
        String magicFragment = resourceProvider.getString(R.string.closed);
        SpannableString decoration = new SpannableString(status);

        // indexOf is case-sensitive and finds only the first match, so only that occurrence is
        // styled.
        int closedLoc = status.indexOf(magicFragment);
        Spannable result;
        if(closedLoc != -1) {
            // Example: a 6-character fragment at index 0 of a 20-character status gets the pill
            // over 0 to 6 and the typeface over 6 to 20; a fragment at the very end leaves an
            // empty range.
            int messageStart = closedLoc + magicFragment.length();
            int end = decoration.length();
            applyDecorationSpan(decoration, closedLoc, closedLoc + magicFragment.length());
            decoration
                    .setSpan(
                            new TypefaceSpan(resourceProvider.getString(R.string.roboto_regular)),
                            messageStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            result = decoration;
        } else {
            // Only reached when the closed fragment is absent, so the two stylings never combine.
            magicFragment = resourceProvider.getString(R.string.open_now);
            int nowLoc = status.indexOf(magicFragment);
            if(nowLoc != -1) {
                int messageStart = nowLoc + magicFragment.length();
                int end = decoration.length();

                decoration
                    .setSpan(
                        new ForegroundColorSpan(resourceProvider.getColor(actionColor)),
                        nowLoc, nowLoc + magicFragment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                decoration
                    .setSpan(
                        new ForegroundColorSpan(resourceProvider.getColor(messageColor)),
                        messageStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                decoration
                    .setSpan(
                        new TypefaceSpan(resourceProvider.getString(R.string.roboto_regular)),
                        messageStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                result = decoration;

            }
            else {
                result = decoration;
            }
        }

        return result;
    }

    private static void applyDecorationSpan(SpannableString decoration, int start, int end) {
        // This dimension becomes the pill's inner padding on each side of the text.
        int padding = resourceProvider.getDimension(R.dimen.margin_xsmall);

        decoration.setSpan(new RoundedPillSpan()
                        .setBackgroundColor(resourceProvider.getColor(R.color.badge_red))
                        .setPadding(padding),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
