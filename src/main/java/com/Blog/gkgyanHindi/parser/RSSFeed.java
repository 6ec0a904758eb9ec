/*
 * Holds items in the order they are added, and travels between screens as a Serializable intent
 * extra, so its contents must stay serializable.
 */
package com.Blog.gkgyanHindi.parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// The posts of a feed, in the order that the feed gives them.
public class RSSFeed implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<RSSItem> itemList = new ArrayList<RSSItem>();

    public void addItem(RSSItem item) {
        itemList.add(item);
    }

    /**
     * Throws for any index outside 0 to getItemCount() - 1.
     */
    public RSSItem getItem(int location) {
        return itemList.get(location);
    }

    public int getItemCount() {
        return itemList.size();
    }
}
