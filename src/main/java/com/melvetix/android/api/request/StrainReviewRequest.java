package com.melvetix.android.api.request;

import java.io.Serializable;

public class StrainReviewRequest implements Serializable {
}
