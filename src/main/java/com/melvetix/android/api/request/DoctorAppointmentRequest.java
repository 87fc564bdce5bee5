/*
 * Carries a doctor appointment request as five strings: name, email, phone, date and time. Each is
 * written under the capitalized JSON key in its annotation, not under the field name.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * An appointment request sent to a doctor.
 */
public class DoctorAppointmentRequest implements Serializable {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Email")
    private String email;
    @JsonProperty("Phone")
    private String phone;
    /**
     * Date and time are sent exactly as the caller formatted them; nothing here checks their
     * format.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Time")
    private String time;

    /**
     * Jackson creates instances through this no-argument constructor when reading JSON.
     */
    public DoctorAppointmentRequest() {
    }

    public DoctorAppointmentRequest(String name, String email, String phone, String date, String time) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.date = date;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

}
