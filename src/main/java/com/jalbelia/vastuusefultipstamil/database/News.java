/*
 * Holds the five strings that one pushed item carries; nothing changes them after construction.
 * DatabaseHandler.addContact copies each getter into its matching column.
 */
package com.jalbelia.vastuusefultipstamil.database;

/**
 * A pushed news item: the link it opens and what came with it.
 */
public class News {

    private String title;
    private String message;
    private String linkUrl;
    private String imageUrl;
    private String dateandTime;

    /**
     * Values are stored as given, nulls included, with no checks.
     */
    public News(String title, String message, String linkUrl, String imageUrl, String dateandTime) {
        this.title = title;
        this.message = message;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.dateandTime = dateandTime;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDateandTime() {
        return dateandTime;
    }
}
