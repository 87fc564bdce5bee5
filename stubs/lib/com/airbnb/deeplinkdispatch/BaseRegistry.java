// Stand-in for DeepLinkDispatch 6's BaseRegistry, the base of the *DeepLinkModuleRegistry classes (the served
// deeplinkdispatch-base 5.1.0 takes its entries in another shape). Its match index is plain text, one entry a line:
// the link template ("melvetix://pickup/status/{reservationId}"), a tab, and the activity that opens it. A link
// matches a template when scheme, host and path segments agree, a {name} segment taking any value; of several
// matches the one with the fewest placeholders wins. Query parameters don't take part.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRegistry {
    private final String[] entries;

    protected BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        String text = new String(matchIndex, StandardCharsets.ISO_8859_1).trim();
        this.entries = text.isEmpty() ? new String[0] : text.split("\n");
    }

    /** The activity that opens a link, with the values of its template's placeholders. */
    public static final class Match {
        public final String activity;
        public final Map<String, String> parameters;
        final int placeholders;

        Match(String activity, Map<String, String> parameters, int placeholders) {
            this.activity = activity;
            this.parameters = parameters;
            this.placeholders = placeholders;
        }
    }

    /** The best match for the link, or null when this registry holds no such link. */
    public Match match(String uri) {
        Uri link = Uri.parse(uri);
        Match best = null;
        for (String entry : entries) {
            String[] parts = entry.split("\t");
            Match m = matchTemplate(Uri.parse(parts[0]), link, parts[1]);
            if (m != null && (best == null || m.placeholders < best.placeholders)) best = m;
        }
        return best;
    }

    private static Match matchTemplate(Uri template, Uri link, String activity) {
        if (!template.getScheme().equalsIgnoreCase(String.valueOf(link.getScheme()))
                || !template.getHost().equalsIgnoreCase(String.valueOf(link.getHost()))) {
            return null;
        }
        List<String> want = template.getPathSegments();
        List<String> got = link.getPathSegments();
        if (want.size() != got.size()) return null;
        Map<String, String> parameters = new HashMap<>();
        for (int i = 0; i < want.size(); i++) {
            String w = want.get(i);
            if (w.startsWith("{") && w.endsWith("}")) {
                parameters.put(w.substring(1, w.length() - 1), got.get(i));
            } else if (!w.equals(got.get(i))) {
                return null;
            }
        }
        return new Match(activity, parameters, parameters.size());
    }
}
