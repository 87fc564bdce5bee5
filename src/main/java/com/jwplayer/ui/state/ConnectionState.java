/*
 * Enumerates four connection states, from CONNECTING through DISCONNECTED.
 */
package com.jwplayer.ui.state;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    ERROR,
    DISCONNECTED,
}
