/*
 * Converts between player captions and Cast MediaTrack objects, keeping only WebVTT caption
 * tracks. Going out, each caption becomes a text track whose custom data carries the caption
 * serialized by the CaptionSerializer. Coming in, toCaption restores that copy when present,
 * otherwise matches a caption from the given list by name or builds a new one.
 */
package com.jwplayer.cast;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.cast.MediaTrack;
import com.jwplayer.api.json.CaptionSerializer;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.utils.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionTrackConverter {

    public final CaptionSerializer gson;

    public CaptionTrackConverter(CaptionSerializer captionSerializer) {
        this.gson = captionSerializer;
    }

    /**
     * Null gives false. Only the last path segment is tested, lower-cased with Locale.US, so a
     * query string is ignored: "/subs/en.VTT?t=1" has segment "en.VTT" and passes.
     */
    public static boolean isVttUrl(String str) {
        if (str == null) {
            return false;
        }
        Uri uri = Uri.parse(str);
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().toLowerCase(Locale.US).endsWith(".vtt");
    }

    public final MediaTrack toMediaTrack(Caption caption) {
        // Non-VTT files are logged and yield null, which both toMediaTracks methods leave out of
        // their results.
        if (!isVttUrl(caption.getFile())) {
            StringBuilder sb = new StringBuilder("Dropping unsupported captions track: ");
            sb.append(caption.getFile());
            sb.append(" is not a supported filetype");
            Log.w("JWPlayer", sb.toString());
            return null;
        }
        // The caption's hashCode becomes the track id, which CaptionTrackManager later records
        // against menu positions.
        MediaTrack.Builder builder = new MediaTrack.Builder(caption.hashCode(), 1);
        builder.setName(caption.getLabel());
        try {
            JSONObject customData = new JSONObject();
            // The serialized caption is stored under "captionJson" so toCaption can rebuild it; a
            // JSONException only leaves the custom data unset.
            customData.put("captionJson", this.gson.toJson(caption));
            builder.setCustomData(customData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setContentId(caption.getFile());
        builder.setSubtype(2);
        return builder.build();
    }

    /**
     * A null item returns null rather than an empty list, and tracks whose kind is not CAPTIONS
     * are skipped.
     */
    public final List<MediaTrack> toMediaTracks(PlaylistItem playlistItem) {
        if (playlistItem == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < playlistItem.getTracks().size(); i++) {
            Caption caption = (Caption) playlistItem.getTracks().get(i);
            MediaTrack mediaTrack = caption.getKind() == CaptionType.CAPTIONS ? toMediaTrack(caption) : null;
            if (mediaTrack != null) {
                arrayList.add(mediaTrack);
            }
        }
        return arrayList;
    }

    public final List<MediaTrack> toMediaTracks(List<Caption> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Caption caption = (Caption) list.get(i);
            MediaTrack mediaTrack = caption.getKind() == CaptionType.CAPTIONS ? toMediaTrack(caption) : null;
            if (mediaTrack != null) {
                arrayList.add(mediaTrack);
            }
        }
        return arrayList;
    }

    public final Caption toCaption(List<Caption> list, MediaTrack mediaTrack) {
        // A track is accepted when its content type is "text/vtt", or when the type is null and
        // the content id is a VTT URL; anything else returns null.
        if ((mediaTrack.getContentType() != null || isVttUrl(mediaTrack.getContentId())) && (mediaTrack.getContentType() == null || "text/vtt".equals(mediaTrack.getContentType()))) {
            if (mediaTrack.getCustomData() != null) {
                JSONObject captionJson = mediaTrack.getCustomData().optJSONObject("captionJson");
                if (captionJson != null) {
                    try {
                        return this.gson.parseJson(captionJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            String name = mediaTrack.getName();
            if (name == null) {
                // Without a name, the track's language is used, falling back to "Unknown CC".
                name = Strings.orDefault(mediaTrack.getLanguage(), "Unknown CC");
            }
            for (Caption caption : list) {
                // A caption matches when its label equals the name or its file is "subs:" plus the
                // name, e.g. name "English" matches file "subs:English".
                if (name.equals(caption.getLabel()) || (caption.getFile() != null && caption.getFile().equals("subs:".concat(name)))) {
                    return caption;
                }
            }
            // With no match, a new CAPTIONS caption is built with file "subs:"+name and label
            // name, marked default only when the track's roles include "forced_subtitle".
            return new Caption.Builder().file("subs:".concat(String.valueOf(name))).label(name).isDefault(mediaTrack.getRoles() != null ? mediaTrack.getRoles().contains("forced_subtitle") : false).kind(CaptionType.CAPTIONS).build();
        }
        return null;
    }
}
