/*
 * Delivers an advertising event to every listener in a set by calling the callback method that
 * matches the event's AdEventType. The caller supplies the type, the listeners and the event
 * together. Each case casts the event to one concrete event class and each listener to the
 * matching listener interface, so all three must agree. Callbacks run synchronously on the thread
 * that calls dispatch, in the set's iteration order.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdLoadedEvent;
import com.jwplayer.pub.api.events.AdLoadedXmlEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;

import com.longtailvideo.jwplayer.event.type.AdEventType;

import java.util.Set;

/**
 * Dispatcher class for distributing user-callback name-space object event data.
 */
@SuppressWarnings("unchecked")
public final class AdEventDispatcher extends BaseEventDispatcher {

    /**
     * The handler is only handed to the base class; nothing in this class posts to it.
     */
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * For example, dispatch(AD_TIME, {a, b}, timeEvent) calls onAdTime on a and then b in the
     * set's iteration order, and returns when both have returned. An exception from a listener
     * stops the loop and skips the listeners after it.
     */
    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        // A type that is not an AdEventType throws ClassCastException here, and a null type throws
        // NullPointerException. A type with no case below is ignored without error.
        switch ((AdEventType) type) {

            case BEFORE_COMPLETE:
                // The event is cast before the loop, so a mismatched event throws
                // ClassCastException even when the listener set is empty. A null event passes the
                // cast and reaches each listener as null.
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent) event;
                // The raw set is cast unchecked, and each element is cast only when the loop
                // reaches it. A listener lacking OnBeforeCompleteListener therefore throws after
                // the earlier listeners have already run.
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnBeforeCompleteListener) listener).onBeforeComplete(beforeCompleteEvent);
                break;

            // The two BEFORE_ cases have no AD_ prefix but are still AdEventType values, and they
            // take listeners from the advertising listener interfaces.
            case BEFORE_PLAY:
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnBeforePlayListener) listener).onBeforePlay(beforePlayEvent);
                break;

            // AD_PLAY and AD_PAUSE mirror each other: each has one event class, one listener
            // interface and one callback.
            case AD_PLAY:
                AdPlayEvent adPlayEvent = (AdPlayEvent) event;
                for (EventListener adPlayListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdPlayListener) adPlayListener).onAdPlay(adPlayEvent);
                break;

            case AD_PAUSE:
                AdPauseEvent adPauseEvent = (AdPauseEvent) event;
                for (EventListener adPauseListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdPauseListener) adPauseListener).onAdPause(adPauseEvent);
                break;

            case AD_SKIPPED:
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent) event;
                for (EventListener adSkippedListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdSkippedListener) adSkippedListener).onAdSkipped(adSkippedEvent);
                break;

            case AD_COMPLETE:
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) event;
                for (EventListener adCompleteListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdCompleteListener) adCompleteListener).onAdComplete(adCompleteEvent);
                break;

            case AD_TIME:
                AdTimeEvent adTimeEvent = (AdTimeEvent) event;
                for (EventListener adTimeListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdTimeListener) adTimeListener).onAdTime(adTimeEvent);
                break;

            case AD_CLICK:
                AdClickEvent adClickEvent = (AdClickEvent) event;
                for (EventListener adClickListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdClickListener) adClickListener).onAdClick(adClickEvent);
                break;

            // AD_IMPRESSION and AD_VIEWABLE_IMPRESSION use separate listener interfaces and event
            // classes, so a listener for one is never called by the other's case.
            case AD_IMPRESSION:
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent) event;
                for (EventListener adImpressionListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdImpressionListener) adImpressionListener).onAdImpression(adImpressionEvent);
                break;

            case AD_ERROR:
                AdErrorEvent adErrorEvent = (AdErrorEvent) event;
                for (EventListener adErrorListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdErrorListener) adErrorListener).onAdError(adErrorEvent);
                break;

            case AD_META:
                AdMetaEvent adMetaEvent = (AdMetaEvent) event;
                for (EventListener adMetaListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdMetaListener) adMetaListener).onAdMeta(adMetaEvent);
                break;

            // AD_SCHEDULE, AD_REQUEST and AD_LOADED follow the same three steps as every case:
            // cast the event, cast each listener, then call its single method.
            case AD_SCHEDULE:
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) event;
                for (EventListener adScheduleListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdScheduleListener) adScheduleListener).onAdSchedule(adScheduleEvent);
                break;

            case AD_WARNING:
                AdWarningEvent adWarningEvent = (AdWarningEvent) event;
                for (EventListener adWarningListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdWarningListener) adWarningListener).onAdWarning(adWarningEvent);
                break;

            case AD_REQUEST:
                AdRequestEvent adRequestEvent = (AdRequestEvent) event;
                for (EventListener adRequestListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdRequestListener) adRequestListener).onAdRequest(adRequestEvent);
                break;

            case AD_LOADED:
                AdLoadedEvent adLoadedEvent = (AdLoadedEvent) event;
                for (EventListener adLoadedListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdLoadedListener) adLoadedListener).onAdLoaded(adLoadedEvent);
                break;

            // The class and method names differ in case here: the event is AdLoadedXmlEvent, while
            // the listener is OnAdLoadedXMLListener with onAdLoadedXML.
            case AD_LOADED_XML:
                AdLoadedXmlEvent adLoadedXMLEvent = (AdLoadedXmlEvent) event;
                for (EventListener adLoadedXMLListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdLoadedXMLListener) adLoadedXMLListener).onAdLoadedXML(adLoadedXMLEvent);
                break;

            // AD_STARTED has its own listener interface, separate from AD_PLAY. Which interface a
            // listener implements decides the case it can be used with.
            case AD_STARTED:
                AdStartedEvent adStartedEvent = (AdStartedEvent) event;
                for (EventListener adStartedListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdStartedListener) adStartedListener).onAdStarted(adStartedEvent);
                break;

            // Each of the three AD_BREAK_ cases uses its own listener interface; break start, end
            // and ignored are not folded into one callback.
            case AD_BREAK_START:
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent) event;
                for (EventListener adBreakStartListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakStartListener) adBreakStartListener).onAdBreakStart(adBreakStartEvent);
                break;

            case AD_BREAK_END:
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent) event;
                for (EventListener adBreakEndListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakEndListener) adBreakEndListener).onAdBreakEnd(adBreakEndEvent);
                break;

            case AD_BREAK_IGNORED:
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent) event;
                for (EventListener adBreakIgnoredListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) adBreakIgnoredListener).onAdBreakIgnored(adBreakIgnoredEvent);
                break;

            // As in every case, the same event object is handed to every listener, so any change
            // one listener makes to it is seen by the listeners after it.
            case AD_COMPANIONS:
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent) event;
                for (EventListener adCompanionsListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdCompanionsListener) adCompanionsListener).onAdCompanions(adCompanionsEvent);
                break;

            // This is the final case. A new AdEventType value needs a case here, or this
            // dispatcher passes its events to no listener.
            case AD_VIEWABLE_IMPRESSION:
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent) event;
                for (EventListener adViewableImpressionListener : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdViewableImpressionListener) adViewableImpressionListener).onAdViewableImpression(adViewableImpressionEvent);
                break;
        }
    }
}
