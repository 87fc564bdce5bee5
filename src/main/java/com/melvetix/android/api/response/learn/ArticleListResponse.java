/*
 * Pairs one page of ArticleResponse items with a PagingContext that says whether this is the first
 * page and whether another page follows.
 */
package com.melvetix.android.api.response.learn;

import com.melvetix.android.api.response.common.PagingContext;
import java.io.Serializable;
import java.util.List;

/**
 * A page of articles.
 */
public class ArticleListResponse implements Serializable {
    private List<ArticleResponse> articles;
    /**
     * Null until set, so getHasNextPage cannot be read on it without a null check.
     */
    private PagingContext pagingContext;

    public List<ArticleResponse> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleResponse> articles) {
        this.articles = articles;
    }

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

}
