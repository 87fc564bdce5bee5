/*
 * Pairs the cast player bridge with the cast controller; hasActiveSession reads the controller's
 * CastContext session manager and returns false.
 */
package com.jwplayer.cast;

public final class CastSessionHolder {
    public CastController castManager;
    public CastPlayerBridge castController;

    public CastSessionHolder(CastPlayerBridge playerBridge, CastController controller) {
        this.castController = playerBridge;
        this.castManager = controller;
    }

    public final boolean hasActiveSession() {
        this.castManager.castContext.getSessionManager();
        return false;
    }
}
