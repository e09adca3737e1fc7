/* Stand-in for the torrent index sites the app searches: one local HTTP server (JDK
 * com.sun.net.httpserver) that serves every site under /<site name in lower case>/, from a small
 * catalogue, in the page shape that site's parser reads. Written for this app; no real site's
 * data or markup. */
package torrentsites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Start with {@link #start(int)} (0 = any free port); it returns the base URL. A site's root URL is
 * {@link #rootUrl(String, String)}. A list request is {@code search?q=..&page=..&sort=..&cat=..} or
 * {@code search/<q>/<page>?sort=..&cat=..}; any other path is a detail page, found by the info hash
 * or the numeric id in the path.
 */
public final class TorrentSitesServer {
    static final int PAGE_SIZE = 3;

    private static HttpServer server;

    private TorrentSitesServer() {
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TorrentSitesServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The root URL of the site with this name (the app's SiteType name) on the server at base. */
    public static String rootUrl(String base, String siteName) {
        return base + siteName.toLowerCase(Locale.ROOT) + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String[] parts = uri.getRawPath().replaceFirst("^/", "").split("/", -1);
        String shape = SitePages.shapeOf(parts[0]);
        String html;
        int status = 200;
        if (shape == null) {
            status = 404;
            html = "<html><body>Not found</body></html>";
        } else if (parts.length > 1 && parts[1].equals("search")) {
            Map<String, String> params = query(uri.getRawQuery());
            String q = parts.length > 2 ? decode(parts[2]) : params.getOrDefault("q", "");
            String page = parts.length > 3 ? parts[3] : params.getOrDefault("page", "1");
            int number = parse(page, 1);
            List<Torrent> rows = search(q, params.getOrDefault("cat", ""), params.getOrDefault("sort", ""), number);
            html = SitePages.list(shape, "/" + parts[0] + "/", rows, number);
        } else {
            Torrent torrent = find(uri.getRawPath());
            if (torrent == null) {
                status = 404;
                html = "<html><body>Not found</body></html>";
            } else {
                html = SitePages.detail(shape, torrent);
            }
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Every word of the query must be in the title. A query may carry "category:A,B". The category
     * and sort values are the ones the sites' URLs use.
     */
    static List<Torrent> search(String query, String category, String sort, int page) {
        String q = query.toLowerCase(Locale.ROOT);
        int at = q.indexOf("category:");
        if (at >= 0) {
            category = q.substring(at + 9).trim();
            q = q.substring(0, at);
        }
        String type = categoryType(category);
        List<Torrent> found = new ArrayList<>();
        for (Torrent torrent : Torrent.CATALOGUE) {
            boolean match = type == null || type.contains(torrent.type);
            for (String word : q.trim().split("\\s+")) {
                match &= torrent.title.toLowerCase(Locale.ROOT).contains(word);
            }
            if (match) {
                found.add(torrent);
            }
        }
        Comparator<Torrent> order = sortOrder(sort);
        if (order != null) {
            found.sort(order);
        }
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= found.size() ? new ArrayList<>() : new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
    }

    private static final Map<String, String> CATEGORIES = new HashMap<>();
    private static final Map<String, String> SORTS = new HashMap<>();

    static {
        put(CATEGORIES, "video", "video", "2", "1_0", "movies", "tv");
        put(CATEGORIES, "audio", "music", "3", "2_0");
        put(CATEGORIES, "images", "images", "image", "7", "5_0");
        put(CATEGORIES, "games", "games", "6_2");
        put(CATEGORIES, "books", "document", "4", "books");
        put(CATEGORIES, "zip", "package", "6");
        put(CATEGORIES, "apps", "software", "5", "6_1", "apps");
        put(CATEGORIES, "other", "other", "1");
        put(SORTS, "size", "size", "size_d", "length", "size-desc", "list_length", "sz", "s", "2", "5");
        put(SORTS, "date", "time", "time_d", "create_time", "ctime", "list", "id", "dt", "a", "1", "3", "created",
                "date", "data", "added", "createdat");
        put(SORTS, "first", "first-asc");
        put(SORTS, "seeders", "seeders", "ns", "seeds", "7");
        put(SORTS, "leechers", "leechers", "leechs", "peers", "9");
        put(SORTS, "hot", "popular", "hot-desc", "click", "requests", "list_click", "4", "downloads", "health");
    }

    private static void put(Map<String, String> map, String value, String... keys) {
        for (String key : keys) {
            map.put(key, value);
        }
    }

    /** The catalogue types the category value stands for, or null for all. */
    private static String categoryType(String category) {
        StringBuilder types = new StringBuilder();
        for (String value : category.toLowerCase(Locale.ROOT).split(",")) {
            String type = CATEGORIES.get(value.trim());
            if (type != null) {
                types.append(type).append(' ');
            }
        }
        return types.length() == 0 ? null : types.toString();
    }

    private static Comparator<Torrent> sortOrder(String sort) {
        String key = SORTS.get(sort.toLowerCase(Locale.ROOT));
        if (key == null) {
            return null;
        }
        switch (key) {
            case "size":
                return (a, b) -> Long.compare(b.bytes, a.bytes);
            case "date":
                return (a, b) -> b.date.compareTo(a.date);
            case "first":
                return Comparator.comparing(a -> a.date);
            case "seeders":
                return (a, b) -> b.seeders - a.seeders;
            case "leechers":
                return (a, b) -> b.leechers - a.leechers;
            default:
                return (a, b) -> b.hot - a.hot;
        }
    }

    /** The torrent whose info hash, or else whose numeric id, is in the path. */
    static Torrent find(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (Torrent torrent : Torrent.CATALOGUE) {
            if (lower.contains(torrent.hash)) {
                return torrent;
            }
        }
        for (String part : lower.split("/")) {
            if (part.matches("\\d+") && Integer.parseInt(part) >= 1 && Integer.parseInt(part) <= Torrent.CATALOGUE.size()) {
                return Torrent.CATALOGUE.get(Integer.parseInt(part) - 1);
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        return params;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One torrent of the catalogue. */
    static final class Torrent {
        static final List<Torrent> CATALOGUE = Arrays.asList(
                new Torrent(1, "ubuntu-22.04.4-desktop-amd64.iso", "apps", 4_927_586_304L, "2024-02-22", 812, 40, 5120,
                        "ubuntu-22.04.4-desktop-amd64.iso", "4.6 GB"),
                new Torrent(2, "ubuntu-22.04.4-live-server-amd64.iso", "apps", 2_104_408_064L, "2024-02-22", 433, 12, 2210,
                        "ubuntu-22.04.4-live-server-amd64.iso", "2.0 GB"),
                new Torrent(3, "ubuntu-20.04.6-desktop-amd64.iso", "apps", 4_351_463_424L, "2023-03-23", 208, 9, 1630,
                        "ubuntu-20.04.6-desktop-amd64.iso", "4.1 GB"),
                new Torrent(4, "Ubuntu Studio 23.10 Wallpapers", "images", 52_428_800L, "2023-10-12", 17, 3, 96,
                        "wallpapers/studio-dawn.png", "21.0 MB", "wallpapers/studio-dusk.png", "31.0 MB"),
                new Torrent(5, "debian-12.5.0-amd64-netinst.iso", "apps", 659_554_304L, "2024-02-10", 515, 21, 3300,
                        "debian-12.5.0-amd64-netinst.iso", "629.0 MB"),
                new Torrent(6, "debian-12.5.0-amd64-DVD-1.iso", "apps", 3_992_977_408L, "2024-02-10", 96, 7, 640,
                        "debian-12.5.0-amd64-DVD-1.iso", "3.7 GB"),
                new Torrent(7, "Fedora-Workstation-Live-x86_64-39.iso", "apps", 2_276_458_496L, "2023-11-07", 301, 18, 1900,
                        "Fedora-Workstation-Live-x86_64-39.iso", "2.1 GB"),
                new Torrent(8, "archlinux-2024.03.01-x86_64.iso", "apps", 1_005_584_384L, "2024-03-01", 256, 11, 1500,
                        "archlinux-2024.03.01-x86_64.iso", "959.0 MB"),
                new Torrent(9, "Big Buck Bunny 1080p", "video", 928_670_754L, "2008-05-30", 120, 6, 870,
                        "big_buck_bunny_1080p.mov", "885.0 MB", "poster.jpg", "320.0 KB"),
                new Torrent(10, "Sintel 4K", "video", 3_221_225_472L, "2010-09-27", 88, 4, 510,
                        "sintel_4k.mkv", "3.0 GB", "subtitles_en.srt", "12.0 KB"),
                new Torrent(11, "Free Jazz Session Recordings", "audio", 314_572_800L, "2019-06-14", 35, 2, 150,
                        "01_opening.flac", "150.0 MB", "02_closing.flac", "150.0 MB"),
                new Torrent(12, "Public Domain Novels Collection", "books", 73_400_320L, "2021-01-01", 64, 5, 420,
                        "novels/moby_dick.epub", "1.2 MB", "novels/emma.epub", "0.9 MB"));

        final int id;
        final String title;
        final String type;
        final long bytes;
        final String date;
        final int seeders;
        final int leechers;
        final int hot;
        final String hash;
        final String[] files;

        Torrent(int id, String title, String type, long bytes, String date, int seeders, int leechers, int hot, String... files) {
            this.id = id;
            this.title = title;
            this.type = type;
            this.bytes = bytes;
            this.date = date;
            this.seeders = seeders;
            this.leechers = leechers;
            this.hot = hot;
            // The hash here is the SHA-1 of the title text, whereas a real BitTorrent info hash is
            // the SHA-1 of the torrent's bencoded info dictionary, so these values match no real
            // torrent.
            this.hash = sha1(title);
            this.files = files;
        }

        String size() {
            double value = bytes;
            String[] units = {"B", "KB", "MB", "GB"};
            int unit = 0;
            while (value >= 1024 && unit < units.length - 1) {
                value /= 1024;
                unit++;
            }
            return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
        }

        String magnet() {
            return "magnet:?xt=urn:btih:" + hash + "&dn=" + title.replace(' ', '+');
        }

        private static String sha1(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
