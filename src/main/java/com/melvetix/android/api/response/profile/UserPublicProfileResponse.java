package com.melvetix.android.api.response.profile;

import java.io.Serializable;

public class UserPublicProfileResponse implements Serializable {
}
