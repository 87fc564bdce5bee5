/*
 * A read-only view of an update about a location: its name, text and date.
 */
package com.melvetix.android.api.response.location;

import java.util.Date;

public interface LocationUpdateResponse {

    String getLocationName();
    String getContent();
    Date getDate();
}
