/*
 * Posted update of a dispensary with its id, title, content, link, and posted and last-modified
 * times.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import org.joda.time.DateTime;

public class UpdateNao {
    public long id;
    public DateTime lastModified;
    public String title;
    public String content;
    public DateTime postedOn;
    public String link;
}
