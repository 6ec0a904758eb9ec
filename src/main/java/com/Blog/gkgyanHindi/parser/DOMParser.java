/*
 * Downloads and parses the whole response while the caller waits, which is why SplashActivity
 * calls it on its own thread. The stream is closed even when parsing throws, and any failure
 * reaches the caller as an exception.
 */
package com.Blog.gkgyanHindi.parser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

// Reads the RSS document at an address into an RSSFeed: each <item>'s title and description.
public class DOMParser {

    public RSSFeed parseXml(String address) throws Exception {
        RSSFeed feed = new RSSFeed();
        try (InputStream in = new URL(address).openStream()) {
            NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                feed.addItem(new RSSItem(text(item, "title"), text(item, "description")));
            }
        }
        return feed;
    }

    /**
     * A missing tag gives an empty string, never null; when several match, nested ones included,
     * the first in document order wins.
     */
    private static String text(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
