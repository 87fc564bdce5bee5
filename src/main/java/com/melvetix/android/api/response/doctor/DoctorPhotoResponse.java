package com.melvetix.android.api.response.doctor;

import java.io.Serializable;

public class DoctorPhotoResponse implements Serializable {
}
