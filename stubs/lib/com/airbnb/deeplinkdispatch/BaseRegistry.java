// Stand-in for DeepLinkDispatch 6's BaseRegistry, the base of the generated *DeepLinkModuleRegistry classes (the served
// deeplinkdispatch-base 5.1.0 takes its entries in another shape). It holds the generated match index; every registry
// in this app has an empty one, so it matches no link, and an index it can't read is refused.
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {
    private final byte[] matchIndex;

    protected BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.matchIndex = matchIndex;
    }

    /** The name of the activity that handles the link, or null when this registry holds no such link. */
    public String match(String uri) {
        if (matchIndex.length == 0) {
            return null;
        }
        throw new UnsupportedOperationException("this stand-in reads no non-empty match index");
    }
}
