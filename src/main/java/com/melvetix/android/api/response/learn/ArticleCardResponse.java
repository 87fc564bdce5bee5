/*
 * Holds the fields of one article card: title, text, author, category, thumbnail, date and URL
 * slug. It has only getters and setters, and every field is null until set.
 */
package com.melvetix.android.api.response.learn;

import java.io.Serializable;
import java.util.Date;

/**
 * An article as a card of the learn pager.
 */
public class ArticleCardResponse implements Serializable {
    private String title;
    private String text;
    private String author;
    private String category;
    private String thumbnail;
    /**
     * java.util.Date is mutable and getDate hands back the stored instance, so changing the
     * returned Date changes this card's date.
     */
    private Date date;
    /**
     * Kept under the name urlslug as it stands; ArticleResponse calls its matching field slug.
     */
    private String urlslug;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUrlslug() {
        return urlslug;
    }

    public void setUrlslug(String urlslug) {
        this.urlslug = urlslug;
    }

}
