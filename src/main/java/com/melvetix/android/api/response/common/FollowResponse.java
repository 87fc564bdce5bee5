package com.melvetix.android.api.response.common;

import java.io.Serializable;

public class FollowResponse implements Serializable {
}
