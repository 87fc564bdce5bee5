/*
 * Enumerates the LIVE, DVR, VOD and ADS stream types, plus UNKNOWN.
 */
package com.jwplayer.ui.state;

public enum StreamType {
    LIVE,
    DVR,
    VOD,
    ADS,

    UNKNOWN;

    StreamType() {
    }
}
