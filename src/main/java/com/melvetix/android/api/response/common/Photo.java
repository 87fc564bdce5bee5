/*
 * Read-only contract for a photo's thumbnail and full-size references and its review id.
 */
package com.melvetix.android.api.response.common;

public interface Photo 
{
  String getThumb();
  String getFullSize();
  long getReviewId();
}
