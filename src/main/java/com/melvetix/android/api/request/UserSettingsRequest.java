package com.melvetix.android.api.request;

import java.io.Serializable;

public class UserSettingsRequest implements Serializable {
}
