package com.melvetix.android.api.response.terms;

import java.io.Serializable;

public class TermsResponse implements Serializable {
}
