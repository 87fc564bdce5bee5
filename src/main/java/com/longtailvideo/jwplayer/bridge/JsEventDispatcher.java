/*
 * Turns player notifications into calls on the JavaScript bridge. Every notify method calls
 * jsInterface.invoke with the event name and then the player id, each wrapped in single quotes,
 * followed by any payload. Text values are quoted that way, while numbers and JSON text are passed
 * unquoted. No state changes between calls apart from the two final fields.
 */
package com.longtailvideo.jwplayer.bridge;

import com.jwplayer.api.json.QualityLevelJsonHelper;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

/**
 * Dispatches data/fires events and corresponding listener methods to attached/connected JavaScript
 * event listeners.
 */
public final class JsEventDispatcher implements JsEventNotifier {
    public final JsInterface jsInterface;
    /**
     * Only notifyVisualQuality uses this, to turn a QualityLevel into JSON text.
     */
    public final QualityLevelJsonHelper jsonConverter = new QualityLevelJsonHelper();

    public JsEventDispatcher(JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void notifyStartTimers(String playerId) {
        // For player id p1 this becomes invoke("'startTimers'", "'p1'").
        jsInterface.invoke(String.format("'%s'", "startTimers"),
                String.format("'%s'", playerId));
    }

    @Override
    public final void notifyError(String playerId, ExceptionKey errorId, int sourcePlayerId, int errorType) {
        // The error key goes as its quoted enum name and sourcePlayerId as a bare number, while
        // errorType is quoted; for example, errorType 3 becomes "'3'".
        jsInterface.invoke(String.format("'%s'", "error"),
                String.format("'%s'", playerId),
                String.format("'%s'", errorId.name()), String.valueOf(sourcePlayerId),
                String.format("'%s'", String.valueOf(errorType)));
    }

    @Override
    public final void notifyMetadata(String playerId, String jsonString) {
        // The metadata text is passed through unchanged and without quotes.
        jsInterface.invoke(String.format("'%s'", "metadata"),
                String.format("'%s'", playerId),
                jsonString);
    }

    @Override
    public final void notifySeekableRangeChanged(String playerId, double startTime, double duration) {
        // Doubles are rendered by String.valueOf, so a start of 10 and a duration of 60.5 arrive
        // as "10.0" and "60.5".
        jsInterface.invoke(String.format("'%s'", "seekableRangeChanged"),
                String.format("'%s'", playerId),
                String.valueOf(startTime), String.valueOf(duration));
    }

    @Override
    public final void notifyState(String playerId, PlaybackState newState) {
        // PlaybackState.toString lower-cases the name, so PLAYING is sent as 'playing'.
        jsInterface.invoke(String.format("'%s'", "state"),
                String.format("'%s'", playerId),
                String.format("'%s'", newState.toString()));
    }

    @Override
    public final void notifyPlaybackRateChanged(String playerId, float playbackRate) {
        // A rate of 1.5f is sent as the bare text 1.5.
        jsInterface.invoke(String.format("'%s'", "playbackRateChanged"),
                String.format("'%s'", playerId),
                String.valueOf(playbackRate));
    }

    @Override
    public final void notifySeeking(String playerId) {
        jsInterface.invoke(String.format("'%s'", "seeking"),
                String.format("'%s'", playerId));
    }

    @Override
    public final void notifySeeked(String playerId, double seekTarget) {
        jsInterface.invoke(String.format("'%s'", "seeked"),
                String.format("'%s'", playerId),
                String.valueOf(seekTarget));
    }

    @Override
    public final void notifyVolume(String playerId, float newVolume) {
        jsInterface.invoke(String.format("'%s'", "volume"),
                String.format("'%s'", playerId),
                String.valueOf(newVolume));
    }

    @Override
    public final void notifyItemLoaded(String playerId) {
        jsInterface.invoke(String.format("'%s'", "itemLoaded"),
                String.format("'%s'", playerId));
    }

    @Override
    public final void notifyVisualQuality(String playerId, boolean isAuto, QualityLevel level,
                                          String requestType) {
        String levelString;
        // The boolean becomes the quoted word auto or manual.
        if (isAuto) {
            levelString = "auto";
        } else {
            levelString = "manual";
        }

        // The level goes as unquoted JSON object text, and the request type is quoted.
        jsInterface.invoke(String.format("'%s'", "visualQuality"),
                String.format("'%s'", playerId),
                String.format("'%s'", levelString), jsonConverter.toJson(level).toString(),
                String.format("'%s'", requestType));
    }

    @Override
    public final void notifyQualityChanged(String playerId, JSONArray qualityLevelsJson, int streamIndex) {
        // The whole array is serialized to text, and streamIndex follows it as a bare number.
        jsInterface.invoke(String.format("'%s'", "qualityChanged"),
                String.format("'%s'", playerId),
                qualityLevelsJson.toString(),
                String.valueOf(streamIndex));
    }

    @Override
    public final void notifyAudioTracks(String playerId, JSONArray audioTracksJson, int audioTrackIndex) {
        jsInterface.invoke(String.format("'%s'", "audioTracks"),
                String.format("'%s'", playerId),
                audioTracksJson.toString(),
                String.valueOf(audioTrackIndex));
    }

    @Override
    public final void notifyQualityLevels(String playerId, JSONArray styles) {
        // The index argument is fixed at "0", unlike notifyQualityChanged and notifyAudioTracks,
        // which pass an index from the caller.
        jsInterface.invoke(String.format("'%s'", "qualityLevels"),
                String.format("'%s'", playerId),
                styles.toString(),
                "0");
    }
}
