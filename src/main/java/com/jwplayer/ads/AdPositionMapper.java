/*
 * Maps an ad break's offset text to an AdPosition. A missing or empty offset gives UNKNOWN,
 * exactly "pre" or "post" give PRE or POST, and a case-sensitive mismatch such as "PRE" gives MID.
 */
package com.jwplayer.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;

public abstract class AdPositionMapper {

    public static AdPosition toAdPosition(AdBreak adBreak) {
        if (adBreak.getOffset() == null || adBreak.getOffset().isEmpty()) {
            return AdPosition.UNKNOWN;
        }

        if (adBreak.getOffset().equals("pre")) {
            return AdPosition.PRE;
        }

        if (adBreak.getOffset().equals("post")) {
            return AdPosition.POST;
        }

        // Any other offset is a midroll
        return AdPosition.MID;
    }
}
