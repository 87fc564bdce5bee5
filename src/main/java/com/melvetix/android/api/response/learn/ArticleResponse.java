package com.melvetix.android.api.response.learn;

import java.io.Serializable;
import java.util.Date;

/**
 * An article of the learn list.
 */
public class ArticleResponse implements Serializable {
    private String title;
    private String authorName;
    private String image;
    private Date postDate;
    private String sponsor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

}
