/*
 * The callback a listener implements to receive SeekRangeEvent notifications.
 */
package com.jwplayer.player.events.internal;

import com.jwplayer.pub.api.events.EventListener;

public interface SeekRangeListener extends EventListener {
   void onSeekRange(SeekRangeEvent seekRangeEvent);
}
