/*
 * Three location kinds, with lookup from an ordinal back to its constant.
 */
package com.melvetix.android.vnext.api.models;

import android.util.SparseArray;

public enum LocationType {
    dispensary,
    delivery,
    clinic;

	private static final SparseArray<LocationType> reverseMap;

	static {
		reverseMap = new SparseArray<>();

		for (LocationType type : LocationType.values()) {
			reverseMap.put(type.ordinal(), type);
		}
	}

	/**
	 * Returns null for any ordinal outside 0 to 2.
	 */
	public static LocationType fromOrdinal(int ordinal) {
		return reverseMap.get(ordinal);
	}
}
