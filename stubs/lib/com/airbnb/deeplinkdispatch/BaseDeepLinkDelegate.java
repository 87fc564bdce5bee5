// Stand-in for DeepLinkDispatch 6's BaseDeepLinkDelegate: asks each registry in turn for the activity of the
// intent's link and starts it with the link as the intent's data and the link's placeholders as string extras.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {
    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements) {
        this(registries);
    }

    public DeepLinkResult dispatchFrom(Activity activity) {
        Intent intent = activity.getIntent();
        String uri = intent.getData() == null ? null : intent.getData().toString();
        if (uri == null) {
            return new DeepLinkResult(false, null, "No Uri in given activity's intent.");
        }
        for (BaseRegistry registry : registries) {
            BaseRegistry.Match match = registry.match(uri);
            if (match != null) {
                Intent target = new Intent(intent).setClassName(activity, match.activity);
                for (Map.Entry<String, String> p : match.parameters.entrySet()) target.putExtra(p.getKey(), p.getValue());
                activity.startActivity(target);
                return new DeepLinkResult(true, uri, "");
            }
        }
        return new DeepLinkResult(false, uri, "DeepLinkEntry cannot be found");
    }
}
