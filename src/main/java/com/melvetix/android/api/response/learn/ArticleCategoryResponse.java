package com.melvetix.android.api.response.learn;

import java.io.Serializable;

public class ArticleCategoryResponse implements Serializable {
}
