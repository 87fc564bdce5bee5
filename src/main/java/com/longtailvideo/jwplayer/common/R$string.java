/*
 * Maps names for player, advertising, error and licence messages to Android string resource
 * identifiers, kept as public static int fields that other code reads to look up localized text.
 * Nothing here computes anything; each field is a plain value.
 */
package com.longtailvideo.jwplayer.common;

/**
 * Being abstract, the class cannot be instantiated, so all access goes through its static fields.
 */
public abstract class R$string
{
    /**
     * The fields are not final, so they are not compile-time constants: readers get the current
     * value at run time, and any code may overwrite one.
     */
    public static int invalid_key_edition = 2132083220;
    public static int jwplayer_advertising_ad_default = 2132083224;
    public static int jwplayer_advertising_ad_x_of_y = 2132083225;
    public static int jwplayer_advertising_loading_ad = 2132083226;
    public static int jwplayer_advertising_remaining_time = 2132083227;
    public static int jwplayer_advertising_skip_message = 2132083228;
    public static int jwplayer_advertising_skip_text = 2132083229;
    public static int jwplayer_auto = 2132083233;
    public static int jwplayer_download = 2132083251;
    public static int jwplayer_drm_channel_description = 2132083252;
    public static int jwplayer_elapsed = 2132083253;
    public static int jwplayer_errors_bad_connection = 2132083256;
    public static int jwplayer_errors_cant_load_player = 2132083257;
    public static int jwplayer_errors_cant_play_video = 2132083258;
    public static int jwplayer_errors_live_stream_down = 2132083260;
    public static int jwplayer_errors_protected_content = 2132083261;
    public static int jwplayer_errors_technical_error = 2132083262;
    public static int jwplayer_hour = 2132083266;
    public static int jwplayer_hours = 2132083267;
    public static int jwplayer_minute = 2132083273;
    public static int jwplayer_minutes = 2132083274;
    public static int jwplayer_next_up = 2132083277;
    public static int jwplayer_next_up_countdown = 2132083278;
    public static int jwplayer_off = 2132083280;
    public static int jwplayer_remaining = 2132083288;
    public static int jwplayer_second = 2132083292;
    public static int jwplayer_seconds = 2132083293;
    public static int jwplayer_unknown_audiotrack = 2132083297;
    public static int jwplayer_unknown_cc = 2132083298;
    public static int license_contains_expiration = 2132083368;
    public static int license_edition_not_valid_for_player = 2132083369;
    public static int license_has_expired = 2132083371;
}
