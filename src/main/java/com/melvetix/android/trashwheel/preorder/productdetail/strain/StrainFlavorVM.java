/*
 * Wraps a flavor attribute, exposing its name and a drawable resource name derived from that name.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;

import java.util.Locale;

public class StrainFlavorVM {
    public static final String CHARACTERS_TO_CONVERT_TO_UNDERSCORE_REGEX = "[-  /]";

    private final StrainAttribute attribute;

    public StrainFlavorVM(StrainAttribute attribute) {
        this.attribute = attribute;
    }

    public String getName() {
        return attribute.getName();
    }

    public String getIconResourceName() {
        // Lowercases with a fixed locale so the result does not change with the device locale, and
        // turns each character in the class into an underscore. For example, "Sweet Berry" becomes
        // "ic_flavor_sweet_berry".
        return "ic_flavor_" + getName().toLowerCase(Locale.US).replaceAll(CHARACTERS_TO_CONVERT_TO_UNDERSCORE_REGEX, "_");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final StrainFlavorVM that = (StrainFlavorVM) o;

        // Equality rests on the wrapped attribute alone.
        return attribute.equals(that.attribute);

    }
}
