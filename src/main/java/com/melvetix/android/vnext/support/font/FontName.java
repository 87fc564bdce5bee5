/*
 * Maps integer indexes to font asset paths, so a number taken from a layout attribute can be
 * turned back into a font; a lookup table filled once when the enum loads serves fromIndex.
 */
package com.melvetix.android.vnext.support.font;

import android.util.SparseArray;

public enum FontName {
    FIRA_REGULAR            (0, "fonts/FiraSans-Regular.ttf"),
    FIRA_REGULAR_BOLD       (1, "fonts/FiraSans-SemiBold.ttf"),
    FIRA_REGULAR_ITALIC     (2, "fonts/FiraSans-Italic.ttf"),
    FIRA_MEDIUM             (3, "fonts/FiraSans-Medium.ttf"),
    FIRA_MEDIUM_BOLD        (4, "fonts/FiraSans-Bold.ttf"),
    FIRA_MEDIUM_ITALIC      (5, "fonts/FiraSans-MediumItalic.ttf"),
    FIRA_SEMIBOLD           (6, "fonts/FiraSans-SemiBold.ttf"),
    FIRA_SEMIBOLD_BOLD      (7, "fonts/FiraSans-ExtraBold.ttf"),
    FIRA_SEMIBOLD_ITALIC    (8, "fonts/FiraSans-SemiBoldItalic.ttf");

    private int index;
    private String filename;
    private FontName(int index, String filename) {
        this.index = index;
        this.filename = filename;
    }

    public int getIndex() {
        return index;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Filled in the static block below from values(), so every constant's index is a key; a later
     * constant reusing an index would replace the earlier one.
     */
    private static final SparseArray<FontName> indexMap = new SparseArray<>();
    static {
        for (FontName fontName : values()) {
            indexMap.put(fontName.getIndex(), fontName);
        }
    }

    /**
     * Returns null for an index with no constant, for example 9 or -1.
     */
    public static FontName fromIndex(int index) {
        return indexMap.get(index);
    }
}
