package com.melvetix.android.api.request;

import java.io.Serializable;

public class LocationContactRequest implements Serializable {
}
