// Stand-in for the blog feed server, which can't be had here. It serves the sample posts of the
// data files beside it (<blog name>.txt: the blog's id, then a post a line,
// published|labels|title|HTML body) as RSS on this machine, at the addresses of the app's settings:
//   /feeds/<blog>/posts/default/-/<label>?alt=rss                                the posts of a label
//   /feeds/<blog>/posts/default?alt=rss&published-min=<from>&published-max=<to>  those published then
// <blog> is a blog's name or id. Alone, from the project folder: java stubs/feedserver/FeedServer.java
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedServer {

    public static HttpServer start(int port, Path dir) throws IOException {
        Map<String, List<String[]>> blogs = new HashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.txt")) {
            for (Path file : files) {
                List<String> lines = Files.readAllLines(file);
                List<String[]> posts = new ArrayList<>();
                for (String line : lines.subList(1, lines.size())) {
                    posts.add(line.split("\\|", 4));
                }
                blogs.put(file.getFileName().toString().replace(".txt", ""), posts);
                blogs.put(lines.get(0).trim(), posts);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/feeds/", exchange -> {
            // "", feeds, <blog>, posts, default[, -, <label>]
            String[] path = exchange.getRequestURI().getPath().split("/");
            List<String[]> posts = blogs.get(path[2]);
            Map<String, String> query = new HashMap<>();
            String queryText = exchange.getRequestURI().getQuery();
            for (String pair : queryText == null ? new String[0] : queryText.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            // Only published-min and published-max are read from the query, and alt is ignored, so
            // the answer is always RSS. The real blog feed service answers in Atom unless alt=rss
            // is given.
            String from = query.getOrDefault("published-min", "");
            String to = query.getOrDefault("published-max", "\uffff");
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>")
                    .append(escape(path[2])).append("</title>");
            for (String[] post : posts == null ? new ArrayList<String[]>() : posts) {
                if ((path.length < 7 || Arrays.asList(post[1].split(",")).contains(path[6]))
                        && post[0].compareTo(from) >= 0 && post[0].compareTo(to) <= 0) {
                    rss.append("<item><title>").append(escape(post[2])).append("</title><description>")
                            .append(escape(post[3])).append("</description><pubDate>").append(post[0])
                            .append("</pubDate></item>");
                }
            }
            byte[] body = rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
            exchange.sendResponseHeaders(posts == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, Paths.get("stubs/feedserver"));
        System.out.println("Feed server on http://127.0.0.1:" + port + "/feeds/");
    }
}
