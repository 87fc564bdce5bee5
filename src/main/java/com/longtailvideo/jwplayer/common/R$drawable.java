/*
 * Holds three Android drawable resource identifiers as public, non-final static int fields.
 */
package com.longtailvideo.jwplayer.common;

public abstract class R$drawable
{
    public static int ic_download = 2131231118;
    public static int ic_download_complete = 2131231119;
    public static int ic_download_fail = 2131231120;
}
