package com.melvetix.android.api.response.search;

import java.io.Serializable;

public class SearchAutocompleteGroupResults implements Serializable {
}
