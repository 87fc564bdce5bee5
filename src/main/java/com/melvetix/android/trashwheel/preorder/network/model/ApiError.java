package com.melvetix.android.trashwheel.preorder.network.model;

/**
 * ApiExceptionFactory switches on title and substring-matches detail.
 */
public class ApiError {
	// mapped to UI titles and messages
	public String title;
	// mapped to UI titles and messages
	public String detail;
}
