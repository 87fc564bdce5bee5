/*
 * Concatenates object arrays or makes shallow copies of them. A null argument to addAll is treated
 * as absent, so the copy of the other array is returned, or null when both are null.
 */
package com.melvetix.android.utils;

import java.lang.reflect.Array;

public class ArrayUtils {

    public static Object[] addAll(Object[] array1, Object[] array2) {
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        } else {
            // The result takes array1's component type, so a String[] plus an Object[] gives a
            // String[]. In that case arraycopy throws ArrayStoreException for any non-String
            // element.
            Class type = array1.getClass().getComponentType();
            Object[] joinedArray = (Object[]) Array.newInstance(type, array1.length + array2.length);
            System.arraycopy(array1, 0, joinedArray, 0, array1.length);
            System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
            return joinedArray;
        }
    }

    public static Object[] clone(Object[] array) {
        return array == null ? null : (Object[]) array.clone();
    }

}
