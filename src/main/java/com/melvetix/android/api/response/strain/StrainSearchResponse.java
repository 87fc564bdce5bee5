package com.melvetix.android.api.response.strain;

/**
 * One strain of a strain search's results: the same fields as a strain in a list.
 */
public class StrainSearchResponse extends StrainResponse {
}
