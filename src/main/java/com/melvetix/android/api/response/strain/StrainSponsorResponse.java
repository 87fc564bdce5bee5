package com.melvetix.android.api.response.strain;

import java.io.Serializable;

public class StrainSponsorResponse implements Serializable {
}
