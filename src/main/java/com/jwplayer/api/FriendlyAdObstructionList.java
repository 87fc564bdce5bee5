package com.jwplayer.api;

import com.jwplayer.pub.api.FriendlyAdObstructions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FriendlyAdObstructionList implements FriendlyAdObstructions {
    public List obstructions = new ArrayList();

    public FriendlyAdObstructionList() {
    }

    @Override
    public final List getFriendlyAdObstructions() {
        return this.obstructions;
    }

    @Override
    public final List getList() {
        // The result is empty only when nothing is stored.
        List list = new ArrayList();
        Iterator iterator = this.obstructions.iterator();

        if (iterator.hasNext()) {
            // A stored entry cannot be converted: a non-null one fails the cast, a null one is dereferenced
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }

        return list;
    }
}
