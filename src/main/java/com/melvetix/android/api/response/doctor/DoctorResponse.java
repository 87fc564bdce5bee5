package com.melvetix.android.api.response.doctor;

import java.io.Serializable;

public class DoctorResponse implements Serializable {
}
