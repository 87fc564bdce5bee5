package com.melvetix.android.api.response.doctor;

import java.io.Serializable;

public class DoctorDetailsResponse implements Serializable {
}
