/*
 * Holds a preorder screen's store id, which is random by default, and its slug.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import java.util.UUID;

public class PreorderInstanceState {

    public String storeId = UUID.randomUUID().toString();
    public String slug;
}
