package com.melvetix.android.api.response.learn;

import java.io.Serializable;

public class ArticleListResponse implements Serializable {
}
