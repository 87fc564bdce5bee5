/*
 * Aggregations of a menu response, given as a list of terms that each hold items.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import java.util.List;

public class Aggregations {
	public List<Term> terms;
}
