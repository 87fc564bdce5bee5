/*
 * Drops a subclass's events while an IMA DAI ad break is active and lets only a configured list of
 * event types through. The constructor subscribes this object to the playlist dispatcher for
 * PLAYLIST_ITEM and to the ad dispatcher for AD_BREAK_START and AD_BREAK_END. Those callbacks set
 * and clear the inAdBreak flag that dispatch reads before calling notifyListeners. Suppressed
 * events are discarded, not queued or replayed later.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakStartListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class AdAwareEventHandler extends BaseEventDispatcher
  implements AdvertisingEvents$OnAdBreakStartListener, VideoPlayerEvents$OnPlaylistItemListener, AdvertisingEvents$OnAdBreakEndListener {
  /**
   * Event types still delivered during an ad break. Despite the constructor parameter's name,
   * being in this list exempts a type from suppression rather than excluding it.
   */
  public List eventTypes;
  /**
   * True only between an AD_BREAK_START whose client is IMA_DAI and the next AD_BREAK_END or
   * PLAYLIST_ITEM.
   */
  public boolean inAdBreak;

  public AdAwareEventHandler(final Handler handler, final PlaylistEventDispatcher playlistEventHandler, final AdEventDispatcher adEventDispatcher, final Enum[] excludedEventTypes) {
    super(handler);
    this.eventTypes = Arrays.asList(excludedEventTypes);
    playlistEventHandler.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
    adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set set, final Event event) {
    // Example: with ERROR in the list and inAdBreak true, ERROR reaches notifyListeners while PLAY
    // returns early and is lost.
    boolean contains = this.eventTypes.contains(eventType);
    // suppress events if required
    if (this.inAdBreak && !contains) {
      return;
    }
    this.notifyListeners(eventType, set, event);
  }

  public abstract void notifyListeners(Enum eventType, Set set, Event event);

  /**
   * A break from any other client writes false, so a non-DAI break that starts after a DAI one
   * also ends suppression.
   */
  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakStartListener
  public void onAdBreakStart(AdBreakStartEvent event) {
    // check if Google IMA DAI is in effect
    this.inAdBreak = event.getClient() == AdClient.IMA_DAI;
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakEndListener
  public void onAdBreakEnd(AdBreakEndEvent event) {
    this.inAdBreak = false;
  }

  /**
   * Clearing here keeps suppression from carrying into the next playlist item even if no
   * AD_BREAK_END arrived.
   */
  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
  public void onPlaylistItem(PlaylistItemEvent event) {
    this.inAdBreak = false;
  }
}
