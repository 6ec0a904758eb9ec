/*
 * Holds one post that cannot change after construction; it is serialized inside RSSFeed when a
 * feed travels in an intent, and a null title or body is kept as given.
 */
package com.Blog.gkgyanHindi.parser;

import java.io.Serializable;

// One post: its title and its HTML body.
public class RSSItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String title;
    private final String description;

    public RSSItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
