/*
 * One aggregation term with its key, display name and list of items.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import java.util.List;

public class Term {
	public String key;
	public String displayName;
	public List<TermItem> items;
}
