/*
 * Contract for one facet entry: name, display label, hit count, tag id, and a selected flag that
 * callers can change.
 */
package com.melvetix.android.api.response.common;

public interface FacetItem {

	String getName();

	String getDisplayName();

	Long getHits();

	String getTagId();

	boolean getSelected();

	void setSelected(boolean selected);

}
