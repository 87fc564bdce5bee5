/*
 * One value of an aggregation term, with its key, label and document count.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class TermItem {
	public String key;
	public int docCount;
	public String displayName;
}
