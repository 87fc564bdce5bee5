/*
 * Pairs a page title with the effect models that StrainAttributeGroupsAdapter shows on that page.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import java.util.List;

class StrainAttributeGroup {
    public final String title;
    public final List<StrainEffectVM> attributes;

    StrainAttributeGroup(String title, List<StrainEffectVM> attributes) {
        this.title = title;
        this.attributes = attributes;
    }
}
