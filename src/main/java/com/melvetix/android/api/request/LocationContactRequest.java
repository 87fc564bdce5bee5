/*
 * Carries a name, an email and a message for a location. Each is serialized under the capitalized
 * key in its annotation rather than under its field name.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * A message sent to a location.
 */
public class LocationContactRequest implements Serializable {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Email")
    private String email;
    @JsonProperty("Message")
    private String message;

    /**
     * Jackson creates instances through this no-argument constructor when reading JSON.
     */
    public LocationContactRequest() {
    }

    public LocationContactRequest(String name, String email, String message) {
        this.name = name;
        this.email = email;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

}
